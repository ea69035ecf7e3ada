/*
 * Lists the users who follow the current user. The Activity can follow a fan back or unfollow from
 * a row button, and a tapped row either opens that user's page or is returned to the caller.
 * initEnd starts query, which fills data, the list that FansAdapter shows. Follow and unfollow
 * each call the server first and only then change the row's status string in data, calling
 * stopRefresh(0) afterwards. Unfollow takes two calls in sequence: one to find the follow record
 * id, then the cancel request.
 */
package com.zendaren.babymarket.activity.main.trend.fans;

import android.content.Intent;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendUserActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.AttentionBean;
import com.zendaren.babymarket.factory.AttentionFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class FansActivity extends XListActivity {
    /**
     * Shared by reference with FansAdapter, so every status change made here shows in the rows.
     */
    private List<AttentionBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_fans;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("我的粉丝");
    }

    @Override
    public void initList() {
        super.initList();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setTitle("没有粉丝哦...");
        setEmptyView(emptyView);
        FansAdapter adapter = new FansAdapter(this, data);
        setAdapter(adapter);
        adapter.setOnAttentionClick(new IClick<AttentionBean>() {
            @Override
            public void onClick(View view, AttentionBean bean, final int position, int subPosition) {
                // The row's isAttention state decides the action: an already followed fan is
                // unfollowed, and any other fan is followed.
                if (bean.isAttention()) {
                    cancel(position, bean.getAttentionId());
                } else {
                    add(position, bean);
                }
            }
        });

        setOnItemListener(new IClick<AttentionBean>() {
            @Override
            public void onClick(View view, AttentionBean bean, int position, int subPosition) {
                Intent intent = new Intent();
                // The result of getDoor picks the behaviour: 0 opens TrendUserActivity with the
                // fan's attentionId under "key_id", and 1 returns the bean to the caller under
                // "key_intent" and closes; any other value ignores the tap.
                switch (getDoor()) {
                    case 0:
                        intent.putExtra("key_id", bean.getAttentionId());
                        goNext(TrendUserActivity.class, intent);
                        break;
                    case 1:
                        intent.putExtra("key_intent", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    private void query() {
        AttentionFactory.queryFans(this, new TCDefaultCallback<AttentionBean, String>(this) {
            @Override
            public void success(int total, int count, List<AttentionBean> bodyList) {
                super.success(total, count, bodyList);
                // Clearing first means that a repeated query replaces the rows instead of
                // duplicating them.
                data.clear();
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }

    /**
     * The follow request gets a fresh UUID as its id, and the fan's attentionId is sent as the
     * user to be followed.
     */
    private void add(final int position, AttentionBean bean) {
        AttentionBean requestBean = new AttentionBean();
        requestBean.setId(StringUtil.getUUID());
        requestBean.setBe_AttentionId(bean.getAttentionId());
        AttentionFactory.add(this, requestBean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // position was captured when the button was clicked, so this assumes data has not
                // been reordered or reloaded while the request was in flight.
                data.get(position).setStatus("3");
                stopRefresh(0);
                ToastUtil.show("已关注");
            }
        });
    }

    // looks up the attention record id first, then cancels it
    private void cancel(final int position, String id) {
        // The lookup is keyed by the fan's attentionId, and the cancel request is sent only from
        // this callback's success path.
        AttentionFactory.queryAttentionId(this, id, new TCDefaultCallback<AttentionBean, String>(this) {
            @Override
            public void success(AttentionBean body) {
                super.success(body);
                AttentionBean requestBean = new AttentionBean();
                // The cancel request combines the record id from the lookup, the current user's id
                // as follower and the row's attentionId as the followed user.
                requestBean.setId(body.getId());
                requestBean.setAttentionId(XAppData.getInstance().getId());
                requestBean.setBe_AttentionId(data.get(position).getAttentionId());
                AttentionFactory.cancel(FansActivity.this.self(), requestBean, new TCDefaultCallback(FansActivity.this.self()) {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        data.get(position).setStatus("1");
                        stopRefresh(0);
                        ToastUtil.show("取消关注");
                    }

                    @Override
                    public void start() {
                    }
                });
            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                FansActivity.this.dismiss();
            }

            @Override
            public void complete() {
            }
        });
    }
}
