/*
 * Lets the user pick a pickup address for an existing order in a window anchored to the bottom of
 * the screen, and saves the choice to the server. initData reads the order and sizes the window,
 * and initList attaches a selectable adapter over data. initEnd queries the addresses for the
 * order's supply shop and preselects the one already set on the order. Tapping a row toggles
 * selectedPos and the confirm button; confirming posts a modified order and returns the server's
 * copy as the result.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.OrderModifyFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

public class ModifyLiftActivity extends XListActivity {
    @BindView(R.id.ensureBtn)
    TextView ensureBtn;
    DeliveryAddressListAdapter adapter;
    /**
     * Filled only by query's success callback. The adapter holds this same list, so it must be
     * changed in place rather than replaced.
     */
    ArrayList<LiftingAddressBean> data = new ArrayList<>();
    // 判断是否选中(默认不选中)
    private int selectedPos = -1;

    private OrderBean orderBean;

    @Override
    public int create() {
        return R.layout.activity_modify_lift;
    }

    @Override
    public void initBar() {
        super.initBar();
        getToolbar().setVisibility(android.view.View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("key_intent");

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window takes 72% of the display height and is pinned to the bottom. For example, a
        // 2000 px display gives a 1440 px window.
        p.height = (int) (d.getHeight() * 0.72);
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("暂时没有自提地址");
        adapter = new DeliveryAddressListAdapter(self(), 1, data);
        setAdapter(adapter);
        adapter.setSelectPos(selectedPos);
        adapter.notifyDataSetChanged();
        setOnItemListener(new IClick<LiftingAddressBean>() {
            @Override
            public void onClick(android.view.View v, LiftingAddressBean bean, int position, int mark) {
                // Tapping the selected row again clears the selection and disables confirm; any
                // other row becomes the single selection.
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

            // A fresh OrderBean holds only the order id, the chosen address id and the
            // member-lifting flag, rather than a copy of the whole order.
            OrderBean orderBean = new OrderBean();
            orderBean.setId(this.orderBean.getId());
            orderBean.setLiftingAddressId(data.get(selectedPos).getId());
            orderBean.setIsMemberLifting("True");

            modify(orderBean);
        }
    }

    private void modify(OrderBean order) {
        show();
        OrderModifyFactory factory = new OrderModifyFactory(this, new TCDefaultCallback<OrderBean, String>(this) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                // On a non-null response, the updated order goes back to the caller under
                // key_value with RESULT_OK and the screen closes. A null body leaves the screen
                // open.
                if (body != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_value", body);
                    ModifyLiftActivity.this.setResult(RESULT_OK, intent);
                    ModifyLiftActivity.this.finish();
                }
            }
        });
        factory.setOrder(order);
        factory.post();
    }

    @OnClick(R.id.exit_img_iv)
    void onClickExit() {
        finish();
    }

    @Override
    public void initEnd() {
        // Without an order from the intent, nothing is queried and the list stays empty.
        if (orderBean != null) query(orderBean.getSupplyShopId());
    }

    private void query(String shopId) {
        AddressFactory.querySelfLifting(self(),shopId, new TCDefaultCallback<LiftingAddressBean, String>(self()) {
            @Override
            public void success(int records, int pages, List<LiftingAddressBean> bodyList) {
                super.success(records, pages, bodyList);
                // Each successful query replaces the whole list before the preselection search
                // runs.
                data.clear();
                data.addAll(bodyList);
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // The first address whose id equals the order's current lifting address id
                        // becomes selected. With no match, selectedPos keeps its prior value.
                        if (data.get(i).getId().equals(orderBean.getLiftingAddressId())) {
                            selectedPos = i;
                            adapter.setSelectPos(selectedPos);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
