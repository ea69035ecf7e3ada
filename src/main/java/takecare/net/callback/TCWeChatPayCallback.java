/*
 * Parses the raw answer in intercept with Gson and returns true whether or not parsing worked. A
 * parse failure reaches error with a fixed code and the exception's message, and a non-null Error
 * reaches error with an empty code. Otherwise success gets the whole bean. Unlike
 * TCAlipayCallback, complete does nothing.
 */
package takecare.net.callback;

import com.google.gson.Gson;

import java.util.List;

import takecare.net.bean.TCWeChatPayResponseBean;

/**
 * Hears of the WeChat prepay data the server got, or of the server's error.
 */
public class TCWeChatPayCallback implements TCCallBack<TCWeChatPayResponseBean, String> {

    @Override
    public boolean intercept(String json) {
        TCWeChatPayResponseBean bean;
        try {
            bean = new Gson().fromJson(json, TCWeChatPayResponseBean.class);
        } catch (RuntimeException e) {
            error("解析Gson异常", e.getMessage());
            return true;
        }
        // A bean with Error null still goes to success even when its prepay fields are empty.
        if (bean.getError() != null) {
            error("", bean.getError());
        } else {
            success(bean);
        }
        return true;
    }

    @Override
    public void success(TCWeChatPayResponseBean body) {
    }

    @Override
    public void error(String code, String message) {
    }

    @Override
    public void start() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void success(String s) {
    }

    @Override
    public void success(int total, int count, List<TCWeChatPayResponseBean> data) {
    }

    @Override
    public boolean appendix(TCWeChatPayResponseBean data, String appendix) {
        return false;
    }
}
