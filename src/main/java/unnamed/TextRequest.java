/*
 * HTTP request that posts a string body through OkHttp. The constructor hands url, tag, headers,
 * params and timeout to HttpRequestBase, reports a null content through
 * FormattedArgumentErrors.illegalArgument, and falls back to a plain-text UTF-8 media type when
 * none is given. createRequestBody wraps content with that media type, and buildRequest posts the
 * body on the builder inherited from the base class.
 */
package unnamed;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TextRequest extends HttpRequestBase {

    /**
     * Shared and mutable, so assigning it changes the media type of every later TextRequest built
     * with a null mediaType.
     */
    public static MediaType defaultMediaType = MediaType.parse("text/plain;charset=utf-8");

    public MediaType mediaType;
    public String content;
    public TextRequest(String url, Object tag, Map headers, Map params, String content, MediaType mediaType, int connectTimeOut) {
        super(url, tag, headers, params, connectTimeOut);
        this.content = content;
        this.mediaType = mediaType;
        // Content is checked after it is assigned; a null value goes to
        // FormattedArgumentErrors.illegalArgument with this message.
        if(this.content == null) {
            FormattedArgumentErrors.illegalArgument("the content can not be null !");
        }
        if(this.mediaType == null) {
            this.mediaType = defaultMediaType;
        }
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }

    @Override
    public RequestBody createRequestBody() {
        return RequestBody.create(mediaType, content);
    }
}
