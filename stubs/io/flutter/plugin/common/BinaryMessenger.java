// Stand-in for Flutter's platform-channel messenger (io.flutter.plugin.common.BinaryMessenger; the Flutter
// embedding is served by no registry here, and its engine is native): the members TaskQueues calls, the
// background task queue that a messenger makes from its options. Nothing in the app implements it.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options);

    /** A queue on which a channel's messages are handled. */
    interface TaskQueue {
    }

    /** The options of a task queue. */
    class TaskQueueOptions {
    }
}
