/*
 * Hosts the app's five bottom-bar tabs and routes launches that arrive with link data or intent
 * extras. The base activity builds the bar from the text array, the icon array and the fragment
 * array, and initLayout adds a center button plus a login guard on tab 4. onCreate and the YYB
 * failure callback in onNewIntent read the same extras: fromId is stored in XAppData, productId
 * opens ProductDetailActivity, and otherwise dynamicId posts BottomChangeEvent(2). A LoginEvent
 * that reports logout sends the bar back to tab 0. initEnd opens ADWindowActivity when an ADBean
 * was passed under "key_intent".
 */
package com.zendaren.babymarket.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.cart.CartFrag;
import com.zendaren.babymarket.activity.main.home.HomeFrag;
import com.zendaren.babymarket.activity.main.mine.MineFrag;
import com.zendaren.babymarket.activity.main.special.SpecialFrag;
import com.zendaren.babymarket.activity.main.trend.TrendAddActivity;
import com.zendaren.babymarket.activity.main.trend.TrendFrag;
import com.zendaren.babymarket.activity.system.ADWindowActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XMainActivity;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.bean.ADBean;
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zxinsight.MLink;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.YYBCallback;
import com.zxinsight.mlink.annotation.MLinkDefaultRouter;
import com.zxinsight.mlink.annotation.MLinkRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.eventbus.BottomChangeEvent;
import takecare.lib.widget.BottomBar;

/**
 * The MLink annotations register this activity with the MLink SDK as its default router and as the
 * handler for the "invite_download" key.
 */
@MLinkDefaultRouter
@MLinkRouter(keys = {"invite_download"})
public class MainActivity extends XMainActivity {

    @Override
    public boolean hasToolbar() {
        return false;
    }


    @Override
    public int getTextsId() {
        return R.array.bottom_bar_texts;
    }

    @Override
    public int getIconsId() {
        return R.array.bottom_bar_icons;
    }

    // Positions in this array are relied on elsewhere: index 2 is the tab targeted by
    // BottomChangeEvent(2), index 4 is login-guarded in initLayout, and index 0 is the fallback
    // after logout.
    @Override
    public Fragment[] getFrags() {
        Fragment[] frags = {
                new HomeFrag(),
                new SpecialFrag(),
                new TrendFrag(),
                new CartFrag(),
                new MineFrag()
        };
        return frags;
    }

    public void initLayout() {
        super.initLayout();
        setCenterBtn(R.mipmap.ic_main_center_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext(TrendAddActivity.class, null);
            }
        });
        // Returning false rejects the tab change. For example, tapping tab 4 from tab 1 while
        // logged out resets the bar to tab 1 and leaves MineFrag unshown.
        setOnBottomClick(new BottomBar.OnBottomClick() {
            @Override
            public boolean onClick(int currentPosition, int beforePosition) {
                boolean b = true;
                if (currentPosition == 4) {
                    if (!GlobalUtil.isLogin(self())) {
                        setCurrentTab(beforePosition);
                        b = false;
                    }
                }
                return b;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the MLink SDK a chance to route a deferred link before the extras below are
        // checked.
        MLink.getInstance(this).deferredRouter();
        Intent intent = getIntent();
        if (intent != null) {
            String fromId = intent.getStringExtra("fromId");
            if (!TextUtils.isEmpty(fromId)) {
                XAppData.getInstance().setFromId(fromId);
            }
            String productId = intent.getStringExtra("productId");
            String dynamicId = intent.getStringExtra("dynamicId");
            // productId takes precedence, so dynamicId is only looked at when no productId came
            // in.
            if (!TextUtils.isEmpty(productId)) {
                Intent intent2 = new Intent();
                intent2.putExtra("key_id", productId);
                intent2.putExtra("key_url", XUrl.getShareUrl("product-detail", true, productId, null));
                // NEW_TASK with CLEAR_TOP clears any activities above an existing
                // ProductDetailActivity in the task rather than stacking another one on top.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goNext(ProductDetailActivity.class, intent2);
            } else if (!TextUtils.isEmpty(dynamicId)) {
                // Asks the bar, through EventBus, to switch to position 2, the TrendFrag slot.
                EventBus.getDefault().post(new BottomChangeEvent(2));
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because the YYB callback and initEnd read getIntent(). Without it
        // they would still see the extras from the first launch.
        setIntent(intent);
        Uri linkUri = intent.getData();
        // A link URI goes straight to the MLink router. Only when there is none does the YYB check
        // run, and its failure path falls back to handling the extras the same way as in onCreate.
        if (linkUri != null) {
            MagicWindowSDK.getMLink().router(linkUri);
        } else {
            MLink.getInstance(this).checkYYB(this, new YYBCallback() {
                @Override
                public void onFailed(Context context) {
                    Intent intent = getIntent();
                    if (intent != null) {
                        String fromId = intent.getStringExtra("fromId");
                        if (!TextUtils.isEmpty(fromId)) {
                            XAppData.getInstance().setFromId(fromId);
                        }
                        String productId = intent.getStringExtra("productId");
                        String dynamicId = intent.getStringExtra("dynamicId");
                        if (!TextUtils.isEmpty(productId)) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("key_id", productId);
                            intent2.putExtra("key_url", XUrl.getShareUrl("product-detail", true, productId, null));
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            goNext(ProductDetailActivity.class, intent2);
                        } else if (!TextUtils.isEmpty(dynamicId)) {
                            EventBus.getDefault().post(new BottomChangeEvent(2));
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    public void onChangeEvent(LoginEvent event) {
        // On logout the bar returns to tab 0, so the login-guarded tab is not left on screen.
        if (!event.isLogin) {
            setCurrentTab(0);
        }
    }

    @Override
    public void initEnd() {
        super.initEnd();
        Intent it = getIntent();
        // The ADBean is forwarded unchanged under the same "key_intent" key that ADWindowActivity
        // receives.
        ADBean adBean = it.getParcelableExtra("key_intent");
        if (adBean != null) {
            Intent intent = new Intent();
            intent.putExtra("key_intent", adBean);
            goNext(ADWindowActivity.class, intent);
        }
    }
}
