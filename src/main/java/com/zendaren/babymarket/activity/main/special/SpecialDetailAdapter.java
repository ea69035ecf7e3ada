/*
 * Supplies product cells for the special detail grid from the SpecialChildBean list that the
 * activity fills. Each cell shows the image with its quantity, the name, the getLYPrice value in
 * tv_price and the getSalePrice value struck through. When GlobalUtil.isShowVipPrice is true, a
 * VIP price row also appears and the price layout aligns left; otherwise the row is hidden and the
 * layout is centred.
 */
package com.zendaren.babymarket.activity.main.special;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductImgView;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.List;

public class SpecialDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Same list instance that SpecialDetailActivity clears and refills, so counts and items follow
     * its latest load.
     */
    private List<SpecialBean.SpecialChildBean> data;

    public SpecialDetailAdapter(Context context, List<SpecialBean.SpecialChildBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public SpecialBean.SpecialChildBean getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SpecialBean.SpecialChildBean bean = getItem(position);
        holder.goodsImgView.setInfo(bean.getImgId(), bean.getQnty());
        holder.nameTv.setText(bean.getProductName());
        // Both branches set visibility and gravity, because a recycled cell may still hold the
        // other branch's state.
        if (GlobalUtil.isShowVipPrice()) {
            holder.priceLayout.setGravity(Gravity.LEFT);
            holder.ll_vip_price.setVisibility(View.VISIBLE);
            // Concatenation already yields a String, so valueOf returns it as is; a price value of
            // 12.5 shows as "¥12.5".
            holder.tv_vip_price.setText(String.valueOf("¥" + bean.getHSPrice()));
        } else {
            holder.ll_vip_price.setVisibility(View.GONE);
            holder.priceLayout.setGravity(Gravity.CENTER);
        }
        holder.tv_price.setText(String.valueOf("¥" + bean.getLYPrice()));
        holder.tv_old_price.setText(String.valueOf("¥" + bean.getSalePrice()));
        // setFlags sets the paint's flags to exactly the strike-through flag instead of adding it
        // to the current ones, so repeating it on a recycled cell gives the same result.
        holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goodsImgView)
        ProductImgView goodsImgView;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.ll_vip_price)
        LinearLayout ll_vip_price;
        @BindView(R.id.tv_vip_price)
        TextView tv_vip_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;

        /**
         * Private, yet the enclosing adapter can still call it because the holder is a nested
         * class.
         */
        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
