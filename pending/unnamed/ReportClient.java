/*
 * Routes reports through one static reporter: the first getInstance call with a non-null context
 * creates it, and report turns ReportData into a request and the reply back into a ReportResult.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportClient implements ReportService {
    public static  ReportService instance;
    public static DataReportService2 reporter;

    /**
     * 获取单例实例，context为null时返回null
     */
    public static ReportService getInstance(Context context, String bizCode) {

        if (context == null) return null;

        // Only the first call builds the reporter; later calls ignore their context and bizCode.
        if(instance == null){
            reporter = ReporterFactory.create(context, bizCode);
            instance = new ReportClient();
        }
        return instance;
    }

    @Override
     public ReportResult report(ReportData reportData) throws InterruptedException {
        DataReportRequest request = ReportRequests.buildRequest(reportData);
        return ReportRequests.toResult(reporter.report(request));
    }

    @Override
     public boolean logCollect(String trustDomain) throws JSONException {
        return reporter.logCollect(trustDomain);
    }
}
