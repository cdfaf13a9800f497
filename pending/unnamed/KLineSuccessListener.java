package unnamed;

import com.evdevan.comm.service.reportService.request.RequestReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;

public interface KLineSuccessListener extends ServiceCallback {

    /**
     * Gets the request parameters alongside the response, plus a flag for cached results.
     */
    void onKLineSuccess(ResponseReportAndKLine response, RequestReportAndKLine requestParams, boolean fromCache);

}
