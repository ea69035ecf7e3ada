/*
 * Lists order coupons for a ListView, one row per bean, and reuses inflated rows through a
 * ViewHolder stored as the view tag. getView picks a gray, expired look or a red, active look from
 * the bean's availability. On active rows, select mode shows a check icon that follows the bean's
 * selection flag, while normal mode shows a use button that forwards clicks to the listener given
 * to setOnUseClick. The amount, threshold text, a date range ending at the coupon's end date, and
 * the name are refilled on every call.
 */
package com.zendaren.babymarket.activity.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.OrderCouponsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;

public class OrderCouponAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference and read on each getCount and getItem, so the caller's later changes to
     * the list show up on the next redraw.
     */
    private List<OrderCouponsBean> data;
    private IClick<OrderCouponsBean> onUseClick;
    /**
     * Fixed at construction, since there is no setter.
     */
    private boolean isSelectMode = false;


    public OrderCouponAdapter(Context context, List<OrderCouponsBean> data, boolean isSelectMode) {
        this.context = context;
        this.data = data;
        this.isSelectMode = isSelectMode;
    }


    public OrderCouponAdapter(Context context, List<OrderCouponsBean> data) {
        this(context, data, false);
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OrderCouponsBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
            holder = new ViewHolder(view);

            // This runs only for freshly inflated rows, so a recycled row keeps the visibility it
            // already had.
            if (isSelectMode) {
                holder.selectBtn.setVisibility(View.VISIBLE);
            }

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final OrderCouponsBean bean = getItem(position);

        if (StringUtil.isFlase(bean.getIsAvailable())) {
            holder.topLayout.setBackgroundResource(R.drawable.coupon_gray_top);
            holder.dividerView.setBackgroundResource(R.drawable.coupon_divider_gray);
            holder.bottomLayout.setBackgroundResource(R.drawable.coupon_gray_bottom);
            holder.statusIv.setImageResource(R.mipmap.ic_coupon_expired);
            holder.statusIv.setVisibility(View.VISIBLE);
        } else {
            // The stamp is hidden explicitly because a recycled row may still show it from an
            // expired coupon.
            holder.statusIv.setVisibility(View.GONE);
            holder.topLayout.setBackgroundResource(R.drawable.coupon_red_top);
            holder.dividerView.setBackgroundResource(R.drawable.coupon_divider_red);
            holder.bottomLayout.setBackgroundResource(R.drawable.coupon_red_bottom);
            if (isSelectMode) {
                holder.selectBtn.setVisibility(View.VISIBLE);
                // The icon only mirrors bean.isSelect(); nothing in this adapter changes that
                // flag.
                holder.selectBtn.setImageResource(bean.isSelect() ? R.mipmap.ic_coupon_check_s : R.mipmap.ic_coupon_check_n);
            } else {
                holder.toUsedBtn.setVisibility(View.VISIBLE);
                // A new listener is set on every bind and captures this bean and position, so a
                // recycled row reports the coupon it currently shows, with subPosition 0.
                holder.toUsedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onUseClick != null) {
                            onUseClick.onClick(view, bean, position, 0);
                        }
                    }
                });
            }
        }


        holder.moneyTv.setText(bean.getDiscount());
        // The threshold test uses getMinMoneyValue but the text uses getLeastMoney. For example, a
        // least money of 100 and a discount of 10 give "满100减10元券", and a value of 0 or below
        // gives the no-threshold label.
        if (bean.getMinMoneyValue() <= 0) {
            holder.conditionTv.setText("无门槛券");
        } else {
            holder.conditionTv.setText("满" + bean.getLeastMoney() + "减" + bean.getDiscount() + "元券");

        }
        // The text is today's date formatted as yyyy.MM.dd, a hyphen, and then the end date string
        // unchanged, so the start of the range moves with the current day.
        holder.dateTv.setText(getYYYYMMdd() + "-" + bean.getEndDate());
        holder.nameTv.setText(bean.getCouponsName());

        return view;
    }

    /**
     * Before this is set, or when null is passed, clicks on the use button do nothing.
     */
    public void setOnUseClick(IClick<OrderCouponsBean> onUseClick) {
        this.onUseClick = onUseClick;
    }


    /**
     * The binding class fills these fields from the row layout when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.topLayout)
        FrameLayout topLayout;
        @BindView(R.id.moneyTv)
        TextView moneyTv;
        @BindView(R.id.conditionTv)
        TextView conditionTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.toUsedBtn)
        TextView toUsedBtn;
        @BindView(R.id.selectBtn)
        ImageView selectBtn;
        @BindView(R.id.dividerView)
        ImageView dividerView;
        @BindView(R.id.bottomLayout)
        FrameLayout bottomLayout;
        @BindView(R.id.nameTv)
        TextView nameTv;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * One public static formatter is shared by every adapter instance and is reachable from
     * outside this class.
     */
    public static SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy.MM.dd");

    private String getYYYYMMdd() {
        return YYYY_MM_DD.format(new Date());
    }
}
