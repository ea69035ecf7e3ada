/*
 * Adapter that turns the shared list of AttentionBean records into fans rows: an avatar, a name
 * and a follow button whose label and style show whether the fan is followed back. Rows are
 * recycled through a ViewHolder kept in the view's tag. Button taps are passed to the IClick
 * callback set through setOnAttentionClick, with the bean and its position. The adapter changes no
 * data itself; the owner updates the list and refreshes.
 */
package com.zendaren.babymarket.activity.main.trend.fans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.AttentionBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkRoundImageView;

public class FansAdapter extends BaseAdapter {
    private Context context;
    private List<AttentionBean> data;
    private IClick<AttentionBean> onAttentionClick;

    public FansAdapter(Context context, List<AttentionBean> data) {
        this.context = context;
        // The caller's list is stored, not copied, so changes the owner makes to it show on the
        // next getView.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AttentionBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag; a new view is inflated, bound and
        // tagged once, so later reuse skips the view lookups.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent, so the row is not attached here and layout params from
            // its root are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fans, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final AttentionBean bean = getItem(position);
        holder.avatarIv.setImage(bean.getYHMTXId(), R.mipmap.ic_default_head);
        holder.nameTv.setText(bean.getYHNC());
        // A followed fan shows plain coloured text with no background; any other fan gets white
        // text on the accent drawable, inviting a follow back.
        if (bean.isAttention()) {
            holder.authBtn.setText("已关注");
            holder.authBtn.setTextColor(ResourceUtil.getColor(R.color.color3));
            holder.authBtn.setBackground(null);
        } else {
            holder.authBtn.setText("互相关注");
            holder.authBtn.setTextColor(ResourceUtil.getColor(android.R.color.white));
            holder.authBtn.setBackgroundResource(R.drawable.d_accent_no_4);
        }
        // The listener is replaced on every bind, so a recycled button reports the current bean
        // and position. When no callback is set, taps are ignored, and subPosition is always 0.
        holder.authBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttentionClick != null) {
                    onAttentionClick.onClick(v, bean, position, 0);
                }
            }
        });
        // Example: row 0 hides its divider and rows 1 and later show it, so no line appears above
        // the first fan.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public void setOnAttentionClick(IClick<AttentionBean> onAttentionClick) {
        this.onAttentionClick = onAttentionClick;
    }

    static class ViewHolder {
        @BindView(R.id.dividerView)
        View dividerView;
        @BindView(R.id.avatarIv)
        TCNetworkRoundImageView avatarIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.authBtn)
        TextView authBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
