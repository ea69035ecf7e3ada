package com.zendaren.babymarket.activity.main.trend;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.MessageBean;
import com.zendaren.babymarket.factory.MessageFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.popup.MenuMorePopup;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * 动态新消息页面
 */

public class TrendMessageActivity extends XListActivity {

    //查询类型
    private int queryType = DEFAULT_TYPE;
    //默认类型-全部
    private static final int DEFAULT_TYPE = 0;

    //弹出窗口
    private MenuMorePopup popup;

    //数据
    private List<MessageBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        //设置标题
        setToolbarTitle("动态消息");
        //加载菜单
        inflateMenu(R.menu.menu_more);
        //设置一个监听事件，处理返回按钮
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

    /**
     * Every way of leaving the page, including the toolbar arrow and the back key, goes through
     * finish, so messages are always marked read on exit.
     */
    @Override
    public void finish() {
        //标记消息已读
        addRead();
        super.finish();
    }

    @Override
    public void initPopup() {
        // Popup positions do not match query types. Position 0 maps to 0 (all), 1 to 3 (@me), 2 to
        // 1 (comments), 3 to 2 (praise).
        popup = new MenuMorePopup(this, R.array.popup_trend_message_titles);
        popup.setItemListener(new IClick() {
            @Override
            public void onClick(View view, Object o, int position, int id) {
                switch (position) {
                    case 0:
                        //全部
                        queryType = DEFAULT_TYPE;
                        setToolbarTitle("动态消息");
                        break;
                    case 1:
                        //@我
                        queryType = 3;
                        setToolbarTitle("@我");
                        break;
                    case 2:
                        //评论我
                        queryType = 1;
                        setToolbarTitle("评论我");
                        break;
                    case 3:
                        //赞我
                        queryType = 2;
                        setToolbarTitle("赞我");
                        break;
                }
                // Resetting the index makes the next result replace the list instead of appending.
                // Any other position keeps the current type but still reloads.
                setIndex(0);
                show();
                initEnd();
            }
        });
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuTitle) {
        popup.show(getToolbar());
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("暂时没有消息...");
        //设置适配器
        setAdapter(new TrendMessageAdapter(this, data));
    }

    @Override
    public void initEnd() {
        query();
    }

    /**
     * 查询数据
     */
    private void query() {
        MessageFactory.queryTrend(this, queryType, getIndex(), new TCDefaultCallback<MessageBean,
                String>(self(), false) {
            @Override
            public void success(int total, int count, List<MessageBean> bodyList) {
                super.success(total, count, bodyList);
                // Index 0 clears the list for a new filter or refresh; higher indexes append the
                // next page.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(bodyList);
                stopRefresh(count);
            }
        });
    }

    /**
     * 设置信息已读
     */
    private void addRead() {
        MessageFactory.addRead(this, 1);
    }

}
