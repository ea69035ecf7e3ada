/*
 * Parses the raw JSON response into a WeChatAuthBean with Gson and passes it to the abstract
 * success(WeChatAuthBean), or passes parse failures to error. The other callback hooks do nothing
 * here.
 */
package takecare.net.callback;

import com.google.gson.Gson;

import java.util.List;

import takecare.net.bean.WeChatAuthBean;

public abstract class TCWeChatAuthCallback implements TCCallBack {

    @Override
    public void success(String head) {

    }

    @Override
    public void success(Object head) {

    }

    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void success(int dataCount, int pageSize, List bodyList) {

    }

    @Override
    public void error(String code, String message) {

    }

    @Override
    public boolean intercept(String json) {
        try {
            Gson gson = new Gson();
            WeChatAuthBean bean = gson.fromJson(json, WeChatAuthBean.class);
            success(bean);
        } catch (Exception e) {
            // The exception message goes in the second argument, with a fixed label in the code
            // slot.
            error("解析Gson异常", e.getMessage());
        }
        // Returns true whether parsing succeeded or failed.
        return true;
    }

    @Override
    public boolean appendix(Object head, Object body) {
        return false;
    }

    public abstract void success(WeChatAuthBean bean);
}
