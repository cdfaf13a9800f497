/*
 * Fluent builder for a request with a raw text body. Each setter returns this for chaining, and
 * content and mediaType are aliases of setContent and setMediaType. build passes the inherited
 * url, tag, params, headers and id, plus the content and media type, to a TextRequest and returns
 * its RequestCall.
 */
package unnamed;

import okhttp3.MediaType;

public class RequestBodyBuilder extends HttpRequestBuilder<RequestBodyBuilder> {
    public String content;
    public MediaType mediaType;
    /** Whether the caller asks for an encrypted body; this builder sends the body as given. */
    public boolean encrypt;

    public RequestBodyBuilder setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public RequestCall build() {
        // content and mediaType are read when build runs, so they must be set before calling it.
        TextRequest textRequest = new TextRequest(url, tag, params, headers, content, mediaType, id);
        return textRequest.build();
    }

    public RequestBodyBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public RequestBodyBuilder setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestBodyBuilder content(String content) {
        return setContent(content);
    }

    public RequestBodyBuilder mediaType(MediaType mediaType) {
        return setMediaType(mediaType);
    }
}
