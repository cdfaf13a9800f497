/*
 * A presenter that fetches broker and CCASS data and passes each result to the StockTrackView it
 * was built with. Broker holdings go through MarketFlowService and broker statistics through
 * RDSRequestUtils with the caller's listener, while the CCASS list is posted straight to the main
 * server with OkGo.
 */
package unnamed;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.market.response.ResponseBrokerItemData;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.lzy.okgo.OkGo;
import com.ixnelia.quotes.stock.bean.MarginCcassBean;
import com.ixnelia.quotes.stock.view.StockTrackView;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class StockTrackPresenter implements BasePresenter {

    public StockTrackView view;

    public StockTrackPresenter(StockTrackView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    /**
     * The view always gets a call: the decoded bean on success and null on failure, so
     * updateBrokerItemData must accept null.
     */
    public void requestBrokerItemData(String itemcode, int type, int rank, int sort, int order, String participantNo, int pageIndex, int pageNum) {
        MarketFlowService.getInstance().getBrokerHoldStockProfiling(AccountUtils.getRequestSmart(BaseApplication.baseContext), itemcode,
                type, rank, sort, order, participantNo, pageIndex, pageNum, new BaseCallBack<ResponseBrokerItemData>() {
                    @Override
                    public void onSuccess(ResponseBrokerItemData bean) {
                        view.updateBrokerItemData(bean);
                    }

                    @Override
                    public void onFailure(int flag, String title, String message) {
                        LogUtils.d(message);
                        view.updateBrokerItemData(null);
                    }
                });
    }

    /**
     * Results go straight to the supplied listener; the view is not touched.
     */
    public void requestBrokerStatistics(String itemCode, String participantNo, int date, int freeChargeShares, OnRDSResponseListener onRDSResponseListener) {
        RDSRequestUtils.getInstance().requestItemBrokerStatisticsData(itemCode, participantNo, date, freeChargeShares, onRDSResponseListener);
    }

    public void requestCcassDeliveryList(RequestSmart requestSmart, String code, int pageNum, int type){
        String request;
        JSONObject params = new JSONObject();
        // The JSON key "type" carries pageNum while "selectType" carries the type argument; a
        // JSONException is only printed, leaving the body with whatever keys were put so far.
        try {
            params.put("code", code);
            params.put("type", pageNum);
            params.put("selectType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = params.toString();
        OkGo.<MarginCcassBean>post(new UrlBuilder()
                .setHost(ServerManager.getInstance().getMainServer()).setPath("/jybapp/F10Service/CcassDeliveryList")
                .append(requestSmart)
                .build())
        .upJson(request)
        .execute(new BaseCacheCallBack<MarginCcassBean>() {
            @Override
            public void onFinish(MarginCcassBean responseBean, boolean isCacheData) {
                // A null bean or missing data leaves the view unchanged.
                if (responseBean != null && responseBean.data != null) {
                    view.setMarginCcassVisible(responseBean.data.total, null);
                }
            }
            @Override
            public void onFailure(String msg) {
                // A failure shows as a total of -1 together with the failure message.
                view.setMarginCcassVisible(-1, msg.isEmpty() ? "" : msg);
            }
        });
    }
}
