/*
 * Runs SafeTask jobs on one shared pool and sends their failures to a handler owned by each task.
 * A task installs its handler on the worker thread while it runs. runSafely passes submission
 * failures to that same handler.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class SafeTaskRunner {

    /**
     * The pool has no core threads and at most 30, and idle threads end after 60 seconds. The
     * SynchronousQueue holds no tasks, so when all 30 threads are busy, execute rejects the task.
     */
    public static final ExecutorService EXECUTOR = new ThreadPoolExecutor(0, 30, 60L, TimeUnit.SECONDS, new SynchronousQueue());

    public static abstract class SafeTask implements Runnable {
        public final Thread.UncaughtExceptionHandler uncaughtHandler;

        public SafeTask() {
            this.uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
        }

        public static Thread.UncaughtExceptionHandler handlerOf(SafeTask safeTask) {
            return safeTask.uncaughtHandler;
        }

        public abstract void execute();

        @Override
        public void run() {
            // If execute throws, the reset below is skipped, and the exception leaves the pool
            // thread, which passes it to this handler.
            Thread.currentThread().setUncaughtExceptionHandler(this.uncaughtHandler);
            execute();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }

        public SafeTask(final Context context, final AppHolder holder) {
            this.uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    holder.getApp().errors.add(throwable);
                    ErrorReporter.get(context).report("200025", "发生未知错误", holder, null);
                }
            };
        }
    }

    public static void runSafely(SafeTask safeTask) {
        try {
            EXECUTOR.execute(safeTask);
        } catch (Exception e) {
            // A rejected submission is reported on the calling thread through the task's own
            // handler instead of being thrown.
            SafeTask.handlerOf(safeTask).uncaughtException(Thread.currentThread(), e);
        }
    }
}
