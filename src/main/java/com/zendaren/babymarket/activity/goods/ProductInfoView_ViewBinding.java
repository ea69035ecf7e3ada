/*
 * Connects ProductInfoView's annotated fields to the views inside a given source view, and routes
 * taps on collageMoreTv to seeMoreCollage. ButterKnife.bind(this) in ProductInfoView.init
 * constructs it with the view itself as the source, so every lookup runs against the freshly
 * inflated layout. unbind reverses this work: it nulls each field, drops the click listener and
 * forgets the target, and it can succeed only once.
 */
package com.zendaren.babymarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.auto.AutoListView;
import takecare.widget.TCNetworkRoundImageView;
import takecare.widget.banner.TCBanner;

public class ProductInfoView_ViewBinding<T extends ProductInfoView> implements Unbinder {
  /**
   * View whose fields are filled in. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The collageMoreTv view, kept so unbind can remove the listener set on it.
   */
  private View view2131756423;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing or the view is not of the
   * expected class, and the message names the field. A layout change that drops or retypes a view
   * therefore fails here at construction, not later in use.
   */
  @UiThread
  public ProductInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TCBanner.class);
    target.crossImgView = Utils.findRequiredViewAsType(source, R.id.crossImgView, "field 'crossImgView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.ll_vip_price = Utils.findRequiredViewAsType(source, R.id.ll_vip_price, "field 'll_vip_price'", LinearLayout.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
    target.tv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tv_warehouse'", TextView.class);
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
    target.tv_express_fee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tv_express_fee'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", AutoGridView.class);
    target.crowdfundingPriceLayout = Utils.findRequiredViewAsType(source, R.id.crowdfundingPriceLayout, "field 'crowdfundingPriceLayout'", LinearLayout.class);
    target.crowdfundingPriceTv = Utils.findRequiredViewAsType(source, R.id.crowdfundingPriceTv, "field 'crowdfundingPriceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.logisticsLayout, "field 'logisticsLayout'", LinearLayout.class);
    target.collageDemandLayout = Utils.findRequiredViewAsType(source, R.id.collageDemandLayout, "field 'collageDemandLayout'", LinearLayout.class);
    target.collageTitleTv = Utils.findRequiredViewAsType(source, R.id.collageTitleTv, "field 'collageTitleTv'", TextView.class);
    target.collageDemandLv = Utils.findRequiredViewAsType(source, R.id.collageDemandLv, "field 'collageDemandLv'", AutoListView.class);
    target.collageTeamLayout = Utils.findRequiredViewAsType(source, R.id.collageTeamLayout, "field 'collageTeamLayout'", RelativeLayout.class);
    target.teamLeaderIv = Utils.findRequiredViewAsType(source, R.id.teamLeaderIv, "field 'teamLeaderIv'", TCNetworkRoundImageView.class);
    target.collagePeopleTv = Utils.findRequiredViewAsType(source, R.id.collagePeopleTv, "field 'collagePeopleTv'", TextView.class);
    target.collageTimeTv = Utils.findRequiredViewAsType(source, R.id.collageTimeTv, "field 'collageTimeTv'", TextView.class);
    target.expectedLayout = Utils.findRequiredViewAsType(source, R.id.expectedLayout, "field 'expectedLayout'", LinearLayout.class);
    target.expectedStatusTv = Utils.findRequiredViewAsType(source, R.id.expectedStatusTv, "field 'expectedStatusTv'", TextView.class);
    target.expectedStartTv = Utils.findRequiredViewAsType(source, R.id.expectedStartTv, "field 'expectedStartTv'", TextView.class);
    target.expectedEndTv = Utils.findRequiredViewAsType(source, R.id.expectedEndTv, "field 'expectedEndTv'", TextView.class);
    // The description names the method, so a missing collageMoreTv reports which click handler
    // could not be bound.
    view2131756423 = Utils.findRequiredView(source, R.id.collageMoreTv, "method 'seeMoreCollage'");
    // The debouncing listener collapses rapid repeat taps into a single seeMoreCollage call.
    view2131756423.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMoreCollage();
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and the listener are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the references to the views. Any ProductInfoView method that
    // touches a view after this would hit null.
    target.banner = null;
    target.crossImgView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.ll_vip_price = null;
    target.tv_vip_price = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_national = null;
    target.tv_warehouse = null;
    target.tv_send_address = null;
    target.tv_receive_address = null;
    target.tv_express_fee = null;
    target.gridView = null;
    target.crowdfundingPriceLayout = null;
    target.crowdfundingPriceTv = null;
    target.priceLayout = null;
    target.logisticsLayout = null;
    target.collageDemandLayout = null;
    target.collageTitleTv = null;
    target.collageDemandLv = null;
    target.collageTeamLayout = null;
    target.teamLeaderIv = null;
    target.collagePeopleTv = null;
    target.collageTimeTv = null;
    target.expectedLayout = null;
    target.expectedStatusTv = null;
    target.expectedStartTv = null;
    target.expectedEndTv = null;

    // Removing the listener breaks the link from the view back to the target through the anonymous
    // class.
    view2131756423.setOnClickListener(null);
    view2131756423 = null;

    // Cleared last so that the null check above catches a repeated call.
    this.target = null;
  }
}
