/*
 * OkHttp interceptor that makes sure each outgoing request carries a "JybHeader" header, sends it
 * down the chain, and logs the request and response to the "MarketHttp" logger. When a response
 * comes back, logForResponse peeks at small JSON bodies without consuming them, and
 * handleSessionInvalid passes a result code of -605 to NetSessionManager. Transport failures post
 * a ShowHttpsErrorTipsEvent on the default EventBus and are rethrown. The tag and showResponse
 * fields are set at construction, while isNeedRecordLog is rewritten per request and shared by
 * every call through this interceptor.
 */
package com.evdevan.comm.http;

import android.text.TextUtils;

import com.evdevan.comm.event.ShowHttpsErrorTipsEvent;
import com.evdevan.comm.http.net.NetSessionManager;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.LogTextFormatter;
import unnamed.TradeLogger;

public class MyLoggerInterceptor implements Interceptor {

    public static final String TAG = "OkHttpUtils";
    private String tag;
    private boolean showResponse;
    private boolean isShowRequest = true;
    private boolean isNeedRecordLog;
    /**
     * 16 * 1024 = 16,384 bytes: the largest declared body that is logged or checked for session
     * expiry, and the most bytes any peek reads.
     */
    private static final long MAX_RESPONSE_LOG_BYTES = 16 * 1024;

    public MyLoggerInterceptor(String tag) {
        this(tag, false);
    }

    public MyLoggerInterceptor(String tag, boolean showResponse) {
        // A null or empty tag falls back to "OkHttpUtils".
        this.tag = TextUtils.isEmpty(tag) ? TAG : tag;
        this.showResponse = showResponse;
    }


