/*
 * Presents a list of pickup addresses passed in the arguments, preselects the one whose shop id
 * matches a given value, and broadcasts the chosen address. initData reads the list and the id and
 * sets the confirm button's state. initList builds the adapter in check mode along with a toggle
 * listener, and onResultBack posts a SelfLiftingEvent with the selected bean.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.event.SelfLiftingEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

public class SelfLiftingFrag extends XListFragment {
    @BindView(R.id.ensureBtn)
    TextView ensureBtn;
    /**
     * Any mark other than 0 puts the adapter in check mode, showing a title and a check icon.
     */
    int mark = 1;
    DeliveryAddressListAdapter adapter;
    ArrayList<LiftingAddressBean> data;
    // 判断是否选中(默认不选中)
    private int selectedPos = -1;
    /**
     * Compared against each address's shop id, not its id.
     */
    private String LiftingAddressId;

    @Override
    public int create() {
        return R.layout.frag_delivery_address_listview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getParcelableArrayList("key_intent");
            LiftingAddressId = bundle.getString("key_value");
            // The first address whose shop id equals the passed value wins. If none matches or the
            // list is missing, selectedPos stays -1 and confirm starts disabled.
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getShopId().equals(LiftingAddressId)) {
                        selectedPos = i;
                        break;
                    }
                }
            }
        }
        if (selectedPos > -1) {
            ensureBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_delivery_ensure_selected_bg));
            ensureBtn.setEnabled(true);
        } else {
            ensureBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_delivery_ensure_unselect_bg));
            ensureBtn.setEnabled(false);
        }
    }

    @Override
    public void initList() {
        super.initList();
        // A missing list is replaced with an empty one so the adapter gets a non-null source and
        // the empty title can show.
        if (data == null) data = new ArrayList<>();
        setEmptyTitle("暂时没有自提地址");
        adapter = new DeliveryAddressListAdapter(self(), mark, data);
        setAdapter(adapter);
        adapter.setSelectPos(selectedPos);
        adapter.notifyDataSetChanged();
        setOnItemListener(new IClick<LiftingAddressBean>() {
            @Override
            public void onClick(View v, LiftingAddressBean bean, int position, int mark) {
                // Tapping the selected row again clears it and disables confirm; tapping another
                // row moves the single selection there.
                if (position == selectedPos) {
                    selectedPos = -1;
                    adapter.setSelectPos(-1);
                    ensureBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_delivery_ensure_unselect_bg));
                    ensureBtn.setEnabled(false);
                } else {
                    adapter.setSelectPos(position);
                    selectedPos = position;
                    ensureBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_delivery_ensure_selected_bg));
                    ensureBtn.setEnabled(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.ensureBtn)
    void onResultBack() {
        // The guard keeps data.get from running with an empty list or with no row selected.
        if (data != null && data.size() > 0 && selectedPos >= 0) {
            EventBus.getDefault().post(new SelfLiftingEvent(data.get(selectedPos)));
        }
    }
}
