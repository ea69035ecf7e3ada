/*
 * Implements TCCallBack with TCSessionBean as D, so the record type is fixed for subclasses. The
 * six-argument success is the only abstract method and the one TCSessionTask.handle calls, after
 * casting its callback.
 */
package takecare.net.callback;

import java.util.List;

import takecare.net.bean.TCSessionBean;

/**
 * Hears of a session: the bean, then its query-string name, the session, the person's id, name
 * and type. The other methods do nothing unless overridden.
 */
public abstract class TCSessionCallback implements TCCallBack<TCSessionBean, String> {

    /**
     * userId and type are null when the answer has no Person, and name comes from PersonName, not
     * from Person.
     */
    public abstract void success(TCSessionBean bean, String sessionName, String session, String userId,
                                 String name, String type);

    @Override
    public void start() {
    }

    @Override
    public boolean intercept(String json) {
        return false;
    }

    @Override
    public void success(String s) {
    }

    @Override
    public void success(TCSessionBean data) {
    }

    @Override
    public void success(int total, int count, List<TCSessionBean> data) {
    }

    @Override
    public void error(String code, String message) {
    }

    @Override
    public boolean appendix(TCSessionBean data, String appendix) {
        return false;
    }

    @Override
    public void complete() {
    }
}
