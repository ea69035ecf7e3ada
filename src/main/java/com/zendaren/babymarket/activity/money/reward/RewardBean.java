/*
 * Models one month of rewards and its per-order lines for the grouped money list, through
 * IMoneyGroup and IMoneyChild. Both levels turn their raw strings and amounts into display text.
 * The group shows its month and money; each line shows a fixed title, its order time, a signed
 * amount and a refund note. A line's refund amount decides its subtitle, and that subtitle in turn
 * chooses the line's icon and colour type.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.text.TextUtils;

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

public class RewardBean implements IMoneyGroup {

    private String Id;
    private String MemberId;
    private String Month;
    private String Commission;
    private String Refund;

    private double Money;

    public double getMoney() {
        return Money;
    }

    private List<RewardLineBean> CommissionDetail;

    /**
     * Parses Month with TimeUtil.YYYY_MM_DD_HH_MM_SS and reformats it to a year-and-month pattern.
     * A ParseException leaves the raw Month text as the title.
     */
    @Override
    public String getTitle() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        String result = null;
        try {
            Date date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(Month);
            result = format.format(new Date(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            result = Month;
        }

        return result;
    }

    @Override
    public String getSubtitle() {
        return "收益 ¥" + StringUtil.parseMoney(Money);
    }

    /**
     * Replaces a null detail list with an empty one stored in the field, so callers never get null
     * and repeated calls return the same list.
     */
    @Override
    public List getChildList() {
        if (CommissionDetail == null) {
            CommissionDetail = new ArrayList<>();
        }

        return CommissionDetail;
    }

    public static class RewardLineBean implements IMoneyChild {

        private String OrderId;
        private String OrderNo;
        private String OrderDate;
        private String ConfirmDate;
        private String BuyerId;
        private String Id;
        private String Confirm;
        private String MemberId;
        private String PrimaryId;
        private String Month;
        private String Return;
        private String Commission;

        private String Title;
        private String BuyerName;
        private String BuyerImgId;
        private double Money;

        private double RefundMoney;

        public String getOrderId() {
            return OrderId;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public String getConfirmDate() {
            return ConfirmDate;
        }

        public String getBuyerName() {
            return BuyerName;
        }

        public String getBuyerImgId() {
            return BuyerImgId;
        }

        public double getMoney() {
            return Money;
        }

        public double getRefundMoney() {
            return RefundMoney;
        }

        /**
         * Confirmation arrives as a string flag and is interpreted by StringUtil.isTrue.
         */
        public boolean isConfirm() {
            return StringUtil.isTrue(Confirm);
        }

        @Override
        public String getId() {
            return Id;
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        /**
         * Keyed on the subtitle rather than on RefundMoney directly. A RefundMoney of 12.5 gives a
         * non-empty refund subtitle and the ic_type_reward_enable icon, while 0 gives a null
         * subtitle and ic_type_reward.
         */
        @Override
        public int getDefaultIcon() {
            return !TextUtils.isEmpty(getSubtitle()) ?
                    R.mipmap.ic_type_reward_enable : R.mipmap.ic_type_reward;
        }

        @Override
        public String getTitle() {
            return "码头奖励";
        }

        /**
         * Null when nothing was refunded, including for a negative RefundMoney; getDefaultIcon and
         * getColorType both test this null.
         */
        @Override
        public String getSubtitle() {
            return RefundMoney > 0 ? "已退款¥" + StringUtil.parseMoney(RefundMoney) : null;
        }

        /**
         * Formats OrderDate as month-day plus hour:minute, and returns the raw OrderDate when
         * parsing throws ParseException.
         */
        @Override
        public String getTime() {
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
            String result = null;
            try {
                Date date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(OrderDate);
                result = format.format(new Date(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                result = OrderDate;
            }

            return result;
        }

        @Override
        public String getAmount() {
            return "+" + StringUtil.parseMoney(Money);
        }

        /**
         * Uses the same subtitle test as getDefaultIcon: -1 for a refunded line, 0 otherwise.
         */
        @Override
        public int getColorType() {
            return !TextUtils.isEmpty(getSubtitle()) ? -1 : 0;
        }
    }
}
