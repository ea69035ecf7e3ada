/*
 * One class serves several lists, so each use fills only the fields it needs and leaves the rest
 * null. Id can only be read, while Title, Value and Name also have setters. Because it is
 * Parcelable, these rows can be passed between components.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A generic row: a title/value pair of a fee or pay list, a server type (Id, Name, Value), or an
 * attachment of a refund step (Id).
 */
public class TypeBean implements Parcelable {
    private String Id;
    private String Title;
    private String Value;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Id, Title, Value and Name in that order, nulls included, and the Parcel constructor
     * reads them back in the same order. A new field must go at the same place in both methods, or
     * the fields after it are read with shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Value);
        dest.writeString(this.Name);
    }

    public TypeBean() {
    }

    protected TypeBean(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Value = in.readString();
        this.Name = in.readString();
    }

    /**
     * Android rebuilds a TypeBean through this creator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<TypeBean> CREATOR = new Parcelable.Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel source) {
            return new TypeBean(source);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };
}
