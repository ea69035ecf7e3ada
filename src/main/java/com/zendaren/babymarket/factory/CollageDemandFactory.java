/*
 * Fetches open group-buy bills and reports them through CollageDemandCallBack. An instance holds
 * the context, the callback and one query key. Call setProductId before post, which lists the
 * product's in-progress bills and keeps only those whose leader is not the current member. Call
 * setObjectFirstOrderId before postOrderCollage, which returns every bill found for that first
 * order without filtering. Both delegate the request to CollageFactory and turn TCDefaultCallback
 * results into onSuccess or onFailure.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.CollageDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求方--拼团需求
 * 1.参数：商品ID
 * 2.显示拼团中的单，且拼主非当前用户。
 */

public class CollageDemandFactory {
    private Context context;
    private String productId;
    private String objectFirstOrderId;
    private CollageDemandCallBack callBack;

    public CollageDemandFactory(Context context, CollageDemandCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void post() {
        queryCollageDemand();
    }

    /**
     * 查询指定订单的拼团信息
     */
    public void postOrderCollage() {
        queryOrderCollageBillDetail();
    }

    /**
     * 查询有效的符合条件的拼团列表
     */
    private void queryCollageDemand() {
        TCDefaultCallback callback = new TCDefaultCallback<CollageBillBean, String>(context, false) {
            @Override
            public void error(String status, String message) {
                super.error(status, message);
                callBack.onFailure();
            }

            @Override
            public void success(int total, int count, List<CollageBillBean> body) {
                super.success(total, count, body);
                // A zero count reports failure here, and the count > 0 branch below is then
                // skipped, so the callback is told only once.
                if (count == 0) {
                    callBack.onFailure();
                }
                // A guest has no member id, so every leader is another member.
                String id = XAppData.getInstance().getId();
                if (count > 0) {
                    // A bill is kept once any detail row is marked leader ("True") with a member
                    // id other than the current one. The break stops the scan, so the bill is
                    // added at most once. Example: with details [leader A, member B] and current
                    // user B, the bill is kept; with current user A, it is dropped.
                    List<CollageBillBean> collageBillBeanList = new ArrayList<>();
                    for (CollageBillBean collageBillBean : body) {
                        ArrayList<CollageDetailBean> detailBeanList = collageBillBean.getDetail();
                        // Bills with no detail rows cannot show a leader, so they are dropped.
                        if (detailBeanList != null && detailBeanList.size() > 0) {
                            for (CollageDetailBean detailBean : detailBeanList) {
                                //只保留拼主非当前用户的团单
                                if ("True".equals(detailBean.getCollageFirst()) && !TextUtils.equals(id, detailBean.getMemberId())) {
                                    collageBillBeanList.add(collageBillBean);
                                    break;
                                }
                            }
                        }
                    }
                    // If every returned bill was filtered out, failure is reported even though the
                    // server sent rows.
                    if (collageBillBeanList.size() > 0) {
                        callBack.onSuccess(collageBillBeanList);
                    } else {
                        callBack.onFailure();
                    }
                }
            }
        };
        // productId is read when the request is sent, so it is null unless setProductId ran first.
        CollageFactory.queryCollageBillDetail(context, productId, callback);
    }

    /**
     * 查询此商品有效的指定订单的拼团列表
     */
    private void queryOrderCollageBillDetail() {
        TCDefaultCallback callback = new TCDefaultCallback<CollageBillBean, String>(context, false) {
            @Override
            public void error(String status, String message) {
                super.error(status, message);
                callBack.onFailure();
            }

            @Override
            public void success(int total, int count, List<CollageBillBean> body) {
                super.success(total, count, body);
                // Reporting works as in the product query, but body is passed on as returned,
                // including bills led by the current user.
                if (count == 0) {
                    callBack.onFailure();
                }
                if (count > 0) {
                    callBack.onSuccess(body);
                }
            }
        };
        // objectFirstOrderId is null unless setObjectFirstOrderId ran first.
        CollageFactory.queryOrderCollageBillDetail(context, objectFirstOrderId, callback);
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setObjectFirstOrderId(String objectFirstOrderId) {
        this.objectFirstOrderId = objectFirstOrderId;
    }

    /**
     * Receives either the bills or a bare failure that carries no status or message.
     */
    public interface CollageDemandCallBack {
        void onSuccess(List<CollageBillBean> body);

        void onFailure();

    }
}
