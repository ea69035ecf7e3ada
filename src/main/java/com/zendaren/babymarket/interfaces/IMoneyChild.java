/*
 * Read-only accessors for one money record row: texts, amount, time, icon URL, fallback icon and
 * integer codes.
 */
package com.zendaren.babymarket.interfaces;

public interface IMoneyChild {

    String getTitle();

    String getSubtitle();

    String getId();

    String getAmount();

    String getTime();

    String getIconUrl();

    int getDefaultIcon();

    int getColorType();

    int getType();
}
