/*
 * Lists the user's asset records grouped by month. The user can filter them by type, open a
 * record's detail screen, and start a withdrawal to Alipay or WeChat. Startup runs in order:
 * initBar caches the current member; initList builds the header from the launching intent's
 * key_value; initEnd loads the type list, whose success then queries the current month. Fetched
 * months are kept in data, and stopRefresh rebuilds filterList from them for the selected type;
 * getDataArray hands filterList to the base class. A WeChat withdrawal without a stored openid
 * first goes through authorization, an EventBus code event, a user lookup and a member
 * registration. Withdrawal screens return with request code 11, which reloads the member to
 * refresh the header total.
 */
package com.zendaren.babymarket.activity.money.property;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zendaren.babymarket.activity.money.MoneyBaseActivity;
import com.zendaren.babymarket.activity.money.MoneyFilterActivity;
import com.zendaren.babymarket.activity.money.cash.CashAccountActivity;
import com.zendaren.babymarket.activity.money.cash.CashAlipayActivity;
import com.zendaren.babymarket.activity.money.cash.CashDetailActivity;
import com.zendaren.babymarket.activity.money.reward.RewardDetailActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CashBean;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.bean.WeChatMemberBean;
import com.zendaren.babymarket.bean.WeixinUserBean;
import com.zendaren.babymarket.event.CodeEvent;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.PropertyFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeChatLoginFactory;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.util.ToolbarUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.TimeUtil;
import takecare.net.bean.WeChatAuthBean;
import takecare.net.callback.TCWeChatAuthCallback;

public class PropertyActivity extends MoneyBaseActivity<PropertyBean> {

    /**
     * This is an index into typeList, where 0 is the "all" entry added in queryType. Any other
     * value is compared directly with each line's TypeKey in PropertyBean.setType.
     */
    private int selectPosition = 0;

