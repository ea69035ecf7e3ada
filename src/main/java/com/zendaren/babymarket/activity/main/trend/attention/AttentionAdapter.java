/*
 * Lists the people the user follows, each row showing an avatar, a name and a button that asks to
 * stop following. getView reuses rows through the ViewHolder stored as the view's tag, fills them
 * from the AttentionBean, and routes the button tap to the listener given through
 * setOnAttentionClick. The adapter itself never changes the list.
 */
package com.zendaren.babymarket.activity.main.trend.attention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.AttentionBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkRoundImageView;

/**
 * 我关注的人，每行带取消关注按钮
 */
public class AttentionAdapter extends BaseAdapter {
    private Context context;
    private List<AttentionBean> data;
    /**
     * Null until it is set; taps on the button do nothing until then.
     */
    private IClick<AttentionBean> onAttentionClick;

    public AttentionAdapter(Context context, List<AttentionBean> data) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its ViewHolder once and keeps it in the tag, so later binds skip the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fans, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AttentionBean bean = getItem(position);
        holder.avatarIv.setImage(bean.getBGZDXTXId(), R.mipmap.ic_default_head);
        holder.nameTv.setText(bean.getBZGNC());
        // Text, colour and background are set on every bind, so every row shows the same unfollow
        // button whatever a recycled row showed before.
        holder.authBtn.setText("取消关注");
        holder.authBtn.setTextColor(ResourceUtil.getColor(android.R.color.white));
        holder.authBtn.setBackgroundResource(R.drawable.d_accent_no_4);
        holder.authBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttentionClick != null) {
                    onAttentionClick.onClick(v, bean, position, 0);
                }
            }
        });
        // The divider is hidden only on the first row, so rows are separated from each other
        // without a line at the very top.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public void setOnAttentionClick(IClick<AttentionBean> onAttentionClick) {
        this.onAttentionClick = onAttentionClick;
    }

    /**
     * Holds the four child views of the fans row layout, looked up once for each inflated row.
     */
    static class ViewHolder {
        View dividerView;
        TCNetworkRoundImageView avatarIv;
        TextView nameTv;
        TextView authBtn;

        ViewHolder(View view) {
            dividerView = view.findViewById(R.id.dividerView);
            avatarIv = (TCNetworkRoundImageView) view.findViewById(R.id.avatarIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            authBtn = (TextView) view.findViewById(R.id.authBtn);
        }
    }
}
