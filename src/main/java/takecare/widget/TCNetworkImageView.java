package takecare.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import takecare.net.TCImageUrl;
import takecare.util.ImageLoaderUtil;

/**
 * An ImageView that shows a server picture by its attachment id. The placeholder (a mipmap,
 * drawable or colour id) shows while the picture loads, when it fails and when the id is empty.
 */
public class TCNetworkImageView extends AppCompatImageView {

    public TCNetworkImageView(Context context) {
        super(context);
    }

    public TCNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String imgId, int placeholderResId) {
        setImageDrawable(ContextCompat.getDrawable(getContext(), placeholderResId));
        ImageLoaderUtil.load(getContext(), TextUtils.isEmpty(imgId) ? null
                : new TCImageUrl(getContext(), imgId).buildUrl(), this);
    }

    public void setImage(String imgId, TCImageUrl.TCImageSize size, int placeholderResId) {
        setImageDrawable(ContextCompat.getDrawable(getContext(), placeholderResId));
        ImageLoaderUtil.load(getContext(), TextUtils.isEmpty(imgId) ? null
                : new TCImageUrl(getContext(), imgId, size).buildUrl(), this);
    }

    /**
     * Shows a local file, e.g. a cropped photo before it is uploaded.
     */
    public void displayImage(String localPath) {
        ImageLoaderUtil.load(getContext(), localPath, this);
    }

    public void displayResourceImage(int resId) {
        ImageLoaderUtil.load(getContext(), null, this);
        setImageResource(resId);
    }
}
