/*
 * Holds one month of asset records and adapts it for the grouped money list: the month is the
 * group, and each PropertyLineBean in OrderDetail is a child row. setType fills childList with the
 * lines that pass a type filter and recomputes income and expense from them. getChildList,
 * getChildSize and getSubtitle therefore reflect only the last filter applied, and childList is
 * empty until setType is first called.
 */
package com.zendaren.babymarket.activity.money.property;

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

public class PropertyBean implements IMoneyGroup {

    private String Id;
    private String MemberId;
    private String Month;
    private double InCome;
    private double Expen;
    private double Sum;
    private String Count;
    private List<PropertyLineBean> OrderDetail;

    @Override
    public String getTitle() {
        // Month is parsed with the full date-time pattern and reformatted as year and month. On a
        // ParseException, the raw Month string is returned.
        SimpleDateFormat dfm = new SimpleDateFormat("yyyy年MM月");
        Date date;
        try {
            date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(Month);
            return dfm.format(new Date(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Month;
    }

    @Override
    public String getSubtitle() {
        return "收益 ¥" + StringUtil.parseMoney(InCome) + " 支出 ¥" + StringUtil.parseMoney(Expen);
    }

    @Override
    public List getChildList() {
        return childList;
    }

    public int getChildSize() {
        return childList.size();
    }

    public double getSum() {
        return Sum;
    }

    /**
     * A selectPosition of 0 keeps every line; any other value keeps only lines whose TypeKey
     * equals it. For example, with lines (type 1, income 10) and (type 2, expense 5), setType(2)
     * leaves one child, InCome 0 and Expen 5. When OrderDetail is null, childList is emptied but
     * InCome and Expen keep their earlier values.
     */
    public void setType(int selectPosition) {
        childList.clear();
        if (null != OrderDetail) {
            InCome = 0;
            Expen = 0;

            for (PropertyLineBean bean : OrderDetail) {
                if (selectPosition == 0) {
                    childList.add(bean);
                    if (bean.isExpend()) {
                        Expen += bean.getMoney();
                    } else {
                        InCome += bean.getMoney();
                    }
                } else {
                    if (bean.getType() == selectPosition) {
                        childList.add(bean);
                        if (bean.isExpend()) {
                            Expen += bean.getMoney();
                        } else {
                            InCome += bean.getMoney();
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the filtered view of OrderDetail that the list displays; it starts empty.
     */
    private List<PropertyLineBean> childList = new ArrayList<PropertyLineBean>();

    public static class PropertyLineBean implements IMoneyChild {
        private String Id;
        private String MemberId;
        private String PrimaryId;
        private String SourceType;
        private String SourceId;
        private String DateTime;
        private double Money;
        private int TypeKey;
        private String TypeName;
        private String IsExpend;
        private String Title;
        private String OrderId;
        private String BuyerName;
        private String Qnty;
        private String CashMoney;
        private String Month;
        private String TypeImgId;

        private String CommissionLogId;//收益单key
        private String CashApplyId;//提现申请单key
        private String ShoppingOrderId;//购物订单key

        @Override
        public String getId() {
            // The id exposed to the list is SourceId, not this line's own Id.
            return SourceId;
        }

        @Override
        public int getType() {
            return TypeKey;
        }

        @Override
        public String getIconUrl() {
            return TypeImgId;
        }

        @Override
        public int getDefaultIcon() {
            return R.mipmap.ic_type_reward_enable;
        }

        @Override
        public String getTitle() {
            return TypeName;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getTime() {
            // DateTime is parsed with the full pattern and shown as month, day and time. On a
            // ParseException, the raw string is returned.
            SimpleDateFormat dfm = new SimpleDateFormat("MM月dd日 HH:mm");
            Date date;
            try {
                date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(DateTime);
                return dfm.format(new Date(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return DateTime;
        }

        public String getDateTime() {
            return DateTime;
        }

        public boolean isExpend() {
            return StringUtil.isTrue(IsExpend);
        }

        @Override
        public String getAmount() {
            // The sign comes only from IsExpend: expense lines get "-" and all others get "+",
            // each followed by StringUtil.parseMoney of Money.
            return StringUtil.isTrue(IsExpend) ? "-" + StringUtil.parseMoney(Money) : "+" + StringUtil.parseMoney(Money);
        }

        @Override
        public int getColorType() {
            // getAmount always starts with "+" or "-", so this returns 1 for income lines and 0
            // for expense lines.
            int count = 0;
            String amount = getAmount();
            if (amount.startsWith("+")) {
                count = 1;
            } else if (amount.startsWith("-")) {
                count = 0;
            }
            return count;
        }

        public double getMoney() {
            return Money;
        }

        // 收益单
        public String getCommissionLogId() {
            return CommissionLogId;
        }

        // 提现申请单
        public String getCashApplyId() {
            return CashApplyId;
        }

        // 购物单
        public String getShoppingOrderId() {
            return ShoppingOrderId;
        }
    }
}
