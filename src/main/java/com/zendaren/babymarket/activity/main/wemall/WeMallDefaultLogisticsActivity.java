/*
 * Lets a shop pick up to five default logistics companies from a searchable grid and save the
 * changes to the server. query() loads two lists: the full company catalogue into expressData and
 * the shop's current defaults into both originalExpressList and defaultExpressList. Tapping a grid
 * item toggles it in defaultExpressList, matched by name. saveLogistics() compares that list
 * against the originals, sends one delete request and/or one add request, and counts the requests
 * in len. Each successful response posts a NoticeEvent that onUpdateEvent receives while the
 * activity is registered between onResume and onStop, and the screen closes once every request has
 * answered.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.bean.CollectExpressBean;
import com.zendaren.babymarket.bean.LogisticsCompanyBean;
import com.zendaren.babymarket.event.NoticeEvent;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

/**
 * 商品物流设置
 */
public class WeMallDefaultLogisticsActivity extends XGridActivity {
    /**
     * Grid adapter over expressData; it is also given defaultExpressList so it can show which
     * companies are selected.
     */
    LogisticsGridAdapter gridAdapter;
    /**
     * Defaults as last loaded from or saved to the server; saveLogistics diffs the current
     * selection against this list.
     */
    private List<CollectExpressBean> originalExpressList;            // 存储默认物流原始数据
    private List<CollectExpressBean> addExpressList;                 // 存储到服务器新增的物流信息
    private List<CollectExpressBean> modifyExpressList;              // 需要删除的物流信息
    private List<CollectExpressBean> defaultExpressList;             // 存储默认物流的集合
    private List<LogisticsCompanyBean> expressData;                        //存储物流公司快递数据
    /**
     * Counts successful save responses; each add or modify callback raises it and carries the new
     * value in its NoticeEvent.
     */
    private int noticeMath;                                         // 接口调用次数
    /**
     * Number of requests started by the latest save, 0, 1 or 2; onUpdateEvent finishes only when
     * noticeMath reaches it.
     */
    private int len;                                                // 接口调用总次数
    @BindView(R.id.searchContentEt)
    EditText searchContentEt;               //输入框
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;               //输入view
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;               // title

    /**
     * All lists are created here, so the callbacks and the click listener can clear or add to them
     * before any data has arrived.
     */
    public WeMallDefaultLogisticsActivity() {
        originalExpressList = new ArrayList<>();
        addExpressList = new ArrayList<>();
        modifyExpressList = new ArrayList<>();
        defaultExpressList = new ArrayList<>();
        expressData = new ArrayList<>();
        noticeMath = 0;
        len = 0;

    }

