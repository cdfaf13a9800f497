/*
 * Throws an out-of-bounds error whose message gives the failed character and the index.
 */
package unnamed;

public final class ArrayWriteErrors {
  public static void throwWriteError(int word, int index) {
    String message = "Failed writing " + (char) word + " at index " + index;
    throw new ArrayIndexOutOfBoundsException(message);
  }
}
