/*
 * Shows the delivery-mode chooser for an order as a window pinned to the bottom of the screen at
 * 72% of the display height, with common express on page 0 and self-lifting on page 1 of a
 * ViewPager. The order comes from the intent under "key_intent". initLayout keeps the mode
 * selector and the pager in step in both directions. initEnd starts a self-lifting address query,
 * and its callback builds both pages and picks the starting page. The activity is registered on
 * the default EventBus from onCreate to onDestroy, and a SelfLiftingEvent hands its bean back as a
 * RESULT_OK extra and closes the screen.
 */
package com.zendaren.babymarket.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.delivery.CommonExpressFrag;
import com.zendaren.babymarket.activity.order.delivery.SelfLiftingFrag;
import com.zendaren.babymarket.activity.order.delivery.ViewFragmentPagerAdapter;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.event.SelfLiftingEvent;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.DeliveryModeChoosedView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;

/**
 * 配送方式界面
 */

public class DeliveryActivity extends XActivity {

    @BindView(R.id.mode_choose_ll)
    DeliveryModeChoosedView modeChoosedView;
    @BindView(R.id.exit_img_iv)
    ImageView exitIv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read from the intent extras; it may be null, and then initEnd skips the query, so no pages
     * are ever set.
     */
    private OrderBean orderBean;
    /**
     * Stays null until the address query succeeds, because it is only created inside that
     * callback.
     */
    private  ViewFragmentPagerAdapter adapter ;

    @Override
    public int create() {
        return R.layout.activity_delivery_address_info;
    }

    @Override
    public void initBar() {
        super.initBar();
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = (OrderBean) getIntent().getParcelableExtra("key_intent");

        // Marks express as chosen before any pages exist; the query callback may change this to 1
        // later.
        modeChoosedView.setChooseMode(0);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a display 1920 px high, 1920 * 0.72 = 1382.4, and the cast truncates it to
        // 1382 px.
        lp.height = (int) (display.getHeight() * 0.72); //设置高度
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

    }

    @Override
    public void initLayout() {
        super.initLayout();
        modeChoosedView.setModeChoosedListener(new IClick() {
            @Override
            public void onClick(View v, Object data, int position, int position2) {
                // Returns early when the tapped mode is already the current page, so the pager is
                // not asked to move to where it is.
                if(position==viewPager.getCurrentItem()){
                    return;
                }
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes also update the selector, so the selector and the pager always point at
                // the same index.
                modeChoosedView.setChooseMode(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.exit_img_iv)
    void onClickExit() {
        // Closes without calling setResult, so the caller gets the default canceled result and no
        // bean.
        finish();
    }

    @Override
    public void initEnd() {
        if(orderBean!=null){
            query(orderBean.getSupplyShopId());
        }
    }

    private Fragment initSelfLiftingFrag(ArrayList<LiftingAddressBean> entities) {
        SelfLiftingFrag selfFrag = new SelfLiftingFrag();
        Bundle bundle = new Bundle();
        // The self-lifting page gets the order's current lifting address id under "key_value" and
        // the address list under "key_intent".
        bundle.putString("key_value",orderBean.getLiftingAddressId());
        bundle.putParcelableArrayList("key_intent", entities);
        selfFrag.setArguments(bundle);
        return selfFrag;

    }

    private Fragment initCommonExpressFrag(OrderBean entity) {
        CommonExpressFrag commonExpressFrag = new CommonExpressFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_intent", entity);
        commonExpressFrag.setArguments(bundle);
        return commonExpressFrag;

    }

    /**
     * Shared across query callbacks: it is cleared and refilled on each success, then handed to
     * the self-lifting page.
     */
    ArrayList<LiftingAddressBean> list = new ArrayList<>();

    /**
     * scopeId is the order's supply shop id.
     */
    private void query(String scopeId) {
        // Pages are built only in this callback. If the result is null or empty, both pages still
        // appear and the self-lifting page has no addresses.
        AddressFactory.querySelfLifting(self(), scopeId, new TCDefaultCallback<LiftingAddressBean, String>(self()) {
            @Override
            public void success(int total, int page_size, List<LiftingAddressBean> datas) {
                super.success(total, page_size, datas);
                // Page order is fixed: index 0 is express and index 1 is self-lifting, and the
                // selector's indexes depend on it.
                ArrayList<Fragment> fragments = new ArrayList<>();
                fragments.add(initCommonExpressFrag(orderBean));
                list.clear();
                if(datas!=null){
                    list.addAll(datas);
                }
                // Set only for a member self-lift order whose lifting address id equals the shop
                // id of one of the returned addresses.
                boolean flag = false;
                if(StringUtil.isTrue(orderBean.getIsMemberLifting())) {// 会员自提
                    for (LiftingAddressBean bean : list) {
                        if(bean.getShopId().equals(orderBean.getLiftingAddressId())){
                            flag = true;
                            break;
                        }
                    }
                }
                fragments.add(initSelfLiftingFrag(list));
                adapter = new ViewFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                // Example: a member self-lift order with lifting id "A" and a returned shop "A"
                // opens on page 1. A non-member order, or an id that is not in the list, opens on
                // page 0.
                if(flag){
                    viewPager.setCurrentItem(1);
                    modeChoosedView.setChooseMode(1);
                }else{
                    viewPager.setCurrentItem(0);
                    modeChoosedView.setChooseMode(0);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateEvent(SelfLiftingEvent event) {
        Intent intent = new Intent();
        intent.putExtra("key_intent", event.getBean());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
