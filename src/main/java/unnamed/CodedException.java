/*
 * Abstract BaseKey subclass that hands the message to BaseKey and keeps a fixed int code next to
 * it.
 */
package unnamed;

public abstract class CodedException extends BaseKey {
  public final int code;

  public CodedException(String msg, int code) {
    super(msg);
    this.code = code;
  }

  public double getCode() {
    return this.code;
  }

  /**
   * With code 7 and detail "x", the result is "[", then super.toString(), then "x'7']".
   */
  public String toDetailString(String detail) {
    StringBuffer buffer = new StringBuffer("[");
    buffer.append(super.toString());
    buffer.append(detail);
    buffer.append("'");
    buffer.append(code);
    buffer.append("']");
    return buffer.toString();
  }
}
