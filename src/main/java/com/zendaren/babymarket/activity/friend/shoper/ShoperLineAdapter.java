package com.zendaren.babymarket.activity.friend.shoper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.MemberBean;

import java.util.List;

import takecare.widget.TCNetworkRoundImageView;

/**
 * 门店明细：头像、门店名称和手机号
 */
public class ShoperLineAdapter extends BaseAdapter {
    private Context context;
    private List<MemberBean> data;

    public ShoperLineAdapter(Context context, List<MemberBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MemberBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_line, null);
            convertView.findViewById(R.id.authBtn).setVisibility(View.GONE);
            convertView.findViewById(R.id.lineCountTv).setVisibility(View.GONE);
            convertView.findViewById(R.id.lookLineBtn).setVisibility(View.GONE);
        }
        MemberBean bean = getItem(position);
        ((TCNetworkRoundImageView) convertView.findViewById(R.id.avatarIv)).setImage(bean.getHeadImgId(), R.mipmap.ic_default_head);
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getShopNameStr());
        ((TextView) convertView.findViewById(R.id.mobileTv)).setText(bean.getMobile());
        return convertView;
    }
}
