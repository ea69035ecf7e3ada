package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.MessageBean;

import java.util.List;

import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.widget.TCNetworkImageView;
import takecare.widget.TCNetworkRoundImageView;

/**
 * 动态消息数据适配器
 */

public class TrendMessageAdapter extends BaseAdapter {
    //页面上下文
    private Context context;
    //数据项集合
    private List<MessageBean> data;

    public TrendMessageAdapter(Context context, List<MessageBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id, so the position is used. Ids change whenever the list is cleared
        // or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled. Every field set below is therefore set on each call, so a reused row
        // does not keep the previous message's state.
        if (convertView == null) {
            // With a null parent, the root layout params of the item layout are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.trend_message_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MessageBean data = getItem(position);

        //设置信息所属用户头像
        viewHolder.iv_message_img.setImage(data.getUserImgId(), R.mipmap.ic_default_head);
        //发送动态的用户名称
        viewHolder.tv_message_title.setText(data.getSenderName());
        //选择图标
        switch (data.getMessageTypeKey()) {
            // Type keys match the query types in TrendMessageActivity: 1 is a comment and shows
            // its text, 2 is praise and 3 is @me, both shown as icons.
            case "1":
                viewHolder.tv_message_subtitle.setVisibility(View.VISIBLE);
                viewHolder.tv_message_subtitle.setText(data.getRelevancyName());
                viewHolder.iv_message_subtitle.setVisibility(View.GONE);
                break;
            case "2":
                viewHolder.tv_message_subtitle.setVisibility(View.GONE);
                viewHolder.iv_message_subtitle.setVisibility(View.VISIBLE);
                viewHolder.iv_message_subtitle.setImageResource(R.mipmap.ic_trend_message_praise);
                break;
            case "3":
                viewHolder.tv_message_subtitle.setVisibility(View.GONE);
                viewHolder.iv_message_subtitle.setVisibility(View.VISIBLE);
                viewHolder.iv_message_subtitle.setImageResource(R.mipmap.ic_trend_message_aite);
                break;
        }
        viewHolder.tv_message_time.setText(TimeUtil.formatDisplayTime(data
                .getSendAt(), null));

        String trendImgId = data.getNoteImgId();
        // Messages without a valid note image id hide the thumbnail instead of loading a
        // placeholder.
        if (StringUtil.isErrorId(trendImgId)) {
            viewHolder.iv_trend_img.setVisibility(View.GONE);
        } else {
            viewHolder.iv_trend_img.setVisibility(View.VISIBLE);
            viewHolder.iv_trend_img.setImage(trendImgId, R.color.colorLine);
        }

        //设置消息是否阅读过
        if (StringUtil.isTrue(data.getIsReaded())) {
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up
            // the same.
            viewHolder.iv_reader.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iv_reader.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 视图持有者
     */
    static class ViewHolder {
        //数据元素所属用户头像
        @BindView(R.id.iv_message_img)
        TCNetworkRoundImageView iv_message_img;

        //信息所属用户名称
        @BindView(R.id.tv_message_title)
        TextView tv_message_title;
        //数据元素子标题，文字
        @BindView(R.id.tv_message_subtitle)
        TextView tv_message_subtitle;
        //数据元素子标题，图标
        @BindView(R.id.iv_message_subtitle)
        ImageView iv_message_subtitle;
        //信息时间
        @BindView(R.id.tv_message_time)
        TextView tv_message_time;

        //信息所对应的文章图片
        @BindView(R.id.iv_trend_img)
        TCNetworkImageView iv_trend_img;

        //信息状态，是否阅读过
        @BindView(R.id.iv_reader)
        TCNetworkRoundImageView iv_reader;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            //信息未读的小点
            iv_reader.setImage("", R.color.colorAccent);
        }
    }
}
