/*
 * Shows pictures full screen in a pager, with an "n/count" title. Its inputs are static fields,
 * set before the activity starts: model picks the source (0 local bitmaps, 1 server ids, 2 URLs),
 * and the matching list provides the pictures. In model 0 a delete button reports the shown index
 * to the static handler and closes.
 */
package takecare.lib.widget.photopicker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.takecare.R;

import java.util.List;

import takecare.lib.base.BaseActivity;
import takecare.widget.TCNetworkImageView;

/**
 * Shows pictures full screen, one page each, starting at the index in "key_id". The pictures are
 * set before the start: model 0 local bitmaps (with a delete button that sends the page's index
 * as "key_id" to the handler), model 1 server image ids, model 2 full URLs.
 */
public class PhotoDetailActivity extends BaseActivity {

    /**
     * Static and never cleared, so these values stay from one start to the next until a caller
     * sets them again.
     */
    private static int model;
    private static List<Bitmap> bitmaps;
    private static List<String> ids;
    private static List<String> urls;
    private static Handler handler;

    private ViewPager viewPager;
    private int count;

    public static void setModel(int model) {
        PhotoDetailActivity.model = model;
    }

    public static void setBitmaps(List<Bitmap> bitmaps) {
        PhotoDetailActivity.bitmaps = bitmaps;
    }

    public static void setIds(List<String> ids) {
        PhotoDetailActivity.ids = ids;
    }

    public static void setUrls(List<String> urls) {
        PhotoDetailActivity.urls = urls;
    }

    public static void setHandler(Handler handler) {
        PhotoDetailActivity.handler = handler;
    }

    @Override
    public int create() {
        return R.layout.tc_activity_photo_detail;
    }

    @Override
    public void initView() {
        // Reads the size from the list the model selects. Any model other than 0 or 1 uses urls,
        // and that list must be set. The count is fixed here, so later changes to the list are not
        // seen.
        count = model == 0 ? bitmaps.size() : model == 1 ? ids.size() : urls.size();
        viewPager = (ViewPager) findViewById(R.id.tc_photo_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new image view per page; destroyItem removes it, so only the pages the pager
                // keeps alive are held.
                TCNetworkImageView imageView = new TCNetworkImageView(PhotoDetailActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (model == 0) {
                    imageView.setImageBitmap(bitmaps.get(position));
                } else if (model == 1) {
                    // Server ids load with black as the placeholder colour.
                    imageView.setImage(ids.get(position), android.R.color.black);
                } else {
                    imageView.displayImage(urls.get(position));
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setToolbarTitle((position + 1) + "/" + count);
            }
        });
        // "key_id" is zero-based and defaults to the first page.
        int start = getIntent().getIntExtra("key_id", 0);
        viewPager.setCurrentItem(start);
        // The title is set directly because selecting the page that is already current fires no
        // onPageSelected. For example, start 2 of 5 pictures shows "3/5".
        setToolbarTitle((start + 1) + "/" + count);

        View deleteBtn = findViewById(R.id.tc_photo_delete);
        deleteBtn.setVisibility(model == 0 ? View.VISIBLE : View.GONE);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    // Only the index is sent; the receiver removes the bitmap itself. The same key
                    // is used for the start index in the intent.
                    bundle.putInt("key_id", viewPager.getCurrentItem());
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
                // Closes whether or not a handler was set.
                finish();
            }
        });
    }
}
