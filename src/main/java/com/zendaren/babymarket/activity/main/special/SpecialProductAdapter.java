/*
 * Adapts a special's child products for a RecyclerView, adding one trailing cell that shows a more
 * link. getItemCount caps the list at five products plus that cell; onBindViewHolder draws the
 * last position as the more cell and every earlier position as a product with image, name and
 * prices. Clicks go to the optional onItemClick and onMoreClick callbacks set through the setters.
 */
package com.zendaren.babymarket.activity.main.special;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductImgView;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.List;

import takecare.lib.interfaces.IClick;

public class SpecialProductAdapter extends RecyclerView.Adapter<SpecialProductAdapter.Holder> {

    private Context context;
    /**
     * Held by reference, not copied; every bind reads it directly, so changes made by the caller
     * show after a notify.
     */
    private List<SpecialBean.SpecialChildBean> data;

    private IClick<SpecialBean.SpecialChildBean> onItemClick;
    /**
     * Both callbacks may stay null; they are checked when the click happens, so setting them after
     * binding still works.
     */
    private IClick<SpecialBean.SpecialChildBean> onMoreClick;

    public SpecialProductAdapter(Context context, List<SpecialBean.SpecialChildBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_special_product, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The last position is always the more cell: with 3 products the count is 4, so positions
        // 0 to 2 are products and 3 is more.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.productLayout.setVisibility(View.GONE);

            holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreClick != null) {
                        // The more cell has no product, so the callback gets a null bean and must
                        // not dereference it.
                        onMoreClick.onClick(v, null, position, 0);
                    }
                }
            });

        }else{
            // Here position is below getItemCount() - 1, which is at most data.size(), so the
            // index is in range.
            final SpecialBean.SpecialChildBean bean = data.get(position);

            // Holders are recycled between both kinds of cell, so each branch sets all three
            // visibilities again.
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.GONE);
            holder.productLayout.setVisibility(View.VISIBLE);

            holder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(v, bean, position, 0);
                    }
                }
            });
            holder.goodsImgView.setInfo(bean.getImgId(),bean.getQnty());
            holder.nameTv.setText(bean.getProductName());

            // With the VIP price shown the price row is left-aligned; without it the remaining
            // prices are centered.
            if (GlobalUtil.isShowVipPrice()) {
                holder.priceLayout.setGravity(Gravity.LEFT);
                holder.ll_vip_price.setVisibility(View.VISIBLE);
                holder.tv_vip_price.setText(String.valueOf("¥" + bean.getHSPrice()));
            }else {
                holder.ll_vip_price.setVisibility(View.GONE);
                holder.priceLayout.setGravity(Gravity.CENTER);
            }

            holder.tv_price.setText(String.valueOf("¥" + bean.getLYPrice()));
            holder.tv_old_price.setText(String.valueOf("¥" + bean.getSalePrice()));
            holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    public int getItemCount() {
        // Caps display at five products plus the more cell: 8 products give 6, so products 5 to 7
        // are never shown; an empty list gives 1, only the more cell.
        return data.size() >= 5 ? 6 : data.size()+1;
    }

    class Holder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.productLayout)
        LinearLayout productLayout;

        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;

        @BindView(R.id.dividerView)
        View dividerView;

        private Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnMoreClick(IClick<SpecialBean.SpecialChildBean> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    public void setOnItemClick(IClick<SpecialBean.SpecialChildBean> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
