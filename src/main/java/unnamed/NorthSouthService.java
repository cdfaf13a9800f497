/*
 * Calls the /northSouthTrack endpoints on the cloud server and keeps four static code lists that
 * answer membership checks. Each request method builds its URL with UrlBuilder plus the
 * request-smart parameters, then runs an OkGo GET or JSON POST into the caller's callback.
 * refreshStockList fills the shared lists from the stock-list response, and ensureLoaded, the
 * contains methods and startAutoRefresh are what trigger it. Because the fill is asynchronous, a
 * contains call made while the lists are empty returns false and only starts the load.
 */
package unnamed;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.market.request.RequestNorthSouthDiscoverTip;
import com.velverio.market.service.market.request.RequestNorthSouthPool;
import com.velverio.market.service.market.request.RequestStockAnalysisShareholding;
import com.velverio.market.service.market.response.ResponseGetNorthSouthStockList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class NorthSouthService extends BaseService {

    /**
     * Static, so every instance shares them; refreshStockList clears and refills all four
     * together.
     */
    public static List type1Codes = new ArrayList();
    /**
     * As refreshStockList sorts them, type456Codes holds codes tagged 2 and type2Codes holds codes
     * tagged 4, 5 or 6.
     */
    public static List type456Codes = new ArrayList();
    public static List type3Codes = new ArrayList();
    public static List type2Codes = new ArrayList();
    /**
     * Created eagerly; getInstance only builds a new one if something has set this public field to
     * null.
     */
    public static NorthSouthService sharedInstance = new NorthSouthService();

    public static List getType2Codes() {
        return type2Codes;
    }

    public static List getType1Codes() {
        return type1Codes;
    }

    public static List getType456Codes() {
        return type456Codes;
    }

    public static List getType3Codes() {
        return type3Codes;
    }

    public static NorthSouthService getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NorthSouthService();
        }
        return sharedInstance;
    }

    /**
     * The query carries tradeDate and northSouthType, and the callback receives the GET result.
     */
    public void requestDiscover(String tradeDate, int northSouthType, BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetDiscover")
                .append(JybApiUtils.getRequestSmart())
                .append("tradeDate", tradeDate)
                .append("northSouthType", northSouthType)
                .build();
        RequestNorthSouthDiscoverTip bean = new RequestNorthSouthDiscoverTip(tradeDate, northSouthType);
        OkGo.get(request).execute(callBack);
    }

    /**
     * Only the request-smart parameters go in the URL; the seven filter and paging values travel
     * as the JSON body, which is also logged.
     */
    public void requestPool(String tradeDate, String northSouthType, int enterPoolDay, int type, int sortTime, int sort, int pageSize, BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthPool")
                .append(JybApiUtils.getRequestSmart())
                .build();
        RequestNorthSouthPool bean = new RequestNorthSouthPool(tradeDate, northSouthType, enterPoolDay, type, sortTime, sort, pageSize);
        LogUtil.i("requestNorthSouthPool", beanToJson(bean));
        OkGo.post(request).upJson(beanToJson(bean)).execute(callBack);
    }

    /**
     * The sort argument is sent under the query name "asc".
     */
    public void requestPoolPotential(String tradeDate, String northSouthType, int sort, BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthPoolPotential")
                .append(JybApiUtils.getRequestSmart())
                .append("tradeDate", tradeDate)
                .append("northSouthType", northSouthType)
                .append("asc", sort)
                .build();
        GetRequest tResponseRequest = OkGo.get(request).url(request);
        tResponseRequest.execute(callBack);
    }


    public void requestPoolPotentialNew(BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthPoolPotentialNew")
                .append(JybApiUtils.getRequestSmart())
                .build();
        GetRequest temp = OkGo.get(request).url(request);
        temp.execute(callBack);
    }

    public void requestStockCount(BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthStockCount")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(request).execute(callBack);
    }

    /**
     * 刷新一次南北水的数据
     */
    public void refreshStockList() {
        // Results are applied only when the response has at least one entry; a null or empty
        // response, or a failure, leaves the previous lists in place.
        requestStockList(new BaseCacheCallBack<ResponseGetNorthSouthStockList>() {
            @Override
            public void onFinish(ResponseGetNorthSouthStockList response, boolean isCacheData) {
                if (response != null) {
                    if (response.data != null && response.data.size() > 0) {
                        // All four lists are cleared before refilling, so no code from an older
                        // response survives a successful refresh.
                        getType1Codes().clear();
                        getType456Codes().clear();
                        getType3Codes().clear();
                        getType2Codes().clear();

                        for (int i = 0; i < response.data.size(); i++) {
                            ResponseGetNorthSouthStockList.DataBean dataBean = response.data.get(i);
                            // A code carries a list of type numbers and is added once per matching
                            // number, so a code tagged 1 and 3 lands in two lists; numbers outside
                            // 1 to 6 are ignored.
                            for (int j = 0; j < dataBean.types.size(); j++) {
                                if (dataBean.types.get(j) == 1) {
                                    getType1Codes().add(dataBean.code);
                                } else if (dataBean.types.get(j) == 2) {
                                    getType456Codes().add(dataBean.code);
                                } else if (dataBean.types.get(j) == 3) {
                                    getType3Codes().add(dataBean.code);
                                } else if (dataBean.types.get(j) == 4 || dataBean.types.get(j) == 5 || dataBean.types.get(j) == 6) {
                                    getType2Codes().add(dataBean.code);
                                }
                            }
                        }
                    }
                }
            }

            // Left empty, so a failed refresh is silent and is only retried by a later refresh
            // call.
            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Always sends days=120; the callback receives the GET result.
     */
    public void requestStockList(BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthStockList")
                .append(JybApiUtils.getRequestSmart())
                .append("days", 120)
                .build();
        GetRequest temp = OkGo.get(request).url(request);
        temp.execute(callBack);
    }

    /**
     * 初始化取一次值
     */
    public void ensureLoaded() {
        // Loads only when all four lists are empty, so one non-empty list is enough to skip the
        // request.
        if (type1Codes.isEmpty() && type2Codes.isEmpty() && type3Codes.isEmpty() && type456Codes.isEmpty()) {
            refreshStockList();
        }
    }


    public void requestPoolPotentialDetail(String stockCode, BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetPoolPotentialDetail")
                .append(JybApiUtils.getRequestSmart())
                .append("stockCode", stockCode)
                .build();
        GetRequest temp = OkGo.get(request).url(request);
        temp.execute(callBack);
    }

    /**
     * Only the request-smart parameters go in the URL; pageIndex, pageSize, itemcode and days are
     * posted as the JSON body.
     */
    public void requestStockAnalysisShareholding(String itemcode, int days, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        String request = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/stockAnalysisShareholding")
                .append(JybApiUtils.getRequestSmart())
                .build();
        RequestStockAnalysisShareholding bean = new RequestStockAnalysisShareholding(pageIndex, pageSize, itemcode, days);
        OkGo.post(request).upJson(beanToJson(bean)).execute(callBack);
    }

    public void startAutoRefresh(){
        // Refreshes at once, then a background thread repeats the refresh every 3,600,000 ms,
        // which is one hour.
        refreshStockList();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends only when the thread is interrupted; each startAutoRefresh call
                // starts one more such thread.
                while (true){
                    try {
                        Thread.sleep(3600000);
                        refreshStockList();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        thread.start();
    }

    public boolean containsType2(String code) {
        // A non-empty list answers at once; an empty one starts the load and returns false without
        // waiting, so early checks can miss codes that are present.
        if (!type2Codes.isEmpty()) {
            return type2Codes.contains(code);
        } else {
            ensureLoaded();
        }
        return false;
    }

    /**
     * Written (the first commit calls it, and has it nowhere): whether the code is in one of the four Stock Connect
     * lists, loading them first as the other contains methods do.
     */
    public boolean containsCode(String code) {
        // Checks in order and stops at the first hit; while all four lists are empty each check
        // calls ensureLoaded, so one call can start up to four list requests.
        return containsType1(code) || containsType456(code) || containsType3(code) || containsType2(code);
    }

    /**
     * Same lazy pattern as containsType2, applied to type1Codes.
     */
    public boolean containsType1(String code){
        if(!type1Codes.isEmpty()){
            return type1Codes.contains(code);
        }else {
            ensureLoaded();
        }
        return false;
    }

    /**
     * Same lazy pattern as containsType2, applied to type456Codes.
     */
    public boolean containsType456(String code){
        if(!type456Codes.isEmpty()){
            return type456Codes.contains(code);
        }else {
            ensureLoaded();
        }
        return false;
    }

    /**
     * Same lazy pattern as containsType2, applied to type3Codes.
     */
    public boolean containsType3(String code){
        if(!type3Codes.isEmpty()){
            return type3Codes.contains(code);
        }else {
            ensureLoaded();
        }
        return false;
    }
}
