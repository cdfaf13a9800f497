/*
 * Sends data reports and log text through two service objects that the constructor gets from one
 * rpcFactory. report runs a DataReportTask on a new thread and polls the static lastResult,
 * cleared just before, until it turns non-null or about 300 seconds pass. logCollect calls the log
 * service on the caller's thread and reads a success flag from its JSON reply.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReporter implements DataReportService2 {

    /**
     * RPC工厂类
     */
    public w rpcFactory = null;

    /**
     * 日志提交服务
     */
    public BugTrackMessageService bugTrackService = null;

    /**
     * 数据上报服务
     */
    public DataReportService dataReportService = null;



    public DataReporter(Context context, String rpcUrl) {

        aa config = new aa();
        config.a(rpcUrl);
        rpcFactory = new h(context);

        bugTrackService = rpcFactory.a(BugTrackMessageService.class, config);

        dataReportService = rpcFactory.a(DataReportService.class, config);

    }


    public static DataReporter instance;


    /**
     * Creates the instance lazily under the class lock. Later calls return that first instance and
     * ignore their own context and rpcHost.
     */
    public static synchronized DataReporter getInstance(Context context, String rpcHost) {

        if(instance == null) {
            instance = new DataReporter(context, rpcHost);
        }
        return instance;
    }


    @Override
    public DataReportResult report(DataReportRequest request) throws InterruptedException {

        if(request == null)
            return null;

        // REPORT_LOCK serializes reports, because each one resets and then waits on the single
        // static lastResult. Without it, a concurrent report could clear or take another call's
        // result.
        synchronized (REPORT_LOCK) {
        if(dataReportService != null) {
            setLastResult(null);
            Thread thread = new Thread(new DataReportTask(this, request));
            thread.start();
            // Polls every 50 ms while timeout stays at or above 0. That is 300000 / 50 + 1 = 6001
            // sleeps, about 300 s, before giving up.
            int timeout = 300000;
            while(getLastResult() == null && timeout >= 0) {
                Thread.sleep(50);
                timeout -= 50;
            }
        }

        return getLastResult();
        }
    }

    @Override
    public boolean logCollect(String content) throws JSONException {

        if(StringUtils.isBlank(content))
            return false;

        String jsonString = null;
        boolean retValue = false;
        if(bugTrackService != null) {
            try {
                jsonString = bugTrackService.logCollect(StringUtils.gzipBase64WithLength(content));
            }
            catch(Throwable e) {
                jsonString = null;
            }
            if(!StringUtils.isBlank(jsonString)) {
                // A reply that is not JSON, or one with no "success" key, throws JSONException to
                // the caller. A success value that is not a boolean fails the cast.
                JSONObject resultJs = new JSONObject(jsonString);
                retValue = (Boolean)resultJs.get("success");
            }
        }

        return retValue;
    }


    public static volatile DataReportResult lastResult;

    private static final Object REPORT_LOCK = new Object();

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportService getDataReportService(DataReporter reporter) {
        return reporter.dataReportService;
    }

}
