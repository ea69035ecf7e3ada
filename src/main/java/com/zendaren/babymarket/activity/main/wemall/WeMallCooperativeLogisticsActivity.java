/*
 * Shows logistics companies for the current user's shop in two lists and returns the tapped one to
 * the caller. query sends two independent requests. One turns every LogisticsCompanyBean into a
 * CollectExpressBean for the main list, and the other loads the shop's default entries into
 * defaultListView. Tapping either list clears the other adapter's selection, marks the tapped row
 * and finishes with RESULT_OK and the chosen bean under "key_intent". Both requests run again on
 * each onStart, so returning to the screen reloads them.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.CollectExpressBean;
import com.zendaren.babymarket.bean.LogisticsCompanyBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;

public class WeMallCooperativeLogisticsActivity extends XListActivity {
    @BindView(R.id.defaultListView)
    ListView defaultListView;

    private LogisticsListAdapter allLogisticsListAdapter;
    private List<CollectExpressBean> defaultExpressList = new ArrayList<>();
    private List<CollectExpressBean> allExpressList = new ArrayList<>();
    private LogisticsListAdapter defaultLogisticsListAdapter;

    @Override
    public int create() {
        return R.layout.activity_wemall_cooperative_logistics;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.wemall_order_cooperative_logistics);
        inflateMenu(R.menu.menu_wemall_order_search);
    }

    @Override
    public void menuClick(MenuItem item, int id, String title) {
        // Delegates entirely to the base class; the search menu inflated in initBar gets no extra
        // handling here.
        super.menuClick(item, id, title);
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initList() {
        super.initList();
        defaultLogisticsListAdapter = new LogisticsListAdapter(self(), defaultExpressList);
        allLogisticsListAdapter = new LogisticsListAdapter(self(), allExpressList);
        // The main list goes through the base class adapter and item listener, while the default
        // list is a separate ListView with its own click listener.
        setAdapter(allLogisticsListAdapter);
        defaultListView.setAdapter(defaultLogisticsListAdapter);
        setOnItemListener(new IClick<CollectExpressBean>() {
            @Override
            public void onClick(View view, CollectExpressBean object, int position, int clickType) {
                // -1 clears any highlighted default row, so only the tapped list shows a
                // selection.
                defaultLogisticsListAdapter.setSelectPosition(-1);
                allLogisticsListAdapter.setSelectPosition(position);
                Intent intent = new Intent();
                intent.putExtra("key_intent", object);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        defaultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CollectExpressBean object = defaultLogisticsListAdapter.getItem(position);
                allLogisticsListAdapter.setSelectPosition(-1);
                defaultLogisticsListAdapter.setSelectPosition(position);
                Intent intent = new Intent();
                intent.putExtra("key_intent", object);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // A result from any child activity is passed straight back to this screen's caller, and
        // the screen closes.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        query();
    }

    private void query() {
        SystemFactory.queryLogisticsCompany(this, new TCDefaultCallback<LogisticsCompanyBean, String>(this) {
            @Override
            public void success(int total, int count, List<LogisticsCompanyBean> bodyList) {
                super.success(total, count, bodyList);
                // Clearing before the count check means an empty response empties the main list
                // instead of leaving stale rows.
                allExpressList.clear();
                if (count > 0) {
                    for (LogisticsCompanyBean bean : bodyList) {
                        CollectExpressBean expressBean = new CollectExpressBean();
                        // Each built entry takes the logged-in user's shop id, a "False" delete
                        // flag and a new local UUID. Its id therefore differs from the company id
                        // and changes on every reload.
                        expressBean.setShopId(XAppData.getInstance().getUser().getSupplyShopId());
                        expressBean.setExpressName(bean.getName());
                        expressBean.setExpressCompanyId(bean.getId());
                        expressBean.setDelete("False");
                        expressBean.setId(StringUtil.getUUID());
                        allExpressList.add(expressBean);
                    }
                }
                allLogisticsListAdapter.notifyDataSetChanged();
            }
        });
        // This request passes false to the callback, as the list query in
        // SelfLiftingAddressListActivity does. It runs in parallel with the company request, so
        // either list may refresh first.
        OrderFactory.queryDefaultLogistics(self(), XAppData.getInstance().getUser().getSupplyShopId(), new TCDefaultCallback<CollectExpressBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<CollectExpressBean> bodyList) {
                super.success(total, count, bodyList);
                defaultExpressList.clear();
                defaultExpressList.addAll(bodyList);
                defaultLogisticsListAdapter.notifyDataSetChanged();
            }
        });
    }
}
