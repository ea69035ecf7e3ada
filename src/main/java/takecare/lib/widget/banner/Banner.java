/*
 * Builds a self-advancing picture pager with a dot hint. Banner keeps its own page list, which the
 * pager's adapter reads. setPages swaps that list, resets the pager and the hint, and restarts the
 * timer. The shared playTask runnable then moves one page on every playDelay milliseconds. The
 * timer is cancelled on detach, and it is rearmed on attach and after every change to the delay or
 * the pages. The hint's current dot follows the pager's onPageSelected.
 */
package takecare.lib.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.banner.view.ColorPointHintView;

/**
 * A pager of pictures that moves on by itself every play delay (when it is set and there is more
 * than one page), with an optional dot hint. A tap on a page gives its item and position to the
 * item click listener.
 */
public class Banner extends RelativeLayout {

    private final ViewPager viewPager;
    /**
     * Backing list of the adapter below; setPages refills it in place rather than replacing it, so
     * the adapter's getCount and instantiateItem always see the latest pages.
     */
    private final List<View> pages = new ArrayList<>();
    private List<?> items = new ArrayList<>();
    private ColorPointHintView hintView;
    private IClick onItemClickListener;
    private int playDelay;

    /**
     * Advances one page and reposts itself, so it runs until removeCallbacks stops it. The modulo
     * wraps past the end: with 3 pages the current item goes 0, 1, 2, 0. It is only first posted
     * by restartPlay when there are at least two pages.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, playDelay);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so views
            // replaced by setPages are really shown instead of the old ones being kept.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    /**
     * Local pictures, e.g. the guide pages.
     */
    public void showLocation(List<Integer> drawableIds) {
        List<View> views = new ArrayList<>();
        for (Integer id : drawableIds) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(id);
            views.add(imageView);
        }
        // The drawable ids double as the items, so a tap on a local picture reports its resource
        // id.
        setPages(views, drawableIds);
    }

    /**
     * Replaces the pages; item i belongs to page i and is what a tap on it reports.
     */
    protected void setPages(List<View> views, List<?> items) {
        pages.clear();
        pages.addAll(views);
        // Only the reference is kept, not a copy, and items must hold at least as many entries as
        // views, because a tap on page i reads items.get(i).
        this.items = items;
        for (int i = 0; i < pages.size(); i++) {
            final int position = i;
            pages.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setPages still receives
                    // taps.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, Banner.this.items.get(position), position, 0);
                    }
                }
            });
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without animation so a new set of pages always starts at its
        // beginning.
        viewPager.setCurrentItem(0, false);
        if (hintView != null) {
            hintView.initView(pages.size(), 0);
        }
        restartPlay();
    }

    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        restartPlay();
    }

    /**
     * Replaces any earlier hint view. It is laid across the bottom with a 10dp margin (20px at
     * density 2). It is filled from the current pages, so it may be set before or after setPages.
     */
    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(hintView, params);
        hintView.initView(pages.size(), viewPager.getCurrentItem());
    }

    public void setOnItemClickListener(IClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Always removes a pending tick first, so repeated calls never stack two timers. A delay of
     * zero or less, or fewer than two pages, leaves autoplay off.
     */
    private void restartPlay() {
        removeCallbacks(playTask);
        if (playDelay > 0 && pages.size() > 1) {
            postDelayed(playTask, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so it no longer runs while the banner is off screen.
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
