package takecare.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.widget.banner.Banner;
import takecare.widget.TCNetworkImageView;

/**
 * A Banner of server pictures given by their image ids.
 */
public class TCBanner extends Banner {

    public TCBanner(Context context) {
        super(context);
    }

    public TCBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(List<String> imageIds, ImageView.ScaleType scaleType) {
        List<View> views = new ArrayList<>();
        for (String id : imageIds) {
            TCNetworkImageView imageView = new TCNetworkImageView(getContext());
            imageView.setScaleType(scaleType);
            imageView.setImage(id, android.R.color.darker_gray);
            views.add(imageView);
        }
        setPages(views, new ArrayList<>(imageIds));
    }
}
