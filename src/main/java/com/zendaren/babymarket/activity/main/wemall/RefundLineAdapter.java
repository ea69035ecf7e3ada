/*
 * Lists refund lines, each drawn by a RefundProductView held in a recycled cell. The product
 * details come from the RefundLineBean. The refund button is filled only when the adapter was
 * built with hasRefundBtn, using the status of the shared orderBean together with each line's own
 * status. A click is passed to the listener set through setOnRefundClick, along with the button's
 * trimmed text, the order and the line.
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
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;

import java.util.List;

/**
 * 订单产品Adapter
 */
public class RefundLineAdapter extends BaseAdapter {

    private Context context;
    private List<RefundLineBean> data;
    private boolean hasRefundBtn;
    private RefundBean orderBean;
    private RefundProductView.OrderRefundClick onRefundClick;

    public RefundLineAdapter(Context context, List<RefundLineBean> data) {
        // Without a refund button no order is needed, so orderBean stays null.
        this(context, data, false, null);
    }

    public RefundLineAdapter(Context context, List<RefundLineBean> data, boolean hasRefundBtn, RefundBean orderBean) {
        this.context = context;
        this.data = data;
        this.hasRefundBtn = hasRefundBtn;
        this.orderBean = orderBean;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RefundLineBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_line, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RefundLineBean bean = getItem(position);

        //产品详细
        viewHolder.productView.setInfo(bean);

        if (hasRefundBtn) {
            // orderBean is read here, so the four-argument constructor needs a non-null order
            // whenever hasRefundBtn is true.
            viewHolder.productView.setRefundInfo(orderBean.getStatusKey(), bean.getStatusKey());
            viewHolder.productView.setOnRefundClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnRefundClick may be called after
                    // the rows are drawn. The clicked view is the refund button, which is why it
                    // is cast to TextView and its label is passed as refundName.
                    if (onRefundClick != null) {
                        TextView textView = (TextView) v;
                        onRefundClick.onClick(textView.getText().toString().trim(), orderBean, bean);
                    }
                }
            });
        }

        return convertView;
    }

    public void setOnRefundClick(RefundProductView.OrderRefundClick onRefundClick) {
        this.onRefundClick = onRefundClick;
    }

    static class ViewHolder {
        @BindView(R.id.productView)
        RefundProductView productView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
