/*
 * Shows the shopping cart as an expandable list of warehouse groups, each holding the cart lines
 * whose warehouse id matches the group, with a bottom bar for select-all, checkout and delete.
 * Loading is a chain: onResume or onRefresh calls queryWarehouse, whose success fills the groups
 * and then starts query, which fills the flat line list and distributes it into the groups before
 * complete calls stopRefresh. cartViewData and cartData are shared by the adapter, the bottom bar
 * and the callbacks, so they are cleared and refilled in place and never reassigned. Each
 * selection, edit or delete ends in stopRefresh, which redraws the list and the bottom bar.
 */
package com.zendaren.babymarket.activity.main.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderConfirmActivity;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.CartBean;
import com.zendaren.babymarket.bean.CartViewBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.CartFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.widget.TopBar;

public class CartFrag extends XListFragment {
    private      CartAdapter             cartAdapter;
    private      ExpandableListView      eListView;
    private      TopBar                  topBar;
    private      CartBottomBarView       bottomBar;
    /**
     * Warehouse groups; this same list object is handed to CartAdapter in initList, so it must be
     * changed in place and never replaced.
     */
    private      ArrayList<CartViewBean> cartViewData = new ArrayList<>();
    /**
     * Every cart line as last returned by query, before grouping; outside query it is only read by
     * stopRefresh, which hands it to the bottom bar.
     */
    private      ArrayList<CartBean>     cartData     = new ArrayList<>();


    @Override
    public int create() {
        return R.layout.frag_cart;
    }


    @Override
    public boolean isShowProgress() {
        return true;
    }


