/*
 * Shows one product line of an order: image, name, spec, quantity, price, a failure mark, a
 * group-buy badge and a refund button. The layout is inflated into the view itself and bound in
 * init(), so every field is set before any setter runs. setInfo fills the product details from an
 * order line or from plain values, and setRefundInfo picks the refund button label from the order
 * and refund status codes.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.interfaces.IOrderLine;

import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.widget.TCNetworkImageView;

/**
 * 订单产品列表中的每一项
 */

public class OrderProductView extends LinearLayout {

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
  /** 是否拼团订单 */
  private boolean isCollageOrder = false;
  /**
   * 拼团标识
   */
  @BindView(R.id.collageOrderIv)
  ImageView collageOrderIv;

  /**
   * Both shorter constructors chain into the three-argument one, so init() runs exactly once
   * whichever constructor is used.
   */
  public OrderProductView(Context context) {
    this(context, null);
  }

  public OrderProductView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OrderProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Inflation must come before the bind, since ButterKnife looks the views up among this view's
   * children.
   */
  private void init() {
    inflate(getContext(), R.layout.view_order_product, this);
    ButterKnife.bind(this);
  }

  /**
   * Replaces any earlier listener on the refund button.
   */
  public void setOnRefundClick(OnClickListener listener) {
    refundBtn.setOnClickListener(listener);
  }

  /**
   * Status text is hidden first and then a label is chosen; refundStatus -1, 0, 3 or 6 with
   * orderStatus 1 or 2 gives the apply label, while refundStatus 3 with orderStatus 4 falls to the
   * switch and gives the failure label. A code with no case, such as 7 with orderStatus 4, leaves
   * the name null and hides the button.
   */
  public void setRefundInfo(int orderStatus, int refundStatus) {
    productRefundStatusTv.setVisibility(View.GONE);
    String refundBtnName = null;
    if ((refundStatus == -1 || refundStatus == 0 || refundStatus == 3 || refundStatus == 6) && (orderStatus == 1 || orderStatus == 2)) {
      refundBtnName = ResourceUtil.getString(R.string.order_btn_refund_apply);
    } else {
      switch (refundStatus) {
        case 1:
        case 4:
        case 5:
          refundBtnName = ResourceUtil.getString(R.string.order_btn_refunding);
          break;
        case 2:
          refundBtnName = ResourceUtil.getString(R.string.order_btn_refund_success);
          break;
        case 3:
        case 6:
          refundBtnName = ResourceUtil.getString(R.string.order_btn_refund_failure);
          break;
      }
    }
    if (TextUtils.isEmpty(refundBtnName)) {
      refundBtn.setVisibility(View.GONE);
    } else {
      refundBtn.setVisibility(View.VISIBLE);
      refundBtn.setText(refundBtnName);
    }
  }

  /**
   * The failure mark and spec row are shown or hidden on every call, so a reused view does not
   * keep the previous line's state.
   */
  public void setInfo(IOrderLine bean) {
        productImage.setImage(bean.getProductImgId(), R.color.color4);

        failureMarkTv.setVisibility(bean.isFailure() ? VISIBLE : GONE);
        productNameTv.setText(bean.getProductName());

        String specStr = bean.getProductSpec();
        productSpecTv.setText(specStr);
        productSpecTv.setVisibility(!TextUtils.isEmpty(specStr) ? View.VISIBLE : View.GONE);
        // Quantity is prefixed with X and the price with the yuan sign after formatting through
        // StringUtil.parseMoney.
        productQntyTv.setText("X" + bean.getProductQnty());
        productPriceTv.setText("¥" + StringUtil.parseMoney(bean.getProductPrice()));
        productRefundStatusTv.setText(bean.getRefundStatusName());
  }

  /**
   * Unlike the order-line overload, this one always hides the failure mark and leaves the refund
   * status text unchanged.
   */
  public void setInfo(String imgId, String name, String specStr, int qnty, double price) {
    productImage.setImage(imgId, R.color.color4);

    failureMarkTv.setVisibility(GONE);
    productNameTv.setText(name);

    productSpecTv.setText(specStr);
    productSpecTv.setVisibility(!TextUtils.isEmpty(specStr) ? View.VISIBLE : View.GONE);
    productQntyTv.setText("X" + qnty);
    productPriceTv.setText("¥" + StringUtil.parseMoney(price));
  }

  public void hideStatus() {
    productRefundStatusTv.setVisibility(View.GONE);
  }

  /**
   * The flag is stored and the badge shown or hidden to match it.
   */
  public void setCollageOrder(boolean collageOrder) {
    isCollageOrder = collageOrder;
    if (isCollageOrder) {
      collageOrderIv.setVisibility(VISIBLE);
    } else {
      collageOrderIv.setVisibility(GONE);
    }
  }

  /**
   * A callback shape that carries the line id with both the order and the line bean; it is
   * declared here but not called in this class.
   */
  public interface OrderRefundClick {
    void onClick(String orderLineId, OrderBean orderBean, OrderLineBean orderLineBean);
  }
}
