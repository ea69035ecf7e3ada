/*
 * Turns a list of CollageBillBean entries into rows of item_collage_demand. Each row shows the
 * group starter's avatar and name, the join count, and a submit button whose clicks go to an
 * IClick callback. getView records in map which holder currently shows each position. notifyBt
 * uses that record to write a time string straight into a visible row's collageTimeTv, and also
 * stores the string on the bean. The data list is held by reference, and getCount and getItem read
 * it with no null check.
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
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.CollageDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkRoundImageView;

public class CollageBuyAdapter extends BaseAdapter {

    private Context context;

    private List<CollageBillBean> data;
    /**
     * Maps a position to the holder last bound to it in getView. A holder sits under at most one
     * key, because getView removes a recycled holder before re-adding it.
     */
    public Map<Integer,ViewHolder> map=new HashMap<Integer,ViewHolder>();
    public CollageBuyAdapter(Context context, List<CollageBillBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CollageBillBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflating with a null parent means the row root's layout params from XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_collage_demand, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final CollageBillBean bean = getItem(position);
        // The divider line is hidden for the first row only. Recycled rows must have it set back
        // to visible, hence the explicit else.
        if(position == 0){
            viewHolder.viewLine.setVisibility(View.GONE);
        }else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }


        ArrayList<CollageDetailBean> collageDetailBeans = bean.getDetail();
        CollageDetailBean detailBean = getCollageFirst(collageDetailBeans);
        if (detailBean != null) {
            viewHolder.collageHeadIv.setImage(detailBean.getPictureId(), R.mipmap.ic_default_head);
            viewHolder.collageNameTv.setText(detailBean.getMemberName());
        } else {
            viewHolder.collageNameTv.setText("");
        }
        viewHolder.collageDiffTv.setText(bean.getJoinPersons() + ResourceUtil.getString(R.string.collage_unit));
        // The listener captures this call's bean and position, so a recycled button reports the
        // row it now shows. The last argument passed to onClick is always 0.
        viewHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSubmitClick != null) {
                    onSubmitClick.onClick(v, bean, position, 0);
                }
            }
        });
        // A recycled holder may still be mapped under the position it showed before. Removing it
        // stops notifyBt from writing into a row that now shows other data. Example: a holder
        // shown at position 0 and reused for position 7 is dropped from key 0 and put under key 7.
        for (Iterator<ViewHolder> it = map.values().iterator(); it.hasNext(); ) {
            if (it.next() == viewHolder) {
                it.remove();
            }
        }
        map.put(position,viewHolder);

        return view;
    }

    private IClick<CollageBillBean> onSubmitClick;

    public void setOnSubmitClick(IClick<CollageBillBean> onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    // Returns the entry of the member who started the group buy, or null if none
    private CollageDetailBean getCollageFirst(ArrayList<CollageDetailBean> collageDetailBeans) {
        if (collageDetailBeans == null || collageDetailBeans.size() == 0) {
            return null;
        }
        CollageDetailBean detailBean;
        for (Iterator iterator = collageDetailBeans.iterator(); iterator.hasNext(); ) {
            detailBean = (CollageDetailBean) iterator.next();
            // Matching is case-sensitive on the exact string "True", and the first matching entry
            // in list order is returned.
            if (detailBean.getCollageFirst().equals("True")) {
                return detailBean;
            }
        }
        return  null;
    }


    /**
     * Writes a limit-time string for one position. If that row's holder is mapped, the prefixed
     * text goes into its time view at once. The raw string is then stored on the bean with
     * setLimitTime, and notifyDataSetChanged asks the list to redraw. position must lie within
     * data, otherwise data.get throws.
     */
    public void notifyBt(int position,String string){
       ViewHolder holder=  map. get(position);
        if (holder!=null && holder.collageTimeTv!=null && data!=null )
        {
         holder.collageTimeTv.setText(ResourceUtil.getString(R.string.collage_time_save)+string);
        }
        if (data!=null)
        {
           data.get(position).setLimitTime(string);
        }

        CollageBuyAdapter.this.notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields in the constructor through the
     * matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.collageHeadIv)
        TCNetworkRoundImageView collageHeadIv;
        @BindView(R.id.collageNameTv)
        TextView collageNameTv;
        @BindView(R.id.collageDiffTv)
        TextView collageDiffTv;
        @BindView(R.id.collageTimeTv)
        TextView collageTimeTv;
        @BindView(R.id.collageActionBtn)
        TextView submitBtn;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
