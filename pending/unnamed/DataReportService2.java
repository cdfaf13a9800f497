/*
 * Contract for sending a data-report request, which may be interrupted while it waits, and for
 * logging a request description that can fail with JSONException.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReportService2 {

    /** 发送数据上报请求 */
    DataReportResult report(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String requestDesc) throws JSONException;
}
