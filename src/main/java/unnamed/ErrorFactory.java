package unnamed;

/** The error message handed to an InitBeanCallback: the code, then the text. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static String create(int code, String message) {
        return code + ": " + message;
    }
}
