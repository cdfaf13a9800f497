/*
 * Final unchecked exception carrying only a message, with a fixed serialVersionUID.
 */
package unnamed;

public final class MessageRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 8517344746016032542L;

  public MessageRuntimeException(String message) {
    super(message);
  }
}
