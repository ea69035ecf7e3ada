/*
 * Renders one row per specification group: the group name and a FlowLayout of its values, backed
 * by a ProductFormValueAdapter. The group list is shared with the caller, and each group's
 * selected value is stored on the group bean, so recycled rows work out their highlight again from
 * it. A value tap toggles the selection, ignores values whose formStock is not positive, and then
 * reports the group and its row position to formListener.
 */
package com.zendaren.babymarket.activity.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.ProductFormGroupBean;
import com.zendaren.babymarket.bean.ProductFormValueBean;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.FlowLayout;

public class ProductFormAdapter extends BaseAdapter {

    private Context context;

    private List<ProductFormGroupBean> data;

    public ProductFormAdapter(Context context, List<ProductFormGroupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductFormGroupBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the ViewHolder stored in the view's tag. Each bind refills the holder's value list
     * and replaces the flow listener, so a recycled view reflects its new position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_form, null);

            holder = new ViewHolder(context, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder holder1 = holder;

        final ProductFormGroupBean bean = getItem(position);

        holder.formTitleTv.setText(bean.getSpecificationName());

        // holder.data is the list the holder's value adapter reads, so it is refilled in place
        // rather than replaced.
        holder.data.clear();
        holder.data.addAll(bean.getValueList());
        // indexOf gives -1 when the group has no selection, which leaves no value highlighted.
        holder.adapter.setSelectPosition(holder.data.indexOf(bean.getSelectValue()));
        holder.adapter.notifyDataSetChanged();

        holder.formFlow.setOnItemListener(new IClick<ProductFormValueBean>() {
            @Override
            public void onClick(View view, ProductFormValueBean obj, int flowPosition, int pos) {

                ProductFormGroupBean groupBean = getItem(position);

                // Tapping the highlighted value clears the selection. Tapping an out-of-stock
                // value changes nothing, but the listener below is still notified.
                if (holder1.adapter.getSelectPosition() == flowPosition) {
                    groupBean.setSelectValue(null);
                    holder1.adapter.setSelectPosition(-1);
                } else {

                    if (obj.getFormStock() > 0) {
                        groupBean.setSelectValue(obj);
                        holder1.adapter.setSelectPosition(flowPosition);
                    }
                }

                if (formListener != null) {
                    formListener.onClick(view, groupBean, position, flowPosition);
                }
            }
        });

        return convertView;
    }

    private IClick formListener;

    public void setFormListener(IClick formListener) {
        this.formListener = formListener;
    }

    /**
     * Each holder owns one value list and one value adapter, both created once when the row view
     * is inflated.
     */
    static class ViewHolder {

        @BindView(R.id.formTitleTv)
        TextView formTitleTv;
        @BindView(R.id.formFlow)
        FlowLayout formFlow;

        private List<ProductFormValueBean> data = new ArrayList<>();
        private ProductFormValueAdapter adapter;

        public ViewHolder(Context context, View convertView) {
            ButterKnife.bind(this, convertView);
            adapter = new ProductFormValueAdapter(context, data);
            formFlow.setAdapter(adapter);
        }
    }

}
