package unnamed;

/**
 * Error texts of the trade log-in; the local codes are ErrorCodeMapper's.
 */
public class ErrorMessageManager {
    private static final ErrorMessageManager INSTANCE = new ErrorMessageManager();

    public static ErrorMessageManager getInstance() {
        return INSTANCE;
    }

    public String getMessage(String code) {
        return ErrorCodeMapper.getInstance().mapCode(code);
    }
}
