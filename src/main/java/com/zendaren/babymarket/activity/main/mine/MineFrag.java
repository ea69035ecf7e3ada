/*
 * Shows the signed-in member's profile page: avatar, name, counters, an order grid with per-status
 * tips, a shop grid, a service grid, a service list and header buttons. Member data starts from
 * the cached user in XAppData. Each resume, and each UserUpdateEvent, re-fetches the member by id;
 * on success the result is written back to XAppData and update() redraws the views and rebuilds
 * the list menu. Every grid item, list item and header button goes through one onClick(int
 * titleId) dispatcher keyed by string resource ids, which picks the target activity and its
 * extras. The customer-service entry instead fetches an IM account, logs into the YWIMKit for it
 * and opens a chat screen.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.collect.CollectActivity;
import com.zendaren.babymarket.activity.coupon.CouponActivity;
import com.zendaren.babymarket.activity.friend.FriendActivity;
import com.zendaren.babymarket.activity.main.trend.TrendMineActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.main.trend.fans.FansActivity;
import com.zendaren.babymarket.activity.main.wemall.ApplyStoreActivity;
import com.zendaren.babymarket.activity.main.wemall.WeMallInfoActivity;
import com.zendaren.babymarket.activity.main.wemall.WeMallOrderListActivity;
import com.zendaren.babymarket.activity.main.wemall.WeMallProductActivity;
import com.zendaren.babymarket.activity.money.crowdfunding.CrowdfundingActivity;
import com.zendaren.babymarket.activity.money.property.PropertyActivity;
import com.zendaren.babymarket.activity.money.reward.RewardActivity;
import com.zendaren.babymarket.activity.money.saved.SavedActivity;
import com.zendaren.babymarket.activity.order.OrderListActivity;
import com.zendaren.babymarket.activity.refund.RefundListActivity;
import com.zendaren.babymarket.activity.set.FeedbackActivity;
import com.zendaren.babymarket.activity.set.SettingActivity;
import com.zendaren.babymarket.activity.system.SystemMessageActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.TaobaoOpenImUserBean;
import com.zendaren.babymarket.data.GlobalData;
import com.zendaren.babymarket.event.UserUpdateEvent;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.MessageFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.RedPointDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.LogUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.auto.AutoListView;
import takecare.widget.TCNetworkRoundImageView;

/**
 * Member page fragment. It is registered on the default EventBus from onCreate until onDestroy, so
 * user updates posted elsewhere reach it.
 */
public class MineFrag extends XFragment {
    @BindView(R.id.avatarIv)
    TCNetworkRoundImageView avatarIv;
    @BindView(R.id.nicknameTv)
    TextView nicknameTv;
    @BindView(R.id.userTypeTv)
    TextView userTypeTv;
    @BindView(R.id.trendCountTv)
    TextView trendCountTv;
    @BindView(R.id.attentionCountTv)
    TextView attentionCountTv;
    @BindView(R.id.fansCountTv)
    TextView fansCountTv;
    @BindView(R.id.customerServiceBtn)
    ImageButton customerServiceBtn;
    @BindView(R.id.messageBtn)
    ImageButton messageBtn;

    /**
     * Order shortcuts. update() fills this grid adapter's tips from three order totals.
     */
    @BindView(R.id.orderGv)
    AutoGridView orderGv;
    /**
     * Shown only when the member's allowDelivery flag is true. Both initImage and update check it.
     */
    @BindView(R.id.we_mall_layout)
    LinearLayout weMallLayout;
    /**
     * This image acts as the apply-store or share-shop button. Its icon and visibility follow the
     * shop status, and onApplyStoreClick reads the same status to pick the action.
     */
    @BindView(R.id.we_mall_enter_iv)
    ImageView wemallEnterIv;
    @BindView(R.id.weMallGv)
    AutoGridView weMallGv;
    @BindView(R.id.serviceGv)
    AutoGridView serviceGv;
    @BindView(R.id.serviceLv)
    AutoListView serviceLv;

