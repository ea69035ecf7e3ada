/*
 * Binds member rows and letter headers for the contacts list, and forwards taps on each row's
 * follow button to a listener set by the owning screen. Every bind recomputes the member's index
 * from its attention list. That index picks the button text and also tells the listener whether a
 * tap should follow or unfollow.
 */
package com.zendaren.babymarket.activity.main.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;

import java.util.ArrayList;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.contacts.ContactsAdapter;
import takecare.widget.TCNetworkRoundImageView;

public class ContactsFriendAdapter extends ContactsAdapter<MemberBean, ContactsFriendAdapter.ViewHolder, ContactsFriendAdapter.ViewHeaderHolder> {

    private IClick attentionListener;
    /**
     * 0 shows the follow button on each row. Any other value hides it.
     */
    private int door;

    public ContactsFriendAdapter(Context context, ArrayList<MemberBean> data, int door) {
        super(context, data);
        this.door = door;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup viewGroup) {
        // Inflated without a parent, so the row is not attached here.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_contacts_content, null));
        return holder;
    }

    @Override
    public void onBindHolder(ViewHolder viewHolder, final int position) {
        final MemberBean bean = getItem(position);
        viewHolder.riv_contacts_head.setImage(bean.getHeadImgId(), R.mipmap.ic_default_head);
        viewHolder.tv_contacts_title.setText(bean.getTitleStr());
        viewHolder.tv_contacts_subtitle.setText(bean.getSubtitleStr());
        if (door == 0) {
            viewHolder.bt_attention.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bt_attention.setVisibility(View.GONE);
        }
        // The background is the same for followed and unfollowed rows. Only the text tells them
        // apart.
        viewHolder.bt_attention.setBackgroundResource(R.drawable.lib_d_white_gray_4);
        // Reset to "0" on each bind, then set to "1" if any attention entry's attentionId equals
        // the logged-in user's id. This way the index follows local changes to the attention list,
        // and the activity's listener reads it to choose between add and cancel.
        bean.setIndex("0");
        for (int i = 0; i < bean.getAttention().size(); i++) {
            if (TextUtils.equals(XAppData.getInstance().getId(), bean.getAttention().get(i).getAttentionId())) {
                bean.setIndex("1");
            }
        }
        // Only the values "0" and "1" are possible here, because index was just set above.
        if (TextUtils.equals("1", bean.getIndex())) {
            viewHolder.bt_attention.setText("取消关注");
        } else if (TextUtils.equals("0", bean.getIndex())) {
            viewHolder.bt_attention.setText("+ 关注");
        }
        viewHolder.bt_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attentionListener != null) {
                    // Passes the bound bean and its row position with value 0. The activity's
                    // listener looks the member up again in its own list by that position.
                    attentionListener.onClick(view, bean, position, 0);
                }
            }
        });
    }

    @Override
    public ViewHeaderHolder onCreateHeaderHolder(ViewGroup viewGroup) {
        ViewHeaderHolder holder = new ViewHeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_contacts_header, null));
        return holder;
    }

    @Override
    public void onBindHeaderHolder(ViewHeaderHolder viewHeaderHolder, int position) {
        // Shows the sort letter set when the members were loaded, for example "A" or "#".
        viewHeaderHolder.tv_contacts_head.setText(getItem(position).getSortLetter() + "");
    }

    public void setAttentionListener(IClick attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * Finds the four row views once per inflated row, so onBindHolder only sets values on them.
     */
    public static class ViewHolder extends ContactsAdapter.Holder {

        private TCNetworkRoundImageView riv_contacts_head;
        private TextView tv_contacts_title;
        private TextView tv_contacts_subtitle;
        private Button bt_attention;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_contacts_head = (TCNetworkRoundImageView) itemView.findViewById(R.id.riv_contacts_head);
            tv_contacts_title = (TextView) itemView.findViewById(R.id.tv_contacts_title);
            tv_contacts_subtitle = (TextView) itemView.findViewById(R.id.tv_contacts_subtitle);
            bt_attention = (Button) itemView.findViewById(R.id.bt_attention);
        }
    }

    public static class ViewHeaderHolder extends ContactsAdapter.HeaderHolder {

        private TextView tv_contacts_head;

        public ViewHeaderHolder(View itemView) {
            super(itemView);
            tv_contacts_head = (TextView) itemView.findViewById(R.id.tv_contacts_head);
        }
    }

}
