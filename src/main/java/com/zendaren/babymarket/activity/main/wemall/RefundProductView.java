/*
 * Shows one product row of an order or refund: image, name, optional spec, quantity, price, refund
 * status text and a refund button. It inflates its own layout and binds the views in the
 * constructor, so the setInfo overloads and setRefundInfo can be called right after creation.
 * setInfo fills the row from an IOrderLine, a RefundLineBean or plain values. setRefundInfo
 * decides the refund button's label and visibility from an order status and a line status, while
 * the button's click listener is supplied from outside through setOnRefundClick.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.interfaces.IOrderLine;

import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.widget.TCNetworkImageView;

/**
 * 订单+退款产品条目
 */
public class RefundProductView extends LinearLayout {

    @BindView(R.id.productImage)
    TCNetworkImageView productImage;
    @BindView(R.id.failureMarkTv)
    TextView failureMarkTv;
    @BindView(R.id.productNameTv)
    TextView productNameTv;
    @BindView(R.id.productSpecTv)
    TextView productSpecTv;
    @BindView(R.id.productQntyTv)
    TextView productQntyTv;
    @BindView(R.id.productPriceTv)
    TextView productPriceTv;
    @BindView(R.id.productRefundStatusTv)
    TextView productRefundStatusTv;
    @BindView(R.id.refundBtn)
    TextView refundBtn;

    public interface OrderRefundClick {
        /**
         * refundName is the label of the button that was pressed, so the receiver can tell the
         * actions apart by their text.
         */
        void onClick(String refundName, RefundBean orderBean, RefundLineBean orderLine);
    }

    public RefundProductView(Context context) {
        this(context, null);
    }

    public RefundProductView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_order_product, this);

        // Binding must follow the inflate, since the views it looks up exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this);
    }

    /**
     * 设置退款按钮点击监听器
     */
    public void setOnRefundClick(View.OnClickListener listener) {
        refundBtn.setOnClickListener(listener);
    }

    /**
     * 设置退款状态
     *
     * @param refundStatus 退款状态
     */
    public void setRefundInfo(int orderStatus, int refundStatus) {
        // The status text is hidden whenever refund info is set, so a row with refund info shows
        // no separate status line.
        productRefundStatusTv.setVisibility(View.GONE);

        String refundName = null;
        if (refundStatus != -1 && refundStatus != 0 && refundStatus != 3 && refundStatus != 6
                || orderStatus != 1 && orderStatus != 2) {
            switch (refundStatus) {
                case 1:
                    refundName = ResourceUtil.getString(R.string.order_btn_refunding);
                    break;
                case 2:
                    refundName = ResourceUtil.getString(R.string.order_btn_refund_success);
                    break;
                // Line status 3 or 6 reaches this switch only when the order status is outside 1
                // and 2; otherwise the apply label wins.
                case 3:
                    refundName = ResourceUtil.getString(R.string.order_btn_refund_failure);
                    break;
                case 4:
                    refundName = ResourceUtil.getString(R.string.order_btn_refunding);
                    break;
                case 5:
                    refundName = ResourceUtil.getString(R.string.order_btn_refunding);
                    break;
                case 6:
                    refundName = ResourceUtil.getString(R.string.order_btn_refund_failure);
                    break;
                default:
                    break;
            }
        } else {
            //可以申请退款的状态
            refundName = ResourceUtil.getString(R.string.order_btn_refund_apply);
        }

        // A status with no case leaves refundName null, which hides the button.
        if (TextUtils.isEmpty(refundName)) {
            refundBtn.setVisibility(View.GONE);
        } else {
            refundBtn.setVisibility(View.VISIBLE);
            refundBtn.setText(refundName);
        }
    }

    /**
     * 设置OrderLine引用的数据
     */
    public void setInfo(IOrderLine bean) {
        productImage.setImage(bean.getProductImgId(), R.color.color4);
        failureMarkTv.setVisibility(bean.isFailure() ? View.VISIBLE : View.GONE);
        productNameTv.setText(bean.getProductName());

        String specStr = bean.getProductSpec();
        productSpecTv.setText(specStr);
        productSpecTv.setVisibility(!TextUtils.isEmpty(specStr) ? View.VISIBLE : View.GONE);
        productQntyTv.setText("X" + bean.getProductQnty());
        // The price gets the ¥ sign in front and is formatted through StringUtil.parseMoney; the
        // quantity gets an X in front.
        productPriceTv.setText("\u00A5" + StringUtil.parseMoney(bean.getProductPrice()));
        productRefundStatusTv.setText(bean.getRefundStatusName());
    }

    /**
     * Unlike the IOrderLine overload, this one leaves failureMarkTv as it was.
     */
    public void setInfo(RefundLineBean bean) {
        productImage.setImage(bean.getImgId(), R.color.color4);
        productNameTv.setText(bean.getProductName());

        String specStr = bean.getProductSize();
        productSpecTv.setText(specStr);
        productSpecTv.setVisibility(TextUtils.isEmpty(specStr) ? View.GONE : View.VISIBLE);
        productQntyTv.setText("X" + bean.getQnty());
        productPriceTv.setText("\u00A5" + StringUtil.parseMoney(bean.getPrice()));
        productRefundStatusTv.setText(bean.getRefundStatusName());
    }

    public void setInfo(String imgId, String name, String specStr, int qnty, double price) {
        productImage.setImage(imgId, R.color.color4);
        failureMarkTv.setVisibility(View.GONE);
        productNameTv.setText(name);
        productSpecTv.setText(specStr);
        productSpecTv.setVisibility(!TextUtils.isEmpty(specStr) ? View.VISIBLE : View.GONE);
        productQntyTv.setText("X" + qnty);
        productPriceTv.setText("\u00A5" + StringUtil.parseMoney(price));
    }

    /**
     * 隐藏状态
     */
    public void hideStatus() {
        productRefundStatusTv.setVisibility(View.GONE);
    }
}
