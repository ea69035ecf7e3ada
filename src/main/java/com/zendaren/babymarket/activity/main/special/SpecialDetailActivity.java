/*
 * Displays one special topic, looked up by the "key_id" string extra: a header with title, image
 * and text above a grid of the topic's products. initEnd starts queryDetail. Its success stores
 * the bean, fills or hides the header, then chains queryProduct, whose success replaces the grid
 * data. The detail callback's empty complete and the product callback's empty start override the
 * base callback at the hand-over between the two requests.
 */
package com.zendaren.babymarket.activity.main.special;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.factory.SpecialFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.widget.TCNetworkImageView;

public class SpecialDetailActivity extends XGridActivity {

    /**
     * The adapter holds this same list instance, so queryProduct changes it in place and never
     * replaces it.
     */
    private List<SpecialBean.SpecialChildBean> data = new ArrayList<>();
    /**
     * Null until the detail request succeeds; the share action returns early while it is null.
     */
    private SpecialBean specialBean;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mainIv)
    TCNetworkImageView mainIv;
    @BindView(R.id.contentTv)
    TextView contentTv;

    @Override
    public int create() {
        return R.layout.activity_special_detail;
    }

    @Override
    public void initBar() {
        super.initBar();

        setToolbarTitle("专题精选");
        inflateMenu(R.menu.menu_share);
    }

    @Override
    public void menuClick(MenuItem item, int itemId, String itemText) {
        switch (itemId) {
            case R.id.action_share:
                if (specialBean == null) return;
                Intent intent = new Intent();
                // putExtra with a bean compiles only because SpecialBean is Serializable or
                // Parcelable; the sale detail URL for its id and door 4 go along with it.
                intent.putExtra("key_intent", specialBean);
                intent.putExtra("key_url", XUrl.getSaleDetailUrl(specialBean.getId()));
                intent.putExtra("key_door", 4);
                goNext(TrendShareActivity.class, intent);
                break;
        }
    }

    @Override
    public void initList() {
        super.initList();

        setAdapter(new SpecialDetailAdapter(this, data));
        setOnItemListener(new IClick<SpecialBean.SpecialChildBean>() {
            @Override
            public void onClick(View view, SpecialBean.SpecialChildBean bean, int position, int subPosition) {
                // A tap opens product detail for the tapped child's product id.
                GlobalUtil.onProductDetailAction(self(), bean.getProudctId());
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryDetail();
    }

    private void queryDetail() {
        // Null if the extra is missing; it is passed on to the factory unchanged, and queryProduct
        // reads it again.
        String id = getIntent().getStringExtra("key_id");
        SpecialFactory.queryDetail(this, id, new TCDefaultCallback<SpecialBean, String>(this) {
            @Override
            public void success(SpecialBean body) {
                super.success(body);
                specialBean = body;
                // The header image and content are hidden only when the hide flag is non-empty and
                // StringUtil.isTrue accepts it; that branch leaves titleTv unset.
                if (!TextUtils.isEmpty(body.getHide()) && StringUtil.isTrue(body.getHide())) {
                    mainIv.setVisibility(View.GONE);
                    contentTv.setVisibility(View.GONE);
                } else {
                    titleTv.setText(body.getTitle());
                    mainIv.setFocusable(true);
                    mainIv.setFocusableInTouchMode(true);
                    mainIv.requestFocus();
                    mainIv.setImage(body.getImgId(), R.mipmap.ic_default_icon);
                    // Both a literal backslash-t pair and each run of four spaces become four tab
                    // characters, so "\tIntro" or "    Intro" shows as four tabs followed by
                    // "Intro". getContent must be non-null here.
                    contentTv.setText(body.getContent().replace("\\t", "\t\t\t\t").replace("    ", "\t\t\t\t"));
                }
                // Products are requested only from this success path, after the header data has
                // arrived.
                queryProduct();
            }

            // The product query that follows handles completion
            @Override
            public void complete() {
            }
        });
    }

    private void queryProduct() {
        String id = getIntent().getStringExtra("key_id");
        SpecialFactory.queryProduct(this, id, new TCDefaultCallback<SpecialBean.SpecialChildBean, String>(this) {
            @Override
            public void start() {
            }

            @Override
            public void success(int total, int count, List<SpecialBean.SpecialChildBean> bodyList) {
                super.success(total, count, bodyList);
                // Clearing first makes each load replace the grid rather than append to it;
                // stopRefresh receives 0 here, not the response's count.
                data.clear();
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }
}
