/*
 * Sizes and draws an image span so it sits centred on the text line, stretching the line when the
 * image is taller than the font.
 */
package com.zendaren.babymarket.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text, centred on the line's height instead of sitting on its baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // With ascent -28 and descent 8 the centre is -10; a 40 pixel image needs -30 to 10,
            // so ascent becomes -30 and descent 10, while a shorter image leaves the font's
            // values.
            int center = font.ascent + (font.descent - font.ascent) / 2;
            fm.ascent = Math.min(font.ascent, center - rect.height() / 2);
            fm.descent = Math.max(font.descent, center + rect.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is bounds.right, which equals the image width when its bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the image between top and bottom: on a line from 0 to 40, a 20 pixel image is
        // drawn from 10.
        canvas.translate(x, (top + bottom - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
