/*
 * Fills a row holder's view fields with the widgets found by id in an inflated row view, and
 * empties them again on unbind. The constructor looks up every field through Butter Knife's Utils,
 * which throws when an id is missing from the layout or the view found is not of the requested
 * class. unbind nulls the same fields and then forgets the holder, so it can run only once.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoListView;

public class WeMallOrderListAdapter$ViewHolder_ViewBinding<T extends WeMallOrderListAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It is set by the constructor and cleared at the end of unbind, and its
     * null value is how a second unbind is detected.
     */
    protected T target;

    /**
     * Any failing lookup aborts the constructor with an exception, so the layout passed as source
     * must contain all twenty-eight ids listed here.
     */
    @UiThread
    public WeMallOrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when the lookup fails.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoListView.class);
        target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        // Several fields are named differently from their ids, for example commodityCountTv uses
        // count_tv and contactTv uses mobile_tv. Changing an id means changing both this line and
        // the matching @BindView in the holder.
        target.commodityCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'commodityCountTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.price_qnty_tv, "field 'totalMoneyTv'", TextView.class);
        target.appendixTv = Utils.findRequiredViewAsType(source, R.id.price_appendix_tv, "field 'appendixTv'", TextView.class);
        target.contactTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'contactTv'", TextView.class);
        target.fullAddressTv = Utils.findRequiredViewAsType(source, R.id.full_address_tv, "field 'fullAddressTv'", TextView.class);
        target.buyMessageTv = Utils.findRequiredViewAsType(source, R.id.buy_message_tv, "field 'buyMessageTv'", TextView.class);
        target.saleMessageTv = Utils.findRequiredViewAsType(source, R.id.sale_message_tv, "field 'saleMessageTv'", TextView.class);
        target.viewMessageTv = Utils.findRequiredViewAsType(source, R.id.view_message_tv, "field 'viewMessageTv'", TextView.class);
        target.viewLogisticTv = Utils.findRequiredViewAsType(source, R.id.view_logistic_tv, "field 'viewLogisticTv'", TextView.class);
        // The divider is fetched as a plain View, so no class check is made for it.
        target.partitionView = Utils.findRequiredView(source, R.id.partitionView, "field 'partitionView'");
        target.shippedTv = Utils.findRequiredViewAsType(source, R.id.shipped_tv, "field 'shippedTv'", TextView.class);
        target.modifyAddressTv = Utils.findRequiredViewAsType(source, R.id.modify_address_tv, "field 'modifyAddressTv'", TextView.class);
        target.sellerNoteTv = Utils.findRequiredViewAsType(source, R.id.seller_note_tv, "field 'sellerNoteTv'", TextView.class);
        target.shipTv = Utils.findRequiredViewAsType(source, R.id.ship_tv, "field 'shipTv'", TextView.class);
        target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.logisticsLayout, "field 'logisticsLayout'", LinearLayout.class);
        target.logisticsTypeTv = Utils.findRequiredViewAsType(source, R.id.logisticsTypeTv, "field 'logisticsTypeTv'", TextView.class);
        target.logisticsValTv = Utils.findRequiredViewAsType(source, R.id.logisticsValTv, "field 'logisticsValTv'", TextView.class);
        target.logisticsInfoIv = Utils.findRequiredViewAsType(source, R.id.logisticsInfoIv, "field 'logisticsInfoIv'", ImageView.class);
        target.buyMessageLayout = Utils.findRequiredViewAsType(source, R.id.buyMessageLayout, "field 'buyMessageLayout'", LinearLayout.class);
        target.saleMessageLayout = Utils.findRequiredViewAsType(source, R.id.saleMessageLayout, "field 'saleMessageLayout'", LinearLayout.class);
        // Ids with the number in the middle, such as layout_three_termin, map to fields with the
        // number first, such as terminThreeLayout.
        target.terminAllLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_termin, "field 'terminAllLayout'", LinearLayout.class);
        target.terminThreeLayout = Utils.findRequiredViewAsType(source, R.id.layout_three_termin, "field 'terminThreeLayout'", LinearLayout.class);
        target.terminTwoLayout = Utils.findRequiredViewAsType(source, R.id.layout_two_termin, "field 'terminTwoLayout'", LinearLayout.class);
        target.terminOneLayout = Utils.findRequiredViewAsType(source, R.id.layout_one_termin, "field 'terminOneLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the row views be released even while the holder object itself is
        // still referenced.
        target.listView = null;
        target.idNumberTv = null;
        target.timeTv = null;
        target.statusTv = null;
        target.commodityCountTv = null;
        target.totalMoneyTv = null;
        target.appendixTv = null;
        target.contactTv = null;
        target.fullAddressTv = null;
        target.buyMessageTv = null;
        target.saleMessageTv = null;
        target.viewMessageTv = null;
        target.viewLogisticTv = null;
        target.partitionView = null;
        target.shippedTv = null;
        target.modifyAddressTv = null;
        target.sellerNoteTv = null;
        target.shipTv = null;
        target.logisticsLayout = null;
        target.logisticsTypeTv = null;
        target.logisticsValTv = null;
        target.logisticsInfoIv = null;
        target.buyMessageLayout = null;
        target.saleMessageLayout = null;
        target.terminAllLayout = null;
        target.terminThreeLayout = null;
        target.terminTwoLayout = null;
        target.terminOneLayout = null;

        // Dropping the holder both releases it and arms the null check, so a repeated call fails
        // instead of silently succeeding.
        this.target = null;
    }
}
