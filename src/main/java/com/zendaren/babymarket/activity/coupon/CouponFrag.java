/*
 * One coupon tab: it loads a single category of coupons from the server and lists them with
 * CouponAdapter in browse mode. initEnd starts the query, and the door value picks which
 * CouponFactory call runs. The shared callback replaces the contents of data, the same list the
 * adapter holds, and then ends the refresh. Tapping a coupon's use button closes the host activity
 * and posts a BottomChangeEvent with 0 on the EventBus.
 */
package com.zendaren.babymarket.activity.coupon;

import android.view.View;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.CouponsBean;
import com.zendaren.babymarket.factory.CouponFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.ViewRooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.eventbus.BottomChangeEvent;
import takecare.lib.interfaces.IClick;

public class CouponFrag extends XListFragment {

    @BindView(R.id.viewRooter)
    ViewRooter viewRooter;
    /**
     * Created empty in the constructor and never reassigned, because the adapter keeps this same
     * instance and the callback refills it in place.
     */
    private List<CouponsBean> data;

    public CouponFrag() {
        this.data = new ArrayList<>();
    }

    @Override
    public int create() {
        return R.layout.frag_coupon;
    }

    @Override
    public void initList() {
        super.initList();
        viewRooter.setText("没有更多信息了");
        CouponAdapter adapter = new CouponAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnUseClick(new IClick<CouponsBean>() {
            @Override
            public void onClick(View v, CouponsBean t, int index, int extra) {
                self().finish();
                EventBus.getDefault().post(new BottomChangeEvent(0));
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    /**
     * Door 0 loads unused coupons, 1 loads used ones and 2 loads expired ones; any other value
     * runs no query.
     */
    private void query() {
        switch (getDoor()) {
            case 0: {
                CouponFactory.queryUnused(self(), callback);
                break;
            }
            case 1: {
                CouponFactory.queryUsed(self(), callback);
                break;
            }
            case 2: {
                CouponFactory.queryExpired(self(), callback);
                break;
            }
        }
    }

    private TCDefaultCallback<CouponsBean, String> callback = new TCDefaultCallback<CouponsBean, String>(self()) {
        @Override
        public void success(int totalPage, int currPage, List<CouponsBean> bodyList) {
            super.success(totalPage, currPage, bodyList);
            // Clear followed by addAll keeps the list object the adapter holds and replaces its
            // contents with the coupons just received.
            data.clear();
            data.addAll(bodyList);
            stopRefresh(0);
        }
    };

    @Override
    public void stopRefresh(int position) {
        super.stopRefresh(position);
        // When the result is empty, both the viewRooter footer and the ListView are hidden.
        if (data.isEmpty()) {
            viewRooter.setVisibility(View.GONE);
            getListView().setVisibility(View.GONE);
        }
    }

}
