/*
 * Runs repeatedly as a timer task to carry a fling on the WheelView. The first run clamps the
 * velocity to ±2000. Each run then moves totalScrollY by speed × 10 / 1000, eases speed toward
 * zero by 20 and posts message 1000. Once |speed| is at most 20 it cancels the future and posts
 * message 2000.
 */
package takecare.widget.wheel;

import java.util.TimerTask;

/**
 * Inertia timer
 */
final class InertiaTimerTask extends TimerTask {
    final float velocityY;

    final WheelView wheelView;

    InertiaTimerTask(WheelView wheelview, float velocityY) {
        super();
        this.wheelView = wheelview;
        this.velocityY = velocityY;
        // Marks the speed as not yet set; the first run replaces it with the clamped velocity.
        speed = 2.14748365E9f;
    }

    // Fix speed. When rolling too fast, the speed is controlled at a certain
    // range
    float speed;

    @Override
    public final void run() {
        if (speed == 2.14748365E9f) {
            // First time running
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    speed = 2000F;
                } else {
                    speed = -2000F;
                }
            } else {
                speed = velocityY;
            }
        }

        if (Math.abs(speed) >= 0.0F && Math.abs(speed) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Speed 2000 moves 20 units per tick; speed 500 moves 5.
        int dy = (int) (speed * 10F / 1000F);

        wheelView.totalScrollY -= dy;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            // At either end of a non-looping wheel the scroll is pinned and speed set to ±40. The
            // step below reduces that to ±20, so the next tick stops.
            if (wheelView.totalScrollY <= (int) (-wheelView.initPosition * itemHeight)) {
                speed = 40F;
                wheelView.totalScrollY = (int) (-wheelView.initPosition * itemHeight);
            } else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - wheelView.initPosition)
                    * itemHeight)) {
                wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
                speed = -40F;
            }
        }

        if (speed < 0.0F) {
            speed += 20F;
        } else {
            speed -= 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
