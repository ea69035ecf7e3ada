/*
 * Builds the bar in code: setTabs adds one equal-width TextView per title, and setCenterBtn
 * inserts an ImageView among them. setCurrentTab moves the selected state, which the shared
 * ColorStateList turns into colour. The tabs list holds only the TextViews, so tab positions
 * ignore the centre button.
 */
package takecare.lib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.takecare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar at the bottom of a main screen: one cell per tab, its icon over its text, the
 * current tab selected, and an optional centre button between the tabs. A tap on a tab asks the
 * OnBottomClick first and selects the tab only when that agrees.
 */
public class BottomBar extends LinearLayout {

    public interface OnBottomClick {

        /**
         * @return false to stay on beforePosition
         */
        boolean onClick(int currentPosition, int beforePosition);
    }

    private final List<TextView> tabs = new ArrayList<>();
    /**
     * -1 means no tab is selected yet, so setCurrentTab has nothing to clear.
     */
    private int current = -1;
    private OnBottomClick onBottomClick;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab per text, with the drawable at the same index of icons.
     */
    public void setTabs(String[] texts, TypedArray icons) {
        // States are matched in order: the selected colour must come before the empty state set,
        // which matches every state.
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.x_tab_on),
                        ContextCompat.getColor(getContext(), R.color.x_tab_off)});
        for (int i = 0; i < texts.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colors);
            tab.setText(texts[i]);
            // Each tab reads the icon at its own index of icons, so texts and icons must line up.
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icons.getDrawable(i), null, null);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback every tap selects; otherwise the callback gets the tapped
                    // and the previous position, which is -1 before any selection.
                    if (onBottomClick == null || onBottomClick.onClick(position, current)) {
                        setCurrentTab(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every cell, the centre button included, an equal share
            // of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    /**
     * A button in the middle of the tabs; it selects no tab.
     */
    public void setCenterBtn(int iconRes, OnClickListener listener) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(iconRes);
        button.setOnClickListener(listener);
        // Call this after setTabs: with 4 tabs the button goes in at child 2, between the second
        // and third tab; with 3 tabs it goes after the first.
        addView(button, getChildCount() / 2, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setCurrentTab(int position) {
        if (current >= 0) {
            tabs.get(current).setSelected(false);
        }
        // position must index a tab added by setTabs, or get throws.
        tabs.get(position).setSelected(true);
        current = position;
    }

    public void setOnBottomClick(OnBottomClick onBottomClick) {
        this.onBottomClick = onBottomClick;
    }
}
