/*
 * Models one month of crowdfunding earnings as a group row, with each earning inside it as a child
 * row, through the IMoneyGroup and IMoneyChild interfaces that the list in
 * CrowdfundingDetailActivity reads. The group title and the child time both parse the server
 * timestamp with TimeUtil.YYYY_MM_DD_HH_MM_SS, reformat it, and fall back to the raw text when a
 * ParseException occurs. Only the child type is Parcelable, so a single line can be passed to
 * CrowdfundingRevenueActivity.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.os.Parcel;
import android.os.Parcelable;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.interfaces.IMoneyGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;

public class CrowdfundingProgressBean implements IMoneyGroup {
    private String Id;
    private String RaiseId;
    private String MemberId;
    private double Commissioin;
    private String Month;
    /**
     * Lines of this month; may be null until getChildList replaces it with an empty list.
     */
    private List<CrowdfundingProgressLineBean> Detail;

    @Override
    public String getTitle() {
        // Month is parsed as a full timestamp, and only its year and month are shown, followed by
        // the Chinese year and month characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String ret;
        try {
            Date date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(Month);
            ret = sdf.format(new java.util.Date(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            ret = Month;
        }
        return ret;
    }

    @Override
    public String getSubtitle() {
        // Commissioin is formatted by StringUtil.parseMoney behind an earnings label and a yuan
        // sign.
        return "收益 ¥" + StringUtil.parseMoney(Commissioin);
    }

    @Override
    public List getChildList() {
        if (Detail == null) {
            Detail = new ArrayList<>();
        }
        return Detail;
    }

    public static class CrowdfundingProgressLineBean implements IMoneyChild, Parcelable {
        private String Id;
        private String RaiseId;
        private String MemberId;
        private double Commissioin;
        private String PrimaryId;
        private String Date;
        private String OrderId;
        private String BuyerName;
        private String BuyerImgId;
        private String Month;

        public String getRaiseId() {
            return RaiseId;
        }

        public double getCommissioin() {
            return Commissioin;
        }

        public String getBuyerName() {
            return BuyerName;
        }

        public String getDate() {
            return Date;
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public String getId() {
            return Id;
        }

        @Override
        public String getIconUrl() {
            return BuyerImgId;
        }

        @Override
        public int getDefaultIcon() {
            return R.mipmap.ic_default_head;
        }

        @Override
        public String getTitle() {
            return BuyerName;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getTime() {
            // Date is parsed as a full timestamp and shown as month, day, hour and minute; on a
            // ParseException the raw string is returned.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            String ret;
            try {
                Date date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(Date);
                ret = sdf.format(new java.util.Date(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                ret = Date;
            }
            return ret;
        }

        @Override
        public String getAmount() {
            // Built as "+" + parseMoney(Commissioin) + "元", so the plus sign is added whatever the
            // sign of Commissioin.
            return "+" + StringUtil.parseMoney(Commissioin) + "元";
        }

        @Override
        public int getColorType() {
            return 0;
        }

        public String getOrderId() {
            return OrderId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Commissioin is written as a double between the strings, and the Parcel constructor
            // must read the fields in this exact order.
            dest.writeString(this.Id);
            dest.writeString(this.RaiseId);
            dest.writeString(this.MemberId);
            dest.writeDouble(this.Commissioin);
            dest.writeString(this.PrimaryId);
            dest.writeString(this.Date);
            dest.writeString(this.OrderId);
            dest.writeString(this.BuyerName);
            dest.writeString(this.BuyerImgId);
            dest.writeString(this.Month);
        }

        public CrowdfundingProgressLineBean() {
        }

        protected CrowdfundingProgressLineBean(Parcel in) {
            this.Id = in.readString();
            this.RaiseId = in.readString();
            this.MemberId = in.readString();
            this.Commissioin = in.readDouble();
            this.PrimaryId = in.readString();
            this.Date = in.readString();
            this.OrderId = in.readString();
            this.BuyerName = in.readString();
            this.BuyerImgId = in.readString();
            this.Month = in.readString();
        }

        /**
         * CrowdfundingRevenueActivity restores the line from the "key_intent" extra through this
         * CREATOR.
         */
        public static final Parcelable.Creator<CrowdfundingProgressLineBean> CREATOR = new Parcelable.Creator<CrowdfundingProgressLineBean>() {
            @Override
            public CrowdfundingProgressLineBean createFromParcel(Parcel source) {
                return new CrowdfundingProgressLineBean(source);
            }

            @Override
            public CrowdfundingProgressLineBean[] newArray(int size) {
                return new CrowdfundingProgressLineBean[size];
            }
        };
    }
}
