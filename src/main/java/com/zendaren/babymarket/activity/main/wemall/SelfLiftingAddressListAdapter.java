/*
 * Lists the shop's pickup points in the shared address row layout, showing name, phone and full
 * address, and passes delete taps to a listener. Parts of that layout that do not apply are hidden
 * once, when a row is inflated. Each bind then fills the text and sets a delete listener tied to
 * the current bean. The adapter never removes a point itself; that is left to the listener.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.LiftingAddressBean;

import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * 自提点列表：名称、电话、地址和删除按钮
 */
public class SelfLiftingAddressListAdapter extends BaseAdapter {
    private Context context;
    private List<LiftingAddressBean> data;
    /**
     * Null until setOnDeleteClick is called; delete taps do nothing until then.
     */
    private IClick<LiftingAddressBean> onDeleteClick;

    public SelfLiftingAddressListAdapter(Context context, List<LiftingAddressBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LiftingAddressBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            // The address row's auth, id card and default parts have no meaning for a pickup point.
            convertView.findViewById(R.id.authTv).setVisibility(View.GONE);
            convertView.findViewById(R.id.idcardTv).setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the default button still takes up its space in the
            // row.
            convertView.findViewById(R.id.defaultBtn).setVisibility(View.INVISIBLE);
        }
        final LiftingAddressBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.mobileTv)).setText(bean.getTelephone());
        ((TextView) convertView.findViewById(R.id.addressTv)).setText(bean.getAreaAddress() + bean.getAddress());
        // Reset on each bind, so a recycled row deletes the point it now shows and not an earlier
        // one.
        convertView.findViewById(R.id.deleteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    onDeleteClick.onClick(v, bean, position, 0);
                }
            }
        });
        return convertView;
    }

    public void setOnDeleteClick(IClick<LiftingAddressBean> onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }
}
