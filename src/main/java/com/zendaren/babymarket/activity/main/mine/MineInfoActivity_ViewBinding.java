/*
 * Connects the profile activity's layout to its fields and click handlers, and later disconnects
 * them. The constructor finds each required view, casts those the activity reads into its fields,
 * and gives clickable ones a debouncing listener that calls the matching handler. avatarIv and
 * dateEt are both fields and click targets, while modifyAvatarTv, addressTv and accountTv are
 * click targets only. unbind nulls the activity's fields, detaches the listeners and clears
 * target, so a second call throws.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  protected T target;

  private View avatarIvView;

  private View dateEtView;

  private View modifyAvatarTvView;

  private View addressTvView;

  private View accountTvView;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A click here only opens the viewer through onLookAvatarClick; changing the avatar goes
    // through modifyAvatarTv, bound below.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onLookAvatarClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", TCNetworkRoundImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookAvatarClick();
      }
    });
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nicknameEt, "field 'nicknameEt'", EditText.class);
    // dateEt is an EditText, yet its click opens the date picker through onDateSelectClick, which
    // writes the chosen date back into it.
    view = Utils.findRequiredView(source, R.id.dateEt, "field 'dateEt' and method 'onDateSelectClick'");
    target.dateEt = Utils.castView(view, R.id.dateEt, "field 'dateEt'", EditText.class);
    dateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSelectClick();
      }
    });
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sexRg, "field 'sexRg'", RadioGroup.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.manRb, "field 'manRb'", RadioButton.class);
    target.womanRb = Utils.findRequiredViewAsType(source, R.id.womanRb, "field 'womanRb'", RadioButton.class);
    // Views with only a handler are held in private fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.modifyAvatarTv, "method 'onModifyAvatarClick'");
    modifyAvatarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressTv, "method 'onAddressClick'");
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountTv, "method 'onAccountClick'");
    accountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind is caught by the null target and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.mobileTv = null;
    target.nicknameEt = null;
    target.dateEt = null;
    target.sexRg = null;
    target.manRb = null;
    target.womanRb = null;

    // Each listener captures target, so removing them stops the views from holding on to the
    // activity after unbind.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    dateEtView.setOnClickListener(null);
    dateEtView = null;
    modifyAvatarTvView.setOnClickListener(null);
    modifyAvatarTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    accountTvView.setOnClickListener(null);
    accountTvView = null;

    this.target = null;
  }
}
