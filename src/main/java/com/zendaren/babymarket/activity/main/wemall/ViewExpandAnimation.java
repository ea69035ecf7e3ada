/*
 * Animates a view open over 300 ms by setting its layout height on each frame, from 0 up to the
 * height it had when the animation started.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows the view from no height to its laid-out height, then restores its own layout height.
 */
public class ViewExpandAnimation extends Animation {
    private View view;
    private int originalHeight;
    private int targetHeight;

    public ViewExpandAnimation(View view) {
        this.view = view;
        setDuration(300);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Kept so it can be restored at the end; it may be a fixed size or a wrap or match value.
        originalHeight = view.getLayoutParams().height;
        targetHeight = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With a height of 200 px, halfway gives 100 px; on the final frame the saved layout value
        // comes back instead of 200.
        params.height = interpolatedTime < 1f ? (int) (targetHeight * interpolatedTime) : originalHeight;
        view.requestLayout();
    }
}
