/*
 * Looks up a member's meal-card balance on a separate server, whose base URL comes from
 * TCPreferences. The constructor sets the request parameters from an account that may be a mobile
 * number or an ID number, plus an optional order id. execute posts them to "search".
 * HuaXinCallback parses the raw reply itself in intercept, then calls success with the first
 * member or calls error. Its other methods are empty for callers to override.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zendaren.babymarket.bean.HuaXinMemberBean;
import com.zendaren.babymarket.bean.HuaXinResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import takecare.app.TCPreferences;
import takecare.lib.util.StringUtil;
import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;

/**
 * 华信网络请求工厂
 */

public class HuaXinFactory extends TCNetServer {
    public HuaXinFactory(Context context, String account, String orderview) {
        super(context);
        setBaseUrl(TCPreferences.getInstance().getHuaXinAddress());
        setDescription ( "华信饭卡余额查询");
        HashMap<String,Object> hashMap=new HashMap<>();
        // The mobile check is tried first. A value that is neither a mobile number nor an ID
        // number adds no account key, so only order_id, if given, is sent.
        if (StringUtil.isMobile(account)){
            hashMap.put("phone",account);
        }else if (StringUtil.isIDNum(account)){
            hashMap.put("id_card",account);
        }
        if (!TextUtils.isEmpty(orderview)) {
            hashMap.put("order_id", orderview);
        }
        addParameters(hashMap);
    }

    @Override
    public void execute(TCCallBack callBack) {
        // The empty map is the per-call argument; the parameters were already added in the
        // constructor.
        post("search", new HashMap(), callBack);

    }

    public static class HuaXinCallback<A> implements TCCallBack<HuaXinMemberBean, A> {
        @Override
        public void start() {

        }

        @Override
        public void complete() {

        }

        @Override
        public void success(String response) {

        }

        @Override
        public boolean intercept(String response) {
            //解析响应体
            Gson gson = new Gson();
            HuaXinResponseBean cartResponse = gson.fromJson(response, new TypeToken<HuaXinResponseBean>() {
            }.getType());

            // A reply that parses to null, or whose success field is not 1, goes to error.
            if (cartResponse != null && cartResponse.getSuccess() == 1) {
                JsonArray jsonArray = cartResponse.getData().getDatas();
                List<HuaXinMemberBean> memberBeanList = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    HuaXinMemberBean memberBean = new Gson().fromJson(element, HuaXinMemberBean.class);
                    memberBeanList.add(memberBean);
                }
                // Only the first member in the list is passed on. An empty list is treated like a
                // failed lookup.
                if (!memberBeanList.isEmpty()) {
                    success(memberBeanList.get(0));
                } else {
                    error("", "未查询到信息");
                }
            } else {
                error("","未查询到信息");
            }
            // true is returned on every path, after success or error has been called.
            return true;
        }

        @Override
        public void success(int totals, int totale, List<HuaXinMemberBean> body) {

        }

        @Override
        public boolean appendix(HuaXinMemberBean data, A appendix) {
            return false;
        }

        @Override
        public void success(HuaXinMemberBean body) {

        }

        @Override
        public void error(String status, String message) {

        }
    }
}
