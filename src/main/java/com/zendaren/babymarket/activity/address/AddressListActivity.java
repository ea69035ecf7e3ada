package com.zendaren.babymarket.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.AddressBean;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;

/**
 * Lists the member's addresses. When getDoor() is 0 it manages them (add, edit, delete, set
 * default). Otherwise tapping a row returns that address to the caller.
 */
public class AddressListActivity extends XListActivity {

    @BindView(R.id.addBtn) TextView addBtn;

    private List<AddressBean> data = new ArrayList<>();
    private AddressListAdapter adapter;

    @Override
    public int create() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initBar() {
        super.initBar();
        if (getDoor() == 0) {
            setToolbarTitle("收货地址管理");
        } else {
            setToolbarTitle("选择收货地址");
            inflateMenu(R.menu.menu_manage);
        }
    }

    @Override
    public void menuClick(MenuItem item, int i, String s) {
        goNext(AddressListActivity.class, null);
    }

    @OnClick(R.id.addBtn)
    void onAddClick() {
        goNext(AddressAddActivity.class, null);
    }

    @Override
    public void initButton() {
        // The add button is made visible only in management mode.
        if (getDoor() == 0) {
            addBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initList() {
        super.initList();
        // The adapter shares the data list. Changing data and then calling notifyDataSetChanged
        // updates the rows.
        adapter = new AddressListAdapter(this, getDoor(), data);
        setAdapter(adapter);
        setOnItemListener(new IClick<AddressBean>() {

            @Override
            public void onClick(View v, AddressBean object, int groupP, int childP) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", object);
                // In management mode a tap opens the edit form. Otherwise the bean goes back to
                // the caller as RESULT_OK under "key_intent".
                if (getDoor() == 0) {
                    goNext(AddressAddActivity.class, intent);
                } else {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setOnDefaultClick(new IClick<AddressBean>() {

            @Override
            public void onClick(View v, AddressBean object, int groupP, int childP) {
               modify(object, groupP);
            }
        });
        adapter.setOnDeleteClick(new IClick<AddressBean>() {

            @Override
            public void onClick(View v, final AddressBean object, final int groupP, int childP) {
                // Deletion runs only after the user confirms.
                TCDialogManager.showMessage(self(), "确认删除该地址吗？", new IClick() {

                    @Override
                    public void onClick(View view, Object o, int i, int i1) {
                        delete(object, groupP);
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Queries on every onStart, so the list is fresh after returning from the form.
        query();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while this
        // screen is stopped behind the form.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateEvent(AddressEvent event){
        query();
    }

    private void query() {
        AddressFactory.query(this, new TCDefaultCallback<AddressBean, String>(this, false) {

            @Override
            public void success(int total, int count, List<AddressBean> bodyList) {
                super.success(total, count, bodyList);
                // Each query replaces the whole list.
                data.clear();
                data.addAll(bodyList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void delete(final AddressBean object, final int groupP) {
        AddressFactory.delete(this, object.getId(), new TCDefaultCallback(this) {

            @Override
            public void success(String data) {
                super.success(data);
                ToastUtil.show("已删除");
                // Removes by the row position captured when delete was tapped, not by id.
                AddressListActivity.this.data.remove(groupP);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new AddressEvent(object));
            }
        });
    }

    private void modify(final AddressBean object, final int groupP) {
        // The request bean carries only the id and the default flag.
        AddressBean address = new AddressBean();
        address.setId(object.getId());
        address.setDefault("True");
        AddressFactory.modify(this, address, new TCDefaultCallback(this) {

            @Override
            public void success(String data) {
                super.success(data);
                ToastUtil.show("设置成功");
                int length = AddressListActivity.this.data.size();
                // Mirrors the change locally: the tapped row becomes the only default. With 3 rows
                // and groupP 1 the flags become False, True, False.
                for (int i = 0; i < length; i++) {
                    if (i == groupP){
                        AddressListActivity.this.data.get(i).setDefault("True");
                    } else {
                        AddressListActivity.this.data.get(i).setDefault("False");
                    }
                }
                adapter.notifyDataSetChanged();
                // This screen's own onUpdateEvent also receives this event and queries again.
                EventBus.getDefault().post(new AddressEvent(object));
            }
        });
    }
}
