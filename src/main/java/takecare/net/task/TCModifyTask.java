/*
 * Gives TCWriteTask the operation name "Modify" and changes nothing else.
 */
package takecare.net.task;

import android.content.Context;

/**
 * Modifies the records of the request (found by Id; only the fields sent change).
 */
public class TCModifyTask extends TCWriteTask {

    public TCModifyTask(Context context) {
        super(context, "Modify");
    }
}
