package com.zendaren.babymarket.activity.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.AddressBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

/**
 * Rows for the address list. It holds the activity's list by reference, so counts follow that list
 * after notifyDataSetChanged.
 */
public class AddressListAdapter extends BaseAdapter {

    private Context context;
    private List<AddressBean> data;
    private IClick<AddressBean> onDefaultClick;
    private IClick<AddressBean> onDeleteClick;
    private int door;

    public AddressListAdapter(Context context, int door, List<AddressBean> data) {
        this.data = data;
        this.door = door;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AddressBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and tags a holder only for a new view. Recycled views reuse the holder in their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final AddressBean bean = getItem(position);
        // Default and delete buttons are shown only when door is 0.
        if (door == 0) {
            holder.btnLayout.setVisibility(View.VISIBLE);
        } else {
            holder.btnLayout.setVisibility(View.GONE);
        }
        holder.nameTv.setText(bean.getConsignee());
        String idcard = bean.getCard();
        // Every state-dependent property is set in both branches, because a recycled row still
        // shows the previous row's values.
        if (TextUtils.isEmpty(idcard)) {
            holder.authTv.setBackgroundResource(R.drawable.d_address_auth_n);
            holder.authTv.setTextColor(ResourceUtil.getColor(android.R.color.white));
            holder.authTv.setText("未认证");
            holder.idcardTv.setVisibility(View.GONE);
        } else {
            holder.authTv.setBackgroundResource(R.drawable.d_address_auth_s);
            holder.authTv.setTextColor(ResourceUtil.getColor(R.color.colorBlue));
            holder.authTv.setText("已认证");
            holder.idcardTv.setVisibility(View.VISIBLE);
            holder.idcardTv.setText("身份证：" + idcard);
        }
        holder.mobileTv.setText(bean.getMobile());
        holder.addressTv.setText(bean.getAddress());
        // Icon, colour and label of the default button all follow isDefault().
        holder.defaultBtn.setCompoundDrawablesWithIntrinsicBounds(bean.isDefault() ?
                R.mipmap.ic_check_accent_s : R.mipmap.ic_check_accent_n, 0, 0, 0);
        holder.defaultBtn.setTextColor(ResourceUtil.getColor(bean.isDefault() ?  R.color.color1 : R.color.color3));
        holder.defaultBtn.setText(bean.isDefault() ? "当前默认" : "设为默认");
        // Listeners are set again on every bind, so a recycled row acts on its current bean and
        // position.
        holder.defaultBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the current default does nothing, and so does tapping when no callback
                // is set.
                if (onDefaultClick != null && !bean.isDefault()) {
                    onDefaultClick.onClick(v, bean, position, 0);
                }
            }
        });
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    // The row position is passed as groupP, and childP is always 0.
                    onDeleteClick.onClick(v, bean, position, 0);
                }
            }
        });
        return convertView;
    }

    public void setOnDefaultClick(IClick<AddressBean> onDefaultClick) {
        this.onDefaultClick = onDefaultClick;
    }

    public void setOnDeleteClick(IClick<AddressBean> onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    /**
     * Caches the row's views so they are looked up once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.btnLayout) LinearLayout btnLayout;
        @BindView(R.id.defaultBtn) TextView defaultBtn;
        @BindView(R.id.deleteBtn) TextView deleteBtn;
        @BindView(R.id.nameTv) TextView nameTv;
        @BindView(R.id.authTv) TextView authTv;
        @BindView(R.id.mobileTv) TextView mobileTv;
        @BindView(R.id.addressTv) TextView addressTv;
        @BindView(R.id.idcardTv) TextView idcardTv;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
