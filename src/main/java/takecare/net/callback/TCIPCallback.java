/*
 * Implements TCCallBack raw, so D and A are Object and TCQueryTask finds no record type for it.
 * Only success(String) must be written; every other method is an empty default, with intercept
 * returning false.
 */
package takecare.net.callback;

import java.util.List;

/**
 * Hears of the address the server sees this device at; the other methods do nothing.
 */
public abstract class TCIPCallback implements TCCallBack {

    @Override
    public abstract void success(String response);

    @Override
    public void start() {
    }

    @Override
    public boolean intercept(String json) {
        return false;
    }

    @Override
    public void success(Object data) {
    }

    @Override
    public void success(int total, int count, List data) {
    }

    @Override
    public void error(String code, String message) {
    }

    @Override
    public boolean appendix(Object data, Object appendix) {
        return false;
    }

    @Override
    public void complete() {
    }
}
