/*
 * A bottom sheet that lets the user pick one option from a TypeBean list passed under
 * "key_intent". The option at "key_position" (0 by default) starts selected. Tapping an option
 * returns its position under "key_position" with RESULT_OK and closes the sheet. Cancel closes it
 * without setting a result.
 */
package com.zendaren.babymarket.activity.money;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.bean.TypeBean;

import java.util.ArrayList;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;

/**
 * 资金流水信息选择Activity
 */

public class MoneyFilterActivity extends XGridActivity {
    private ArrayList<TypeBean> data;
    private int currentPosition = 0;

    @Override
    public int create() {
        return R.layout.activity_money_filter;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        // A null title leaves the bar without text.
        setTitle(null);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        data = intent.getParcelableArrayListExtra("key_intent");
        currentPosition = intent.getIntExtra("key_position", 0);
    }

    @Override
    public void initView() {
        super.initView();
        Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Anchoring the window to the bottom and stretching it to the full screen width makes this
        // activity sit like a sheet.
        window.setGravity(Gravity.BOTTOM);
        lp.width = DeviceUtil.getWidthPixels(this);
        window.setAttributes(lp);
    }

    @Override
    public void initList() {
        super.initList();
        final MoneyFilterAdapter adapter = new MoneyFilterAdapter(this, data);
        setAdapter(adapter);
        setOnItemListener(new IClick() {
            @Override
            public void onClick(View p0, final Object bean, int position, int p3) {
                // The tapped position goes back to the caller, not the TypeBean itself.
                adapter.setSelectPosition(position);
                final Intent intent = new Intent();
                intent.putExtra("key_position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Runs after the adapter is set, so the position from the intent is marked before the user
        // picks.
        adapter.setSelectPosition(currentPosition);
    }

    @OnClick(R.id.cancelBtn)
    void onCancelClick() {
        finish();
    }
}
