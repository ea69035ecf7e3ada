package takecare.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TCNetworkImageView as high as it is wide.
 */
public class TCSquareImageView extends TCNetworkImageView {

    public TCSquareImageView(Context context) {
        super(context);
    }

    public TCSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
