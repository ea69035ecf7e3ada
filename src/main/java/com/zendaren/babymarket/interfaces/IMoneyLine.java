/*
 * One labelled amount, with both name and amount given as strings.
 */
package com.zendaren.babymarket.interfaces;

public interface IMoneyLine {

    String getLineName();

    String getLineAmount();
}
