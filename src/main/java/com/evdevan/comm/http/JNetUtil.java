/*
 * Network helpers used around HTTP calls: they classify the active connection, find a local IP
 * address, turn failed OkHttp calls into logged error text, and throttle a toast for TLS failures.
 * checkNetWork feeds getNetType, which maps its code to a label. getErrorMessage collects the URL,
 * the method and a text body through isText and bodyToString, then passes them to the all-String
 * overload of makeErrorMessage, which logs the text and returns it. The only mutable state is
 * lastShowTime, which showHttpErrorTips guards by being static synchronized.
 */
package com.evdevan.comm.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.JToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.security.cert.CertPathValidatorException;
import java.util.Enumeration;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import unnamed.TradeLogger;

public class JNetUtil
{
    public static final int NetException_Type_Server = 0; // 服务器异常
    public static final int NetException_Type_Conn = 1; // cnn 连接异常  失败排查
    public static final int ErrorResultCode = 800; // 错误状态码，用来区分网络错误与非网络错误
    /**
     * WIFI网络
     */
    public static final int TYPE_WIFI = 4;
    /**
     * 移动2g cmwap接入点
     */
    public static final int TYPE_CM_WAP_2G = 11;
    /**
     * 移动2g cmnet接入点
     */
    public static final int TYPE_CM_NET_2G = 12;
    /**
     * 联通2g uniwap接入点
     */
    public static final int TYPE_CU_WAP_2G = 15;
    /**
     * 联通2g uninet接入点
     */
    public static final int TYPE_CU_NET_2G = 16;
    /**
     * 电信2g ctwap接入点
     */
    public static final int TYPE_CT_WAP_2G = 7;
    /**
     * 电信2g ctnet接入点
     */
    public static final int TYPE_CT_NET_2G = 8;
    /**
     * 移动cmwap接入点
     */
    public static final int TYPE_CM_WAP = 9;
    /**
     * 移动cmnet3G接入点
     */
    public static final int TYPE_CM_NET = 10;
    /**
     * 联通uniwap接入点
     */
    public static final int TYPE_CU_WAP = 13;
    /**
     * 联通uninet3G接入点
     */
    public static final int TYPE_CU_NET = 14;
    /**
     * 电信ctwap接入点
     */
    public static final int TYPE_CT_WAP = 5;
    /**
     * 电信ctnet3G接入点
     */
    public static final int TYPE_CT_NET = 6;
    public static final int TYPE_CT_NET_4G = 20;
    /**
     * 其他
     */
    public static final int TYPE_OTHER = 17;
    public static final String CMWAP = "cmwap";
    public static final String CMNET = "cmnet";
    public static final String UNIWAP = "uniwap";
    public static final String UNINET = "uninet";
    public static final String CTWAP = "ctwap";
    public static final String CTNET = "ctnet";
    public static final String NET_3G = "3gnet";
    public static final String WAP_3G = "3gwap";
    // 0：网络不可用
    public static final int TYPE_NET_WORK_DISABLED = 0;
    public final static String NET_TYPE_NONE = "nonetwork";

    /**
     * Returns one of three codes: TYPE_WIFI (4) for a null context, a Wi-Fi link or a non-roaming
     * UMTS mobile link; TYPE_CT_WAP_2G (7) for any other active network; and
     * TYPE_NET_WORK_DISABLED (0) otherwise. For example, a roaming UMTS link gives 7.
     */
    public static int checkNetWork(Context context) {
        if (context == null) {
            return TYPE_WIFI;
        }
        final ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final TelephonyManager tele = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo networkInfo = null;
        if (conn != null)
            networkInfo = conn.getActiveNetworkInfo();
        // getBackgroundDataSetting must also be true; when it is false, the device is reported as
        // having no network even while it is connected.
        if (networkInfo != null
                && conn.getBackgroundDataSetting()) {
            int netType = networkInfo.getType();
            int netSubtype = networkInfo.getSubtype();
            // 网络是否是wifi
            if (netType == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }
            // 当前使用2G/3G/4G网络
            if (netType == ConnectivityManager.TYPE_MOBILE
                    && netSubtype == TelephonyManager.NETWORK_TYPE_UMTS) {
                if (!tele.isNetworkRoaming()) {
                    return TYPE_WIFI;
                }
            }
            return TYPE_CT_WAP_2G;
        } else {
            return TYPE_NET_WORK_DISABLED;
        }
    }

