/*
 * Inflates its own layout into this RelativeLayout and keeps the six parts by id. The constructor
 * reads only the centre text and the double-right image from the TopBar attributes. Image and
 * right-text setters go through setImg and setText, which make the part visible. The colour,
 * centre-text and listener setters leave visibility alone.
 */
package takecare.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.takecare.R;

/**
 * A title bar of its own for screens without the toolbar: a left image, the centre title, and on
 * the right a pair of images, an image and a text. A part shows once it has content (from the
 * layout's top* attributes or a setter) and hides with its hide method.
 */
public class TopBar extends RelativeLayout {

    private ImageView leftImg;
    private TextView centerText;
    private ImageView doubleLeftImg;
    private ImageView doubleRightImg;
    private ImageView rightImg;
    private TextView rightText;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tc_top_bar, this);
        leftImg = (ImageView) findViewById(R.id.tc_top_left_img);
        centerText = (TextView) findViewById(R.id.tc_top_center);
        doubleLeftImg = (ImageView) findViewById(R.id.tc_top_double_left);
        doubleRightImg = (ImageView) findViewById(R.id.tc_top_double_right);
        rightImg = (ImageView) findViewById(R.id.tc_top_right_img);
        rightText = (TextView) findViewById(R.id.tc_top_right_text);

        // The TypedArray is recycled right after these reads, so any further attribute must be
        // read before recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        centerText.setText(a.getString(R.styleable.TopBar_topCenterText));
        // A missing attribute gives null, which leaves the double-right image as the layout
        // defined it.
        setImg(doubleRightImg, a.getDrawable(R.styleable.TopBar_topDoubleRightImg));
        a.recycle();
    }

    private void setImg(ImageView view, Drawable drawable) {
        // Null leaves both image and visibility untouched, so it cannot clear a part; the hide
        // methods do that.
        if (drawable != null) {
            view.setImageDrawable(drawable);
            view.setVisibility(VISIBLE);
        }
    }

    private void setText(TextView view, CharSequence text) {
        // The part becomes visible even for empty text.
        view.setText(text);
        view.setVisibility(VISIBLE);
    }

    public void setBarColor(int color) {
        setBackgroundColor(color);
    }

    public void setCenterColor(int color) {
        centerText.setTextColor(color);
    }

    public void setRightColor(int color) {
        rightText.setTextColor(color);
    }

    public void setCenterText(String text) {
        // Unlike setRightText, this never changes the title's visibility.
        centerText.setText(text);
    }

    public void setCenterText(int resId) {
        centerText.setText(resId);
    }

    public void setRightText(int resId) {
        setText(rightText, getResources().getString(resId));
    }

    /**
     * GONE rather than INVISIBLE, so the RelativeLayout no longer keeps space for it.
     */
    public void hideRightText() {
        rightText.setVisibility(GONE);
    }

    public void hideRightImg() {
        rightImg.setVisibility(GONE);
    }

    public void hideLeftImg() {
        leftImg.setVisibility(GONE);
    }

    public void setLeftImg(int resId) {
        // The drawable is loaded with the current theme, so themed attributes in it resolve.
        setImg(leftImg, getResources().getDrawable(resId, getContext().getTheme()));
    }

    public void setDoubleLeftImg(Drawable drawable) {
        setImg(doubleLeftImg, drawable);
    }

    public void setLeftBtnListener(View.OnClickListener listener) {
        leftImg.setOnClickListener(listener);
    }

    public void setRightBtnListener(View.OnClickListener listener) {
        // The "right button" listener goes on the right text view; rightImg has its own listener
        // setter.
        rightText.setOnClickListener(listener);
    }

    public void setRightImgListener(View.OnClickListener listener) {
        rightImg.setOnClickListener(listener);
    }

    public void setDoubleLeftImgListener(View.OnClickListener listener) {
        doubleLeftImg.setOnClickListener(listener);
    }

    public void setDoubleRightImgListener(View.OnClickListener listener) {
        doubleRightImg.setOnClickListener(listener);
    }
}
