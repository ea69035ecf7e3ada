/*
 * TCQueryTask takes D from the type argument an implementing class gives TCCallBack and parses
 * rows into it. Raw implementations such as TCIPCallback leave D open and get rows as JSON.
 */
package takecare.net.callback;

import java.util.List;

/**
 * Callback of a request: start, then intercept with the raw answer, then one of the success forms or
 * error, then complete, all on the main thread. D is the record type, A the appendix type.
 */
public interface TCCallBack<D, A> {

    void start();

    boolean intercept(String json);

    void success(String s);

    void success(D data);

    void success(int total, int count, List<D> data);

    void error(String code, String message);

    boolean appendix(D data, A appendix);

    void complete();
}
