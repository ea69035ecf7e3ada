/*
 * Binds a letter-grouped contacts list to a ListView. Each row is a vertical layout holding a
 * header holder above an item holder, both made once by the subclass and kept in the row's tag for
 * reuse. The header is shown only at the first contact of each letter. This relies on the data
 * already being sorted by sort letter, as ContactsComparatorUtil does.
 */
package takecare.lib.widget.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A contacts list sorted by letter: row i is contact i, headed by its letter when the letter
 * differs from the row above. Subclasses make and fill the row and header holders.
 */
public abstract class ContactsAdapter<T extends ContactsData, H extends ContactsAdapter.Holder,
        HH extends ContactsAdapter.HeaderHolder> extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private ArrayList<T> data;

    public ContactsAdapter(Context context, ArrayList<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] holders;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // Index 0 holds the header holder and index 1 the item holder; the casts below depend
            // on that order.
            holders = new Object[]{onCreateHeaderHolder(parent), onCreateHolder(parent)};
            row.addView(((HeaderHolder) holders[0]).itemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(((Holder) holders[1]).itemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holders);
            convertView = row;
        } else {
            holders = (Object[]) convertView.getTag();
        }
        HH header = (HH) holders[0];
        String letter = getItem(position).getSortLetter();
        // String.valueOf turns a null letter into "null", so two contacts without a letter count
        // as one group and nothing throws. For letters a, a, b, headers show at rows 0 and 2.
        if (position == 0 || !String.valueOf(letter).equals(String.valueOf(getItem(position - 1).getSortLetter()))) {
            header.itemView.setVisibility(View.VISIBLE);
            onBindHeaderHolder(header, position);
        } else {
            // GONE rather than INVISIBLE, so a recycled row takes no space for a header it does
            // not need.
            header.itemView.setVisibility(View.GONE);
        }
        onBindHolder((H) holders[1], position);
        return convertView;
    }

    public abstract H onCreateHolder(ViewGroup parent);

    public abstract void onBindHolder(H holder, int position);

    public abstract HH onCreateHeaderHolder(ViewGroup parent);

    public abstract void onBindHeaderHolder(HH holder, int position);

    public static class Holder {
        public final View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class HeaderHolder {
        public final View itemView;

        public HeaderHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
