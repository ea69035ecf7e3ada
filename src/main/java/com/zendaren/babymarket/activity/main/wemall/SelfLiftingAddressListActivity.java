/*
 * Lists the self-pickup points of one shop and opens SelfLiftingAddressAddActivity to add or edit
 * them. The shop id arrives under "key_value" and drives query, which replaces the shared data
 * list and refreshes the adapter. The first query runs in initEnd, and later ones run whenever a
 * SelfLiftingEvent arrives on EventBus. Deleting asks for confirmation, marks the point stopped on
 * the server and removes it locally.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.event.SelfLiftingEvent;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;

public class SelfLiftingAddressListActivity extends XListActivity {
    @BindView(R.id.addBtn)
    TextView addBtn;
    private SelfLiftingAddressListAdapter adapter;
    private List<LiftingAddressBean> data = new ArrayList<>();
    /**
     * 所属门店Id
     */
    private String SupplyShopId;

    @Override
    public int create() {
        return R.layout.activity_self_lifting_address_list;
    }

    @Override
    public void initData() {
        super.initData();
        SupplyShopId = this.getIntent().getStringExtra("key_value");
    }

    @Override
    public void initBar() {
        super.initBar();
        // When getDoor() returns 0 only a title is set; any other value also inflates the manage
        // menu.
        if (getDoor() == 0) {
            setToolbarTitle("收货地址管理");
        } else {
            setToolbarTitle("选择收货地址");
            inflateMenu(R.menu.menu_manage);
        }
    }

    @OnClick(R.id.addBtn)
    void onAddClick() {
        Intent intent = new Intent();
        // Passing only the shop id and no bean makes the add screen start in add mode.
        intent.putExtra("key_value", SupplyShopId);
        goNext(SelfLiftingAddressAddActivity.class, intent);
    }

    @Override
    public void initList() {
        super.initList();
        adapter = new SelfLiftingAddressListAdapter(this, data);
        setAdapter(adapter);
        setOnItemListener(new IClick<LiftingAddressBean>() {
            @Override
            public void onClick(View view, LiftingAddressBean object, int position, int clickType) {
                Intent intent = new Intent();
                // Passing the bean makes the add screen start in edit mode.
                intent.putExtra("key_intent", object);
                goNext(SelfLiftingAddressAddActivity.class, intent);
            }
        });
        adapter.setOnDeleteClick(new IClick<LiftingAddressBean>() {
            @Override
            public void onClick(View view, final LiftingAddressBean object, final int position, int clickType) {
                TCDialogManager.showMessage(self(), "确认删除该自提点吗？", new IClick() {
                    @Override
                    public void onClick(View dialogView, Object value, int index, int type) {
                        delete(object, position);
                    }
                });
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // No query runs when the intent carried no shop id, so the list stays empty.
        if (!TextUtils.isEmpty(SupplyShopId)) {
            query(SupplyShopId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events posted by the add screen while it is
        // on top still reach this list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateEvent(SelfLiftingEvent event) {
        // Any event reloads the whole list from the server rather than patching in the single bean
        // it carries.
        query(SupplyShopId);
    }

    /**
     * 查询自提点
     */
    private void query(String id) {
        AddressFactory.querySelfLifting(this, id, new TCDefaultCallback<LiftingAddressBean, String>(this, false) {
            @Override
            public void success(int total, int count, List<LiftingAddressBean> bodyList) {
                super.success(total, count, bodyList);
                data.clear();
                data.addAll(bodyList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除自提点
     */
    private void delete(final LiftingAddressBean addressBean, final int position) {
        // Deletion is a flag update: the bean is sent through deleteSelfLifting with IsStop set to
        // "True".
        addressBean.setIsStop("True");
        AddressFactory.deleteSelfLifting(this, addressBean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("已删除");
                // position is the index captured when delete was tapped. The posted event also
                // reaches this activity and triggers a fresh query.
                data.remove(position);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new SelfLiftingEvent(addressBean));
            }
        });
    }
}
