/*
 * Parses the raw response body itself in intercept, turning the JSON into one AccessTokenBean and
 * handing it to its own success or error methods, whose bodies here are empty.
 */
package com.zendaren.babymarket.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendaren.babymarket.bean.AccessTokenBean;

import java.util.ArrayList;
import java.util.List;

import takecare.net.callback.TCCallBack;

public class TCAccessTokenCallback implements TCCallBack<AccessTokenBean,String>{


    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }

    @Override
    public boolean intercept(String body) {
        AccessTokenBean accessTokenBean = null;
        try {
            Gson gson = new Gson();
            accessTokenBean = gson.fromJson(body, new TypeToken<AccessTokenBean>() {
            }.getType());
            // Gson returns null for an empty body, which is reported as zero total, zero count and
            // an empty list rather than as an error.
            if(accessTokenBean==null){
                success(0,0, new ArrayList<AccessTokenBean>());
            }else{
                success(accessTokenBean);
            }
        } catch (Exception e) {
            // Any parse failure, such as malformed JSON, goes to error with the exception message
            // as the appendix.
            error("解析失败", e.getMessage());
        }
        // true is returned on every path, including after a parse error.
        return true;
    }


    @Override
    public void error(String msg, String appendix) {

    }

    @Override
    public void success(AccessTokenBean o) {

    }

    @Override
    public void success(String s) {

    }

    @Override
    public void success(int total, int count, List<AccessTokenBean> data) {

    }

    @Override
    public boolean appendix(AccessTokenBean data, String appendix) {
        return false;
    }
}
