/*
 * Carries the member whose remark was just saved, for EventBus subscribers.
 */
package com.zendaren.babymarket.activity.main.mine;

import com.zendaren.babymarket.bean.MemberBean;

public class MineEventUpdate {
    public final MemberBean bean;

    public MineEventUpdate(MemberBean memberBean) {
        this.bean = memberBean;
    }
}
