/*
 * Supplies the entries of a menu grid. Two parallel resource arrays give each entry's title and
 * icon, and getView renders an entry as a centred text view with its icon drawn above it. setTips
 * sets the red-point flag of the first three entries from pending counts and makes the grid
 * redraw.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.util.RedPointDrawable;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;

public class MineGridAdapter extends BaseAdapter {
    private Context context;
    private List<MineMenuBean> data;

    /**
     * titles and icons are ids of typed arrays read in parallel by index; the entry count follows
     * the titles array, and an icons array that runs short yields resource id 0 from the
     * getResourceId default.
     */
    public MineGridAdapter(Context context, int titles, int icons) {
        this.context = context;
        this.data = new ArrayList<MineMenuBean>();

        TypedArray titleArray = ResourceUtil.obtainTypedArray(titles);
        TypedArray iconArray = ResourceUtil.obtainTypedArray(icons);

        MineMenuBean bean;
        for (int i = 0; i < titleArray.length(); i++) {
            bean = new MineMenuBean();
            bean.setTitleId(titleArray.getResourceId(i, 0));
            bean.setRedPointDrawable(new RedPointDrawable(context, iconArray.getResourceId(i, 0)));
            data.add(bean);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MineMenuBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder as a tag, so sizing, padding and colour are
        // applied only when a new TextView is built.
        if (convertView == null) {
            TextView view = new TextView(context);
            int padding = DeviceUtil.dp2px(15);
            view.setCompoundDrawablePadding(DeviceUtil.dp2px(8));
            view.setPadding(0, padding, 0, padding);
            view.setTextSize(12);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#515151"));
            convertView = view;
            holder = new ViewHolder(view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineMenuBean bean = getItem(position);
        // setShowRedPoint is called on every bind, because setTips may have changed the entry's
        // flag since the view was last drawn.
        bean.setShowRedPoint();
        holder.view.setText(bean.getTitleId());
        holder.view.setCompoundDrawablesWithIntrinsicBounds(null, bean.getRedPointDrawable(), null, null);
        return convertView;
    }

    static class ViewHolder {
        TextView view;

        public ViewHolder(TextView view) {
            this.view = view;
        }
    }

    /**
     * The counts map by position to entries 0, 1 and 2, so the titles array needs at least three
     * items or get throws; setTips(2, 0, 1) flags entries 0 and 2. notifyDataSetChanged makes the
     * grid call getView again so the flags reach the drawables.
     */
    public void setTips(int bepay, int beShip, int beReceive) {
        data.get(0).setHasTips(bepay > 0);
        data.get(1).setHasTips(beShip > 0);
        data.get(2).setHasTips(beReceive > 0);
        notifyDataSetChanged();
    }
}
