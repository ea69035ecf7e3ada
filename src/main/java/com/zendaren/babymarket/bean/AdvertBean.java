/*
 * Holds the picture id of a launch-screen ad and passes it between components as a Parcel with one
 * field.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Launch-screen ad (table Product_Price_detail); only its picture is shown.
 */
public class AdvertBean implements Parcelable {
    private String PictureId; // 图片

    public String getPictureId() {
        return PictureId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only PictureId, and the Parcel constructor reads that one string back, so any new
     * field must be written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PictureId);
    }

    public AdvertBean() {
    }

    protected AdvertBean(Parcel in) {
        this.PictureId = in.readString();
    }

    public static final Parcelable.Creator<AdvertBean> CREATOR = new Parcelable.Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
