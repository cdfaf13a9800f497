package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Makes a request body readable for the log: form-encoded text is URL-decoded.
 */
public final class LogTextFormatter {
    private LogTextFormatter() {
    }

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