    /**
     * Returns an empty string when the request has no body, and a fixed message if writing the
     * body fails.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    private void handleSessionInvalid(final String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            return;
        }
        try {
            final JSONObject json = new JSONObject(responseBody);
            // optInt yields 0 when "result" is missing or not numeric, so only an explicit -605
            // triggers the handler. Malformed JSON is logged rather than thrown, so this check
            // cannot fail the call.
            final int result = json.optInt("result");
            // -605: 会话失效
            if (result == -605) {
                NetSessionManager.INSTANCE.dealWithSessionInvalid(result, "");
            }
        } catch (final Exception e) {
            TradeLogger.getLogger("MarketHttp").e("handleSessionInvalid fail: " + e.getMessage());
        }
    }

    private boolean isTokenRequest(final Request request) {
        // Matches any path that contains "/token", such as "/api/token/refresh"; such responses
        // are never parsed for session expiry.
        return request.url().encodedPath().contains("/token");
    }

    /**
     * Errors while reading the request are appended to the text rather than thrown, so this always
     * returns a string ending in a newline.
     */
    private String logForRequest(Request request) {
        StringBuilder sb = new StringBuilder();
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            sb.append("request--method : " + request.method() + "   url : " + url);
            sb.append("\n");
            sb.append("headers : " + headers.toString());
            final RequestBody requestBody = request.body();

            if (requestBody != null) {
                final MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        String body = LogTextFormatter.format(bodyToString(request));
                        sb.append("requestBody's content : " );
                        sb.append(body);
                    } else {
                        sb.append("requestBody's content :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }
        } catch (Exception e) {
            sb.append("========request fail " + e.getMessage());
        }
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Returns the same Response it received on every path, so callers can still read its body
     * untouched.
     */
    private Response logForResponse(Request request, Response response, long paramLong) {
        StringBuilder sb = new StringBuilder();
        sb.append(logForRequest(request));
        try {
            //这里不能直接使用response.body().string()的方式输出日志，
            //因为之后response中的流会被关闭，所以使用peekBody
            sb.append("========response 请求耗时 " + paramLong + "ms========");
            sb.append("\n");
            // Requests matched by shouldSkipResponseLog return here before anything is logged, and
            // the request text already built is dropped.
            if (shouldSkipResponseLog(request)) {
                return response;
            }
            ResponseBody body = response.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                String contentDisposition = response.header("Content-Disposition");
                long contentLength = body.contentLength();
                String responseBody = null;

                // Only JSON responses that are not token requests, with a known declared length of
                // at most 16,384 bytes, are checked for -605. A 20,000-byte body, or a chunked
                // body reporting -1, is not checked.
                if (isJsonResponse(mediaType) && !isTokenRequest(request) && contentLength >= 0 && contentLength <= MAX_RESPONSE_LOG_BYTES) {
                    responseBody = response.peekBody(MAX_RESPONSE_LOG_BYTES).string();
                    handleSessionInvalid(responseBody);
                }
                sb.append("responseBody metadata : ")
                        .append("contentType=").append(mediaType)
                        .append(", contentLength=").append(contentLength)
                        .append(", contentDisposition=").append(contentDisposition)
                        .append("\n");

                // Bodies are shown only for JSON or XML types that are not attachments and are not
                // declared larger than the limit. An unknown length (-1) still passes, so the peek
                // below caps how much is read.
                if (!shouldLogResponseBody(mediaType, contentDisposition) || (contentLength >= 0 && contentLength > MAX_RESPONSE_LOG_BYTES)) {
                    sb.append("responseBody's content : ignored");
                } else {
                    // Reuses the string already peeked for the session check instead of peeking
                    // twice.
                    String str = responseBody == null ? response.peekBody(MAX_RESPONSE_LOG_BYTES).string() : responseBody;
                    sb.append("responseBody's content : ").append(str);
                    // With a length of -1, the text may have been cut at 16,384 bytes, so the log
                    // says so.
                    if (contentLength < 0) {
                        sb.append("\nresponseBody content preview is limited to ")
                                .append(MAX_RESPONSE_LOG_BYTES)
                                .append(" bytes");
                    }
                }
                sb.append("\n");
                TradeLogger.getLogger("MarketHttp").d(sb.toString());
            } else {
                TradeLogger.getLogger("MarketHttp").e(sb.toString()
                        .concat("body == null"));
            }
        } catch (Exception e) {
            // Any failure while peeking is added to the log and swallowed, and the response still
            // goes back to the caller.
            sb.append("========request fail " + e.getMessage());
            TradeLogger.getLogger("MarketHttp").e(sb.toString());
        }

        return response;
    }

    public static boolean shouldLogResponseBody(final MediaType mediaType, final String contentDisposition) {
        if (mediaType == null || isFileResponse(contentDisposition)) {
            return false;
        }

        String str = mediaType.type();
        String subtype = mediaType.subtype();
        if ((("application".equalsIgnoreCase(str)) && (isJsonResponse(mediaType) || "xml".equalsIgnoreCase(subtype))) ||
                (("text".equalsIgnoreCase(str)) && ("xml".equalsIgnoreCase(subtype)))) {
            return true;
        }

        return false;
    }

    private static boolean isJsonResponse(final MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        final String subtype = mediaType.subtype();
        // For example, "application/vnd.api+json" matches through the "+json" suffix test.
        return "json".equalsIgnoreCase(subtype) ||
                subtype.toLowerCase(Locale.US).endsWith("+json");
    }

    private static boolean isFileResponse(final String contentDisposition) {
        if (contentDisposition == null || contentDisposition.length() == 0) {
            return false;
        }

        final String disposition = contentDisposition.toLowerCase(Locale.US);
        // The test ignores case, so "Attachment; filename=a.pdf" counts as a file while "inline"
        // does not.
        return disposition.contains("attachment") ||
                disposition.contains("filename=") ||
                disposition.contains("filename*=");
    }

    private boolean shouldSkipResponseLog(final Request request) {
        // Substring tests on the full URL, covering log uploads from LogService and
        // "stock_master.ini" downloads.
        return request.url().toString().contains("popularity/addLogs")
                || request.url().toString().contains("stock_master.ini");
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType.type().equals("text")) {
            return true;
        }
        return mediaType.subtype().equals("json")
                || mediaType.subtype().equals("xml")
                || mediaType.subtype().equals("html")
                || mediaType.subtype().equals("webviewhtml");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String URLPath;
        // Untagged requests get the header here; tagged ones get it only through the check below,
        // and only when it is absent.
        if (request.tag() == null) {
            Request.Builder builder = request.newBuilder().addHeader("JybHeader", JybApiUtils.getJybHeader().toParamsEncrypt());
            request = builder.build();
        } else {
            TradeLogger.getLogger("MarketHttp").d("request.tag() != null ");
        }

        // After the first branch the header is present, so this adds it only to tagged requests
        // that lack it. The value written to the log comes from a separate toParamsEncrypt call.
        if (TextUtils.isEmpty(request.header("JybHeader"))){
            Request.Builder builder = request.newBuilder().addHeader("JybHeader", JybApiUtils.getJybHeader().toParamsEncrypt());
            request = builder.build();
            TradeLogger.getLogger("MarketHttp").d("没有JybHeader，添加: " + JybApiUtils.getJybHeader().toParamsEncrypt());
        }

        HttpUrl mHttpUrl = request.url();
        URLPath = mHttpUrl.encodedPath();
        // Matches the encoded path exactly; when needLogUrls is null, the flag keeps its value
        // from the previous request.
        if (JHttp.needLogUrls != null) {
            isNeedRecordLog = JHttp.needLogUrls.contains(URLPath);
        }

        long startNs = System.nanoTime();
        // When the port is -1, nothing is sent and null is returned.
        if (mHttpUrl.port() != -1) {
            Response response;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                // The event is posted before rethrowing, so the OkHttp call still fails with the
                // same exception.
                EventBus.getDefault().post(new ShowHttpsErrorTipsEvent(e));
                TradeLogger.getLogger("MarketHttp").e("<-- HTTP FAILED: intercept: " + e.getMessage()+ "," + request.url());
                throw e;
            }
            // Converts nanoseconds to milliseconds by integer division, so 250,400,000 ns gives
            // 250 ms.
            long tookMs = (System.nanoTime() - startNs) / 1000000L;
            return logForResponse(request, response, tookMs);
        } else {
            TradeLogger.getLogger("MarketHttp").e("<-- HTTP FAILED: intercept:  url.port()= -1 " + request.url());
        }
        return null;
    }
}
