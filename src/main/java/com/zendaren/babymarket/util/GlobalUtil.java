/*
 * Static navigation helpers that open detail, profile, topic, image viewer, banner target, share
 * and login screens through intents with extras. The same module provides login and VIP-price
 * checks that read the shared XAppData singleton. The banner router reuses the product and special
 * helpers, and the share helper builds its URL from the logged-in user's data. Extra keys such as
 * key_id and key_door carry different meanings depending on the target screen.
 */
package com.zendaren.babymarket.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.special.SpecialDetailActivity;
import com.zendaren.babymarket.activity.main.trend.TrendMineActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.main.trend.TrendTopicActivity;
import com.zendaren.babymarket.activity.main.trend.TrendUserActivity;
import com.zendaren.babymarket.activity.search.SearchProductActivity;
import com.zendaren.babymarket.activity.system.LoginActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.bean.SpecialBean;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.widget.photopicker.PhotoDetailActivity;
import takecare.net.TCImageUrl;
import takecare.util.TCUtil;

public class GlobalUtil extends TCUtil {

    public static void onSpecialDetailAction(Context context, SpecialBean specialBean) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        // Only the bean's id is forwarded to the special detail screen.
        intent.putExtra("key_id", specialBean.getId());
        context.startActivity(intent);
    }

    public static void onProductDetailAction(Context context, String id) {
        // Delegates with a door value of 0.
        onProductDetailAction(context, id, 0);
    }

    public static void onProductDetailAction(Context context, String id, int door) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("key_door", door);
        intent.putExtra("key_id", id);
        // The share URL is built from the product id and sent along with it.
        intent.putExtra("key_url", XUrl.getShareUrl("product-detail", true, id, null));
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP drops any activities
        // above an existing product screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void onTrendUserAction(Context context, String id) {
        Intent intent;
        // TextUtils.equals tolerates null ids; an id matching the current user's opens the
        // own-profile screen instead.
        if (TextUtils.equals(id, XAppData.getInstance().getId())) {
            intent = new Intent(context, TrendMineActivity.class);
        } else {
            intent = new Intent(context, TrendUserActivity.class);
        }
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    public static void onTrendTopicAction(Context context, String id) {
        Intent intent = new Intent(context, TrendTopicActivity.class);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    public static void onImgDetailAction(Context context, List<String> list, int position) {
        ArrayList<String> urlList = new ArrayList<>();
        // Each image id becomes a full URL in list order, so position indexes the same image.
        for (String id : list) {
            TCImageUrl imageUrl = new TCImageUrl(context, id);
            urlList.add(imageUrl.buildUrl());
        }
        // Model and URLs are handed over through static setters rather than extras, so they must
        // be set before startActivity.
        PhotoDetailActivity.setModel(2);
        PhotoDetailActivity.setUrls(urlList);
        Intent intentDetail = new Intent(context, PhotoDetailActivity.class);
        // Here key_id carries the start position, not an id.
        intentDetail.putExtra("key_id", position);
        context.startActivity(intentDetail);
    }

    /**
     * 广告位点击事件
     */
    public static void onBannerAction(Context context, BannerBean bean) {
        // Stays null for the product and activity cases, which launch on their own, and for
        // unknown keys, which do nothing.
        Intent intent = null;
        switch (bean.getLinkTypeKey()) {
            // Keys 1 and 5 build the same keyword search intent.
            case "1"://文本
                intent = new Intent(context, SearchProductActivity.class);
                intent.putExtra("key_intent", bean.getKeyWord());
                break;
            case "2"://商品
                onProductDetailAction(context, bean.getProductId());
                break;
            case "3"://专题
                // Subject banners open the search screen with door 2 and the subject id.
                intent = new Intent(context, SearchProductActivity.class);
                intent.putExtra("key_door", 2);
                intent.putExtra("key_id", bean.getSubjectId());
                break;
            case "4"://网页
                intent = new Intent(context, XWebActivity.class);
                intent.putExtra("key_title", bean.getName());
                intent.putExtra("key_url", bean.getUrl());
                break;
            case "5"://搜索
                intent = new Intent(context, SearchProductActivity.class);
                intent.putExtra("key_intent", bean.getKeyWord());
                break;
            case "6"://活动
                // onSpecialDetailAction forwards only the id set here.
                SpecialBean saleBean = new SpecialBean();
                saleBean.setId(bean.getSubjectId());
                saleBean.setName(bean.getName());
                onSpecialDetailAction(context, saleBean);
                break;
        }
        if (intent != null) context.startActivity(intent);
    }

    /**
     * Returns the stored login state; when it is false the login screen is also opened as a side
     * effect.
     */
    public static boolean isLogin(Context context) {
        boolean login = XAppData.getInstance().isLogin();
        if (!login) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
        return login;
    }

    public static void onMoneyShareAction(Context context, String amount, int type) {
        // Builds server address + web/index.html?amount=..&imgId=..&type=..&fromId=..; amount
        // 12.50 and type 1 give ...?amount=12.50&imgId=<head image id>&type=1&fromId=<invitation
        // code>, with values appended as given.
        StringBuilder stringBuilder = new StringBuilder(XAppData.getInstance().getServerAddress() + "web/index.html?");
        stringBuilder.append("amount=");
        stringBuilder.append(amount);
        stringBuilder.append("&");
        stringBuilder.append("imgId=");
        stringBuilder.append(XAppData.getInstance().getUser().getHeadImgId());
        stringBuilder.append("&");
        stringBuilder.append("type=");
        stringBuilder.append(type);
        stringBuilder.append("&");
        stringBuilder.append("fromId=");
        stringBuilder.append(XAppData.getInstance().getUser().getInvitationCode());
        // The share screen opens with door 3 plus a fixed title and description text.
        Intent intent = new Intent(context, TrendShareActivity.class);
        intent.putExtra("key_door", 3);
        intent.putExtra("key_url", stringBuilder.toString());
        intent.putExtra("key_title", "做真正的品质私享家");
        intent.putExtra("key_content", "打造一个会员专属福利平台，主营跨境尖货与高端国货，100%正品保障，满足会员一站式高品质家庭生活需求");
        context.startActivity(intent);
    }

    public static boolean isShowVipPrice() {
        // Short-circuit keeps getUser from being read when logged out; only member type key 3
        // shows VIP prices.
        return XAppData.getInstance().isLogin() &&
                TextUtils.equals(XAppData.getInstance().getUser().getMemberTypeKey(), "3");
    }
}
