/*
 * A row of up to three text buttons whose labels and visibility follow the status of an order
 * (setInfo) or of a refund (setRefundInfo). Each button setter takes a string resource id, and 0
 * hides that button. Clicks from all three buttons go to one OrderBtnClick, which gets the trimmed
 * label text plus the stored order, or the refund when no order was set. Listeners therefore tell
 * actions apart by the label text.
 */
package com.zendaren.babymarket.activity.order;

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
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.RefundBean;

import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;

public class OrderBtnView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.oneBtn)
    TextView oneBtn;
    @BindView(R.id.twoBtn)
    TextView twoBtn;
    @BindView(R.id.threeBtn)
    TextView threeBtn;

    public OrderBtnView(Context context) {
        this(context, null);
    }

    public OrderBtnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OrderBtnClick onOrderBtnClick;
    /**
     * Once set, it takes priority over refundBean in click callbacks, even if setRefundInfo is
     * called later.
     */
    private OrderBean orderBean;
    private RefundBean refundBean;

    private void init() {
        inflate(getContext(), R.layout.view_order_btn, this);
        ButterKnife.bind(this);

        oneBtn.setOnClickListener(this);
        twoBtn.setOnClickListener(this);
        threeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onOrderBtnClick != null) {
            TextView item = (TextView) v;
            // The name is the displayed text, so after setPayTime("12:30") the third button
            // reports the pay label followed by " 12:30", not the bare label.
            onOrderBtnClick.onClick(item.getText().toString().trim(), orderBean == null ? refundBean : orderBean);
        }
    }

    /**
     * res为0时隐藏按钮
     */
    private void setOneBtnText(int res) {
        if (res == 0) {
            oneBtn.setVisibility(GONE);
        } else {
            oneBtn.setVisibility(VISIBLE);
            oneBtn.setText(res);
        }

    }

    private void setTwoBtnText(int res) {
        if (res == 0) {
            twoBtn.setVisibility(GONE);
        } else {
            twoBtn.setVisibility(VISIBLE);
            twoBtn.setText(res);
        }

    }

    private void setThreeBtnText(int res) {
        if (res == 0) {
            threeBtn.setVisibility(GONE);
        } else {
            threeBtn.setVisibility(VISIBLE);
            threeBtn.setText(res);
        }
    }

    public void setPayTime(String time) {
        // Example: null, "" or "00:00" shows only the pay label, and "12:30" shows the pay label,
        // a space, then "12:30". Visibility is left unchanged.
        if (TextUtils.isEmpty(time)||TextUtils.equals("00:00",time)) {
            threeBtn.setText(ResourceUtil.getString(com.zendaren.babymarket.R.string.order_btn_pay));
        } else {
            threeBtn.setText(ResourceUtil.getString(com.zendaren.babymarket.R.string.order_btn_pay) + " " + time);
        }
    }

    public void setInfo(OrderBean bean) {
        orderBean = bean;
        // The status codes follow the inline notes. For member self-lift orders the logistics
        // button is hidden, and in status 1 the buttons offer lift-address change plus contact
        // instead of contact alone.
        switch (bean.getStatus()) {
            case 0://待支付
                setOneBtnText(R.string.order_btn_cancel);
                setTwoBtnText(0);
                setThreeBtnText(R.string.order_btn_pay);
                break;
            case 1://待发货
                if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                    setOneBtnText(R.string.order_btn_modify_lift);
                    setTwoBtnText(R.string.order_btn_contact);
                } else {
                    setOneBtnText(R.string.order_btn_contact);
                    setTwoBtnText(0);
                }
                setThreeBtnText(0);
                break;
            case 2://待收货
                if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                    setOneBtnText(0);
                } else {
                    setOneBtnText(R.string.order_btn_logistics);
                }
                setTwoBtnText(0);
                setThreeBtnText(R.string.order_btn_receive);
                break;
            case 3://已完成
                if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                    setOneBtnText(0);
                } else {
                    setOneBtnText(R.string.order_btn_logistics);
                }
                setTwoBtnText(0);
                setThreeBtnText(R.string.order_btn_share);
                break;
            case 4:
                if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                    setOneBtnText(0);
                } else {
                    setOneBtnText(R.string.order_btn_logistics);
                }
                // Status 4 offers the append-share action in the middle slot instead of share in
                // the third.
                setTwoBtnText(R.string.order_btn_share_append);
                setThreeBtnText(0);
                break;
            case 5://已取消
                setOneBtnText(R.string.order_btn_delete);
                if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                    setTwoBtnText(0);
                } else {
                    // In the canceled state the logistics action moves to the second slot, next to
                    // delete.
                    setTwoBtnText(R.string.order_btn_logistics);
                }

                setThreeBtnText(0);
                break;
            case 6:// 订单关闭
                setOneBtnText(R.string.order_btn_delete);
                setTwoBtnText(0);
                setThreeBtnText(0);
                break;
            default:
                // Any unknown status hides all three buttons.
                setOneBtnText(0);
                setTwoBtnText(0);
                setThreeBtnText(0);
                break;
        }
    }

   public void setRefundInfo(RefundBean bean){
        refundBean = bean;
       // Refund status 1 shows progress and undo. Statuses 2, 3 and 6 show only history. Status 4
       // shows progress and add-info. Status 5 shows only progress. Any other value hides all
       // three buttons.
       switch (bean.getStatusKey()) {
           case 1:
               setOneBtnText(0);
               setTwoBtnText(R.string.order_btn_refund_progress);
               setThreeBtnText(R.string.order_btn_refund_undo);
               break;
           case 2:
               setOneBtnText(R.string.order_btn_refund_history);
               setTwoBtnText(0);
               setThreeBtnText(0);
               break;
           case 3:
               setOneBtnText(R.string.order_btn_refund_history);
               setTwoBtnText(0);
               setThreeBtnText(0);
               break;
           case 4:
               setOneBtnText(R.string.order_btn_refund_progress);
               setTwoBtnText(R.string.order_btn_refund_addinfo);
               setThreeBtnText(0);
               break;
           case 5:
               setOneBtnText(R.string.order_btn_refund_progress);
               setTwoBtnText(0);
               setThreeBtnText(0);
               break;
           case 6:
               setOneBtnText(R.string.order_btn_refund_history);
               setTwoBtnText(0);
               setThreeBtnText(0);
               break;
           default:
               setOneBtnText(0);
               setTwoBtnText(0);
               setThreeBtnText(0);
               break;

       }

   }
   /**
    * info is the OrderBean or RefundBean given to this view, so the listener has to cast it.
    */
   public interface OrderBtnClick {
        void onClick(String name, Object info);
    }

    public void setOnOrderBtnClick(OrderBtnClick onOrderBtnClick) {
        this.onOrderBtnClick = onOrderBtnClick;
    }
}
