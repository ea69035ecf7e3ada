/*
 * Creates an order on the server through a chain of asynchronous calls, where each call starts
 * from the previous call's success or complete callback. The steps are: add the order header, add
 * its lines, re-read the order, read the default delivery address, look up a third-party balance
 * when the user has one, then modify and re-read the order through OrderModifyFactory. Call
 * setOrder and setOrderLine before post, because the chain reads orderBean and orderLineData. All
 * steps share the orderBean field, and server results replace it twice. The caller gets the final
 * order and address through OrderAddCallback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.AddressBean;
import com.zendaren.babymarket.bean.HuaXinMemberBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.ArrayList;
import java.util.List;

import takecare.app.TCProgress;

/**
 * 订单新增
 */
public class OrderAddFactory {

    private Context context;
    private OrderBean orderBean;
    private OrderAddCallback iSuccess;
    /**
     * Starts true. It becomes false once the detail read succeeds, and again when the modify
     * re-read returns rows. The add and line failures set it back to true; the caller reads it
     * through isError().
     */
    private boolean isError = true;
    private ArrayList<OrderLineBean> orderLineData;
    /**
     * Set only when the balance lookup returns a non-null member; otherwise it keeps its earlier
     * value.
     */
    private HuaXinMemberBean huaXinMemberBean;
    /**
     * Holds the default address given to the callback; it stays null until the address query
     * succeeds.
     */
    private AddressBean addressBean;

    public OrderAddFactory(Context context, OrderAddCallback iSuccess) {
        this.context = context;
        this.iSuccess = iSuccess;
    }

    /**
     * 提交订单
     */
    public void post() {
        // setOrder must have been called first, because OrderFactory.add writes member id, creator
        // id and refresh time straight onto this bean.
        add();
    }

    /**
     * 新增订单
     */
    private void add() {
        // A failure here or in the next two steps dismisses the shared progress dialog and calls
        // no further step, so OrderAddCallback is not reached from these failures.
        OrderFactory.add(context, orderBean, new TCDefaultCallback(context) {
            @Override
            public void success(String body) {
                super.success(body);
                // The lines are sent only after the header insert has succeeded.
                addLine();
            }

            @Override
            public void error(String errorId, String errorString) {
                super.error(errorId, errorString);
                isError = true;
                TCProgress.dismiss();
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * 新增订单明细
     */
    private void addLine() {
        // orderLineData goes to the server as given, so setOrderLine must have been called before
        // post.
        OrderFactory.addLine(context, orderLineData, new TCDefaultCallback(context, false) {
            @Override
            public void success(String body) {
                super.success(body);
                queryDetail();
            }

            @Override
            public void error(String errorId, String errorString) {
                super.error(errorId, errorString);
                isError = true;
                TCProgress.dismiss();
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * 查询
     */
    private void queryDetail() {
        // Re-reads the order by the id on the shared bean, so the later steps work on the server's
        // copy and not on the locally built one.
        OrderFactory.queryDetail(context, orderBean.getId(), new TCDefaultCallback<OrderBean, String>(context, false) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                orderBean = body;
                queryAddress();
                // This runs after queryAddress has only been started; the address and later steps
                // finish asynchronously.
                isError = false;
            }

            @Override
            public void error(String errorId, String errorString) {
                super.error(errorId, errorString);
                TCProgress.dismiss();
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * 查询默认收货地址
     */
    private void queryAddress() {
        AddressFactory.queryDefault(context, new TCDefaultCallback<AddressBean, String>(context, false) {
            @Override
            public void success(AddressBean body) {
                super.success(body);
                // Non-air-product orders always take the default address id. Air-product orders
                // take it only when that address isTrueCard; otherwise the order keeps its
                // existing delivery address id.
                addressBean = body;
                // 普通订单（非保健品）
                if (!orderBean.isAirProduct()) {
                    // 普通订单，直接使用默认地址
                    orderBean.setDelivery_AddressId(addressBean.getId());
                } else if (orderBean.isAirProduct() && addressBean.isTrueCard()) {
                    // 保健品订单，获取的是身份证地址
                    orderBean.setDelivery_AddressId(addressBean.getId());
                }
            }

            @Override
            public void error(String errorId, String errorString) {
                super.error(errorId, errorString);
                TCProgress.dismiss();
            }

            @Override
            public void complete() {
                // The next step is chosen in complete, not in success. Users with a third-party
                // balance get a balance lookup before modify; all other users go straight to
                // modify.
                if (XAppData.getInstance().getUser().isThirdBalance()) {
                    // 查询华信账户余额
                    huaXinFactory();
                } else {
                    // 修改订单信息
                    modify();
                }
            }
        });
    }

    /**
     * 查询华信账户余额
     */
    private void huaXinFactory() {
        // The lookup is keyed by the current user's ID card and the re-read order's id.
        HuaXinFactory huaXinFactory = new HuaXinFactory(context, XAppData.getInstance().getUser().getIDCard(),
                orderBean.getId());
        huaXinFactory.execute(new HuaXinFactory.HuaXinCallback() {
            @Override
            public void success(HuaXinMemberBean body) {
                super.success(body);
                // A null member skips the balance update, but modify still runs.
                if (body != null) {
                    huaXinMemberBean = body;
                    orderBean.setThirdBalance(huaXinMemberBean.getMoney());
                }
                modify();
            }
        });
    }

    /**
     * 修改订单信息
     */
    private void modify() {
        // The modify result comes back as a list. When showCount is above zero, its first element
        // replaces orderBean and ThirdDue is copied from Due.
        OrderModifyFactory orderModifyFactory = new OrderModifyFactory(context, new TCDefaultCallback<OrderBean, String>(context, false) {
            @Override
            public void success(int totalCount, int showCount, List<OrderBean> body) {
                super.success(totalCount, showCount, body);
                if (showCount > 0) {
                    // 更新数据
                    orderBean = body.get(0);
                    orderBean.setThirdDue(orderBean.getDue());
                    isError = false;
                }
                // The callback fires even when showCount is zero; it then carries the order as it
                // was before the modify.
                if (iSuccess != null) {
                    iSuccess.onSuccess(orderBean, addressBean);
                }
            }
        });
        // This must come before post, because OrderModifyFactory uses the bean in both of its
        // steps.
        orderModifyFactory.setOrder(orderBean);
        orderModifyFactory.post();
    }

    public void setOrder(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public void setOrderLine(ArrayList<OrderLineBean> orderLineData) {
        this.orderLineData = orderLineData;
    }

    public boolean isError() {
        return isError;
    }

    public interface OrderAddCallback {
        void onSuccess(OrderBean orderBean, AddressBean addressBean);
    }
}
