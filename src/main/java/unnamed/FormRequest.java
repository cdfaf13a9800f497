/*
 * Builds the body of an HTTP POST form request with OkHttp, choosing between two encodings. When
 * parts holds entries, createRequestBody makes a multipart/form-data body: each inherited param
 * becomes a text part, followed by one file part per entry. Otherwise the params alone become a
 * URL-encoded form body. wrapBody wraps the body in a ProgressRequestBody only when a
 * ProgressCallback is given. buildRequest attaches the body as POST to the builder inherited from
 * HttpRequestBase.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Http POST 表单请求，可含 File Part
 */

public class FormRequest extends HttpRequestBase {

    /**
     * Holds FormDataHolder.MultipartEntry objects; createRequestBody casts each element to that
     * type, so any other element type throws ClassCastException there.
     */
    public List parts;

    public FormRequest(String url, Object tag, Map headers, Map params, List parts, int timeoutSeconds) {
        super(url, tag, headers, params, timeoutSeconds);
        this.parts = parts;
    }

    @Override
    public Request buildRequest(RequestBody body) {
        return builder.post(body).build();
    }

    @Override
    public RequestBody createRequestBody() {
        // add file part
        if (parts != null && !parts.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // add common field
            addMultipartFields(builder);
            for (int i = 0, size = parts.size(); i < size; i++) {
                FormDataHolder.MultipartEntry entry = (FormDataHolder.MultipartEntry) parts.get(i);
                // The part's media type is guessed from the entry's file name, not from the file's
                // contents.
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(entry.fileName)), entry.file);
                builder.addFormDataPart(entry.name, entry.fileName, fileBody);
            }
            return builder.build();
        }
        // add plain body
        FormBody.Builder builder = new FormBody.Builder();
        addFormFields(builder);
        return builder.build();
    }

    @Override
    public RequestBody wrapBody(RequestBody body, ProgressCallback callback) {
        // Without a callback the body is returned unchanged, so no progress reports are produced.
        return callback == null ? body : new ProgressRequestBody(body, new UploadProgressListener(this, callback));
    }

    public final void addFormFields(FormBody.Builder builder) {
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
        }
    }

    public final void addMultipartFields(MultipartBody.Builder builder) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                // Because the next line passes a null media type, the text part carries no
                // Content-Type header, only this Content-Disposition naming the field.
                Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + key + "\"");
                RequestBody body = RequestBody.create(null, params.get(key));
                builder.addPart(headers, body);
            }
        }
    }

    public final String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            // The name is URL-encoded first, so spaces become '+' and slashes become %2F, while
            // the extension stays at the end for the lookup.
            contentType = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An unknown extension, or an encoding failure that leaves contentType null, falls back to
        // application/octet-stream.
        if (contentType == null) {
            // 如果根据文件路径获取 content type 失败，设为最常见的二进制文件类型
            return "application/octet-stream";
        }
        return contentType;
    }
}
