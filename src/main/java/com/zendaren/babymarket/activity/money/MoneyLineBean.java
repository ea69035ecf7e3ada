/*
 * One transaction line that reports a name and an amount, each taken from the first non-empty of
 * two fields.
 */
package com.zendaren.babymarket.activity.money;

import android.text.TextUtils;

import com.zendaren.babymarket.interfaces.IMoneyLine;

/**
 * 单个交易流水
 */
public class MoneyLineBean implements IMoneyLine {
    private String Name;
    private String TypeName;
    private String Commission;
    private String Commissioin;

    @Override
    public String getLineName() {
        // Name wins if set, otherwise TypeName; if both are null or empty, a fixed placeholder is
        // used.
        return !TextUtils.isEmpty(Name) ? Name : !TextUtils.isEmpty(TypeName) ? TypeName : "名称";

    }

    @Override
    public String getLineAmount() {
        // Commission is tried first, then Commissioin; if both are empty, the result is "0".
        return !TextUtils.isEmpty(Commission) ? Commission : !TextUtils.isEmpty(Commissioin) ? Commissioin : "0";

    }
}
