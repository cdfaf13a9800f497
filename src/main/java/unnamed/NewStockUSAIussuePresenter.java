package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.module.newstock.view.NewStockUSAIusseView;
import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;

/**
 * Presenter of the US new stock's issue report (NewStockUSAIussueActivity): fetches the issue
 * data (F10Service/IssuanceInfo) and opens the apply form and the issue's explanation.
 */
public class NewStockUSAIussuePresenter {

    private final Context context;
    private final NewStockUSAIusseView view;

    public NewStockUSAIussuePresenter(Context context, NewStockUSAIusseView view) {
        this.context = context;
        this.view = view;
    }

    /** The report of the stock; no data shows the no-data text, a failed request the network error. */
    public void requestIussueDetails(String code) {
        view.showLoading();
        NewStockApi.getInstance().getNewStockIssueDetails(AccountUtils.getRequestSmart(context), code, new BaseCallBack<ResponseNewStockIussueDetails>() {
            @Override
            public void onSuccess(ResponseNewStockIussueDetails response) {
                view.closeLoading();
                view.showView(response, 0);
            }

            @Override
            public void onFailure(int code, String reason, String host) {
                view.closeLoading();
                view.showView(null, 1);
            }
        });
    }

    /** The apply form (a web page) under its title. */
    public void openApplyH5(String url, String title, String resourceType) {
        if (!TextUtils.isEmpty(url)) {
            BaseRouteConfig.startWebViewActivity(url, title);
        }
    }

    /** The issue's explanation page. */
    public void openIpoLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            BaseRouteConfig.startWebViewNoParameterActivity(link, "");
        }
    }
}
