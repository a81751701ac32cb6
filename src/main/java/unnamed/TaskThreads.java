/*
 * Task executors: MAIN_THREAD posts each listener to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskThreads {
    public static final TaskExecutor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
