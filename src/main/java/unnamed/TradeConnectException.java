/*
 * Checked exception carrying a numeric errorType with its message. toString puts the code first,
 * and Throwable's toString reads the overridden getMessage.
 */
package unnamed;

public class TradeConnectException extends Exception {
    private static final long serialVersionUID = 1L;

    public String message;
    public int errorType;

    public TradeConnectException(String msg, int errorcode) {
        this.errorType = errorcode;
        message = msg;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "errorType=" + errorType + ";" + super.toString();
    }
}
