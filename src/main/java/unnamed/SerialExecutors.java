/*
 * Runs a command on the serial executor supplied by the given WorkManager TaskExecutor.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class SerialExecutors {

  public static void executeSerially(TaskExecutor taskExecutor, Runnable command) {
    taskExecutor.getSerialTaskExecutor().execute(command);
  }
}
