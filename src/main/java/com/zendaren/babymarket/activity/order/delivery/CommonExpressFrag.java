/*
 * Shows the order's own delivery address as a single-row list and, on confirm, broadcasts a
 * lifting event carrying the order's lifting address id. initData reads the OrderBean from the
 * arguments, and initList turns it into one LiftingAddressBean for the adapter in mode 0. initEnd
 * then styles the confirm button as selected.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.event.SelfLiftingEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.util.ResourceUtil;

public class CommonExpressFrag extends XListFragment {
    @BindView(R.id.ensureBtn)
    TextView ensureBtn;
    /**
     * Mode 0 makes the adapter show the name and masked phone row instead of a title and check
     * icon.
     */
    int mark = 0;
    OrderBean bean;
    DeliveryAddressListAdapter adapter;

    @Override
    public int create() {
        return R.layout.frag_delivery_address_listview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = bundle.getParcelable("key_intent");
        }
    }

    @Override
    public void initList() {
        super.initList();
        ArrayList<LiftingAddressBean> data = new ArrayList<>();
        // With no order in the arguments, the list stays empty.
        if (bean != null) {
            LiftingAddressBean liftingAddressBean = new LiftingAddressBean();
            liftingAddressBean.setAreaAddress(bean.getAreaName());

            liftingAddressBean.setAddress(bean.getAddress());
            liftingAddressBean.setName(bean.getConsignee());
            liftingAddressBean.setTelephone(bean.getMobile());
            data.add(liftingAddressBean);
        }
        adapter = new DeliveryAddressListAdapter(self(), mark, data);
        setAdapter(adapter);
    }

    @Override
    public void initEnd() {
        super.initEnd();
        ensureBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_delivery_ensure_selected_bg));
    }

    @OnClick(R.id.ensureBtn)
    void onResultBack() {
        if (bean != null) {
            LiftingAddressBean liftingAddressBean = new LiftingAddressBean();
            // Only the shop id is set on the posted bean, so subscribers receive no address text,
            // name or phone from this path.
            liftingAddressBean.setShopId(bean.getLiftingAddressId());
            EventBus.getDefault().post(new SelfLiftingEvent(liftingAddressBean));
        }
    }
}