    @Override
    public int create() {
        return R.layout.activity_wemall_default_logistics;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initList() {
        super.initList();
        gridAdapter = new LogisticsGridAdapter(self(), expressData);
        setAdapter(gridAdapter);

        // 物流item点击事件监听
        setOnItemListener(new IClick<LogisticsCompanyBean>() {
            @Override
            public void onClick(View v, LogisticsCompanyBean data, int flag, int position) {

                // A company counts as selected when a default entry has the same express name, so
                // a tap on a selected item deselects it.
                int selectPos = getSelectPosition(data.getName(), defaultExpressList);
                if (selectPos > -1) {
                    defaultExpressList.remove(selectPos);
                } else {
                    // A size above 4 means five are already chosen, so a sixth tap is refused with
                    // a toast and the list is left unchanged.
                    if (defaultExpressList.size() > 4) {
                        ToastUtil.show("设置的物流公司最多5个");
                        return;
                    }
                    // New entries take the user's supply shop id, the company id and name, a
                    // delete flag of "False" and a fresh UUID as their own id.
                    CollectExpressBean expressBean = new CollectExpressBean();
                    expressBean.setShopId(XAppData.getInstance().getUser().getSupplyShopId());
                    expressBean.setExpressName(data.getName());
                    expressBean.setExpressCompanyId(data.getId());
                    expressBean.setDelete("False");
                    expressBean.setId(StringUtil.getUUID());
                    defaultExpressList.add(expressBean);
                }
                // The adapter is handed the list again and redrawn so the selection marks follow
                // the change.
                gridAdapter.setDefaultExpressList(defaultExpressList);
                gridAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initLayout() {
        super.initLayout();
        //搜索框物流搜索
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the grid; clearing the box hands the full catalogue back
                // to the adapter.
                String searchContent = s.toString().toString();
                if (!TextUtils.isEmpty(searchContent)) {
                    gridAdapter.changeGridAdapter(searchExpress(searchContent));
                } else {
                    gridAdapter.changeGridAdapter(expressData);
                }
            }
        });
    }

    // 搜索物流
    private List<LogisticsCompanyBean> searchExpress(String searchValue) {
        // Returns a new list of catalogue entries whose name contains the text, case-sensitive;
        // expressData itself is never filtered, so clearing the search can restore it.
        List<LogisticsCompanyBean> collectExpressBeanList = new ArrayList<>();
        if (expressData.size() > 0) {
            for (LogisticsCompanyBean bean : expressData) {
                if (bean.getName().contains(searchValue)) {
                    collectExpressBeanList.add(bean);
                }
            }
        }
        return collectExpressBeanList;
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // Data loading starts only after initList has created the adapter, because both query
        // callbacks use gridAdapter.
        query();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check keeps a second onResume from registering twice; onStop unregisters, so events
        // are only handled while the screen is visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    // 有网络事件 ，处理
    @Subscribe
    public void onUpdateEvent(NoticeEvent event) {
        // The check waits for every request of the save. With a delete and an add, len is 2, so
        // the first event (noticeMath 1) is ignored and the second closes the screen after
        // originalExpressList has been reset to the saved selection.
        if (len == noticeMath) {
            ToastUtil.show("保存成功");
            originalExpressList.clear();
            originalExpressList.addAll(defaultExpressList);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * search
     */
    @OnClick(R.id.searchTv)
    void search() {
        // Swaps the title bar for the search bar; cancel() swaps them back.
        searchLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
    }

    /**
     * cancel
     */
    @OnClick(R.id.cancelTv)
    void cancel() {
        searchLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * exit
     */
    @OnClick(R.id.exitTv)
    void exit() {
        finish();
    }

    /**
     * 保存物流
     */
    @OnClick(R.id.saveTv)
    void saveLogistics() {

        // Counters and diff lists are reset so the result of an earlier save cannot leak into this
        // one.
        noticeMath = 0;
        len = 0;
        addExpressList.clear();
        modifyExpressList.clear();

        // Example: originals {A, B} and selection {B, C}. B is found and dropped from the add
        // list, and A is not found, so it goes to the delete list. That leaves add {C}, delete {A}
        // and len 2. If nothing changed, both lists are empty, no request is sent and the screen
        // stays open.
        addExpressList.addAll(defaultExpressList);
        //相同的删除 后面的结果是 addExpressList 包含 修改之后的集合
        for (int i = 0; i < originalExpressList.size(); i++) {
            CollectExpressBean bean = originalExpressList.get(i);
            int selectPos = getSelectPosition(bean.getExpressName(), addExpressList);
            if (selectPos > -1) {
                addExpressList.remove(selectPos);
            } else {
                modifyExpressList.add(bean);
            }
        }

        //添加 删除 存在 的集合
        if ((addExpressList.size() + modifyExpressList.size()) > 0) {

            // 删除
            if (modifyExpressList.size() > 0) {
                // Every original entry is flagged "True" before the delete request, including the
                // ones in modifyExpressList, which are the only entries sent.
                len++;
                for (CollectExpressBean bean : originalExpressList) {
                    bean.setDelete("True");
                }
                modify(modifyExpressList);
            }
            // 添加
            if (addExpressList.size() > 0) {
                len++;
                add(addExpressList);
            }
        }
    }


    // 查询
    private void query() {
        //查询物流公司信息
        SystemFactory.queryLogisticsCompany(this, new TCDefaultCallback<LogisticsCompanyBean, String>(this) {
            @Override
            public void success(int total, int count, List<LogisticsCompanyBean> bodyList) {
                super.success(total, count, bodyList);
                expressData.clear();
                expressData.addAll(bodyList);
                gridAdapter.notifyDataSetChanged();
            }
        });
        // 查询店铺默认物流
        OrderFactory.queryDefaultLogistics(self(),
                XAppData.getInstance().getUser().getSupplyShopId(),
                new TCDefaultCallback<CollectExpressBean, String>(self(), false) {
                    @Override
                    public void success(int total, int count, List<CollectExpressBean> bodyList) {
                        super.success(total, count, bodyList);
                        // Both lists are cleared even when the shop has no defaults, so a reload
                        // never keeps stale entries.
                        defaultExpressList.clear();
                        originalExpressList.clear();

                        if (count > 0) {
                            // Both lists receive the same bean objects, so the working selection
                            // starts equal to the saved state.
                            originalExpressList.addAll(bodyList);
                            defaultExpressList.addAll(bodyList);
                            gridAdapter.setDefaultExpressList(defaultExpressList);
                            gridAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //modify
    private void modify(List<CollectExpressBean> expressList) {
        // The success handler raises noticeMath and posts it, and onUpdateEvent compares that
        // count with len.
        OrderFactory.modifyDefaultLogistics(this, expressList, new TCDefaultCallback(this) {
            public void success(String body) {
                super.success(body);
                // 请求一次 刷新一次
                noticeMath++;
                EventBus.getDefault().post(new NoticeEvent(noticeMath));
            }

        });
    }

    //add
    private void add(List<CollectExpressBean> expressList) {
        OrderFactory.addDefaultLogistics(this, expressList, new TCDefaultCallback(this) {
            public void success(String body) {
                super.success(body);
                // 请求一次 刷新一次
                noticeMath++;
                EventBus.getDefault().post(new NoticeEvent(noticeMath));
            }
        });
    }


    // 判断是否存在该物流
    private int getSelectPosition(String name, List<CollectExpressBean> expressList) {
        // Returns the index of the first entry whose express name equals name, or -1 when the list
        // is empty or nothing matches; name must not be null.
        int result = -1;
        if (expressList.size() == 0) {
            return result;
        }
        for (int i = 0; i < expressList.size(); i++) {
            if (name.equals(expressList.get(i).getExpressName())) {
                result = i;
                break;
            }
        }
        return result;
    }

}
