/*
 * Shows system notifications as a paged list backed by data. query loads the page at getIndex():
 * index 0 replaces the items, and other pages append to them. It then passes the page's count to
 * stopRefresh. Closing through finish, as the toolbar and the back key do, first calls
 * MessageFactory.addRead.
 */
package com.zendaren.babymarket.activity.system;

import android.view.KeyEvent;
import android.view.View;

import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.MessageBean;
import com.zendaren.babymarket.factory.MessageFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class SystemMessageActivity extends XListActivity {
    private ArrayList<MessageBean> data = new ArrayList<MessageBean>();

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("系统通知");
        setNavigationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        addRead();
        super.finish();
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("暂时没有消息...");
        setAdapter(new SystemMessageAdapter(this, data));
    }

    @Override
    public void initEnd() {
        query();
    }

    private void query() {
        MessageFactory.querySystem(this, getIndex(), new TCDefaultCallback<MessageBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<MessageBean> bodyList) {
                super.success(total, count, bodyList);
                // Index 0 is the first page or a refresh, so old items are dropped first to avoid
                // duplicates.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(bodyList);
                // stopRefresh receives this page's item count.
                stopRefresh(count);
            }
        });
    }

    private void addRead() {
        MessageFactory.addRead(this, 0);
    }
}
