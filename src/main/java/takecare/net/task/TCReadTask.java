/*
 * Sets Count to 1 unless addCount came first. deliver calls super.deliver first, so success(total,
 * count, list) always fires before success(list.get(0)), and only the list form fires on an empty
 * result.
 */
package takecare.net.task;

import android.content.Context;

import java.util.List;

import takecare.net.callback.TCCallBack;

/**
 * Reads one record (addCount for more): the list form always, then the record itself when there
 * is one.
 */
public class TCReadTask extends TCQueryTask {

    public TCReadTask(Context context) {
        super(context);
    }

    @Override
    public void execute(TCCallBack callBack) {
        builder().setDefaultCount(1);
        super.execute(callBack);
    }

    @Override
    protected void deliver(TCCallBack callBack, int total, List<Object> list) {
        super.deliver(callBack, total, list);
        if (!list.isEmpty()) {
            callBack.success(list.get(0));
        }
    }
}
