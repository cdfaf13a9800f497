package unnamed;

import java.io.IOException;

/**
 * Checked IOException carrying only a message; there is no constructor taking a cause.
 */
public final class ResponseIOException extends IOException {

  /**
   * Constructs a new {@link ResponseIOException} with a detail message.
   * @param message the detail message. The detail message is saved for later retrieval by the
   *                {@link #getMessage()} method.
   */
  public ResponseIOException(String message) {
    super(message);
  }

}
