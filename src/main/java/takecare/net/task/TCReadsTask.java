/*
 * Fills a default Count of 20 on the shared builder before sending. The page number still comes
 * only from addIndex, so an unset Index stays null.
 */
package takecare.net.task;

import android.content.Context;

import takecare.net.callback.TCCallBack;

/**
 * Reads one page of records (addIndex), 20 rows unless addCount says otherwise.
 */
public class TCReadsTask extends TCQueryTask {

    public TCReadsTask(Context context) {
        super(context);
    }

    @Override
    public void execute(TCCallBack callBack) {
        builder().setDefaultCount(20);
        super.execute(callBack);
    }
}
