/*
 * Reports the wheel's selected position to onItemSelectedListener only when it is non-negative and
 * differs from the last position reported, so repeated runs fire once per change.
 */
package takecare.widget.wheel;

/**
 * 选中回调
 */
final class OnItemSelectedRunnable implements Runnable {

    final WheelView wheelView;

    OnItemSelectedRunnable(WheelView loopview) {
        this.wheelView = loopview;
    }
    
    public int oldIndex = -1;

    @Override
    public final void run() {
        if (wheelView.getSelectedPosition() >= 0 && wheelView.getSelectedPosition() != oldIndex) {
            oldIndex = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}
