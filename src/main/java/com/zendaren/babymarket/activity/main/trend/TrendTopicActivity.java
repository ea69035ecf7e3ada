/*
 * Lists the notes (TrendBean) that belong to one topic. On start, initEnd loads the topic by the
 * "key_id" extra, fills the header TopicView and toolbar, and then queries notes by the topic's
 * content text. Tapping the header opens TopicSearchActivity, and a topic chosen there replaces
 * the current one through the same steps. The data list backs the TrendAdapter and is also changed
 * by TrendEvents received through EventBus between onCreate and onDestroy.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.topic.TopicSearchActivity;
import com.zendaren.babymarket.activity.topic.TopicView;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.TopicBean;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrendTopicActivity extends XListActivity {

    @BindView(R.id.topicView)
    TopicView topicView;

    @Override
    public int create() {
        return R.layout.trend_topic_activity;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    private TopicBean topicBean;
    /**
     * The same list instance is given to the adapter and to TrendEventFactory. Queries clear and
     * refill it instead of replacing it, so both keep seeing the current notes.
     */
    private List<TrendBean> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        TrendEventFactory.factory(data, getAdapter(), event);
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new TrendAdapter(self(), data));
    }

    @Override
    public void initLayout() {
        topicView.showMore();
        topicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextForResult(TopicSearchActivity.class, null, 10);
            }
        });
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                // The result must carry a TopicBean under "key_intent". The toolbar is first set
                // from "key_title", and then updateView overwrites it with the topic's content.
                topicBean = (TopicBean) data.getSerializableExtra("key_intent");
                setToolbarTitle(data.getStringExtra("key_title"));
                updateView();
                //查询更新
                queryByTopic(topicBean.getContent());
                break;
        }
    }

    @Override
    public void initEnd() {
        queryTopicById();
    }

    /**
     * The header and title are updated only when a topic is loaded, but focus is requested on
     * topicView in every case.
     */
    private void updateView() {
        if (topicBean != null) {
            topicView.setInfo(topicBean.getImgId(), topicBean.getContent(), topicBean.getDescription());
            setToolbarTitle(topicBean.getContent());
        }
        topicView.setFocusable(true);
        topicView.setFocusableInTouchMode(true);
        topicView.requestFocus();
    }

    private void queryTopicById() {
        // complete() is overridden with an empty body, so the base callback's completion handling
        // does not run for this request.
        String topicId = getIntent().getStringExtra("key_id");
        TrendFactory.queryTopicById(TrendTopicActivity.this, topicId, new TCDefaultCallback<TopicBean, String>(this) {
            @Override
            public void success(TopicBean body) {
                super.success(body);
                topicBean = body;
                updateView();
                //查询
                queryByTopic(body.getContent());
            }

            @Override
            public void complete() {

            }
        });
    }

    private void queryByTopic(String topic) {
        TrendFactory.queryByTopic(this, topic, new TCDefaultCallback<TrendBean, String>(this, false) {
            @Override
            public void success(int total, int count, List<TrendBean> bodyList) {
                super.success(total, count, bodyList);
                // Each query replaces the whole list instead of appending a page, and then
                // stopRefresh(0) ends the refresh.
                data.clear();
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }
}
