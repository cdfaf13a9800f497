package unnamed;

/**
 * 前置条件与比较
 */
public abstract class RxPreconditions {

  /**
   * Compares two ints
   */
  public static int compareInts(int a, int b) {
    // Returns exactly -1, 0 or +1 instead of a - b, so extreme values such as MIN_VALUE against 1
    // cannot overflow.
    return a < b ? -1 : a > b ? +1 : 0;
  }

  /**
   * Compares two longs
   */
  public static int compareLongs(long a, long b) {
    return a < b ? -1 : a > b ? +1 : 0;
  }

  /**
   * Compares two objects for equality correctly handling the null
   */
  public static boolean objectsEqual(Object a, Object b) {
    // The identity check covers both-null; equals only runs on a non-null a, so b may be null.
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Checks argument to be non-null
   *
   * @param obj     argument
   * @param message message
   * @return obj
   */
  public static Object checkNotNull(Object obj, String message) {
    if (obj == null) {
      Preconditions.throwNullPointer(message);
    }
    return obj;
  }

  /**
   * Checks count to be positive
   *
   * @param count   count
   * @param message message
   * @return count
   */
  public static int checkPositive(int count, String message) {
    // Zero is rejected too, giving e.g. "count > 0 required but it was 0".
    if (count <= 0) {
      throw new IllegalArgumentException(message + " > 0 required but it was " + count);
    }
    return count;
  }

  public static final EmptyMarker EMPTY = new EmptyFallback();

  public static final class EmptyFallback implements EmptyMarker {
  }
}
