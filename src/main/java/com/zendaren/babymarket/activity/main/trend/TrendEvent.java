/*
 * Immutable EventBus message pairing a trend with the kind of list change to apply.
 */
package com.zendaren.babymarket.activity.main.trend;

import com.zendaren.babymarket.bean.TrendBean;

/**
 * 动态列表增删改事件实体类，type: 0 添加，1 删除，2 更新
 */

public class TrendEvent {
    public final int type;

    public final TrendBean bean;

    public TrendEvent(TrendBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }
}
