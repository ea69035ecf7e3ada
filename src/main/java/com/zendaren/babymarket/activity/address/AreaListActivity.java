package com.zendaren.babymarket.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.AreaBean;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * Shows one level of the area tree. Choosing an area with children opens the next level. Choosing
 * a leaf returns it, and each level passes that result back up.
 */
public class AreaListActivity extends XListActivity {

    private String parentId;
    private List<AreaBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        // With no parent this is the top level, and parentId stays null for the query.
        AreaBean parent = getIntent().getParcelableExtra("key_intent");
        if (parent != null) {
            parentId = parent.getId();
            setToolbarTitle(parent.getFullName());
        } else {
            parentId = null;
            setToolbarTitle("选择地区");
        }
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new AreaListAdapter(this, data));
        setOnItemListener(new IClick<AreaBean>() {

            @Override
            public void onClick(View v, AreaBean object, int groupP, int childP) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", object);
                // A getZJS() of 0 ends the selection here. Any other value opens a child list for
                // this area.
                if (object.getZJS() == 0) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    goNextForResult(AreaListActivity.class, intent, 10);
                }
            }
        });
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Any OK result from a deeper level is forwarded unchanged, so every level closes and the
        // first caller gets the leaf under "key_intent".
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void initEnd() {
        queryArea();
    }

    private void queryArea() {
        AddressFactory.queryArea(this, parentId, new TCDefaultCallback<AreaBean, String>(this, false) {

            @Override
            public void success(int total, int count, List<AreaBean> bodyList) {
                super.success(total, count, bodyList);
                // Index 0 replaces the list; later pages append to it.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }
}
