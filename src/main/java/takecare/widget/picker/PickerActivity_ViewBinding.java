package takecare.widget.picker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.takecare.R;

import takecare.lib.widget.auto.AutoListView;

/**
 * Binds the option list; btn_cancel only gets a click handler.
 */
public class PickerActivity_ViewBinding<T extends PickerActivity> implements Unbinder {
  protected T target;

  private View btn_cancelView;

  @UiThread
  public PickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoListView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    btn_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    btn_cancelView.setOnClickListener(null);
    btn_cancelView = null;

    this.target = null;
  }
}
