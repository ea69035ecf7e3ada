/*
 * A TCWriteTask whose operation name is "Delete"; nothing else is overridden.
 */
package takecare.net.task;

import android.content.Context;

/**
 * Deletes the records of the request (found by Id).
 */
public class TCDeleteTask extends TCWriteTask {

    public TCDeleteTask(Context context) {
        super(context, "Delete");
    }
}
