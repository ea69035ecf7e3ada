/*
 * Extends the support design TabLayout. addTabs replaces all tabs with one per title. On first
 * use, setBadgeCount gives a tab a custom view of title plus badge; each call then updates that
 * badge's text, colour and visibility. setBadgeTextCount only changes the colour that later
 * setBadgeCount calls use.
 */
package takecare.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The design TabLayout with tabs made from titles and a count badge beside a tab's title.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    private int badgeColor = Color.RED;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTabs(String[] titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
    }

    /**
     * The colour resource of the badges.
     */
    public void setBadgeTextCount(int colorRes) {
        badgeColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Shows count beside the title of the tab at position; 0 hides the badge.
     */
    public void setBadgeCount(int position, int count) {
        Tab tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // The custom view is built once per tab, and later calls reuse it.
        if (tab.getCustomView() == null) {
            LinearLayout view = new LinearLayout(getContext());
            view.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            // The tab puts its title into the view with this id.
            title.setId(android.R.id.text1);
            // Reusing the TabLayout's text colour list keeps the title's selected and unselected
            // colours.
            title.setTextColor(getTabTextColors());
            view.addView(title);
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            // 4 dp in pixels, e.g. 12 px at density 3; it sets both the badge's side padding and
            // its gap from the title.
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            badge.setPadding(padding, 0, padding, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = padding;
            view.addView(badge, params);
            tab.setCustomView(view);
        }
        // Assumes the custom view is the one built above, with the badge as its second child.
        TextView badge = (TextView) ((LinearLayout) tab.getCustomView()).getChildAt(1);
        GradientDrawable background = new GradientDrawable();
        // A radius far larger than the badge's height rounds its ends into a pill.
        background.setCornerRadius(100);
        background.setColor(badgeColor);
        badge.setBackground(background);
        badge.setText(String.valueOf(count));
        // A count of 0 or below hides the badge, though its text is still updated.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
