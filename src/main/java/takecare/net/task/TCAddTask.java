/*
 * Fixes the operation name given to TCWriteTask to "Add" and adds no behaviour of its own.
 */
package takecare.net.task;

import android.content.Context;

/**
 * Adds the records of the request (new ones take the Id they carry, or one from the server).
 */
public class TCAddTask extends TCWriteTask {

    public TCAddTask(Context context) {
        super(context, "Add");
    }
}
