/*
 * Blocking HTTP helpers that fetch or post text and turn failures into empty strings, status
 * arrays or BaseException codes. fetchString and fetchStringWithStatus build their own
 * OkHttpClient and decode bodies as GBK, httpGet uses a plain HttpURLConnection, and okHttpGet and
 * the post methods go through OkGo's synchronous execute. Each path that sees a bad status first
 * sends it through reportHttpErrorWithBody to TradeHttpExceptionReporter, tagged with the current
 * broker number.
 */
package unnamed;

import com.evdevan.comm.base.BaseException;
import com.lzy.okgo.OkGo;
import com.fennoto.module.tradecomm.report.TradeHttpExceptionReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpUtils {
    /**
     * 手动获取Okhttp
     *
     * @return 以GBK解码的响应内容，失败时为空串
     */
    public static String fetchString(String url) {

        // A new client is built on every call, with an interceptor given ISO-8859-1; the body
        // bytes of a 200 are then decoded as GBK regardless of any charset the server declares.
        try {
            Charset charset = Charset.forName("ISO-8859-1");
            OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new CharsetInterceptor(charset)).build();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            // A 200 with no body and every other status both take the else branch: the failure is
            // reported, the response is closed and the empty string is returned.
            if (response.code() == 200 && response.body() != null) {
                return new String(responseBody.bytes(), "GBK");
            } else {
                reportHttpError(url, response.code(), response.message());
                response.close();
            }
        } catch (Exception e) {
            AppLogger.error("getOkhttpString " + url, e);
        }

        return "";
    }

    /**
     * Returns {status, text}: a 200 with a body gives {"1", body}; otherwise the status code as
     * text with the body, or "" if there is none, so a 404 whose body is "no data" gives {"404",
     * "no data"}; any exception gives {"local_error_5", its message}.
     */
    public static String[] fetchStringWithStatus(String url) {
        String result[] = {"",""};
        try {
            Charset charset = Charset.forName("ISO-8859-1");
            OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new CharsetInterceptor(charset)).build();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (response.code() == 200 && responseBody != null) {
                result[0] = "1";
                result[1] = new String(responseBody.bytes(), "GBK");
            } else {
                result[0] = String.valueOf(response.code());
                if (responseBody != null) {
                    result[1] = new String(responseBody.bytes(), "GBK");
                }
                // The report carries the body text when there is one and falls back to the status
                // message only for an empty body.
                reportHttpError(url, response.code(), result[1].isEmpty() ? response.message() : result[1]);
            }

        } catch (Exception e) {
            AppLogger.error("getOkhttpString2 " + url, e);
            result[0] = "local_error_5";
            result[1] = e.getMessage();
        }
        return result;
    }


    /**
     * 获取service请求返回String
     */
    public static String get2(String url) throws BaseException {
        // Behaves exactly as okHttpGet, with the same exceptions and error report.
        return okHttpGet(url);
    }

    /**
     * 获取service请求返回String
     */
    public static String httpGet(String url, int connectTimeout) throws BaseException {
        // Each stage fails with its own BaseException code: 10001 for a malformed URL, 10002 for
        // opening or connecting, 10003 for a non-2xx or unreadable status, and 10004 for a read
        // error while the body streams.
        URL httpUrl = null;
        String result = "";
        try {
            httpUrl = new URL(url);
        } catch (MalformedURLException e) {
            AppLogger.error("getOkhttpString " + url, e);
            throw new BaseException(10001, "网络异常");
        }

        HttpURLConnection httpConn;
        try {
            httpConn = (HttpURLConnection) httpUrl.openConnection();
            httpConn.setDoInput(true);
            httpConn.setRequestMethod("GET");
            httpConn.setUseCaches(false);
            httpConn.setConnectTimeout(connectTimeout);// 设置连接主机超时（单位：毫秒）
            // The same millisecond value bounds both the connect and each read, so an argument of
            // 5000 allows up to 5 s for each.
            httpConn.setReadTimeout(connectTimeout);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpConn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            httpConn.setRequestProperty("User-Agent", "android");
            httpConn.connect();
        } catch (IOException e) {
            AppLogger.error("getOkhttpString " + url, e);
            throw new BaseException(10002, "网络异常");
        }

        try {
            int code = httpConn.getResponseCode();

            // Accepts any status whose decimal text starts with "2": 200 and 206 pass, while 304
            // or 404 is reported, disconnected and thrown as 10003.
            if (!(code + "").startsWith("2")) {
                reportHttpError(url, code, httpConn.getResponseMessage());
                httpConn.disconnect();
                throw new BaseException(10003, "网络异常");
            }
        } catch (IOException e) {
            throw new BaseException(10003, "网络异常");
        }

        BufferedReader bins = null;
        try {
            // Only an exact "gzip" Content-Encoding is unzipped and read as UTF-8; every other
            // body, deflate included, is read as is with the platform default charset.
            if (httpConn.getHeaderField("Content-Encoding") != null && httpConn.getHeaderField("Content-Encoding").equals("gzip")) {
                bins = new BufferedReader(new InputStreamReader(new GZIPInputStream(httpConn.getInputStream()), "utf-8"));
            } else {
                bins = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
            }
            StringBuilder sb = new StringBuilder("");
            String b;
            // readLine drops line breaks, so a multi-line body comes back with its lines joined
            // and no separator between them.
            while ((b = bins.readLine()) != null) {
                // Re-encodes the line with the platform default charset and decodes it as UTF-8;
                // where the default is UTF-8 the line is unchanged.
                sb.append(new String(b.getBytes(), "utf-8"));
            }

            result = sb.toString();

        } catch (UnsupportedEncodingException e) {
            AppLogger.error("getOkhttpString " + url, e);
        } catch (IOException e) {
            AppLogger.error("getOkhttpString " + url, e);
            throw new BaseException(10004, "网络异常");
        } finally {
            try {
                if (bins != null) {
                    bins.close();
                }
            } catch (IOException e) {
                AppLogger.error("getOkhttpString " + url, e);
            }
            httpConn.disconnect();
        }
        return result;
    }


    /**
     * 获取okhttp数据
     *
     * @return okhttp返回string
     */
    public static String okHttpGet(String url) throws BaseException {
        // OkGo's execute blocks; the body is read before the status check, so it is consumed even
        // on failure, and a missing body ends in the generic catch as 10002.
        String str = "";
        try {
            Response response = OkGo.get(url).execute();
            str = response.body().string();
            if (!response.isSuccessful()) {
                reportHttpError(url, response.code(), response.message());
                throw new BaseException(10003, "网络异常");
            }
        } catch (BaseException e) {
            throw e;
        } catch (IOException e) {
            AppLogger.error("okHttpGet" + url, e);
            // Unlike the post methods, the 10002 message here appends the underlying exception's
            // message.
            throw new BaseException(10002, "无法连接服务器:" + e.getMessage());
        } catch (Exception e) {
            AppLogger.error("okHttpGet" + url, e);
            throw new BaseException(10002, "无法连接服务器:" + e.getMessage());
        }
        return str;
    }


    /**
     * 通过okhttp post数据
     *
     * @return okhttp返回string
     */
    public static String okHttpPost(String url, String content) throws BaseException {
        // On a non-success status the report includes the posted content as its body; every other
        // failure becomes a 10002.
        String str = "";
        try {
            Response response = OkGo.post(url).upString(content).execute();
            str = response.body().string();
            if (!response.isSuccessful()) {
                reportHttpErrorWithBody(url, content, response.code(), response.message());
                throw new BaseException(10003, "网络异常");
            }
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            AppLogger.error("okHttpPost" + url, e);
            throw new BaseException(10002, "网络异常");
        }
        return str;
    }

    public static String okHttpPostWithTimeout(String url, String content, long time) throws BaseException, SocketTimeoutException {
        String str = "";
        try {
            // The single time value is applied to the connect, read and write timeouts alike.
            Response response = OkGo.post(url).upString(content).connTimeOut(time).readTimeOut(time).writeTimeOut(time).execute();
            str = response.body().string();
            if (!response.isSuccessful()) {
                reportHttpErrorWithBody(url, content, response.code(), response.message());
                throw new BaseException(10003, "网络异常");
            }
        } catch (BaseException e) {
            throw e;
        } catch (SocketTimeoutException e) {
            AppLogger.error("okHttpPost" + url, e);
            throw new SocketTimeoutException("连接超时");
        } catch (Exception e) {
            AppLogger.error("okHttpPost" + url, e);
            throw new BaseException(10002, "网络异常");
        }
        return str;
    }


    public static String post(String url, String content) throws BaseException {
        return okHttpPost(url, content);
    }

    /**
     * Alias of okHttpPostWithTimeout, keeping its separate timeout exception.
     */
    public static String postWithTimeout(String url, String content, long time) throws BaseException, SocketTimeoutException {
        return okHttpPostWithTimeout(url, content, time);
    }


    /**
     * Reports a failed request that had no body by passing null for it.
     */
    public static void reportHttpError(String requestUrl, int statusCode, String commentErrorMessage) {
        reportHttpErrorWithBody(requestUrl, null, statusCode, commentErrorMessage);
    }

    public static void reportHttpErrorWithBody(String requestUrl, String body, int statusCode, String commentErrorMessage) {
        // The request URL fills the first two report fields, the status code goes as text, two
        // fields stay empty, and the broker number is read from TradeAccountUtils at report time.
        TradeHttpExceptionReporter.reportHttpStatus(new TradeHttpExceptionReporter.ReportData(
                requestUrl,
                requestUrl,
                body,
                "" + statusCode,
                commentErrorMessage,
                "",
                "",
                TradeAccountUtils.getCurrentBrokerNo()));
    }
}
