package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

/**
 * Base of the trade module's presenters and data sources (the first commit also names it
 * BaseCallbacks).
 */
public abstract class ResponseHandler {

    /** Whether the current trade account is logged in and its socket connected; else why not. */
    public static BaseResult checkLoginConnect() {
        BaseResult check = new BaseResult();
        if (!TradeUserSession.getCurrent().isLoggedIn()) {
            check.errMsg = "not logged in";
        } else if (!TradeServiceRouter.getInstance().isConnect("")) {
            check.errMsg = ErrorCodeMapper.getInstance().mapCode("local_error_1");
        } else {
            check.result = true;
        }
        return check;
    }

    /** Whether a request may be sent at all: the device has a network. */
    public static boolean checkPreRequst() {
        return com.evdevan.comm.http.JNetUtil.isNetworkAvailable(com.evdevan.comm.base.BaseApplication.baseContext);
    }

    /** Whether the trade server refused a request because the log-in timed out (TSCI_010_00007). */
    public static boolean isTradeSessionInvalid(BaseModule response) {
        return response != null && TextUtils.equals(response.result, TradeRouteParams.ACCOUNT_PAGE_CODE);
    }

    /** Whether a trade server answer came and succeeded (result "1"). */
    public static boolean handleRespone(BaseModule response) {
        return response != null && TextUtils.equals(response.result, "1");
    }
}
