/*
 * Models one month of savings as a group row, with its orders as child rows for the money list.
 * The group exposes a formatted month title, a saved-total subtitle and its child list. Each
 * SavedLineBean formats its order time, amount and an optional refund note, and derives its color
 * type from that note. Both date formatters parse a full date-time string and fall back to the raw
 * text when parsing fails.
 */
package com.zendaren.babymarket.activity.money.saved;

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

public class SavedBean implements IMoneyGroup {
    private String                    Id;                  //省钱编号
    private String                    MemberId;
    private String                    Month;               //月份
    private String                    Commission;          //收益编号
    private double                    Money;               //省钱金额
    private String                    Refund;              //已退款金额
    private List<SavedLineBean> CommissionDetail;    //省钱列表

    @Override
    public String getTitle() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String time = "";
        try {
            // Month is parsed with the full date-time pattern, and only year and month survive the
            // reformat. A value that cannot be parsed is shown unchanged.
            Date date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(Month);
            time = sdf.format(new Date(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            time = Month;
        }
        return time;
    }

    @Override
    public String getSubtitle() {
        return "已省 ¥" + StringUtil.parseMoney(Money);
    }

    @Override
    public List getChildList() {
        // Created lazily so callers get an empty list instead of null when the response had no
        // details. The same list is then kept for later calls.
        if (CommissionDetail == null) {
            CommissionDetail = new ArrayList<>();
        }
        return CommissionDetail;
    }

    /**
     * 省钱列表
     */
    public static class SavedLineBean implements IMoneyChild {

        private String PrimaryId;        //省钱编号
        private String MemberId;
        private String Commission;
        private String Return;
        private String Month;           //月份
        private String Id;              //操作签名
        private String BuyerName;       //姓名
        private String BuyerImgId;      //买家头像(微信)
        private String OrderNo;         //交易号
        private String OrderId;         //订单编号
        private double RefundMoney;     //已退款金额
        private double Money;           //省钱金额
        private String OrderCreateTime;  //订单日期
        private String Title;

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
            // No remote icon is given; getDefaultIcon supplies the only image this bean names.
            return null;
        }

        @Override
        public int getDefaultIcon() {
            return R.mipmap.ic_type_save;
        }

        @Override
        public String getTitle() {
            return "已省金额";
        }

        @Override
        public String getSubtitle() {
            // Returns null, not an empty string, when there is no refund, and getColorType tests
            // for that.
            return RefundMoney > 0 ? "已退款¥" + StringUtil.parseMoney(RefundMoney) : null;
        }

        @Override
        public String getTime() {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            String time = "";
            try {
                // Same fallback as the group title: a string that does not match the full
                // date-time pattern is returned as is.
                Date date = TimeUtil.YYYY_MM_DD_HH_MM_SS.parse(OrderCreateTime);
                time = sdf.format(new Date(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                time = OrderCreateTime;
            }
            return time;
        }

        @Override
        public String getAmount() {
            return "+" + StringUtil.parseMoney(Money);
        }

        @Override
        public int getColorType() {
            // Worked case: RefundMoney 0 gives a null subtitle and type 0. RefundMoney 5 gives
            // "已退款¥" followed by the formatted 5, and type -1.
            return TextUtils.isEmpty(getSubtitle()) ? 0 : -1;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public double getRefundMoney() {
            return RefundMoney;
        }

        public double getMoney() {
            return Money;
        }

        public String getOrderCreateTime() {
            return OrderCreateTime;
        }
    }

}
