/*
 * Shows the line of one member, whose id arrives in the key_id extra from the friend fragments'
 * look-line action. initList binds ShoperLineAdapter to this activity's own data list. initEnd
 * runs the superclass step first, then the query that refills the list.
 */
package com.zendaren.babymarket.activity.friend.shoper;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

public class ShoperLineActivity extends XListActivity {
    private List<MemberBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_shoper_line;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("门店明细");
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new ShoperLineAdapter(this, data));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    private void query() {
        // A missing extra gives null here, and that null is passed on unchanged to
        // queryShoperLine.
        String id = getIntent().getStringExtra("key_id");
        MemberFactory.queryShoperLine(this, id, new TCDefaultCallback<MemberBean, String>(this) {
            @Override
            public void success(int total, int count, List<MemberBean> body) {
                super.success(total, count, body);
                // Clearing before addAll makes a repeated query replace the rows instead of
                // appending to them.
                data.clear();
                data.addAll(body);
                stopRefresh(0);
            }
        });
    }
}
