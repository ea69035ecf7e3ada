/*
 * Generic row adapter over the library's ContactsAdapter, which takes a content holder and a
 * letter-header holder. Callers must run sort on the list before showing it: sort sets each item's
 * sort letter, and onBindHeaderHolder displays that letter. Each row shows the head image, title
 * and subtitle. A subclass can override getButtonText to show a per-row button, and presses on
 * that button go to the callback stored by setOnButtonClick.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.contacts.CharacterParser;
import takecare.lib.widget.contacts.ContactsAdapter;
import takecare.lib.widget.contacts.ContactsComparatorUtil;
import takecare.lib.widget.contacts.ContactsData;
import takecare.widget.TCNetworkRoundImageView;

/**
 * Letter-grouped contact rows (head image, title, subtitle) with an optional button whose text
 * comes from getButtonText; null hides it. Used by the @-picker and the contacts invite page.
 */
class ContactsDataAdapter<T extends ContactsData> extends ContactsAdapter<T, ContactsDataAdapter.ViewHolder, ContactsDataAdapter.ViewHeaderHolder> {

    /**
     * This may stay null. It is read at click time, so it can be set after rows are bound.
     */
    private IClick<T> onButtonClick;

    ContactsDataAdapter(Context context, ArrayList<T> data) {
        super(context, data);
    }

    /**
     * Sets every sort letter from the title's pinyin ("#" outside A–Z) and sorts by it, as the
     * letter headers need.
     */
    static <T extends ContactsData> void sort(List<T> list) {
        CharacterParser parser = CharacterParser.getInstance();
        for (T bean : list) {
            String title = bean.getTitleStr();
            // An empty or null title skips the parser and yields "", which the next line turns
            // into "#".
            String selling = TextUtils.isEmpty(title) ? "" : parser.getSelling(title);
            // For example, pinyin "zhang" gives "Z". Pinyin starting with "1" gives "1", which
            // fails the A–Z match and becomes "#".
            String letter = TextUtils.isEmpty(selling) ? "#" : selling.substring(0, 1).toUpperCase();
            bean.setSortLetter(letter.matches("[A-Z]") ? letter : "#");
        }
        // Sorting happens after every letter is set, so the header letters read later match the
        // sorted order.
        Collections.sort(list, new ContactsComparatorUtil<T>());
    }

    /**
     * Package-private hook for subclasses. The default of null hides the button on every row.
     */
    String getButtonText(T bean) {
        return null;
    }

    void setOnButtonClick(IClick<T> onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup viewGroup) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_contacts_content, null));
    }

    @Override
    public void onBindHolder(ViewHolder holder, final int position) {
        final T bean = getItem(position);
        holder.headIv.setImage(bean.getHeadImgId(), R.mipmap.ic_default_head);
        holder.titleTv.setText(bean.getTitleStr());
        holder.subtitleTv.setText(bean.getSubtitleStr());
        // Visibility and text are set on every bind because holders are reused. A recycled row
        // would otherwise keep the previous item's button.
        String text = getButtonText(bean);
        holder.button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        holder.button.setText(text);
        // A new listener on each bind captures this row's bean and position and replaces the one
        // left by an earlier bind.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presses before a callback is set are ignored.
                if (onButtonClick != null) {
                    onButtonClick.onClick(view, bean, position, 0);
                }
            }
        });
    }

    @Override
    public ViewHeaderHolder onCreateHeaderHolder(ViewGroup viewGroup) {
        return new ViewHeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_contacts_header, null));
    }

    @Override
    public void onBindHeaderHolder(ViewHeaderHolder holder, int position) {
        holder.letterTv.setText(getItem(position).getSortLetter());
    }

    static class ViewHolder extends ContactsAdapter.Holder {
        private TCNetworkRoundImageView headIv;
        private TextView titleTv;
        private TextView subtitleTv;
        private Button button;

        ViewHolder(View itemView) {
            super(itemView);
            headIv = (TCNetworkRoundImageView) itemView.findViewById(R.id.riv_contacts_head);
            titleTv = (TextView) itemView.findViewById(R.id.tv_contacts_title);
            subtitleTv = (TextView) itemView.findViewById(R.id.tv_contacts_subtitle);
            button = (Button) itemView.findViewById(R.id.bt_attention);
        }
    }

    static class ViewHeaderHolder extends ContactsAdapter.HeaderHolder {
        private TextView letterTv;

        ViewHeaderHolder(View itemView) {
            super(itemView);
            letterTv = (TextView) itemView.findViewById(R.id.tv_contacts_head);
        }
    }
}
