/*
 * Renders each OrderLineBean of a list into a recycled item_order_line row through a ViewHolder.
 * Every row's OrderProductView receives its bean and the collage flag. When hasRefundBtn is true,
 * the row also gets refund state, built from the parent order's status and the line's refund
 * status, plus a click handler. That handler passes the button's trimmed text, the order and the
 * line to the listener set by setOnRefundClick.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.List;

public class OrderLineAdapter extends BaseAdapter {

    private Context context;
    private List<OrderLineBean> data;

    /**
     * Only read when hasRefundBtn is true. Both shorter constructors pass false and leave this
     * null.
     */
    private OrderBean orderBean;

    private boolean hasRefundBtn;

    private boolean isCollageOrder = false;

    public OrderLineAdapter(Context context, List<OrderLineBean> data, boolean hasRefundBtn, OrderBean orderBean) {
        this.context = context;
        this.data = data;
        this.hasRefundBtn = hasRefundBtn;
        this.orderBean = orderBean;
    }

    public OrderLineAdapter(Context context, List<OrderLineBean> data) {
        this(context, data, false , null);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Collage constructor: it never shows refund buttons and only changes how product views
     * render.
     */
    public OrderLineAdapter(Context context, List<OrderLineBean> data, boolean collageOrder) {
        this(context, data, false , null);
        this.isCollageOrder = collageOrder;
    }

    @Override
    public OrderLineBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row is inflated and its holder is stored in the tag.
        // Otherwise the existing holder is reused, so every field set below must be written again
        // for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderLineBean bean = getItem(position);
        holder.productView.setInfo(bean);

        // Written on every call so that a recycled row does not keep the collage state of its
        // previous position.
        holder.productView.setCollageOrder(isCollageOrder);
        if (hasRefundBtn) {
            holder.productView.setRefundInfo(orderBean.getStatusKey(), bean.getRefundStatusKey());
            final OrderLineBean finalBean = bean;
            holder.productView.setOnRefundClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, not when the row is built, so
                    // setOnRefundClick can be called after rows already exist.
                    if (onRefundClick != null) {
                        // The clicked view is treated as a TextView, and its trimmed label becomes
                        // the first argument passed to the listener.
                        TextView tv = (TextView) v;
                        onRefundClick.onClick(tv.getText().toString().trim(), orderBean, finalBean);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.productView)
        OrderProductView productView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OrderProductView.OrderRefundClick onRefundClick;

    public void setOnRefundClick(OrderProductView.OrderRefundClick onRefundClick) {
        this.onRefundClick = onRefundClick;
    }

}
