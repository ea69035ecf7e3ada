/*
 * List adapter that draws each CouponsBean as a coupon card in one of two modes: a browse mode
 * with a per-row use button, or a select mode that shows a check image instead. getView reuses
 * rows through a ViewHolder kept in the row's tag and resets the optional widgets. It then picks
 * the card colour and status icon from the coupon's state, checking expired first, then used, then
 * usable. The list is held by reference, not copied, so changes the caller makes to it appear the
 * next time rows are drawn.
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
import com.zendaren.babymarket.bean.CouponsBean;

import java.util.List;

import takecare.lib.interfaces.IClick;

public class CouponAdapter extends BaseAdapter {

    private Context context;
    private List<CouponsBean> data;
    /**
     * Fixed at construction; the two-argument constructor passes false.
     */
    private boolean isSelectMode;

    public CouponAdapter(Context context, List<CouponsBean> data) {
        this(context, data, false);
    }

    public CouponAdapter(Context context, List<CouponsBean> data, boolean isSelectMode) {
        this.context = context;
        this.data = data;
        this.isSelectMode = isSelectMode;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CouponsBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflated with no parent, so the layout params of item_coupon's root are not applied
        // against the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
            viewHolder = new ViewHolder(convertView);
            // In select mode the check image stays visible on this row from now on, whatever the
            // coupon's state; only usable coupons have its picture updated below.
            if (isSelectMode)
                viewHolder.selectBtn.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        final CouponsBean bean = getItem(position);
        // Both are hidden first because rows are recycled. A row last used for a usable coupon
        // would otherwise keep its button, and one used for an expired coupon would keep its
        // stamp.
        viewHolder.toUsedBtn.setVisibility(View.GONE);
        viewHolder.statusIv.setVisibility(View.GONE);
        // Expired wins over used, so a coupon flagged both ways shows the expired stamp; both
        // paths use the gray card.
        if (bean.isOverdue()) {
            viewHolder.topLayout.setBackgroundResource(R.drawable.coupon_gray_top);
            viewHolder.dividerView.setBackgroundResource(R.drawable.coupon_divider_gray);
            viewHolder.bottomLayout.setBackgroundResource(R.drawable.coupon_gray_bottom);
            viewHolder.statusIv.setImageResource(R.mipmap.ic_coupon_expired);
            viewHolder.statusIv.setVisibility(View.VISIBLE);
        } else if (bean.isUsed()) {
            viewHolder.topLayout.setBackgroundResource(R.drawable.coupon_gray_top);
            viewHolder.dividerView.setBackgroundResource(R.drawable.coupon_divider_gray);
            viewHolder.bottomLayout.setBackgroundResource(R.drawable.coupon_gray_bottom);
            viewHolder.statusIv.setImageResource(R.mipmap.ic_coupon_used);
            viewHolder.statusIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLayout.setBackgroundResource(R.drawable.coupon_red_top);
            viewHolder.dividerView.setBackgroundResource(R.drawable.coupon_divider_red);
            viewHolder.bottomLayout.setBackgroundResource(R.drawable.coupon_red_bottom);
            // Usable coupons get the red card. The mode then decides whether the row shows the
            // check state from bean.isSelect() or the use button.
            if (isSelectMode) {
                viewHolder.selectBtn.setVisibility(View.VISIBLE);
                viewHolder.selectBtn.setImageResource(bean.isSelect() ? R.mipmap.ic_coupon_check_s : R.mipmap.ic_coupon_check_n);
            } else {
                viewHolder.toUsedBtn.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so the captured bean and position always
                // match the coupon the row currently shows.
                viewHolder.toUsedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onUseClick is read at click time, so a listener set after rows were
                        // drawn still receives clicks. With none set, the tap does nothing; the
                        // extra argument is always 0.
                        if (onUseClick != null)
                            onUseClick.onClick(v, bean, position, 0);
                    }
                });
            }
        }
        viewHolder.moneyTv.setText(bean.getMoney());
        // A minimum of zero or less means no spending threshold. Otherwise, for example, min "100"
        // and money "10" give 满100减10元券.
        if (bean.getMinMoneyValue() <= 0)
            viewHolder.conditionTv.setText("无门槛券");
        else
            viewHolder.conditionTv.setText(String.format("满%s减%s元券", bean.getMin_Money(), bean.getMoney()));
        // Shows the validity range as getDate and getUseful_Line joined by a hyphen.
        viewHolder.dateTv.setText(String.format("%s-%s", bean.getDate(), bean.getUseful_Line()));
        viewHolder.nameTv.setText(bean.getType());
        return convertView;
    }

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
     * Stays null until setOnUseClick is called.
     */
    private IClick<CouponsBean> onUseClick;

    public void setOnUseClick(IClick<CouponsBean> onUseClick) {
        this.onUseClick = onUseClick;
    }
}
