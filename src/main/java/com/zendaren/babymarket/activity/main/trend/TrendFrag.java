package com.zendaren.babymarket.activity.main.trend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.mine.MineInviteFriendActivity;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.factory.MessageFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.util.RedPointDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.util.ResourceUtil;
import takecare.lib.widget.TopBar;

/**
 * 动态页面
 */
public class TrendFrag extends XListFragment {
    //数据
    private List<TrendBean> data = new ArrayList<>();
    //数据适配器
    private TrendAdapter adapter;

    //顶部标题栏
    private TopBar topBar;

    private RedPointDrawable messagePoint;

    @Override
    public int create() {
        return R.layout.trend_frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy, so trend events reach this
        // page for the fragment's whole life, not just while visible.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onTrendEvent(TrendEvent event) {
        // Updates the same list the adapter was built on, so changes made on other pages show here
        // without a new query.
        TrendEventFactory.factory(data, adapter, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the red dot refreshes after returning from the message page,
        // which marks messages read when it finishes.
        queryTrendUnread();
    }

    @Override
    public void initBar() {
        // topBar is assigned here and used by initImage to place the message icon.
        topBar = (TopBar) getRootView().findViewById(R.id.topBar);
        //设置标题栏颜色
        topBar.setBarColor(ResourceUtil.getColor(android.R.color.white));
        topBar.setCenterColor(ResourceUtil.getColor(R.color.colorTitle));
        //设置左右点击按钮响应事件
        topBar.setDoubleLeftImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动动态消息页面
                goNext(TrendMessageActivity.class, null);
            }
        });
        topBar.setDoubleRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users open the invite page; otherwise the click does nothing
                // here.
                if (GlobalUtil.isLogin(getActivity())) {
                    //启动邀请好友页面
                    goNext(MineInviteFriendActivity.class, null);
                }
            }
        });
    }

    @Override
    public void initImage() {
        super.initImage();
        //初始化消息图标
        messagePoint = new RedPointDrawable(self(), R.mipmap.ic_trend_message_white_n);
        //设置标题栏图标
        topBar.setDoubleLeftImg(messagePoint);
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("暂时没有动态...");
        //数据适配器初始化
        adapter = new TrendAdapter(self(), data);
        //设置适配器
        setAdapter(adapter);
    }

    @Override
    public void initEnd() {
        //查询动态信息
        query();
    }

    /**
     * 查询动态信息
     */
    private void query() {
        //通过工厂类查询信息
        TrendFactory.query(self(), getIndex(), new TCDefaultCallback<TrendBean, String>(
                self(),
                false) {
            @Override
            public void success(int total, int count, List<TrendBean> bodyList) {
                super.success(total, count, bodyList);
                // Index 0 means a fresh load, so old rows are dropped; later pages are appended to
                // what is already shown.
                if (getIndex() == 0) {
                    //清除已有数据
                    data.clear();
                }
                //在集合中添加元素
                data.addAll(bodyList);
                //停止刷新
                stopRefresh(count);
            }
        });
    }

    /**
     * 查询未读动态消息
     */
    private void queryTrendUnread() {
        MessageFactory.queryTrendUnread(self(), new TCDefaultCallback(self(), false) {
            @Override
            public void success(int total, int count, List bodyList) {
                super.success(total, count, bodyList);
                // Only the total is used; any unread message turns the dot on, and zero turns it
                // off.
                messagePoint.setShowRedPoint(total > 0);
            }

            // The empty body replaces the base callback's completion handling for this badge
            // query.
            @Override
            public void complete() {
            }
        });
    }

}
