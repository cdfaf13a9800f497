package unnamed;

import com.drake.net.exception.ConvertException;

import okhttp3.Response;

public final class ResponseExceptionThrower {
    public static void throwConvertException(Response response, String str, Throwable cause, int mask) throws ConvertException {
        // Always throws a ConvertException with the response, message and cause; this method never
        // returns normally.
        throw new ConvertException(response, str, cause, null);
    }

    /** The converter's error thrown from an expression: throws as throwConvertException; never returns. */
    public static <T> T throwConverterError(Response response, String str, Throwable cause, int mask) throws ConvertException {
        throwConvertException(response, str, cause, mask);
        return null;
    }
}
