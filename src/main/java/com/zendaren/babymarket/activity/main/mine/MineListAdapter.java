/*
 * Fills a list of menu rows from MineMenuBean items and recycles row views through a ViewHolder
 * kept in each view's tag. Each row shows an icon and a title, taken from a string resource or
 * from plain text. It may also show a subtitle and optional tip, arrow and divider views, plus a
 * thin line that separates it from the next row.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

import java.util.List;

public class MineListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so the adapter always reads the caller's current list.
     */
    private List<MineMenuBean> data;

    public MineListAdapter(Context context, List<MineMenuBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public MineMenuBean getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MineMenuBean bean = getItem(position);
        // Every field below is set on each call, because a recycled view still carries the
        // previous row's text and visibility.
        holder.iconIv.setImageResource(bean.getIconId());
        int titleId = bean.getTitleId();
        // A title id of 0 means no resource was given, so the plain title string is shown instead.
        if (titleId != 0) {
            holder.titleTv.setText(titleId);
        } else {
            holder.titleTv.setText(bean.getTitle());
        }
        String subtitle = bean.getSubtitle();
        holder.subtitleTv.setText(subtitle);
        // A null or empty subtitle hides the view, so the row keeps no blank space for it.
        holder.subtitleTv.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        holder.tipsIv.setVisibility(bean.isHasTips() ? View.VISIBLE : View.GONE);
        holder.arrowIv.setVisibility(bean.isHasArrow() ? View.VISIBLE : View.GONE);
        holder.viewDivider.setVisibility(bean.isHasDivider() ? View.VISIBLE : View.GONE);
        // The line is hidden when the row shows a divider or is the last row. For example, with 5
        // items, position 4 gets no line and positions 0 to 3 get one unless they have a divider.
        holder.viewLine.setVisibility(bean.isHasDivider() || position == this.getCount() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iconIv)
        ImageView iconIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subtitleTv)
        TextView subtitleTv;
        @BindView(R.id.tipsIv)
        ImageView tipsIv;
        @BindView(R.id.arrowIv)
        ImageView arrowIv;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.viewDivider)
        View viewDivider;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
