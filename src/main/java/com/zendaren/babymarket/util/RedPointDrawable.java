/*
 * Wraps another drawable and draws it unchanged, then optionally a red circle over its corner;
 * bounds, alpha and colour filter are forwarded to the wrapped icon, and its intrinsic size is
 * reported as this drawable's.
 */
package com.zendaren.babymarket.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * An icon that can carry a red dot at its top right corner, the mark of unread news.
 */
public class RedPointDrawable extends Drawable {

    private final Drawable icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showRedPoint;

    public RedPointDrawable(Context context, int drawableResId) {
        icon = ContextCompat.getDrawable(context, drawableResId);
        paint.setColor(Color.RED);
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        // invalidateSelf asks the host to redraw, so the dot appears or disappears at once.
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        icon.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        icon.draw(canvas);
        if (showRedPoint) {
            Rect bounds = getBounds();
            // The radius is an eighth of the shorter side and the centre sits one radius in from
            // the top and right edges: a 48 by 48 icon gets a dot of radius 6 touching both edges.
            float radius = Math.min(bounds.width(), bounds.height()) / 8f;
            canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter is not applied to the dot's paint, so the dot stays red when the icon is
        // tinted.
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
