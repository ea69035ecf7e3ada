/*
 * Parses the raw answer itself in intercept and routes it. A Gson failure goes to error with a
 * fixed code and the exception's message, an Error field goes to error with an empty code, and
 * anything else goes to success with the whole bean. intercept returns true on every path.
 * complete closes TCProgress; the remaining methods do nothing.
 */
package takecare.net.callback;

import com.google.gson.Gson;

import java.util.List;

import takecare.app.TCProgress;
import takecare.net.bean.TCAlipayResponseBean;

/**
 * Hears of the signed Alipay bill the server made, or of the server's error; the progress shown
 * while it was asked for is closed at the end.
 */
public class TCAlipayCallback implements TCCallBack<TCAlipayResponseBean, String> {

    @Override
    public boolean intercept(String json) {
        TCAlipayResponseBean bean;
        try {
            bean = new Gson().fromJson(json, TCAlipayResponseBean.class);
        } catch (RuntimeException e) {
            error("解析Gson异常", e.getMessage());
            return true;
        }
        // Only Error decides the branch, so a bill without BillString still reaches success.
        if (bean.getError() != null) {
            error("", bean.getError());
        } else {
            success(bean);
        }
        return true;
    }

    @Override
    public void success(TCAlipayResponseBean body) {
    }

    @Override
    public void error(String code, String message) {
    }

    @Override
    public void start() {
    }

    @Override
    public void complete() {
        TCProgress.dismiss();
    }

    @Override
    public void success(String s) {
    }

    @Override
    public void success(int total, int count, List<TCAlipayResponseBean> data) {
    }

    @Override
    public boolean appendix(TCAlipayResponseBean data, String appendix) {
        return false;
    }
}
