/*
 * Callback contract for K-line requests, built on ServiceCallback.
 */
package unnamed;

import com.evdevan.comm.service.reportService.request.RequestReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.response.Response;

public interface KLineSuccessListener extends ServiceCallback {

    /**
     * Receives the response together with the request that produced it, and whether the response
     * came from cache.
     */
    void onKLineSuccess(ResponseReportAndKLine response, RequestReportAndKLine requestParams, boolean fromCache);

    /** The K-line request of the given type failed. */
    void onHttpKLineFailure(Response response, String klineType);
}
