/*
 * Lists shop orders in a ListView, one row per OrderBean, and fills each row's text, nested
 * line-item list, remark and logistics sections and bottom action buttons from the order's fields.
 * getView recycles rows through a ViewHolder stored in the view's tag. It picks which sections
 * show by the door value fixed at construction, and picks the action buttons by the order's status
 * key and send type. Each button forwards the click, the order and its position to one of the
 * IClick fields set through the setters. For express orders shown with door 3, an asynchronous
 * tracking query fills in the latest tracking remark after the row is drawn.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderLineAdapter;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.widget.auto.AutoListView;
import takecare.net.bean.TCLogisticsResponseBean;
import takecare.net.callback.TCLogisticsCallback;
import takecare.net.task.TCLogisticsTask;

public class WeMallOrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes to it are what
     * getCount and getView read next.
     */
    private ArrayList<OrderBean> data;
    /**
     * Fixed per adapter, and getView reads it to choose the remark and logistics sections. With 0,
     * 2 and 4 the buyer and seller remarks show when non-blank. With 1 only the buyer remark shows
     * and the seller one is hidden. With 3 the remarks behave as with 1 and the logistics block is
     * added.
     */
    private int door;

    /**
     * Each listener is null until its setter is called, and every click handler tests for null
     * first, so an unset listener leaves its button inert. Handlers receive the clicked view, the
     * row's order, the row position and 0.
     */
    private IClick itemListener;
    private IClick modifyPriceListener;
    private IClick modifyFreightListener;
    private IClick closeListener;
    private IClick addressListener;
    private IClick noteListener;
    private IClick shipListener;
    private IClick logisticListener;
    private IClick deliveryListener;
    private IClick selfLiftingListener;
    private IClick viewListener;

    public WeMallOrderListAdapter(Context context, ArrayList<OrderBean> data, int door) {
        this.context = context;
        this.data = data;
        this.door = door;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OrderBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup paren) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated without a parent. Its holder, bound once, is stored as the tag
            // for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wemall_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderBean bean = (OrderBean) getItem(groupPosition);

        holder.timeTv.setText(bean.getModify());
        holder.idNumberTv.setText("订单:" + bean.getOrderNo());
        holder.totalMoneyTv.setText("￥" + bean.getDue());
        holder.statusTv.setText(bean.getStatusValue());

        ArrayList<OrderLineBean> orderLines = bean.getLine();

        // A new line-item adapter is created on every bind and replaces the one from the order
        // previously shown in this row.
        OrderLineAdapter orderLineAdapter = new OrderLineAdapter(context, orderLines);
        holder.listView.setAdapter(orderLineAdapter);

        // Tapping any line item reports the whole order with the outer row position; the line
        // item's own position is not passed on.
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (itemListener != null) {
                    itemListener.onClick(view, bean, groupPosition, 0);
                }
            }
        });

        holder.commodityCountTv.setText(bean.getQnty());
        holder.appendixTv.setText("（含邮费￥" + bean.getFreight() + "）");
        holder.contactTv.setText(bean.getMobile());

        // Pickup orders show the shop's name, phone and area followed directly by the shop
        // address, with no separator between area and address. Delivery orders show consignee,
        // mobile and full address. For consignee "A", mobile "M" and address "X" the text is
        // "A，M，X".
        if (StringUtil.isTrue(bean.getIsMemberLifting())) {
            holder.fullAddressTv.setText(bean.getShopName() + "，" + bean.getShopPhone() + "，" + bean.getAreaName()
                    + bean.getShopAddress());
        } else {
            holder.fullAddressTv.setText(bean.getConsignee() + "，" + bean.getMobile() + "，" + bean.getFullAddress());
        }

        // Hidden first so that only the door 3 branch, which turns it back on, displays the
        // logistics block.
        holder.logisticsLayout.setVisibility(View.GONE);
        if (door == 0 || door == 2) {
            // Remarks that are empty or only whitespace hide their layout. trim() is called before
            // the check, so getBuyRemark and getSaleRemark must not return null on these paths.
            if (TextUtils.isEmpty(bean.getBuyRemark().trim())) {
                holder.buyMessageLayout.setVisibility(View.GONE);
            } else {
                holder.buyMessageLayout.setVisibility(View.VISIBLE);
                holder.buyMessageTv.setText(bean.getBuyRemark());
            }

            if (TextUtils.isEmpty(bean.getSaleRemark().trim())) {
                holder.saleMessageLayout.setVisibility(View.GONE);
            } else {
                holder.saleMessageLayout.setVisibility(View.VISIBLE);
                holder.saleMessageTv.setText(bean.getSaleRemark());
            }
        } else if (door == 1) {
            holder.saleMessageLayout.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getBuyRemark().trim())) {
                holder.buyMessageLayout.setVisibility(View.GONE);
            } else {
                holder.buyMessageLayout.setVisibility(View.VISIBLE);
                holder.buyMessageTv.setText(bean.getBuyRemark());
            }
        } else if (door == 3) {
            holder.saleMessageLayout.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getBuyRemark().trim())) {
                holder.buyMessageLayout.setVisibility(View.GONE);
            } else {
                holder.buyMessageLayout.setVisibility(View.VISIBLE);
                holder.buyMessageTv.setText(bean.getBuyRemark());
            }

            // For door 3 the logistics block and its type line are always shown; what the value
            // line and the icon show depends on the send type below.
            holder.logisticsLayout.setVisibility(View.VISIBLE);
            holder.logisticsTypeTv.setVisibility(View.VISIBLE);
            // Tagging the value view with this exact order object lets the asynchronous tracking
            // reply check that the row still shows the same order before writing to it.
            holder.logisticsValTv.setTag(bean);

            // Send type 1 is express. The value text is cleared first so a recycled row does not
            // keep another order's tracking remark while the new query is pending. The type line
            // shows the carrier name and tracking number.
            if (1 == bean.getSendTypeKey()) {
                holder.logisticsValTv.setVisibility(View.VISIBLE);
                holder.logisticsValTv.setText("");
                holder.logisticsInfoIv.setVisibility(View.VISIBLE);
                holder.logisticsLayout.setVisibility(View.VISIBLE);
                holder.logisticsTypeTv.setText(bean.getExpress_Name() + " " + bean.getExpress_No());
                queryOrderLogistics(bean, holder.logisticsValTv);
            } else if (2 == bean.getSendTypeKey()) {
                holder.logisticsTypeTv.setText("商家配送");
                holder.logisticsValTv.setText(bean.getDelivery_Time() + "已开始配送");
                holder.logisticsValTv.setVisibility(View.VISIBLE);
                holder.logisticsInfoIv.setVisibility(View.GONE);
            } else if (3 == bean.getSendTypeKey()) {
                holder.logisticsTypeTv.setText("买家自提");
                holder.logisticsValTv.setVisibility(View.GONE);
                holder.logisticsInfoIv.setVisibility(View.GONE);
            }

            // Attached for every send type, though types 2 and 3 hide the icon it sits on.
            holder.logisticsInfoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (logisticListener != null) {
                        logisticListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });
        } else if (door == 4) {
            if (TextUtils.isEmpty(bean.getBuyRemark().trim())) {
                holder.buyMessageLayout.setVisibility(View.GONE);
            } else {
                holder.buyMessageLayout.setVisibility(View.VISIBLE);
                holder.buyMessageTv.setText(bean.getBuyRemark());
            }

            if (TextUtils.isEmpty(bean.getSaleRemark().trim())) {
                holder.saleMessageLayout.setVisibility(View.GONE);
            } else {
                holder.saleMessageLayout.setVisibility(View.VISIBLE);
                holder.saleMessageTv.setText(bean.getSaleRemark());
            }
        }

        // The action bar is shown first, and then one of its three variants is chosen by status
        // key. A status key outside 0 to 5 hides the whole bar.
        holder.terminAllLayout.setVisibility(View.VISIBLE);
        // Status 0 uses the three-button variant for modify price, modify freight and close.
        if (bean.getStatusKey() == 0) {
            holder.terminThreeLayout.setVisibility(View.VISIBLE);
            holder.terminTwoLayout.setVisibility(View.GONE);
            holder.terminOneLayout.setVisibility(View.GONE);

            // Statuses 0 and 1 give the same three TextViews different meanings, so both the text
            // and the listener are reassigned on every bind. Setting only one would leave a
            // recycled row's button labelled for one action and firing another.
            holder.modifyAddressTv.setText(R.string.wemall_order_modify_price);
            holder.sellerNoteTv.setText(R.string.wemall_order_modify_fare);
            holder.shipTv.setText(R.string.wemall_order_shut_down);

            holder.modifyAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (modifyPriceListener != null) {
                        modifyPriceListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });

            holder.sellerNoteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (modifyFreightListener != null) {
                        modifyFreightListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });

            holder.shipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (closeListener != null) {
                        closeListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });
        } else if (1 == bean.getStatusKey()) {
            holder.terminThreeLayout.setVisibility(View.VISIBLE);
            holder.terminTwoLayout.setVisibility(View.GONE);
            holder.terminOneLayout.setVisibility(View.GONE);

            holder.modifyAddressTv.setText(R.string.wemall_order_modify_address);
            holder.sellerNoteTv.setText(R.string.wemall_order_seller_note);
            holder.shipTv.setText(R.string.wemall_order_ship);

            holder.modifyAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addressListener != null) {
                        addressListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });

            holder.sellerNoteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noteListener != null) {
                        noteListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });

            holder.shipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shipListener != null) {
                        shipListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });
        } else if (2 == bean.getStatusKey()) {
            holder.terminThreeLayout.setVisibility(View.GONE);
            holder.terminTwoLayout.setVisibility(View.GONE);
            holder.terminOneLayout.setVisibility(View.VISIBLE);
            if (bean.getSendTypeKey() == 1) {
                holder.shippedTv.setText(R.string.wemall_order_shipped_logistic_details);
                holder.shippedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (logisticListener != null) {
                            logisticListener.onClick(view, bean, groupPosition, 0);
                        }
                    }
                });
            } else if (bean.getSendTypeKey() == 2) {
                holder.shippedTv.setText(R.string.wemall_order_shipped_complete_delivery);
                holder.shippedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deliveryListener != null) {
                            deliveryListener.onClick(view, bean, groupPosition, 0);
                        }
                    }
                });
            } else if (bean.getSendTypeKey() == 3) {
                holder.shippedTv.setText(R.string.wemall_order_shipped_self_lifting);
                holder.shippedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selfLiftingListener != null) {
                            selfLiftingListener.onClick(view, bean, groupPosition, 0);
                        }
                    }
                });
            }
        } else if (3 == bean.getStatusKey() || 4 == bean.getStatusKey() || 5 == bean.getStatusKey()) {
            holder.terminThreeLayout.setVisibility(View.GONE);
            holder.terminTwoLayout.setVisibility(View.VISIBLE);
            holder.terminOneLayout.setVisibility(View.GONE);

            holder.viewMessageTv.setText(R.string.wemall_order_success_view_message);
            holder.viewLogisticTv.setText(R.string.wemall_order_success_logistic_details);

            holder.viewMessageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewListener != null) {
                        viewListener.onClick(view, bean, groupPosition, 0);
                    }
                }
            });

            if (bean.getSendTypeKey() == 1) {
                holder.partitionView.setVisibility(View.VISIBLE);
                holder.viewLogisticTv.setVisibility(View.VISIBLE);
                holder.viewLogisticTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (logisticListener != null) {
                            logisticListener.onClick(view, bean, groupPosition, 0);
                        }
                    }
                });
            } else {
                holder.partitionView.setVisibility(View.GONE);
                holder.viewLogisticTv.setVisibility(View.GONE);
            }
        } else {
            holder.terminAllLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Handlers read these fields when clicked, not when bound, so a listener set after rows are
     * drawn takes effect without redrawing. Passing null disables the button again.
     */
    public void setItemListener(IClick itemListener) {
        this.itemListener = itemListener;
    }

    public void setAddressListener(IClick addressListener) {
        this.addressListener = addressListener;
    }

    public void setNoteListener(IClick noteListener) {
        this.noteListener = noteListener;
    }

    public void setShipListener(IClick shipListener) {
        this.shipListener = shipListener;
    }

    public void setModifyPriceListener(IClick modifyPriceListener) {
        this.modifyPriceListener = modifyPriceListener;
    }

    public void setModifyFreightListener(IClick modifyFreightListener) {
        this.modifyFreightListener = modifyFreightListener;
    }

    public void setCloseListener(IClick closeListener) {
        this.closeListener = closeListener;
    }

    public void setLogisticListener(IClick logisticListener) {
        this.logisticListener = logisticListener;
    }

    public void setDeliveryListener(IClick deliveryListener) {
        this.deliveryListener = deliveryListener;
    }

    public void setSelfLiftingListener(IClick selfLiftingListener) {
        this.selfLiftingListener = selfLiftingListener;
    }

    public void setViewListener(IClick viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Fetches tracking for one express order by its number and carrier code. On success the list
     * is sorted newest first, and the first entry's remark replaces contentTv's text. If cnt is 0,
     * that remark is empty or the row now shows another order, the text is left as it was.
     */
    private void queryOrderLogistics(final OrderBean orderBean, final TextView contentTv) {
        // A new task is started each time a door 3 express row is bound, so scrolling such a row
        // back into view queries again.
        TCLogisticsTask task =
                new TCLogisticsTask(context, orderBean.getExpress_No(), orderBean.getExpress_Code());
        task.execute(new TCLogisticsCallback() {

            @Override
            public void success(
                    int ret,
                    int cnt,
                    List<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean>
                            bodyList
            ) {
                super.success(ret, cnt, bodyList);

                // The sort reorders the list handed to the callback in place.
                Collections.sort(bodyList, new SortComparator());

                // cnt > 0 is taken to mean bodyList has a first entry. The tag test uses reference
                // equality, so only the identical order object set by getView passes, not an equal
                // copy.
                if (cnt > 0 && contentTv.getTag() == orderBean) {
                    String contentStr = bodyList.get(0).getRemark();
                    if (!TextUtils.isEmpty(contentStr)) {
                        contentTv.setText(contentStr);
                    }

                }
            }
        });
    }

    // Orders logistics entries newest first.
    public class SortComparator implements Comparator<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean> {

        @Override
        public int compare(
                TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean o1,
                TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean o2
        ) {
            // Passing o2 before o1 reverses the order that compareDate defines.
            return TimeUtil.compareDate(o2.getDatetime(), o1.getDatetime());
        }
    }

    static class ViewHolder {
        @BindView(R.id.listView)
        AutoListView listView;
        @BindView(R.id.idNumberTv)
        TextView idNumberTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.count_tv)
        TextView commodityCountTv;
        @BindView(R.id.price_qnty_tv)
        TextView totalMoneyTv;
        @BindView(R.id.price_appendix_tv)
        TextView appendixTv;
        @BindView(R.id.mobile_tv)
        TextView contactTv;
        @BindView(R.id.full_address_tv)
        TextView fullAddressTv;
        @BindView(R.id.buy_message_tv)
        TextView buyMessageTv;
        @BindView(R.id.sale_message_tv)
        TextView saleMessageTv;
        @BindView(R.id.view_message_tv)
        TextView viewMessageTv;
        @BindView(R.id.view_logistic_tv)
        TextView viewLogisticTv;
        @BindView(R.id.partitionView)
        View partitionView;
        @BindView(R.id.shipped_tv)
        TextView shippedTv;
        @BindView(R.id.modify_address_tv)
        TextView modifyAddressTv;
        @BindView(R.id.seller_note_tv)
        TextView sellerNoteTv;
        @BindView(R.id.ship_tv)
        TextView shipTv;
        @BindView(R.id.logisticsLayout)
        LinearLayout logisticsLayout;
        @BindView(R.id.logisticsTypeTv)
        TextView logisticsTypeTv;
        @BindView(R.id.logisticsValTv)
        TextView logisticsValTv;
        @BindView(R.id.logisticsInfoIv)
        ImageView logisticsInfoIv;
        @BindView(R.id.buyMessageLayout)
        LinearLayout buyMessageLayout;
        @BindView(R.id.saleMessageLayout)
        LinearLayout saleMessageLayout;
        @BindView(R.id.layout_all_termin)
        LinearLayout terminAllLayout;
        @BindView(R.id.layout_three_termin)
        LinearLayout terminThreeLayout;
        @BindView(R.id.layout_two_termin)
        LinearLayout terminTwoLayout;
        @BindView(R.id.layout_one_termin)
        LinearLayout terminOneLayout;

        /**
         * The Unbinder returned by bind is discarded, so the views stay referenced for as long as
         * the row keeps this holder as its tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
