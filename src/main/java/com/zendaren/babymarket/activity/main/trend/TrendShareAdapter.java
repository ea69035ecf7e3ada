/*
 * Supplies the share grid's cells from two parallel resource arrays: share_texts for labels and
 * share_icons for drawables. When door is not 0, the first entry is hidden by lowering the count
 * by one and shifting each position up by one. Each cell is a TextView with its icon drawn above
 * the label.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;

import takecare.lib.util.ResourceUtil;

public class TrendShareAdapter extends BaseAdapter {
    private Context context;
    private TypedArray icons;
    private String[] texts;
    private int door = 0;

    public TrendShareAdapter(Context context,int door) {
        this.context = context;
        this.door = door;
        this.texts = context.getResources().getStringArray(R.array.share_texts);
        this.icons = context.getResources().obtainTypedArray(R.array.share_icons);
    }

    @Override
    public int getCount() {
        // For example, with 7 texts door 0 shows 7 cells and the other doors show 6. share_icons
        // needs at least as many entries as share_texts.
        return door == 0 ? texts.length : texts.length - 1;
    }

    @Override
    public String getItem(int position) {
        return door == 0 ? texts[position] : texts[position + 1];
    }

    public int getIcon(int position) {
        // getResourceId returns 0 when the entry is not a resource.
        return door == 0 ? icons.getResourceId(position, 0) : icons.getResourceId(position + 1, 0);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated views are reused through the ViewHolder stored in the tag, so only the icon and
        // text are reset on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.trend_share_item, null);
            holder.tv_icon = (TextView) convertView.findViewById(R.id.tv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_icon.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable(getIcon(position)), null, null);
        holder.tv_icon.setText(getItem(position));
        return convertView;
    }

    private static class ViewHolder {
        private TextView tv_icon;
    }
}
