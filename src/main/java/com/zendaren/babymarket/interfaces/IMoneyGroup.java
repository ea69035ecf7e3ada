/*
 * Titled group of money rows, handing out its children as a list.
 */
package com.zendaren.babymarket.interfaces;

import java.util.List;

public interface IMoneyGroup {

    String getTitle();

    String getSubtitle();

    List<IMoneyChild> getChildList();
}