    @Override
    public void initBar() {
        super.initBar();
        topBar     = (TopBar) getRootView().findViewById(R.id.topBar);
        topBar.setBarColor(ResourceUtil.getColor(android.R.color.white));
        topBar.setCenterColor(ResourceUtil.getColor(R.color.colorTitle));
        topBar.setRightColor(ResourceUtil.getColor(R.color.colorTitle));
        topBar.hideLeftImg();
        topBar.hideRightText();
        // Each tap flips the adapter's edit flag and sets the right text and the bottom bar to
        // match; switching back out of edit mode also calls modify to send the quantities held in
        // the groups.
        topBar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartAdapter.setEdit(!cartAdapter.isEdit());
                if (cartAdapter.isEdit()) {
                    topBar.setRightText(R.string.s_complete);
                    bottomBar.setChangeSubmit(true);
                } else {
                    topBar.setRightText(R.string.s_edit);
                    bottomBar.setChangeSubmit(false);
                    modify();
                }
                // stopRefresh(0) serves as the redraw step here: it notifies the adapter,
                // re-expands the groups and passes both lists to the bottom bar.
                stopRefresh(0);
            }
        });
    }


    @Override
    public void initLayout() {
        bottomBar = (CartBottomBarView) getRootView().findViewById(R.id.bottomBar);
        bottomBar.setPayListener(new IClick() {
            @Override
            public void onClick(View view, Object o, int position, int subPosition) {
                // subPosition 0 means checkout, where o carries the chosen order lines; any other
                // value means delete the selected items.
                if (subPosition == 0) {
                    //结算
                    ArrayList<OrderLineBean> beans = (ArrayList<OrderLineBean>) o;

                    Intent intent = new Intent();
                    // The lines go to OrderConfirmActivity under key_intent; the cast expects the
                    // bottom bar to pass an ArrayList of OrderLineBean.
                    intent.putExtra("key_intent", beans);
                    goNext(OrderConfirmActivity.class, intent);
                } else {
                    // Explicit iterators are used so groups and lines can be removed while walking
                    // the lists; removing inside a for-each loop would throw
                    // ConcurrentModificationException.
                    Iterator<CartViewBean> iterator = cartViewData.iterator();
                    while (iterator.hasNext()) {
                        //先判断整个组是否已选中
                        CartViewBean cartViewBean = iterator.next();
                        if (cartViewBean.isSelect()) {
                            //整个组已选中
                            ArrayList<CartBean> beans = cartViewBean.getCartList();
                            for (CartBean bean : beans) {
                                // Every line of a selected group goes to deleteCartBean, then the
                                // whole group leaves cartViewData; cartData is not changed here
                                // and is rebuilt on the next query.
                                deleteCartBean(bean);
                            }
                            iterator.remove();
                        } else {
                            //如果组没选中,则判断每条是否选中
                            ArrayList<CartBean> beans    = cartViewBean.getCartList();
                            Iterator<CartBean>  iterator1 = beans.iterator();
                            while (iterator1.hasNext()) {
                                CartBean bean = iterator1.next();
                                if (bean.isSelect()) {
                                    // The line leaves the group's list before deleteCartBean runs;
                                    // the group itself stays even if this empties it.
                                    iterator1.remove();
                                    deleteCartBean(bean);
                                }
                            }
                        }
                    }

                    stopRefresh(0);
                }
            }
        });
        // position 1 selects every group and any other value clears every group's flag; only the
        // group flags are set directly here.
        bottomBar.setCheckListener(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int subPosition) {
                for (CartViewBean bean : cartViewData) {
                    if (position == 1) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                stopRefresh(0);
            }
        });
    }


    /**
     * Builds a new CartBean that carries only the line's id and hands that to the adapter's
     * delete, not the original bean.
     */
    private void deleteCartBean(CartBean bean) {
        CartBean cartBean = new CartBean();
        cartBean.setId(bean.getId());
        cartAdapter.delete(cartBean);
    }


    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("购物车空空如也，赶快去逛逛吧！");

        eListView = (ExpandableListView) getListView();
        // Null removes the default expand arrow; groups are kept open by the expandGroup loop in
        // stopRefresh instead.
        eListView.setGroupIndicator(null);

        cartAdapter = new CartAdapter(getActivity(), cartViewData);
        eListView.setAdapter(cartAdapter);
        // Tapping a group header toggles the group's selection; returning true consumes the click,
        // so the group does not collapse.
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                CartViewBean bean = cartAdapter.getGroup(groupPosition);
                bean.setSelect(!bean.isSelect());
                stopRefresh(0);
                return true;
            }
        });
        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CartBean cartBean = cartAdapter.getChild(groupPosition, childPosition);
                GlobalUtil.onProductDetailAction(getActivity(), cartBean.getProductId());
                // Returning false leaves the default child-click handling in place after the
                // product detail is opened.
                return false;
            }
        });
        // Recalculation events from the adapter only need a redraw, while modify events also send
        // the quantities through modify.
        cartAdapter.setCalculateListener(new IClick() {
            @Override
            public void onClick(View view, Object o, int position, int subPosition) {
                stopRefresh(0);
            }
        });
        cartAdapter.setModifyListener(new IClick() {
            @Override
            public void onClick(View view, Object o, int position, int subPosition) {
                stopRefresh(0);
                modify();
            }
        });
    }


    @Override
    public void isEmptyData() {
        // With no groups, edit mode is reset to off and the edit text and bottom bar are hidden,
        // so an emptied cart does not stay in edit mode.
        if (cartAdapter.getGroupCount() == 0) {
            if (getEmptyContainer() != null) {
                getEmptyContainer().setVisibility(View.VISIBLE);
            }
            if (getRefreshNo() != null) {
                getRefreshNo().setVisibility(View.VISIBLE);
            }
            if (getRefreshHas() != null) {
                getRefreshHas().setVisibility(View.GONE);
            }
            cartAdapter.setEdit(false);
            bottomBar.setChangeSubmit(false);
            topBar.hideRightText();
            bottomBar.hide();
        } else {
            if (getEmptyContainer() != null) {
                getEmptyContainer().setVisibility(View.GONE);
            }
            if (getRefreshNo() != null) {
                getRefreshNo().setVisibility(View.GONE);
            }
            if (getRefreshHas() != null) {
                getRefreshHas().setVisibility(View.VISIBLE);
            }
            // Otherwise the right text and the bottom bar are set again from the adapter's edit
            // flag, and the bar is shown.
            if (cartAdapter.isEdit()) {
                topBar.setRightText(R.string.s_complete);
                bottomBar.setChangeSubmit(true);
            } else {
                topBar.setRightText(R.string.s_edit);
                bottomBar.setChangeSubmit(false);
            }
            bottomBar.show();
        }
    }


    @Override
    public void stopRefresh(int count) {
        super.stopRefresh(count);
        // The adapter is notified first, then every group is expanded again, and last the bottom
        // bar gets both lists so it works from the current selection.
        cartAdapter.notifyDataSetChanged();
        for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }

        bottomBar.setData(cartViewData, cartData);
    }


    @Override
    public void onRefresh(int index) {
        super.onRefresh(index);
        // A pull-to-refresh leaves edit mode before reloading, since the reload rebuilds every
        // group and line.
        cartAdapter.setEdit(false);
        bottomBar.setChangeSubmit(false);
        queryWarehouse();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the fragment always fetches the cart again.
        queryWarehouse();
    }


    /**
     * First request of the load chain; query starts only from its success, so the groups exist
     * before lines are distributed into them.
     */
    private void queryWarehouse() {
        CartFactory.queryWarehouse(self(), new TCDefaultCallback<CartViewBean, String>(self()) {
            @Override
            public void start() {
            }


            @Override
            public void success(int total, int count, List<CartViewBean> bodyList) {
                super.success(total, count, bodyList);
                cartViewData.clear();
                cartViewData.addAll(bodyList);
                query();
            }
        });
    }


    private void query() {
        CartFactory.query(self(), new TCDefaultCallback<CartBean, String>(self()) {
            @Override
            public void start() {
            }


            @Override
            public void success(int total, int count, List<CartBean> bodyList) {
                super.success(total, count, bodyList);
                cartData.clear();
                cartData.addAll(bodyList);
                // Lines are matched to groups with TextUtils.equals on warehouse id, which also
                // matches two null ids; each group gets a new list, and a line matching no group
                // lands in none. Example: groups A and B with lines A1, B1, A2 give A [A1, A2] and
                // B [B1].
                for (CartViewBean cartViewBean : cartViewData) {
                    ArrayList<CartBean> cartList    = new ArrayList<>();
                    String              houseId     = cartViewBean.getWarehouseId();
                    for (CartBean cartBean : cartData) {
                        String houseId2 = cartBean.getWarehouseId();
                        if (TextUtils.equals(houseId, houseId2)) {
                            cartList.add(cartBean);
                        }
                    }
                    cartViewBean.setCartList(cartList);
                }
            }


            @Override
            public void complete() {
                super.complete();
                // The redraw runs from complete, after the grouping done in success.
                stopRefresh(0);
            }
        });
    }


    /**
     * Sends one entry per cart line of every group, copying only id and quantity; nothing is sent
     * when there are no groups, and groups with a null or empty list add no entries.
     */
    private void modify() {
        if (!cartViewData.isEmpty()) {
            List<CartBean> requests = new ArrayList<>();
            for (CartViewBean cardView : cartViewData) {
                List<CartBean> cartList = cardView.getCartList();
                if (cartList != null && cartList.size() > 0) {
                    for (CartBean cartBean : cartList) {
                        CartBean request = new CartBean();
                        request.setId(cartBean.getId());
                        request.setQnty(cartBean.getQnty());
                        requests.add(request);
                    }
                }
            }
            CartFactory.modify(self(), requests, new TCDefaultCallback<>(self(), false));
        }
    }
}
