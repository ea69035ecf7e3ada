/*
 * Parses the raw answer in intercept and returns true on every path. A Gson failure goes to error
 * with a fixed code and the exception's message. Otherwise the service's error_code and result
 * choose between the route and error. Every other method is an empty default for subclasses to
 * override.
 */
package takecare.net.callback;

import com.google.gson.Gson;

import java.util.List;

import takecare.net.bean.TCLogisticsResponseBean;
import takecare.net.bean.TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean;

/**
 * Reads the tracking service's answer: the route as success(n, n, points), or error with the
 * service's code and reason.
 */
public class TCLogisticsCallback implements TCCallBack<TCLogisticsResponseResultListBean, String> {

    @Override
    public boolean intercept(String json) {
        TCLogisticsResponseBean bean;
        try {
            bean = new Gson().fromJson(json, TCLogisticsResponseBean.class);
        } catch (RuntimeException e) {
            error("解析Gson异常", e.getMessage());
            return true;
        }
        // Both must hold. error_code 0 with no result still goes to error, as error("0", reason),
        // and a code of 205 gives error("205", reason).
        if (bean.getError_code() == 0 && bean.getResult() != null) {
            List<TCLogisticsResponseResultListBean> list = bean.getResult().getList();
            // total and count are both the number of points, since the route arrives whole and is
            // not paged.
            success(list.size(), list.size(), list);
        } else {
            error(String.valueOf(bean.getError_code()), bean.getReason());
        }
        return true;
    }

    @Override
    public void start() {
    }

    @Override
    public void success(String s) {
    }

    @Override
    public void success(TCLogisticsResponseResultListBean data) {
    }

    @Override
    public void success(int total, int count, List<TCLogisticsResponseResultListBean> data) {
    }

    @Override
    public void error(String code, String message) {
    }

    @Override
    public boolean appendix(TCLogisticsResponseResultListBean data, String appendix) {
        return false;
    }

    @Override
    public void complete() {
    }
}
