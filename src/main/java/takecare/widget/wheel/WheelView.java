package takecare.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of text items whose middle line is the selection. Dragging turns it; a fling lets it
 * run on (an InertiaTimerTask every 10 ms); when it stops it settles on the nearest item and
 * tells the listener. The list given to setItems may be filled later.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private static final int VISIBLE_ITEMS = 5;
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    /**
     * 1000 redraws, 2000 settles on the nearest item.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                settle();
            }
        }
    };
    int totalScrollY;
    /**
     * Read by InertiaTimerTask; no caller makes the wheel loop, so it stays false.
     */
    boolean isLoop;
    float itemHeightOuter;
    int initPosition;
    List<String> items = new ArrayList<>();
    OnItemSelectedListener onItemSelectedListener;

    private ScheduledFuture<?> future;
    private final OnItemSelectedRunnable selectedRunnable = new OnItemSelectedRunnable(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeightOuter = 40 * getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 10, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setItems(List<String> items, int initPosition) {
        this.items = items;
        this.initPosition = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The index of the item on the middle line, -1 while there are none.
     */
    public int getSelectedPosition() {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        return Math.max(0, Math.min(size - 1, initPosition + Math.round(totalScrollY / itemHeightOuter)));
    }

    String getSelectedItem() {
        return items.get(getSelectedPosition());
    }

    void cancelFuture() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    private int clamp(int scrollY) {
        int min = (int) (-initPosition * itemHeightOuter);
        int max = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
        return Math.max(min, Math.min(Math.max(min, max), scrollY));
    }

    private void settle() {
        cancelFuture();
        totalScrollY = clamp(Math.round(totalScrollY / itemHeightOuter) * (int) itemHeightOuter);
        invalidate();
        if (onItemSelectedListener != null) {
            post(selectedRunnable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!gestureDetector.onTouchEvent(event)
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (itemHeightOuter * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        float centerY = getHeight() / 2f;
        int change = (int) (totalScrollY / itemHeightOuter);
        float offset = totalScrollY - change * itemHeightOuter;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1 && size > 0; i++) {
            int index = initPosition + change + i;
            if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - offset;
            paint.setColor(Math.abs(y - centerY) < itemHeightOuter / 2 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeightOuter / 2, getWidth(), centerY - itemHeightOuter / 2, paint);
        canvas.drawLine(0, centerY + itemHeightOuter / 2, getWidth(), centerY + itemHeightOuter / 2, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
