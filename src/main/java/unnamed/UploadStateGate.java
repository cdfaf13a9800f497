package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets one run hold the gate at a time. tryRun takes the gate and runs the task, or reports
 * false while an earlier run still holds it; the run gives it back with release().
 */
public class UploadStateGate {
    private final AtomicBoolean running = new AtomicBoolean(false);

    public boolean tryRun(Runnable task) {
        if (!running.compareAndSet(false, true)) {
            return false;
        }
        try {
            task.run();
        } catch (RuntimeException e) {
            running.set(false);
            throw e;
        }
        return true;
    }

    public void release() {
        running.set(false);
    }
}
