/*
 * Adapts a member list to rows showing an avatar, shop name, mobile, a detail-count line, an
 * authorize button and a view-details button. getView reuses rows through a ViewHolder tag and
 * rebinds both click listeners on every call, so clicks report the row's current bean and position
 * to the listeners given to the two setters. The authorize button is hidden for city partners.
 */
package com.zendaren.babymarket.activity.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.MemberBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.widget.TCNetworkRoundImageView;

public class FriendLineAdapter extends BaseAdapter {

    private Context context;
    private List<MemberBean> data;
    private IClick<MemberBean> onAuthClick;
    private IClick<MemberBean> onLookLineClick;


    public FriendLineAdapter(Context context, List<MemberBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MemberBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_friend_line, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final MemberBean bean = getItem(position);

        // The default head resource is passed together with the bean's image id.
        holder.avatarIv.setImage(bean.getHeadImgId(), R.mipmap.ic_default_head);
        holder.nameTv.setText(bean.getShopNameStr());
        holder.mobileTv.setText(bean.getMobile());
        // The member's count goes inside the label, so a count of 3 gives "查看TA的门店明细（3）".
        holder.lineCountTv.setText("查看TA的门店明细（" + bean.getCount() + "）");
        // New listeners capture this bean and position each time, so recycled rows never report a
        // previous member; subPosition is always 0.
        holder.lookLineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLookLineClick != null) {
                    onLookLineClick.onClick(view, bean, position, 0);
                }
            }
        });
        holder.authBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAuthClick != null) {
                    onAuthClick.onClick(view, bean, position, 0);
                }
            }
        });

        // Both branches set visibility because a recycled row may carry the state of its previous
        // member.
        if (bean.isCityPartner()) {
            holder.authBtn.setVisibility(View.GONE);
        }else {
            holder.authBtn.setVisibility(View.VISIBLE);
        }


        return view;
    }

    /**
     * Before this is set, or when null is passed, taps on the authorize button do nothing; the
     * same holds for setOnLookLineClick.
     */
    public void setOnAuthClick(IClick<MemberBean> onAuthClick) {
        this.onAuthClick = onAuthClick;
    }

    public void setOnLookLineClick(IClick<MemberBean> onLookLineClick) {
        this.onLookLineClick = onLookLineClick;
    }


    static class ViewHolder {
        @BindView(R.id.avatarIv)
        TCNetworkRoundImageView avatarIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.mobileTv)
        TextView mobileTv;
        @BindView(R.id.authBtn)
        TextView authBtn;
        @BindView(R.id.lineCountTv)
        TextView lineCountTv;
        @BindView(R.id.lookLineBtn)
        TextView lookLineBtn;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
