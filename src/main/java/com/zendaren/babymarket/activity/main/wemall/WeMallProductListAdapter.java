/*
 * Renders ProductBean rows with an image, name, price and a status label whose text depends on
 * door: door 0 shows one status string and any other door shows the other. Tapping the status
 * label sends that same string and the row position to the listener set through
 * setProductStatusListener. Row views are reused through a ViewHolder kept in the view tag, and
 * only the last row shows spaceView.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.ProductBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkImageView;

/**
 * 众麦商品列表适配器
 */
public class WeMallProductListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, and getCount and getItem read it directly. Changes to the list show up
     * only after notifyDataSetChanged.
     */
    private List<ProductBean> productBeanList;
    private int door;
    private IClick productStatusListener;

    public WeMallProductListAdapter(Context context, int door, List<ProductBean> productBeanList) {
        this.context = context;
        this.door = door;
        this.productBeanList = productBeanList;
    }

    @Override
    public int getCount() {
        return productBeanList.size();
    }

    @Override
    public ProductBean getItem(int position) {
        return productBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the row layout are not
            // applied. Recycled views reuse the holder stored in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wemall_sub_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductBean bean = getItem(position);
        if (bean != null) {
            holder.productPhotoIv.setImage(bean.getImgId(), R.mipmap.ic_main_center_img);
            holder.productDescriptionTv.setText(bean.getShowName());
            holder.productPriceTv.setText("\uffe5" + bean.getSalePrice());
            if (door == 0) {
                holder.productStatusTv.setText(R.string.wemall_product_status_off_sale);
            } else {
                holder.productStatusTv.setText(R.string.wemall_product_status_in_sale);
            }

            // A new listener is set on each bind so the captured position matches the row now
            // shown. The string passed is the same one displayed on the label.
            holder.productStatusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing until a listener has been set through
                    // setProductStatusListener.
                    if (productStatusListener != null) {
                        String changeValue;
                        if (door == 0) {
                            changeValue = ResourceUtil.getString(R.string.wemall_product_status_off_sale);
                        } else {
                            changeValue = ResourceUtil.getString(R.string.wemall_product_status_in_sale);
                        }
                        productStatusListener.onClick(view, changeValue, position, 0);
                    }
                }
            });
        }

        // Only the last row shows spaceView: with 5 items, position 4 is VISIBLE and positions 0
        // to 3 are GONE. Both branches set the visibility because views are recycled.
        if (getCount() > 0 && position == (getCount() - 1)) {
            holder.spaceView.setVisibility(View.VISIBLE);
        } else {
            holder.spaceView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setProductStatusListener(IClick productStatusListener) {
        this.productStatusListener = productStatusListener;
    }

    /**
     * Holds a row's views so getView does not look them up again on each bind. ButterKnife.bind
     * fills the annotated fields.
     */
    static class ViewHolder {
        @BindView(R.id.product_sub_iv)
        TCNetworkImageView productPhotoIv;
        @BindView(R.id.product_description_tv)
        TextView productDescriptionTv;
        @BindView(R.id.product_price_tv)
        TextView productPriceTv;
        @BindView(R.id.product_status_tv)
        TextView productStatusTv;
        @BindView(R.id.space_view)
        View spaceView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
