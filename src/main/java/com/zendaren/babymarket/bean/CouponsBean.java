/*
 * Holds one coupon as received, every value a string, plus a local isSelect flag. Some getters
 * convert the raw text. The minimum amount becomes a double, and the used and overdue flags become
 * booleans through StringUtil.isTrue. Date and Useful_Line are reprinted in the dotted pattern by
 * getYYYYMMdd. Parcelable support writes and reads the fields in one fixed order, so the bean can
 * pass between Android components.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;

/**
 * 优惠券
 */
public class CouponsBean implements Parcelable {
    private String Id;//	优惠劵id
    private String Number;//	优惠劵编号
    private String MemberId;//	会员id
    private String Money;//	优惠劵金额
    private String Date;//	优惠卷日期
    private String Useful_Line;//	优惠卷使用线
    private String Used;//	是否已使用
    private String Used_Date;//	使用日期
    private String Min_Money;//	满足要求的最低金额
    private String Min_Money_Des;//	优惠卷描述
    private String Overdue;//		是否过期
    private String Type;//	使用范围
    private String YHJLBKey;//	优惠劵的使用状态

    /**
     * Local selection state, separate from the coupon data; it is still written into the parcel,
     * so it survives being passed along.
     */
    private boolean isSelect;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getYHJLBKey() {
        return YHJLBKey;
    }

    public String getMin_Money() {
        return Min_Money;
    }

    /**
     * A null or empty Min_Money counts as 0. Any other text goes to Double.parseDouble, which
     * throws NumberFormatException if it is not a number. "50" gives 50.0, and "" gives 0.0.
     */
    public double getMinMoneyValue() {
        return TextUtils.isEmpty(Min_Money)?0:Double.parseDouble(Min_Money);
    }

    /**
     * The raw Overdue text has no getter; callers only see this boolean.
     */
    public boolean isOverdue() {
        return StringUtil.isTrue(Overdue);
    }

    public String getMin_Money_Des() {
        return Min_Money_Des;
    }

    public String getId() {
        return Id;
    }

    public String getNumber() {
        return Number;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMoney() {
        return Money;
    }

    /**
     * Unlike most getters here, this one reformats the stored text through getYYYYMMdd, so the
     * result can differ from the field; toString still prints the raw value.
     */
    public String getDate() {
        return getYYYYMMdd(Date);
    }


    public String getUseful_Line() {
        return getYYYYMMdd(Useful_Line);
    }

    public boolean isUsed() {
        return StringUtil.isTrue(Used);
    }


    public String getUsed_Date() {
        return Used_Date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "CouponsBean{" +
                "Id='" + Id + '\'' +
                ", Number='" + Number + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Money='" + Money + '\'' +
                ", Date='" + Date + '\'' +
                ", Useful_Line='" + Useful_Line + '\'' +
                ", Used='" + Used + '\'' +
                ", Used_Date='" + Used_Date + '\'' +
                ", Min_Money='" + Min_Money + '\'' +
                ", Min_Money_Des='" + Min_Money_Des + '\'' +
                ", Overdue='" + Overdue + '\'' +
                ", Type='" + Type + '\'' +
                ", YHJLBKey='" + YHJLBKey + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        // Adding, removing or moving a field in only one of them shifts every later value.
        dest.writeString(this.Id);
        dest.writeString(this.Number);
        dest.writeString(this.MemberId);
        dest.writeString(this.Money);
        dest.writeString(this.Date);
        dest.writeString(this.Useful_Line);
        dest.writeString(this.Used);
        dest.writeString(this.Used_Date);
        dest.writeString(this.Min_Money);
        dest.writeString(this.Min_Money_Des);
        dest.writeString(this.Overdue);
        dest.writeString(this.Type);
        dest.writeString(this.YHJLBKey);
        // The boolean is stored as one byte, 1 for true and 0 for false. It is read back as true
        // for any nonzero byte.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public CouponsBean() {
    }

    protected CouponsBean(Parcel in) {
        this.Id = in.readString();
        this.Number = in.readString();
        this.MemberId = in.readString();
        this.Money = in.readString();
        this.Date = in.readString();
        this.Useful_Line = in.readString();
        this.Used = in.readString();
        this.Used_Date = in.readString();
        this.Min_Money = in.readString();
        this.Min_Money_Des = in.readString();
        this.Overdue = in.readString();
        this.Type  = in.readString();
        this.YHJLBKey = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected
     * constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CouponsBean> CREATOR = new Parcelable.Creator<CouponsBean>() {
        @Override
        public CouponsBean createFromParcel(Parcel source) {
            return new CouponsBean(source);
        }

        @Override
        public CouponsBean[] newArray(int size) {
            return new CouponsBean[size];
        }
    };

    /**
     * Output pattern for getYYYYMMdd: four-digit year, two-digit month and two-digit day joined by
     * dots. It is static and public, so one formatter instance is shared by every coupon.
     */
    public static SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Parses with TimeUtil's pattern and reprints in the dotted form above. If parsing fails with
     * ParseException, the input is returned unchanged, so the caller still gets text to show. Null
     * stays null.
     */
    private String getYYYYMMdd(String beforeDate){
        if (beforeDate == null) {
            return null;
        }
        String afterDate = beforeDate;
        try {
            Date beforeDateDate = TimeUtil.YYYY_MM_DD.parse(beforeDate);
            afterDate = YYYY_MM_DD.format(new Date(beforeDateDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return afterDate;
    }
}
