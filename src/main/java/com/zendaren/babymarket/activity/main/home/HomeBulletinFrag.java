/*
 * Shows a vertically rotating strip of home bulletins fetched from ProductFactory. initLayout
 * gives the flipper its slide-in and slide-out animations and a five-second interval. initEnd runs
 * query, whose success replaces the bulletin list and rebuilds the flipper through showFlipper.
 * Each bulletin becomes one row built by addItemView. A tap on a row is turned into a BannerBean
 * and passed to GlobalUtil.onBannerAction.
 */
package com.zendaren.babymarket.activity.main.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.bean.HomeBulletinBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;

public class HomeBulletinFrag extends XFragment {

    @BindView(R.id.messageFlipper)
    ViewFlipper messageFlipper;

    private List<HomeBulletinBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_home_bulletin;
    }

    @Override
    public void initLayout() {
        super.initLayout();

        // 动画
        Animation topInAnim = AnimationUtils.loadAnimation(self(), R.anim.flipper_bottom_in);
        Animation topOutAnim = AnimationUtils.loadAnimation(self(), R.anim.flipper_top_out);
        messageFlipper.setInAnimation(topInAnim);
        messageFlipper.setOutAnimation(topOutAnim);
        // 5 * 1000 ms: each bulletin stays for five seconds before the next one slides in.
        messageFlipper.setFlipInterval(5 * 1000);
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    private void showFlipper() {
        // Old rows are removed first so that a repeated query does not stack a second set of rows
        // onto the flipper.
        messageFlipper.removeAllViews();
        for(HomeBulletinBean bean : data) {
            messageFlipper.addView(addItemView(bean));
        }
        // Flipping starts only with two or more bulletins; a single bulletin stays still, and an
        // empty list leaves the flipper blank.
        if(data.size() > 1) {
            messageFlipper.startFlipping();
        }
    }

    /**
     * Builds one horizontal, vertically centred row: an optional red type label followed by the
     * title, both at 14sp.
     */
    protected View addItemView(final HomeBulletinBean bean) {
        LinearLayout linearLayout = new LinearLayout(self());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bulletin title serves as the banner name; the other link fields are copied
                // one to one.
                BannerBean bannerBean = new BannerBean();
                bannerBean.setLinkTypeKey(bean.getLinkTypeKey());
                bannerBean.setKeyWord(bean.getKeyWord());
                bannerBean.setProductId(bean.getProductId());
                bannerBean.setSubjectId(bean.getSubjectId());
                bannerBean.setName(bean.getTitle());
                bannerBean.setUrl(bean.getUrl());
                GlobalUtil.onBannerAction(self(), bannerBean);
            }
        });

        String message = bean.getType();
        // The label is added only when the type text is non-empty, so a bulletin without a type
        // shows just its title; the 11dp right padding spaces the label from the title.
        if(!TextUtils.isEmpty(message)) {
            TextView textView = new TextView(self());
            textView.setTextColor(Color.parseColor("#E84C4E"));
            textView.setTextSize(14);
            textView.setText(message);
            textView.setPadding(0, 0, DeviceUtil.dp2px(11), 0);
            linearLayout.addView(textView);
        }

        TextView textView = new TextView(self());
        textView.setTextColor(ResourceUtil.getColor(R.color.color2));
        textView.setTextSize(14);
        textView.setText(bean.getTitle());
        // The title is kept to one line and cut with an ellipsis at its end, so a long title does
        // not wrap inside the row.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);

        linearLayout.addView(textView);
        return linearLayout;
    }

    public void query() {
        ProductFactory.queryHomeBulletin(self(), new TCDefaultCallback<HomeBulletinBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<HomeBulletinBean> bodyList) {
                super.success(total, count, bodyList);
                // The list is replaced rather than appended to before the flipper is rebuilt from
                // it.
                data.clear();
                data.addAll(bodyList);
                showFlipper();
            }
        });
    }
}
