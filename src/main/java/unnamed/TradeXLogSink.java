/*
 * Receives log entries and, for level 8 only, writes them to the xlog error log and uploads them
 * as trade error reports. uploadTradeLog parses the message as JSON into a TradeLogInfo, copies
 * its trade id, API name and error fields into an UploadLogInfo, and adds user, broker, app,
 * device, date and network details. It then posts the result as JSON from an IO task, ignoring
 * both upload errors and responses.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.system.AppHelper;
import com.tencent.mars.xlog.Log;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import com.fennoto.module.tradecomm.xlog.server.UploadLogInfo;

import okhttp3.Call;
import okhttp3.MediaType;

public class TradeXLogSink implements LogPrinter {

    public static void uploadTradeLog(String tag, String msgTrade) {          // 交易日志
        // The local log is written before parsing, so messages that yield no TradeLogInfo are
        // still kept locally.
        Log.e(tag, msgTrade);
        TradeLogInfo tradeLogInfo = (TradeLogInfo) JsonUtils.fromJson2(msgTrade, TradeLogInfo.class);
        if (tradeLogInfo == null) {
            return;
        }
        UploadLogInfo logInfo = new UploadLogInfo();
        logInfo.tradeID = tradeLogInfo.tradeID;
        logInfo.uid = TradePrefs.getUid();
        logInfo.org = BrokerAccountSession.getCurrentOrg();
        logInfo.errorResult = tradeLogInfo.errorResult;
        logInfo.apiName = tradeLogInfo.apiName;
        logInfo.errorMsg = tradeLogInfo.errorMsg;
        // A null message becomes empty so the newline stripping below cannot throw; the stripping
        // keeps the message on one line.
        if (logInfo.errorMsg == null) {
            logInfo.errorMsg = "";
        }
        logInfo.errorMsg = logInfo.errorMsg.replace("\n", "");
        String mVersion = ResourceUtils.getString2(R.string.broker_market_version);
        // Joins the API version name, the broker_market_version resource and a fixed suffix with
        // underscores.
        logInfo.appVer = AppHelper.getApiVersionName(BaseApplication.baseContext) + "_" + mVersion + "_1.4.5.20261203";
        logInfo.appCode = AppHelper.getAppVersionCode(BaseApplication.baseContext) + "";
        logInfo.sysVer = Build.VERSION.RELEASE;
        logInfo.devType = Build.BRAND + "-" + Build.MODEL;
        logInfo.date = JDate.getCurrentDate();
        // mainLand is true when isNotInChina returns false.
        logInfo.netWork = "网络状态,NetWorkType =" + JNetUtil.getNetworkType(BaseApplication.baseContext) + ",mainLand=" + !MarketDataAuthorityControl.isNotInChina();
        // Trade book builds report only whether the app came from Google Play; other builds report
        // the installer package.
        if (BaseApplication.isTradeBook()) {
            logInfo.appInfo = "APP渠道:" + "GooglePlay=" + AppHelper.isGooglePlay(BaseApplication.baseContext);
        } else {
            logInfo.appInfo = "APP渠道:" + DeviceUtils.getInstallerPackage(BaseApplication.baseContext);
        }
        // The request runs on an IO thread, where the captured logInfo is serialized and posted.
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask(null) {
            @Override
            public void onResult(Object params) {

                UrlBuilder urlBuilder = new UrlBuilder()
                        .setHost("https://logs.example")
                        .setPath("/popularity/addLogs").append(JybApiUtils.getRequestSmart());
                String url = urlBuilder.build();
                HttpClientManager.getInstance()
                        .createPost(JsonUtils.toJson3(logInfo))
                        .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                        .setUrl(url)
                        .build()
                        .execute(new ResultCallback<String>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(String response, int id) {

                            }
                        });
            }
        });
    }

    @Override
    public void onSelected(int level, String tag, String msg) {
        // Empty messages and null tags get placeholder values before the level check.
        if (TextUtils.isEmpty(msg)) {
            msg = "log msg = isEmpty";
        }
        if (tag == null) {
            tag = "TradeXLog";
        }
        // only level 8 entries are uploaded
        if (level == 8) {
            uploadTradeLog(tag, msg);
        }
    }
}
