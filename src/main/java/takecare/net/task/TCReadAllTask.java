/*
 * Sets no default Count, unlike TCReadTask and TCReadsTask.
 */
package takecare.net.task;

import android.content.Context;

/**
 * Reads every matching record, or addCount of them.
 */
public class TCReadAllTask extends TCQueryTask {

    public TCReadAllTask(Context context) {
        super(context);
    }
}
