/*
 * Shows a grouped list fetched from DelicateFactory, with every group kept expanded. initList
 * seeds one empty group and attaches DelicateAdapter to the shared data list. initEnd runs query,
 * whose success replaces that list's contents, refreshes the adapter and expands each group. A tap
 * on a child item is turned into a BannerBean and handed to GlobalUtil.onBannerAction, the same
 * route that banner taps take.
 */
package com.zendaren.babymarket.activity.main.delicate;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.bean.DelicateBean;
import com.zendaren.babymarket.factory.DelicateFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

public class DelicateFrag extends XFragment {

    @BindView(R.id.eListView)
    ExpandableListView eListView;

    private DelicateAdapter adapter;
    private List<DelicateBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_delicate;
    }

    @Override
    public void initList() {
        // The adapter holds this same list, so it shows one empty group until the first successful
        // query replaces it.
        data.add(new DelicateBean());
        adapter = new DelicateAdapter(self(), data);
        eListView.setAdapter(adapter);

        adapter.setOnChildClick(new IClick<DelicateBean.DelicateChildBean>() {
            @Override
            public void onClick(View view, DelicateBean.DelicateChildBean bean, int position, int subPosition) {
                // Copies the child's link fields into a BannerBean so the banner action can route
                // the tap; the child's subject name becomes the banner name.
                BannerBean bannerBean = new BannerBean();
                bannerBean.setLinkTypeKey(bean.getLinkTypeKey());
                bannerBean.setKeyWord(bean.getKeyWord());
                bannerBean.setProductId(bean.getProductId());
                bannerBean.setSubjectId(bean.getSubjectId());
                bannerBean.setName(bean.getSubjectName());
                bannerBean.setUrl(bean.getUrl());
                GlobalUtil.onBannerAction(self(), bannerBean);
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();

    }

    public void query() {
        DelicateFactory.query(self(), new TCDefaultCallback<DelicateBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<DelicateBean> bodyList) {
                super.success(total, count, bodyList);
                // Clearing and refilling in place keeps the list object the adapter was built
                // with, so notifyDataSetChanged picks up the new groups.
                data.clear();
                data.addAll(bodyList);
                adapter.notifyDataSetChanged();
                // Groups are expanded only after the adapter is notified, so every index from 0 to
                // size - 1 exists in the list view.
                for (int i = 0; i < data.size(); i++) {
                    eListView.expandGroup(i);
                }
            }
        });
    }
}