    /**
     * Current member. It starts as the cached user and is replaced by every successful queryUser,
     * so later clicks read the latest fetched values.
     */
    private MemberBean memberBean;
    /**
     * The same list instance is handed to serviceListAdapter. buildListMenuData must clear and
     * refill it rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private List<MineMenuBean> listMenuData = new ArrayList<MineMenuBean>();
    private MineGridAdapter orderAdapter;
    private MineGridAdapter weMallGridAdapter;
    private MineGridAdapter serviceGridAdapter;
    private MineListAdapter serviceListAdapter;
    /**
     * Wraps the message icon so a red dot can be toggled. querySystemUnread sets it from the
     * unread total.
     */
    private RedPointDrawable messagePoint;
    private RedPointDrawable customerServicePoint;

    @Override
    public int create() {
        return R.layout.frag_mine;
    }

    @Override
    public void initData() {
        super.initData();

        memberBean = XAppData.getInstance().getUser();

        buildListMenuData();
    }

    @Override
    public void initImage() {
        super.initImage();

        // Icons are wrapped in RedPointDrawable so a red-dot badge can later be switched on
        // without replacing the image.
        customerServicePoint = new RedPointDrawable(self(), R.mipmap.ic_menu_customer_service);
        customerServiceBtn.setImageDrawable(customerServicePoint);
        messagePoint = new RedPointDrawable(self(), R.mipmap.ic_menu_message);
        messageBtn.setImageDrawable(messagePoint);

        // Same visibility rules as update(). They are repeated here so the views match the cached
        // user before any network result arrives.
        if (StringUtil.isTrue(memberBean.getAllowDelivery())) {
            weMallLayout.setVisibility(View.VISIBLE);
        } else {
            weMallLayout.setVisibility(View.GONE);
        }
        // member type "3" is a shop owner; shop status "0" = not applied, "1" = joined, "2" = shareable
        if ("3".equals(memberBean.getMemberTypeKey())) {
            // For example, member type "3" with shop status "2" shows the share icon. Type "3"
            // with status "1", type "3" with an unknown status, or any other member type hides the
            // button.
            if ("0".equals(memberBean.getShopStatusKey())) {
                wemallEnterIv.setVisibility(View.VISIBLE);
                wemallEnterIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_mine_apply_store));
            } else if ("1".equals(memberBean.getShopStatusKey())) {
                wemallEnterIv.setVisibility(View.GONE);
            } else if ("2".equals(memberBean.getShopStatusKey())) {
                wemallEnterIv.setVisibility(View.VISIBLE);
                wemallEnterIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_mine_share_wemall));
            } else {
                wemallEnterIv.setVisibility(View.GONE);
            }
        } else {
            wemallEnterIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initList() {
        super.initList();

        // Titles and icons come from two array resources that MineGridAdapter reads.
        orderAdapter = new MineGridAdapter(self(), R.array.mine_order_titles, R.array.mine_order_icons);
        orderGv.setAdapter(orderAdapter);
        orderGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onClick(orderAdapter.getItem(position).getTitleId());
            }
        });

        weMallGridAdapter = new MineGridAdapter(self(), R.array.mine_wemall_grid_titles, R.array.mine_wemall_grid_icons);
        weMallGv.setAdapter(weMallGridAdapter);
        weMallGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onClick(weMallGridAdapter.getItem(position).getTitleId());
            }
        });

        serviceGridAdapter = new MineGridAdapter(self(), R.array.mine_service_grid_titles, R.array.mine_service_grid_icons);
        serviceGv.setAdapter(serviceGridAdapter);
        serviceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onClick(serviceGridAdapter.getItem(position).getTitleId());
            }
        });

        // The adapter is built over listMenuData, which buildListMenuData already filled during
        // initData.
        serviceListAdapter = new MineListAdapter(self(), listMenuData);
        serviceLv.setAdapter(serviceListAdapter);
        serviceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClick(serviceListAdapter.getItem(position).getTitleId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        queryUser(XAppData.getInstance().getId());
        querySystemUnread();
    }

    private void buildListMenuData() {
        // Clearing first keeps repeated calls from update() from duplicating rows.
        listMenuData.clear();

        MineMenuBean menuBean = new MineMenuBean();
        menuBean.setIconId(R.mipmap.ic_menu_save_money);
        menuBean.setTitleId(R.string.mine_menu_save_money);
        // Inside members get save-money, then a credit row with a divider and no arrow; other
        // members get save-money carrying the divider itself. So an inside member sees five rows
        // (save, credit, friend club, setting, feedback) and anyone else sees four (save, friend
        // club, setting, feedback).
        if (memberBean.isInside()) {
            listMenuData.add(menuBean);

            // A fresh MineMenuBean is created before each add so that no two rows share one
            // object's icon, title or flags.
            menuBean = new MineMenuBean();
            menuBean.setIconId(R.mipmap.ic_menu_credit);
            menuBean.setTitleId(R.string.mine_menu_credit);
            menuBean.setHasDivider(true);
            menuBean.setHasArrow(false);
            listMenuData.add(menuBean);
        } else {
            menuBean.setHasDivider(true);
            listMenuData.add(menuBean);
        }
        menuBean = new MineMenuBean();
        menuBean.setIconId(R.mipmap.ic_menu_friend_club);
        menuBean.setTitleId(R.string.mine_menu_friend_club);
        menuBean.setHasDivider(true);
        listMenuData.add(menuBean);

        menuBean = new MineMenuBean();
        menuBean.setIconId(R.mipmap.ic_menu_setting);
        menuBean.setTitleId(R.string.mine_menu_setting);
        listMenuData.add(menuBean);

        menuBean = new MineMenuBean();
        menuBean.setIconId(R.mipmap.ic_menu_feed_back);
        menuBean.setTitleId(R.string.mine_menu_feed_back);
        listMenuData.add(menuBean);
    }

    private void update() {
        // Rebuilding before notifying means a change in isInside after a refetch adds or removes
        // the credit row.
        buildListMenuData();
        serviceListAdapter.notifyDataSetChanged();

        avatarIv.setImage(memberBean.getPictureId(), R.mipmap.ic_default_head);
        nicknameTv.setText(memberBean.getUserNameStr());
        // The type label is wrapped in parentheses; a type string X is shown as "(X)".
        userTypeTv.setText("(" + memberBean.getUserTypeStr() + ")");
        trendCountTv.setText(memberBean.getTotal_Note());
        attentionCountTv.setText(memberBean.getAttentions());
        fansCountTv.setText(memberBean.getFans());

        // Passes the three order totals from the member to the order grid's tip display.
        orderAdapter.setTips(memberBean.getTotal_Order1(), memberBean.getTotal_Order2(), memberBean.getTotal_Order3());

        // Repeats initImage's shop visibility rules so a status change fetched from the server is
        // reflected.
        if (StringUtil.isTrue(memberBean.getAllowDelivery())) {
            weMallLayout.setVisibility(View.VISIBLE);
        } else {
            weMallLayout.setVisibility(View.GONE);
        }
        if ("3".equals(memberBean.getMemberTypeKey())) {
            if ("0".equals(memberBean.getShopStatusKey())) {
                wemallEnterIv.setVisibility(View.VISIBLE);
                wemallEnterIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_mine_apply_store));
            } else if ("1".equals(memberBean.getShopStatusKey())) {
                wemallEnterIv.setVisibility(View.GONE);
            } else if ("2".equals(memberBean.getShopStatusKey())) {
                wemallEnterIv.setVisibility(View.VISIBLE);
                wemallEnterIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_mine_share_wemall));
            } else {
                wemallEnterIv.setVisibility(View.GONE);
            }
        } else {
            wemallEnterIv.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.customerServiceBtn)
    void onCustomerServiceClick() {
        onClick(R.string.mine_menu_customer_service);
    }

    @OnClick(R.id.messageBtn)
    void onMessageClick() {
        onClick(R.string.mine_menu_message);
    }

    @OnClick(R.id.qrcodeBtn)
    void onQRCodeClick() {
        onClick(R.string.mine_menu_qrcode);
    }

    @OnClick(R.id.avatarIv)
    void onAvatarClick() {
        onClick(R.string.mine_menu_userinfo);
    }

    @OnClick(R.id.orderLayout)
    void onOrderClick() {
        onClick(R.string.mine_menu_order);
    }

    @OnClick(R.id.we_mall_enter_iv)
    void onApplyStoreClick() {
        if ("0".equals(memberBean.getShopStatusKey())) {
            onClick(R.string.mine_menu_apply_store);
        } else if ("2".equals(memberBean.getShopStatusKey())) {
            onClick(R.string.mine_menu_share_wemall);
        }
    }

    @OnClick(R.id.trendCountIv)
    void onTrendCountClick() {
        goNext(TrendMineActivity.class, null);
    }

    @OnClick(R.id.attentionCountIv)
    void onAttentionCountClick() {
        goNext(CollectActivity.class, null);
    }

    @OnClick(R.id.fansCountIv)
    void onFansCountClick() {
        goNext(FansActivity.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUserUpdateEvent(UserUpdateEvent event) {
        queryUser(XAppData.getInstance().getId());
    }

    /**
     * Builds one Intent, sets its class and extras per title id, then starts it with key_title set
     * to the title text. Credit, shop material and unknown ids set the intent to null, so nothing
     * is launched. Customer service also nulls it but starts the IM flow asynchronously.
     */
    private void onClick(int titleId) {
        Intent intent = new Intent();

        switch (titleId) {
            case R.string.mine_menu_apply_store: {
                intent.setClass(self(), ApplyStoreActivity.class);
            }
            break;
            case R.string.mine_menu_share_wemall: {
                intent.putExtra("key_door", 2);
                intent.setClass(self(), TrendShareActivity.class);
            }
            break;
            case R.string.mine_menu_userinfo: {
                intent.setClass(self(), MineInfoActivity.class);
            }
            break;
            // Several entries reach OrderListActivity with different key_door values: bepay sends
            // 1, bedelivery 2, shipped 3 and toshare 4, while the plain order entry sends none.
            case R.string.mine_menu_bepay: {
                intent.putExtra("key_door", 1);
                intent.setClass(self(), OrderListActivity.class);
            }
            break;
            case R.string.mine_menu_shipped: {
                intent.putExtra("key_door", 3);
                intent.setClass(self(), OrderListActivity.class);
            }
            break;
            case R.string.mine_menu_bedelivery: {
                intent.putExtra("key_door", 2);
                intent.setClass(self(), OrderListActivity.class);
            }
            break;
            case R.string.mine_menu_toshare: {
                intent.putExtra("key_door", 4);
                intent.setClass(self(), OrderListActivity.class);
            }
            break;
            case R.string.mine_menu_order: {
                intent.setClass(self(), OrderListActivity.class);
            }
            break;
            case R.string.mine_menu_coupon: {
                intent.setClass(self(), CouponActivity.class);
            }
            break;
            case R.string.mine_menu_assets: {
                // Amounts are read from the current memberBean at click time, so they reflect the
                // last fetched member.
                intent.putExtra("key_value", memberBean.getBalanceMoney());
                intent.setClass(self(), PropertyActivity.class);
            }
            break;
            case R.string.mine_menu_reward: {
                intent.putExtra("key_value", memberBean.getCommissionValue());
                intent.setClass(self(), RewardActivity.class);
            }
            break;
            case R.string.mine_menu_save_money: {
                intent.putExtra("key_value", memberBean.getBuyerCommissionValue());
                intent.setClass(self(), SavedActivity.class);
            }
            break;
            case R.string.mine_menu_credit: {
                intent = null;
            }
            break;
            case R.string.mine_menu_wemall_product:{
                intent.setClass(self(), WeMallProductActivity.class);
            }
            break;
            case R.string.mine_menu_wemall_order:{
                intent.setClass(self(), WeMallOrderListActivity.class);
            }
            break;
            case R.string.mine_menu_wemall_material: {
                intent = null;
            }
            break;
            case R.string.mine_menu_wemall_setting: {
                intent.setClass(self(), WeMallInfoActivity.class);
            }
            break;
            case R.string.mine_menu_crowdfunding: {
                intent.setClass(self(), CrowdfundingActivity.class);
            }
            break;
            case R.string.mine_menu_friend_club: {
                intent.setClass(self(), FriendActivity.class);
            }
            break;
            case R.string.mine_menu_exchange: {
                intent.setClass(self(), RefundListActivity.class);
            }
            break;
            case R.string.mine_menu_message: {
                intent.setClass(self(), SystemMessageActivity.class);
            }
            break;
            case R.string.mine_menu_customer_service: {
                // Nulling the intent stops the generic launch below. The chat screen is opened
                // later from the IM login callback.
                intent = null;
                queryOpenIM();
            }
            break;
            case R.string.mine_menu_setting: {
                intent.setClass(self(), SettingActivity.class);
            }
            break;
            case R.string.mine_menu_feed_back: {
                intent.setClass(self(), FeedbackActivity.class);
            }
            break;
            case R.string.mine_menu_qrcode: {
                intent.setClass(self(), MineQRCodeActivity.class);
            }
            break;
            default:
                intent = null;
                break;
        }

        if (intent != null) {
            // key_title always carries the resolved text of the clicked title id.
            intent.putExtra("key_title", getString(titleId));
            startActivity(intent);
        }
    }

    private void queryUser(String memberId) {
        // On success, the fetched member replaces memberBean and the XAppData cache (user, id,
        // nickname) before update() redraws. Failures get no handling beyond what
        // TCDefaultCallback does.
        MemberFactory.queryById(self(), memberId, new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void success(MemberBean body) {
                super.success(body);

                memberBean = body;
                XAppData.getInstance().setUser(memberBean);
                XAppData.getInstance().setId(memberBean.getId());
                // The cached nickname comes from getRemarkShow, not from getUserNameStr, which
                // this page displays.
                XAppData.getInstance().setNickName(memberBean.getRemarkShow());

                MineFrag.this.update();
            }
        });
    }

    private void querySystemUnread() {
        // Uses a raw TCDefaultCallback. success reads only total, turning the red dot on when
        // total > 0 and off at 0.
        MessageFactory.querySystemUnread(self(), new TCDefaultCallback(self(), false) {
            @Override
            public void success(int total, int count, List bodyList) {
                super.success(total, count, bodyList);

                messagePoint.setShowRedPoint(total > 0);
            }

            // Overriding complete without calling super skips the base class's completion handling
            // for this request.
            @Override
            public void complete() {

            }
        });
    }

    private void queryOpenIM() {
        SystemFactory.queryOpenIM(self(), new TCDefaultCallback<TaobaoOpenImUserBean, String>(self()) {
            @Override
            public void success(int total, int count, List<TaobaoOpenImUserBean> bodyList) {
                super.success(total, count, bodyList);

                // Only the first account is used when count > 0. With no account it calls dismiss
                // and shows an error tip instead of opening chat.
                if (count > 0) {
                    TaobaoOpenImUserBean data = bodyList.get(0);
                    loginYWIMKit(data.getUserid(), data.getPassword());
                } else {
                    MineFrag.this.dismiss();
                    TCDialogManager.showTips(MineFrag.this.self(), "即时聊天账号异常，请联系管理员...");
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    private void loginYWIMKit(String userId, String password) {
        // A null kit from GlobalData ends the flow with no login attempt and no chat screen.
        // mIMKit is final so the login callback can use it.
        final YWIMKit mIMKit = GlobalData.getYWIMKit(userId);
        if (mIMKit != null) {
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    dismiss();
                    // The chat target is an EServiceContact with the fixed name shown and a second
                    // argument of 0. The kit builds the Intent for its chatting screen.
                    EServiceContact eServiceContact = new EServiceContact("示例客服", 0);
                    Intent intent = mIMKit.getChattingActivityIntent(eServiceContact);
                    startActivity(intent);
                }

                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int errCode, String description) {
                    // On failure it dismisses, shows the same tip as the no-account case, and logs
                    // the error code and description.
                    dismiss();
                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
                    LogUtil.e("云旺登录失败，errCode：" + errCode + "，description：" + description);
                }
            });
        }
    }

}
