/*
 * Wraps each network response so that a body without a declared charset is read in the configured
 * one. Responses that already name a charset, or have no body, pass through as they are.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Gives a response that names no charset the given one, so its body is read in it.
 */
public class CharsetInterceptor implements Interceptor {
    private final Charset charset;

    public CharsetInterceptor(Charset charset) {
        this.charset = charset;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // Returns the original when there is no body or when its content type already gives a
        // charset.
        if (body == null || (body.contentType() != null && body.contentType().charset() != null)) {
            return response;
        }
        MediaType type = body.contentType();
        // A body with no content type is treated as text/plain. Only type/subtype are kept, so any
        // other parameters of the content type are dropped.
        String base = type == null ? "text/plain" : type.type() + "/" + type.subtype();
        MediaType withCharset = MediaType.parse(base + "; charset=" + charset.name());
        // Reads the whole body into memory and rebuilds the response around those bytes with, for
        // example, "application/json; charset=UTF-8".
        return response.newBuilder().body(ResponseBody.create(body.bytes(), withCharset)).build();
    }
}
