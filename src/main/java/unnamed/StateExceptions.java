package unnamed;

public final class StateExceptions {

  /**
   * Throws {@link IllegalStateException} with a message obtained by concatenating the given message
   * and the String values of the arguments.
   */
  public static void throwIllegalState(String message, Object obj1, Object obj2) {
    // Null arguments appear as the text "null". Nothing separates the message from the two values.
    message = message + obj1 + obj2;
    throw new IllegalStateException(message.toString());
  }
}
