package unnamed;

import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.response.Response;

/** Replies of the stock page's chart requests that every chart screen handles. */
public interface ServiceCallback {
    /** The time-sharing (OL) request failed; the response carries the code and message. */
    void onHttpOlFailure(Response response);

    void onHttpTradingSignalSuccess(ResponseTradingSignal response);
}
