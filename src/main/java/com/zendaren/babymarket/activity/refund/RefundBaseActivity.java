/*
 * Shared base for the refund screens: it adds a gray tips menu to the toolbar and opens the
 * refund-rules web page when that menu is tapped.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Intent;
import android.view.MenuItem;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.app.XWebActivity;

public abstract class RefundBaseActivity extends XActivity {

    @Override
    public void initBar() {
        super.initBar();
        inflateMenu(R.menu.menu_tips_gray);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        // Every menu item leads to the same page, because the item and its id are not checked.
        Intent intent = new Intent();
        intent.putExtra("key_url", XUrl.getRefundRuleUrl());
        intent.putExtra("key_title", "退货说明");
        goNext(XWebActivity.class, intent);
    }
}
