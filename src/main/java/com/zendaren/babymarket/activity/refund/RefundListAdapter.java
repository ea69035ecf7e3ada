/*
 * Shows a list of refund records, one row per RefundBean. Rows are recycled through a ViewHolder
 * stored as the view's tag. Each time a row is shown, its fields are refilled from the bean at
 * that position, and its detail button reports to the listener set through setOnDetailClick. The
 * list is the caller's own object, and nothing here copies it, so the owner must call
 * notifyDataSetChanged after changing it.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderProductView;
import com.zendaren.babymarket.bean.RefundBean;

import java.util.List;

import takecare.lib.interfaces.IClick;

public class RefundListAdapter extends BaseAdapter {

    /**
     * Optional. It may be null, or set at any time. It is read when the button is tapped, not when
     * the row is built, so a listener set after the rows are drawn still receives taps.
     */
    private IClick onDetailClick;
    private Context context;
    private List<RefundBean> data;

    public RefundListAdapter(Context context, List<RefundBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RefundBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row to reuse. A new row is inflated once and its
        // holder is kept in the tag, so recycled rows skip the view lookups.
        if (view == null) {
            // The layout is inflated without a parent, so the row's root layout params from the
            // XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_refund, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final RefundBean bean = getItem(position);
        holder.timeTv.setText(bean.getTime());
        holder.statusTv.setText(bean.getStatusName());
        holder.productView.setInfo(bean.getProductImgId(), bean.getProductName(), bean.getProductSpec(), bean.getProductQnty(), bean.getProductPrice());
        // The shared product view's status area is hidden, since the refund status already appears
        // in statusTv.
        holder.productView.hideStatus();
        holder.typeKeyTv.setText(bean.getTypeKey());
        holder.typeNameTv.setText(bean.getTypeName());
        // A new listener replaces the old one on every bind. A recycled row therefore reports this
        // row's bean and position, not those of the row it last showed.
        holder.detailBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (onDetailClick!=null){
                    // The type argument is always 0, because this button is the only click source
                    // in the row.
                    onDetailClick.onClick(v,bean, position, 0);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.productView)
        OrderProductView productView;
        @BindView(R.id.typeKeyTv)
        TextView typeKeyTv;
        @BindView(R.id.typeNameTv)
        TextView typeNameTv;
        @BindView(R.id.detailBtn)
        TextView detailBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnDetailClick(IClick onDetailClick) {
        this.onDetailClick = onDetailClick;
    }
}
