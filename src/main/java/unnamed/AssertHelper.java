/*
 * fail always throws an AssertionError whose message joins "Thread " and the three arguments
 * unseparated.
 */
package unnamed;

public final class AssertHelper {
  public static void fail(Object previousThread, Object currentThread,
      Object previousData) {
    throw new AssertionError("Thread " + previousThread
        + currentThread + previousData);
  }
}
