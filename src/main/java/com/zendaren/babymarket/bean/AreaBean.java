/*
 * Describes one region node in an area hierarchy: id, tree code, parent id, name, dialing code,
 * postal code, level count, child count, short code and full name. It implements Parcelable, and
 * the write and read sides must follow the same order, including the two ints in the middle,
 * because Parcel reads are positional. CREATOR rebuilds instances through the Parcel constructor.
 * ParentId is the link to the node one level up.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {
    private String Id; // 地区ID
    private String TreeCode; // 树形码
    private String ParentId; // 上级ID
    private String Name; // 地区名称
    private String QH; // 区号
    private String YB; // 邮编
    /**
     * Primitive ints, so CJS and ZJS default to 0 when a value is absent, never null.
     */
    private int CJS; // 层级数
    private int ZJS; // 子级数
    private String DQBM; // 地区简码
    private String FullName; // 地区全称

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTreeCode() {
        return TreeCode;
    }

    public void setTreeCode(String treeCode) {
        TreeCode = treeCode;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getQH() {
        return QH;
    }

    public void setQH(String QH) {
        this.QH = QH;
    }

    public String getYB() {
        return YB;
    }

    public void setYB(String YB) {
        this.YB = YB;
    }

    public int getCJS() {
        return CJS;
    }

    public void setCJS(int CJS) {
        this.CJS = CJS;
    }

    public int getZJS() {
        return ZJS;
    }

    public void setZJS(int ZJS) {
        this.ZJS = ZJS;
    }

    public String getDQBM() {
        return DQBM;
    }

    public void setDQBM(String DQBM) {
        this.DQBM = DQBM;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    @Override
    public String toString() {
        return "AreaBean{" + "Id='" + Id + '\'' + ", TreeCode='" + TreeCode
                + '\'' + ", ParentId='" + ParentId + '\'' + ", Name='" + Name
                + '\'' + ", QH='" + QH + '\'' + ", YB='" + YB + '\'' + ", CJS="
                + CJS + ", ZJS=" + ZJS + ", DQBM='" + DQBM + '\''
                + ", FullName='" + FullName + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.TreeCode);
        dest.writeString(this.ParentId);
        dest.writeString(this.Name);
        dest.writeString(this.QH);
        dest.writeString(this.YB);
        // CJS and ZJS are written as ints between YB and DQBM. The reader must call readInt at
        // exactly these two positions, or every later field shifts.
        dest.writeInt(this.CJS);
        dest.writeInt(this.ZJS);
        dest.writeString(this.DQBM);
        dest.writeString(this.FullName);
    }

    /**
     * All strings start null and both counts start at 0.
     */
    public AreaBean() {
    }

    /**
     * Mirrors writeToParcel field for field: six strings, two ints, then two strings.
     */
    protected AreaBean(Parcel in) {
        this.Id = in.readString();
        this.TreeCode = in.readString();
        this.ParentId = in.readString();
        this.Name = in.readString();
        this.QH = in.readString();
        this.YB = in.readString();
        this.CJS = in.readInt();
        this.ZJS = in.readInt();
        this.DQBM = in.readString();
        this.FullName = in.readString();
    }

    /**
     * The framework calls this to rebuild AreaBean instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
