package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.R;

/**
 * Texts of the trade client's own error codes (local_error_N): the connection, time-out and
 * missing-answer cases that the server never names.
 */
public class ErrorCodeMapper {
    private static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    public static ErrorCodeMapper getInstance() {
        return INSTANCE;
    }

    /** The text of a local code, else null. */
    public String getErrorMessage(String code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case "local_error_1":
            case "local_error_5":
                return ResourceUtils.getString2(R.string.btrade_error_code_1);
            case "local_error_6":
                return ResourceUtils.getString2(R.string.btrade_error_code_11);
            case "local_error_9":
                return ResourceUtils.getString2(R.string.btrade_error_code_9);
            case "local_error_11":
                return ResourceUtils.getString2(R.string.btrade_error_code_10);
            default:
                return null;
        }
    }

    /** The text of a local code, else the code itself. */
    public String mapCode(String code) {
        String msg = getErrorMessage(code);
        return msg != null ? msg : code;
    }

    /** The server's message when it gave one, else the code's text. */
    public String mapCodeWithMessage(String code, String message) {
        return !TextUtils.isEmpty(message) ? message : mapCode(code);
    }
}
