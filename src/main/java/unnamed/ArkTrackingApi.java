/*
 * Wraps the ARK and US 13F tracking endpoints on the cloud server, plus two member-subscription
 * endpoints, as fire-and-forget HTTP calls whose results go to the caller's BaseCacheCallBack.
 * Each call builds its URL from ServerManager's cloud host, an endpoint path and a RequestSmart.
 * That RequestSmart is either passed in or taken from JybApiUtils.getRequestSmart(). Most calls
 * run the inherited addJWTHeaders() before sending. Most calls are GET requests with query
 * parameters. Two send a GetArkStockTraceRequest as a JSON POST body. getMultiPrices instead wraps
 * a socket-based price request in an Observable.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ixnelia.quotes.ark.bean.GetArkStockTraceRequest;

import io.reactivex.Observable;

public class ArkTrackingApi extends BaseService {
    /**
     * Created eagerly when the class loads. Because the field is public and mutable, getInstance()
     * also guards against it having been set to null.
     */
    public static ArkTrackingApi instance = new ArkTrackingApi();

    /**
     * Returns the shared instance. It builds a new one only if the field is null, so callers
     * normally all share one object.
     */
    public static ArkTrackingApi getInstance() {
        if (instance == null) {
            instance = new ArkTrackingApi();

        }
        return instance;
    }

    /**
     * Sends only the RequestSmart parameters to the 13F overview path, with no endpoint-specific
     * arguments.
     */
    public void getUs13fOverview(RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/us13ftrack/us13f/overview").append(smart).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }


    public void getArkHoldingChange(com.evdevan.comm.service.base.RequestSmart smart, String code, BaseCacheCallBack callBack) {
        String codeStr;
        // An empty or null fund code becomes "COMBINED". For example, code "" sends fund=COMBINED,
        // while code "ARKK" sends fund=ARKK.
        if (TextUtils.isEmpty(code))
            codeStr = "COMBINED";
        else codeStr = code;
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkHoldingChange").append(smart).build();
        addJWTHeaders();
        // Here the fund goes through OkGo's params() rather than the UrlBuilder, so OkGo adds it
        // to the query when it executes the request.
        GetRequest getRequest = OkGo.<String>get(url).params("fund", codeStr);
        getRequest.execute(callBack);
    }

    public void getArkTradeSummary(com.evdevan.comm.service.base.RequestSmart smart, String code, BaseCacheCallBack callBack) {
        String codeStr;
        if (TextUtils.isEmpty(code))
            codeStr = "COMBINED";
        else codeStr = code;
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkTradeSummary").append(smart).build();
        addJWTHeaders();
        GetRequest getRequest = OkGo.<String>get(url).params("fund", codeStr);
        getRequest.execute(callBack);
    }

    public void getArkHoldingList(String code, String date, int isLatestTrade, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String codeStr;
        if (TextUtils.isEmpty(code))
            codeStr = "COMBINED";
        else codeStr = code;
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkHoldingList").append(smart).append("code", codeStr).append("date", date).append("daySpan", isLatestTrade).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    //ArkFundList
    public void getArkFundList(BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkFundList").append(JybApiUtils.getRequestSmart()).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkFundListBySmart(com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkFundList").append(smart).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getUpsAndDowns(BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getUpsAndDowns").append(JybApiUtils.getRequestSmart()).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkHoldList(String code, String date, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkHoldList").append(smart).append("code", code).append("date", date).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkHoldNewList(String code, String date, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String codeStr;
        if (TextUtils.isEmpty(code))
            codeStr = "COMBINED";
        else codeStr = code;
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkHoldNewList").append(smart).append("code", codeStr).append("date", date).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkHomePage(BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkHomePage").append(JybApiUtils.getRequestSmart()).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkBuildingList(String code, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkBuildingList").append(smart).append("code", code).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkPosition(String code, String position, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkPosition").append(JybApiUtils.getRequestSmart()).build();
        addJWTHeaders();
        // Sends the code argument under the key date and position under position. The trailing
        // url(url) sets the same address that get() already received.
        GetRequest request = OkGo.<String>get(url).params("date", code).params("position", position).url(url);
        request.execute(callBack);
    }

    public void getArkCleaningList(String type, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkCleaningList").append(smart).append("code", type).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkStockFund(String code, BaseCacheCallBack callBack) {
        // Sends a single stock code with the default RequestSmart to look up which funds relate to
        // that stock.
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkStockFund").append(JybApiUtils.getRequestSmart()).append("code", code).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkStockList(BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkStockList").append(JybApiUtils.getRequestSmart()).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkStockTraceNew(String stockCode, String fund, int firstDay, int lastDay, int page, int pageCount, BaseCacheCallBack callBack) {
        String codeStr;
        if (TextUtils.isEmpty(fund))
            codeStr = "COMBINED";
        else codeStr = fund;
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkStockTraceNew").append(JybApiUtils.getRequestSmart()).build();
        addJWTHeaders();
        // Builds the JSON body positionally in the order stockCode, fund, firstDay, lastDay, page,
        // pageCount. The fund gets the "COMBINED" default when empty.
        GetArkStockTraceRequest getArkStockTraceRequest = new GetArkStockTraceRequest(stockCode, codeStr, firstDay, lastDay, page, pageCount);
        // beanToJson, inherited from BaseService, serializes the bean. upJson then sends it as the
        // POST body, while the RequestSmart stays in the URL query.
        PostRequest request = OkGo.<String>post(url).upJson(beanToJson(getArkStockTraceRequest));
        request.execute(callBack);
    }

    public void getArkTradeDay(int index, String fundname, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkTradeDay").append(smart).append("index", index).append("fundname", fundname).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkTradeList(String date, com.evdevan.comm.service.base.RequestSmart smart, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/GetArkTradeList").append(smart).append("date", date).build();
        addJWTHeaders();
        OkGo.get(url).execute(callBack);
    }

    public void getArkValueCashInOut(com.evdevan.comm.service.base.RequestSmart smart, String code, int type, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/ark/getArkValueCashInOutNew").append(smart).build();
        addJWTHeaders();
        // Reuses the trace request bean with an empty stock code, then code, type, pageIndex,
        // pageSize and a constant 1 as the last argument. No "COMBINED" default is applied to code
        // here.
        GetArkStockTraceRequest arkStockTraceRequest = new GetArkStockTraceRequest("", code, type, pageIndex, pageSize, 1);
        PostRequest request = OkGo.<String>post(url).upJson(beanToJson(arkStockTraceRequest));
        request.execute(callBack);
    }

    public Observable<RDSStockPriceResponse> getMultiPrices(final String codes) {
        // The RDS price request is issued inside the subscribe callback, so nothing is sent until
        // something subscribes. Each success is forwarded with onNext, and this code signals no
        // completion or error.
        Observable<RDSStockPriceResponse> observable = Observable.create(
                new Subscribable<RDSStockPriceResponse>() {
                    @Override
                    public void subscribe(final RequestHandle<RDSStockPriceResponse> handle) {
                        RDSRequestUtils.getInstance().requestMultiPrices(codes, new OnRDSResponseListener() {
                            @Override
                            public void onSuccess(BaseRDSResponse response) {
                                // Casts the generic RDS response to the price response type that
                                // the Observable emits.
                                RDSStockPriceResponse responseBean = (RDSStockPriceResponse) response;
                                handle.onNext(responseBean);
                            }
                        });
                    }
                });
        return observable;
    }

    public void getUserSubscribe(String type, String code, String id, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/member/subscribe/getUserSubscribe").append(JybApiUtils.getRequestSmart()).append("subscribeType", type).append("stockCode", code).append("userId", id).build();
        OkGo.get(url).execute(callBack);
    }

    public void getUserSubscribeEvent(int type, String code, String type2, String id, BaseCacheCallBack callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/member/subscribe/userSubscribe").append(JybApiUtils.getRequestSmart()).append("event", type).append("stockCode", code).append("subscribeType", type2).append("userId", id).build();
        OkGo.get(url).execute(callBack);
    }

}
