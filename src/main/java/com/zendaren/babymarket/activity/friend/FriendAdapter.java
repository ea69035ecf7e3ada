package com.zendaren.babymarket.activity.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.MemberBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.widget.TCNetworkRoundImageView;

/**
 * 老友列表：头像、名称、手机号和认证/取消认证按钮（不带门店明细）
 */
public class FriendAdapter extends BaseAdapter {
    private Context context;
    private List<MemberBean> data;
    private IClick<MemberBean> onAuthClick;

    public FriendAdapter(Context context, List<MemberBean> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_line, null);
            convertView.findViewById(R.id.lineCountTv).setVisibility(View.GONE);
            convertView.findViewById(R.id.lookLineBtn).setVisibility(View.GONE);
        }
        final MemberBean bean = getItem(position);
        ((TCNetworkRoundImageView) convertView.findViewById(R.id.avatarIv)).setImage(bean.getHeadImgId(), R.mipmap.ic_default_head);
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getShopNameStr());
        ((TextView) convertView.findViewById(R.id.mobileTv)).setText(bean.getMobile());
        TextView authBtn = (TextView) convertView.findViewById(R.id.authBtn);
        authBtn.setText(bean.isAuth() ? "取消认证" : "认证");
        authBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAuthClick != null) {
                    onAuthClick.onClick(v, bean, position, 0);
                }
            }
        });
        return convertView;
    }

    public void setOnAuthClick(IClick<MemberBean> onAuthClick) {
        this.onAuthClick = onAuthClick;
    }
}