    /**
     * Walks every interface and address in the platform's enumeration order and returns the first
     * non-loopback address, which may be IPv4 or IPv6; returns null when there is none or when the
     * enumeration throws.
     */
    public static String GetHostIp() {
        try {
            for (Enumeration it = NetworkInterface.getNetworkInterfaces(); it.hasMoreElements(); ) {
                NetworkInterface ni = (NetworkInterface) it.nextElement();
                for (Enumeration enumIpAddr = ni.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress i = (InetAddress) enumIpAddr.nextElement();
                    if (!i.isLoopbackAddress()) {
                        return i.getHostAddress();

                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 主要是request.body转化的string打印
     */
    public static String bodyToString(final Request request) {
        // Writes the body of a rebuilt copy into an okio Buffer and decodes it as UTF-8, and an
        // IOException yields a fixed message. The request must have a body, which getErrorMessage
        // checks before calling.
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * 获取请求和请求内容的meaasge
     */
    public static String getErrorMessage(Call request, Exception e) {
        /**
         * 请求URL
         */
        String errorMessageURL = "";
        /**
         * HTTP 请求类型
         */
        String errorMessageMethod = "";
        /**
         * HTTP 参数
         */
        String errorMessageBody = "";
        /**
         * 异常信息
         */
        String errorMessageException = "";
        // Without a Call, the URL, method and body stay empty strings. The body is read only when
        // its media type passes isText, so binary and multipart bodies are left out.
        if (request != null) {
            final Request mrequest = request.request();
            errorMessageURL = mrequest.url().toString();
            errorMessageMethod = mrequest.method();
            final RequestBody requestBody = mrequest.body();
            if (requestBody != null) {
                final MediaType mediaType = requestBody.contentType();
                if (mediaType != null
                        && JNetUtil.isText(mediaType))
                    errorMessageBody = JNetUtil.bodyToString(mrequest);
            }
        }
        if (e != null) {
            // Prefers the cause's text over the wrapper's, so an exception wrapping a
            // SocketTimeoutException is reported as the timeout.
            if (e.getCause() != null) {
                errorMessageException = e.getCause().toString();
            } else
                errorMessageException = e.toString();
        }
        // All five arguments are Strings, so this resolves to the overload that takes the result
        // code as a String, and that overload also writes the text to the log.
        return JNetUtil.makeErrorMessage("服务器异常",
                errorMessageURL, "",
                errorMessageMethod + " : " + errorMessageBody,
                errorMessageException);
    }

    /**
     * Uses its own scale, not the TYPE_ constants: 0 for no network, an unavailable one, or a type
     * that is neither Wi-Fi nor mobile; 1 for Wi-Fi; 2 to 5 for mobile generations. A 4 here means
     * LTE, even though TYPE_WIFI is also 4.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return TYPE_NET_WORK_DISABLED;
        }
        int netType = networkInfo.getType();
        switch (netType) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                int netSubtype = networkInfo.getSubtype();
                TelephonyManager tele = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // In the 3G test below, && binds tighter than ||, so only EVDO_0 requires not
                // roaming, and UMTS and HSDPA give 3 even while roaming. A roaming LTE link fails
                // this test and every later one, so it returns 2.
                if (netSubtype == TelephonyManager.NETWORK_TYPE_LTE && !tele.isNetworkRoaming()) {//4G
                    return 4;
                } else if (netSubtype == 20) { //5G
                    return 5;
                } else if (netSubtype == TelephonyManager.NETWORK_TYPE_UMTS || netSubtype == TelephonyManager.NETWORK_TYPE_HSDPA || netSubtype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !tele.isNetworkRoaming()) {
                    //3G
                    return 3;
                } else if (netSubtype == TelephonyManager.NETWORK_TYPE_GPRS
                        || netSubtype == TelephonyManager.NETWORK_TYPE_EDGE) {
                    //2G
                    return 2;
                } else if (netSubtype == TelephonyManager.NETWORK_TYPE_CDMA && tele.isNetworkRoaming()) {
                    return 2;
                }
                // Every mobile subtype not matched above lands here with 2, the same value the
                // roaming CDMA branch returns.
                return 2;
        }
        // Reached for connection types other than Wi-Fi and mobile, such as Ethernet, and gives 0.
        return 0;
    }

    /**
     * @param context
     * @return 如果当前有可用网络连接返回true， 否则返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                // A connected network of any other type, such as Ethernet, counts as unavailable
                // here.
                return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        return false;
    }


    public static boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml")) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }


    /**
     * makeErrorMessage(URL, ResultCode, 异常信息)
     */
    public static String makeErrorMessage(String errorMessageURL, int errorMessageResultCode, String errorMessageServerIP, String errorMessageRequestIP, String excepMesstage) {
        // Each part gets two trailing spaces as a separator before the parts are joined.
        errorMessageURL += "  ";
        errorMessageServerIP += "  ";
        errorMessageRequestIP += "  ";
        String resultCode = errorMessageResultCode + "  ";
        excepMesstage += "  ";
        String exceStr = "错误类型：数据异常" + "  URL:" + errorMessageURL
                + "\nserverIp:" + errorMessageServerIP
                + "requestIp:" + errorMessageRequestIP + "\nResultCode:"
                + resultCode + "异常信息:" + excepMesstage;
        // Every call writes the text at error level to the "MarketHttp" logger as well as
        // returning it, so a caller that logs the result again writes it twice.
        TradeLogger.getLogger("MarketHttp").e("查询请求 error", exceStr);
        return exceStr;
    }

    /**
     * makeErrorMessage(错误类型, URL, ResultCode, 参数, 异常信息)
     */
    public static String makeErrorMessage(String excepName,
                                          String errorMessageURL, String errorMessageResultCode,
                                          String errorMessageBody, String excepDescription) {
        // The text opens with the exception description, followed by the result code, the URL and
        // the parameters, each ending in two spaces.
        excepDescription += "  ";
        errorMessageResultCode += "  ";
        errorMessageURL += "  ";
        errorMessageBody += "  ";
        String exceStr = "错误类型：" + '异' + "常信息:" + excepDescription
                + "\nResultCode:" + errorMessageResultCode + "\nURL:" + errorMessageURL
                + "\n参数:" + errorMessageBody;
        TradeLogger.getLogger("MarketHttp").e("查询请求 error", exceStr);
        return exceStr;
    }

    /**
     * Maps the code from checkNetWork to a label. That method only yields 4, 7 or 0, so the result
     * is "wifi", "4G" or "nonetwork"; for example, any mobile link other than a non-roaming UMTS
     * one gives "4G".
     */
    public static String getNetType(Context context) {
        int time = (int) (System.currentTimeMillis() / 1000);
        // 获取当前使用的网络类型
        String type = NET_TYPE_NONE;
        int connType = checkNetWork(context);
        switch (connType) {
            case TYPE_CM_WAP:
                type = "4G";
                break;
            case TYPE_CM_NET:
                type = "4G";
                break;
            case TYPE_CM_WAP_2G:
                type = "4G";
                break;
            case TYPE_CM_NET_2G:
                type = "4G";
                break;
            case TYPE_CU_WAP:
                type = "4G";
                break;
            case TYPE_CU_NET:
                type = "4G";
                break;
            case TYPE_CU_WAP_2G:
                type = "4G";
                break;
            case TYPE_CU_NET_2G:
                type = "4G";
                break;
            case TYPE_CT_WAP:
                type = "4G";
                break;
            case TYPE_CT_NET:
                type = "4G";
                break;
            case TYPE_CT_WAP_2G:
                type = "4G";
                break;
            case TYPE_WIFI:
                type = "wifi";
                break;
            case TYPE_OTHER:
                type = "other";
                break;
            case TYPE_CT_NET_4G:
                type = "4G";
                break;
            case TYPE_NET_WORK_DISABLED:
                type = NET_TYPE_NONE;
                break;
        }
        return type;
    }

    /**
     * Time the last tip was shown. It is 0 until one is shown, so the first qualifying error
     * always shows a tip.
     */
    private static long lastShowTime;
    /**
     * Being static synchronized, concurrent failures read and update lastShowTime one at a time.
     */
    public static synchronized void showHttpErrorTips(Exception e) {
        //行家版本不做证书错误提示
        if (BaseApplication.isTradeBook())
            return;
        // Only certificate or handshake failures qualify, including a SocketTimeoutException whose
        // message is exactly "SSL handshake timed out". A tip is then shown at most once per
        // 10,000 ms: failures at 0 s and 5 s show one toast, and a failure at 12 s shows another.
        if ((e instanceof SSLHandshakeException || e instanceof CertPathValidatorException ||
                (e instanceof SocketTimeoutException && TextUtils.equals("SSL handshake timed out", e.getMessage()))
                ) && System.currentTimeMillis() - lastShowTime > 1000 * 10) {
            // The toast is posted through a Handler on the main Looper, so this can be called from
            // network threads.
            JToast.postToast(BaseApplication.baseContext, new Handler(Looper.getMainLooper()), BaseApplication.baseContext.getString(R.string.https_error_tips));
            lastShowTime = System.currentTimeMillis();
        }
    }
}
