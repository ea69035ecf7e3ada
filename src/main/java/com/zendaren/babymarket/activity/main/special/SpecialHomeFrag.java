/*
 * Shows special groups from SpecialFactory.queryByHome in an expandable list, each group expanded
 * with its visible child products. initList builds the adapter over the shared data list and
 * routes group and more clicks to the special detail action and child clicks to product detail;
 * initEnd starts the query. On success the callback drops hidden children, refills data in place,
 * notifies the adapter and expands every group. The title button posts a BottomChangeEvent on the
 * default EventBus.
 */
package com.zendaren.babymarket.activity.main.special;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.factory.SpecialFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.eventbus.BottomChangeEvent;
import takecare.lib.interfaces.IClick;
import takecare.lib.widget.auto.AutoExpandableListView;

public class SpecialHomeFrag extends XFragment {
    @BindView(R.id.eListView)
    AutoExpandableListView eListView;
    private SpecialHomeAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initList, so query clears and refills it
     * instead of assigning a new list.
     */
    private List<SpecialBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_special_home;
    }

    @Override
    public void initList() {
        adapter = new SpecialHomeAdapter(self(), data);
        eListView.setAdapter(adapter);

        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //跳转到专区
                GlobalUtil.onSpecialDetailAction(self(), data.get(groupPosition));
                // Returning true marks the click as handled, so the list does not also toggle the
                // group, and groups stay as expanded by query.
                return true;
            }
        });

        adapter.setOnMoreClick(new IClick<SpecialBean>() {
            @Override
            public void onClick(View view, SpecialBean bean, int position, int position2) {
                //跳转到专区详情
                GlobalUtil.onSpecialDetailAction(self(),bean);
            }
        });

        adapter.setOnItemClick(new IClick<SpecialBean.SpecialChildBean>() {
            @Override
            public void onClick(View view, SpecialBean.SpecialChildBean bean, int position, int position2) {
                //跳转到商品详情
                GlobalUtil.onProductDetailAction(self(),bean.getProudctId());
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    @OnClick({R.id.titleMoreBtn})
    void onTitleMoreClick() {
        EventBus.getDefault().post(new BottomChangeEvent(1));
    }

    public void query() {
        SpecialFactory.queryByHome(self(), new TCDefaultCallback<SpecialBean, String>(self(), false) {

            @Override
            public void success(int total, int count, List<SpecialBean> bodyList) {
                super.success(total, count, bodyList);

                // Hidden children are collected first and removed afterwards with removeAll, since
                // removing inside the for-each would throw ConcurrentModificationException; for
                // children A, B (not shown), C the list becomes A, C.
                for (SpecialBean bean : bodyList) {
                    List<SpecialBean.SpecialChildBean> childList = bean.getProductDetail();
                    List<SpecialBean.SpecialChildBean> deleteList = new ArrayList<>();
                    for (SpecialBean.SpecialChildBean childBean : childList) {
                        if (!childBean.isShow()) {
                            deleteList.add(childBean);
                        }
                    }
                    childList.removeAll(deleteList);
                }

                data.clear();
                data.addAll(bodyList);
                adapter.notifyDataSetChanged();

                // Expansion runs after notifyDataSetChanged, so the adapter already reports the
                // new groups; an empty result expands nothing.
                for (int i = 0; i < data.size(); i++) {
                    eListView.expandGroup(i);
                }
            }

            @Override
            public void complete() {
                stopRefresh(0);
            }

        });
    }
}
