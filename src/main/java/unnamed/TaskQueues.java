package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

/** Utilities for TaskQueue. */
public abstract class TaskQueues {
    /**
     * Creates and returns a new background TaskQueue on the given messenger.
     */
    public static BinaryMessenger.TaskQueue makeTaskQueue(BinaryMessenger messenger) {
        // Uses default options. Handlers attached to the returned queue run on a background
        // thread, not the platform thread.
        return messenger.makeBackgroundTaskQueue(new BinaryMessenger.TaskQueueOptions());
    }
}
