/*
 * Marks the shared builder count-only before the read is sent. It reports the server's Total as
 * both counts instead of the row count, so count equals total even with no rows.
 */
package takecare.net.task;

import android.content.Context;

import java.util.List;

import takecare.net.callback.TCCallBack;

/**
 * Counts the matching records: success(count, count, empty list).
 */
public class TCCountTask extends TCQueryTask {

    public TCCountTask(Context context) {
        super(context);
    }

    @Override
    public void execute(TCCallBack callBack) {
        builder().setCountOnly();
        super.execute(callBack);
    }

    @Override
    protected void deliver(TCCallBack callBack, int total, List<Object> list) {
        callBack.success(total, total, list);
    }
}
