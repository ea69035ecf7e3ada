/*
 * Replaces the height spec with AT_MOST and the largest size a spec can hold, so the list measures
 * all rows, expanded children included, as its height.
 */
package takecare.lib.widget.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An expandable list as high as all its rows, for use inside a ScrollView or a list row.
 */
public class AutoExpandableListView extends ExpandableListView {

    public AutoExpandableListView(Context context) {
        super(context);
    }

    public AutoExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, hence the size shifted right by 2.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
