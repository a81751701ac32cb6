/*
 * Thread factory of the loader's pool; a counts the threads made, which are named after it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class LoaderThreadFactory implements ThreadFactory {
    public int a;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("flutter-worker-" + this.a++);
        return thread;
    }
}
