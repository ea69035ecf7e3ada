/*
 * Shows one crowdfunding record as a card. Each constructor inflates a fixed layout into this
 * LinearLayout and binds its child views, and setInfo then copies a CrowdfundingBean's values into
 * those views. The bean's end flag drives several views together: the end badge, the return-money
 * title, the text colors of the return amount and the detail button, and that button's background.
 * hideDivider and hideDetailBtn let a caller remove the divider or the detail button after the
 * view is built.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class CrowdfundingView extends LinearLayout {

    @BindView(R.id.dividerView)
    View dividerView;
    @BindView(R.id.productIv)
    TCNetworkImageView productIv;
    @BindView(R.id.endTv)
    TextView endTv;
    @BindView(R.id.productNameTv)
    TextView productNameTv;
    @BindView(R.id.myMoneyTv)
    TextView myMoneyTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.balanceAmountTv)
    TextView balanceAmountTv;
    @BindView(R.id.saleNumberTv)
    TextView saleNumberTv;
    @BindView(R.id.piecesNumberTv)
    TextView piecesNumberTv;
    @BindView(R.id.returnMoneyTitleTv)
    TextView returnMoneyTitleTv;
    @BindView(R.id.returnMoneyTv)
    TextView returnMoneyTv;
    @BindView(R.id.lookDetailTv)
    TextView lookDetailTv;

    /**
     * Each shorter constructor delegates to the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    public CrowdfundingView(Context context) {
        this(context, null);
    }

    public CrowdfundingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrowdfundingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children to this view. It must run before
        // ButterKnife.bind, which looks up the child ids inside this view; binding first would
        // find none of them.
        inflate(getContext(), R.layout.view_crowdfunding, this);
        ButterKnife.bind(this);
    }

    /**
     * The views are bound in the constructor, so this can be called any time after construction,
     * with a non-null bean. When isEnd is true, the end badge shows, the return title hides, both
     * texts take the first color, and the button uses d_crowdfunding_n. When isEnd is false, the
     * reverse applies and the button uses d_crowdfunding_s.
     */
    public void setInfo(CrowdfundingBean bean) {
        productIv.setImage(bean.getImgId(), R.color.colorBackground);
        endTv.setVisibility(bean.isEnd() ? VISIBLE : GONE);
        productNameTv.setText(bean.getName());
        myMoneyTv.setText("认筹金额:" + bean.getMoney());
        startTimeTv.setText(bean.getDate());
        progressBar.setProgress(bean.getProgress());
        balanceAmountTv.setText(bean.getBalance());
        saleNumberTv.setText(bean.getSaleQnty());
        piecesNumberTv.setText(bean.getInvQnty());
        returnMoneyTv.setText("￥" + bean.getTotalReceive());
        returnMoneyTitleTv.setVisibility(bean.isEnd() ? GONE : VISIBLE);
        // The same condition and colors are repeated for lookDetailTv on the next line, so the two
        // views always switch together.
        returnMoneyTv.setTextColor(bean.isEnd() ? Color.parseColor("#979797") : Color.parseColor("#AF383A"));
        lookDetailTv.setTextColor(bean.isEnd() ? Color.parseColor("#979797") : Color.parseColor("#AF383A"));
        lookDetailTv.setBackgroundResource(bean.isEnd() ? R.drawable.d_crowdfunding_n : R.drawable.d_crowdfunding_s);
    }

    /**
     * Only hides the divider and never shows it again; setInfo does not touch its visibility.
     */
    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    public void hideDetailBtn() {
        lookDetailTv.setVisibility(GONE);
    }
}
