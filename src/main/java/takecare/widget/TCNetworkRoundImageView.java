package takecare.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A TCNetworkImageView drawn inside a circle (avatars); placeholders are round too.
 */
public class TCNetworkRoundImageView extends TCNetworkImageView {

    private final Path circle = new Path();

    public TCNetworkRoundImageView(Context context) {
        super(context);
    }

    public TCNetworkRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