    /**
     * Stays null until queryType succeeds.
     */
    private ArrayList<TypeBean> typeList;
    private MemberBean memberBean;
    /**
     * data holds the raw months from the last query. filterList holds only the months that have at
     * least one line matching selectPosition, and it is what the list shows.
     */
    private List<PropertyBean> data = new ArrayList<>();
    private List<PropertyBean> filterList = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("我的资产");
        // Read once here. queryUser later updates XAppData but does not reassign this field.
        memberBean = XAppData.getInstance().getUser();
    }

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleAccent(this, toolbar);
    }

    /**
     * Every menu item opens the filter screen with request code 10. It passes the type list and
     * the current position so that screen can mark the selection.
     */
    @Override
    public void menuClick(MenuItem item, int groupId, String menuKey) {
        super.menuClick(item, groupId, menuKey);
        Intent intent = new Intent();
        intent.putExtra("key_intent", typeList);
        intent.putExtra("key_position", selectPosition);
        goNextForResult(MoneyFilterActivity.class, intent, 10);
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        switch (requestCode) {
            case 10:
                // The new position is applied to the months already in data; no new network query
                // is made.
                selectPosition = data.getIntExtra("key_position", 0);
                stopRefresh(0);
                break;
            case 11:
                // Code 11 comes back from either withdrawal screen. Reloading the member refreshes
                // the header total through queryUser.
                queryUser();
                break;
        }
    }

    @Override
    public void initList() {
        super.initList();
        addHeaderView(null);
        setHeaderTitle("总资产(元)");
        // The header starts from the total passed by the launching screen until queryUser replaces
        // it with the member's balance.
        setHeaderAmount(getIntent().getDoubleExtra("key_value", 0));
        setOnCashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent();
                // Option position 0 leads to the Alipay account screen, and position 1 leads to
                // the WeChat path.
                TCDialogManager.showList(getActivity(), new String[]{"支付宝提现", "微信提现"}, new IClick() {
                    @Override
                    public void onClick(View v, Object object, int position, int which) {
                        switch (position) {
                            case 0:
                                intent.putExtra("key_title", "提现到支付宝");
                                // key_door 0 here and 1 in goWeChatCash tell the next screens
                                // which channel started the withdrawal.
                                intent.putExtra("key_door", 0);
                                intent.putExtra("key_value", getIntent().getDoubleExtra("key_value", 0));
                                goNextForResult(CashAccountActivity.class, intent, 11);
                                break;
                            case 1:
                                // An empty openid means no WeChat account is linked yet. The app
                                // authorizes first, and the flow then continues in onCodeEvent
                                // instead of opening the cash screen directly.
                                if (TextUtils.isEmpty(memberBean.getWXOpenid())) {
                                    bindWeChat();
                                } else {
                                    // Builds the same CashBean as the success path in
                                    // queryWexinUserById, so both routes reach goWeChatCash
                                    // identically.
                                    CashBean bean = new CashBean();
                                    bean.setWXOpenId(memberBean.getWXOpenid());
                                    bean.setCashWayKey("1");
                                    bean.setPlatformTypeKey("2");
                                    goWeChatCash(bean);
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a WeChat SendAuth request with the snsapi_userinfo scope. The resulting code is
     * expected back as a CodeEvent, which arrives only while the EventBus registration from
     * onCreate is active.
     */
    private void bindWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(self(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
    }

    private void goWeChatCash(CashBean bean) {
        Intent intent = new Intent();
        intent.putExtra("key_door", 1);
        intent.putExtra("key_value", getIntent().getDoubleExtra("key_value", 0));
        intent.putExtra("key_intent", bean);
        goNextForResult(CashAlipayActivity.class, intent, 11);
    }

    /**
     * A key_value2 of -1 means authorization produced no code, and a tip is shown. Otherwise a
     * non-empty key_value is treated as the code. An empty value with any other key_value2 is
     * ignored.
     */
    @Subscribe
    public void onCodeEvent(CodeEvent event) {
        Message msg = event.getMessage();
        Bundle bundle = msg.getData();
        String value = bundle.getString("key_value");
        int value2 = bundle.getInt("key_value2", 0);

        if (-1 == value2) {
            TCDialogManager.showTips(self(), "微信登录未获取授权code");
        } else if (!TextUtils.isEmpty(value)) {
            queryWeChatLogin(value);
        }

    }

    /**
     * Exchanges the authorization code for a session, and passes the session's WeChat user id on
     * to queryWexinUserById.
     */
    private void queryWeChatLogin(String code) {
        // The progress shown in start is dismissed in success and error. A null success body is ignored.
        WeChatLoginFactory.getWeChatAuthSession(self(), "YOUR_WECHAT_AUTH_KEY", code, "2", new TCWeChatAuthCallback() {
            @Override
            public void start() {
                super.start();
                show();
            }

            @Override
            public void success(WeChatAuthBean body) {
                dismiss();
                if (null != body) {
                    queryWexinUserById(body.getWeixinUserId());
                }
            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                dismiss();
            }
        });
    }

    /**
     * Looks up the WeChat user. When it has an openid, the code registers the member's mobile and
     * invitation code with its union id and openid, then opens the WeChat withdrawal with that
     * openid. A null body or empty openid ends the flow without a message; only a failed lookup
     * shows the failure tip.
     */
    private void queryWexinUserById(String id) {
        PayFactory.queryWexinUserById(self(), id, new TCDefaultCallback<WeixinUserBean, String>(self(), false) {
            @Override
            public void success(final WeixinUserBean body) {
                super.success(body);
                if (null != body && !TextUtils.isEmpty(body.getOpenId())) {
                    WeChatMemberBean requestBean = new WeChatMemberBean();
                    requestBean.setMobile(memberBean.getMobile());
                    requestBean.setUnionId(body.getUnionId());
                    requestBean.setWeChatOpendId(body.getOpenId());
                    requestBean.setInvitationCode(memberBean.getInvitationCode());
                    PayFactory.addWeChatMember(PropertyActivity.this.self(), requestBean, new TCDefaultCallback<Object, String>(PropertyActivity.this.self(), false) {
                        @Override
                        public void success(String response) {
                            super.success(response);
                            CashBean bean = new CashBean();
                            bean.setWXOpenId(body.getOpenId());
                            bean.setCashWayKey("1");
                            bean.setPlatformTypeKey("2");
                            goWeChatCash(bean);
                        }
                    });
                }
            }

            // The empty body replaces the base callback's completion behavior.
            @Override
            public void complete() {
            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                TCDialogManager.showTips(PropertyActivity.this.self(), "微信提现失败");
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // query must not run before the type list exists, so the first month query is chained from
        // queryType's success.
        queryType();
    }

    @Override
    public List<PropertyBean> getDataArray() {
        return filterList;
    }

    @Override
    public void onDateChange(String time) {
        // Keeps the first seven characters, for example the yyyy-MM prefix of a yyyy-MM-dd value.
        // A string shorter than seven characters throws.
        String substring = time.substring(0, 7);
        query(substring);
    }

    @Override
    public void onItemChildClick(IMoneyChild bean, int groupPosition, int position) {
        // groupPosition indexes filterList, the same list handed to the base class. The cast
        // assumes every child is a PropertyLineBean.
        PropertyBean.PropertyLineBean lineBean = (PropertyBean.PropertyLineBean) filterList.get(groupPosition).getChildList().get(position);
        Intent intent = new Intent();

        // Type keys 1, 2 and 3 open the reward, cash and purchase detail screens, each with its
        // own id field. Any other type does nothing.
        switch (lineBean.getType()) {
            case 1:
                intent.putExtra("key_id", lineBean.getCommissionLogId());
                goNext(RewardDetailActivity.class, intent);
                break;
            case 2:
                intent.putExtra("key_id", lineBean.getCashApplyId());
                goNext(CashDetailActivity.class, intent);
                break;
            case 3:
                intent.putExtra("key_id", lineBean.getShoppingOrderId());
                goNext(PropertyDetailBuyActivity.class, intent);
                break;
        }
    }

    @Override
    public boolean isFilter() {
        return true;
    }

    /**
     * setType refilters each month's lines and recomputes its income and expense. Months left with
     * no line are dropped, the remaining lines are sorted by date, and only then does the base
     * refresh run.
     */
    @Override
    public void stopRefresh(int action) {
        filterList.clear();
        for (PropertyBean bean : data) {
            bean.setType(selectPosition);

            if (bean.getChildSize() > 0) {
                List<PropertyBean.PropertyLineBean> list = bean.getChildList();
                Collections.sort(list, new SortComparator());
                filterList.add(bean);
            }
        }
        super.stopRefresh(action);
    }

    public class SortComparator implements Comparator<PropertyBean.PropertyLineBean> {

        @Override
        public int compare(PropertyBean.PropertyLineBean lhs, PropertyBean.PropertyLineBean rhs) {
            // Passing rhs before lhs reverses the order TimeUtil.compareDate gives for (lhs, rhs).
            return TimeUtil.compareDate(rhs.getDateTime(), lhs.getDateTime());
        }
    }

    private void query(String time) {
        PropertyFactory.query(this, time, new TCDefaultCallback<PropertyBean, String>(this) {
            @Override
            public void success(int totalSize, int pageSize, List<PropertyBean> list) {
                super.success(totalSize, pageSize, list);
                // data is replaced wholesale, so only the last queried month's results are kept.
                data.clear();
                data.addAll(list);
                stopRefresh(0);
            }
        });
    }

    private void queryType() {
        PropertyFactory.queryType(this, new TCDefaultCallback<TypeBean, String>(this) {
            @Override
            public void success(int totalSize, int pageSize, List<TypeBean> list) {
                super.success(totalSize, pageSize, list);
                // The cast assumes the callback delivers an ArrayList. The "all" entry is inserted
                // at index 0 so that position 0 matches setType's no-filter case.
                typeList = (ArrayList<TypeBean>) list;
                TypeBean bean = new TypeBean();
                bean.setName("全部");
                typeList.add(0, bean);
                // The first load uses the month string from TimeUtil.getYYYYMM.
                query(TimeUtil.getYYYYMM());
            }
        });
    }

    /**
     * Refreshes the shared user and nickname in XAppData, and sets the header total from the
     * member's balance.
     */
    private void queryUser() {
        String id = XAppData.getInstance().getId();
        MemberFactory.queryById(this, id, new TCDefaultCallback<MemberBean, String>(this, false) {
            @Override
            public void success(MemberBean bean) {
                super.success(bean);
                XAppData.getInstance().setUser(bean);

                // 昵称
                XAppData.getInstance().setNickName(bean.getRemarkShow());
                // 总资产
                setHeaderAmount(bean.getBalanceMoney());
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps CodeEvents flowing for the
        // activity's whole lifetime, which the WeChat binding flow relies on.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
