/*
 * Implements the trade data source over three routes: HTTP requests built with UrlBuilder, socket
 * requests sent through RDSRequestUtils, and a local stock database used as a fallback. Most
 * public methods follow the same path. They build a request from the current session and broker
 * account, send it asynchronously, map the reply into a response bean and hand that bean to the
 * caller's callback. Non-1 result codes go to the HTTP or RDS exception reporters, and transport
 * errors go to reportTradeLog. refreshSecurityParams must run before subscribeSymbol reads nonce,
 * aesKey and encryptedSession, and init resets that shared state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.base.JybHeader;
import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.SecurityIVorKEY;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.okgo.StringCallback;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.service.request.RequestSecretParam;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAnonymousLogin;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.JWTSPUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AESUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.module.portfolio.bean.StockInfo;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketDrakItemResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;
import com.velverio.market.service.stockSocket.response.ResponseOfferOnclickNumber;
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus;
import com.lzy.okgo.OkGo;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.http.request.Broker_RequestSearchStocks;
import com.fennoto.module.dataservice.http.request.Broker_RequestSmart;
import com.fennoto.module.dataservice.http.request.EipoNewStockHomeRequest;
import com.fennoto.module.dataservice.http.request.GroupABRequest;
import com.fennoto.module.dataservice.http.request.RequestTradeIcon;
import com.fennoto.module.dataservice.http.request.RequestTradeIcon2;
import com.fennoto.module.dataservice.http.request.TradeADBannerRequest;
import com.fennoto.module.dataservice.http.request.TradeCommisionCardRequest;
import com.fennoto.module.dataservice.http.request.TradeRequestComParams;
import com.fennoto.module.dataservice.http.response.BrokerDetailResponse;
import com.fennoto.module.dataservice.http.response.Broker_Response;
import com.fennoto.module.dataservice.http.response.Broker_ResponseBrokerNotification;
import com.fennoto.module.dataservice.http.response.EipoNewStockHomeResponse;
import com.fennoto.module.dataservice.http.response.SearchStocksResponse;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.fennoto.module.dataservice.http.response.TradeAdListResponse;
import com.fennoto.module.dataservice.http.response.TradeClickNumInfo;
import com.fennoto.module.dataservice.http.response.TradeCouponResponse;
import com.fennoto.module.dataservice.http.response.TradeNoticesResponse;
import com.fennoto.module.dataservice.socket.request.CleanCacheBean;
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse;
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse2;
import com.fennoto.module.tradecomm.report.TradeHttpExceptionReporter;
import com.fennoto.module.tradecomm.report.TradeRdsExceptionReporter;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote implementation of TradeStockDataSource. HTTP calls report non-1 results through
 * reportHttpException or reportHttpFailure, and RDS calls report them through reportRdsException.
 * Transport failures go to reportTradeLog. Most callbacks run even when a result is reported.
 */
public class TradeRemoteRepository implements TradeStockDataSource {

    /**
     * Tag for the logger calls in this class and for the success log in RdsBatchPriceListener;
     * being a public static, changing it affects both.
     */
    public static String logTag = "HttpRds";


    /** Trading HTTP timeout: 10 seconds. */
    public static long timeoutMillis = 10_000L;

    /**
     * Static counter written as the first field of the session string that refreshSecurityParams
     * encrypts. That method reads it and then increments it, so the first call after init uses 1
     * and leaves 2. It is shared by all instances, and nothing here guards it against concurrent
     * increments.
     */
    public static long requestSeq = 1;

    /**
     * Key derived from the nonce by refreshSecurityParams and passed by subscribeSymbol to
     * TradeRequestComParams.addByUrl; init sets it back to empty.
     */
    public String aesKey = "";

    /**
     * Encrypted "seq,key,session" string from refreshSecurityParams. If encryption throws, the
     * catch only logs, so the value from the previous call stays in place.
     */
    public String encryptedSession = "";

    /** The nonce currently used for encryption. */
    public String nonce = "";

    /**
     * One SecureRandom shared by every instance, used only to draw the nonce in
     * refreshSecurityParams.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();


    /**
     * These three static bridges let the anonymous callbacks in the icon requests reach the
     * instance's converter, success handler and error handler by taking the repository as an
     * explicit argument.
     */
    public static TradeIconListResponse toIconListResponse(TradeRemoteRepository repo, TradeIconListResponse2 iconResp2) {
        return repo.convertIconResponse(iconResp2);
    }

    public static void notifyIconResult(TradeRemoteRepository repo, String org, String location, TradeIconListResponse iconResp, TradeResultCallback ca) {
        repo.handleIconResponse(org, location, iconResp, ca);
    }

    public static void notifyIconFailure(TradeRemoteRepository repo, int errorCode, String tips, String responseStr, TradeResultCallback ca, TradeLogInfo logInfo) {
        repo.handleRequestError(errorCode, tips, responseStr, ca, logInfo);
    }

    /**
     * Removes the first character when it matches one of the six ReportBase market-type
     * characters, and otherwise returns the code unchanged. For example, a code made of
     * TTK_MARKET_TYPE_HK followed by 00700 becomes 00700. Null and empty input are returned as
     * given, and only one leading character is ever removed.
     */
    public static String stripMarketPrefix(String stockCode) {
        if (stockCode != null && stockCode.length() > 0) {
            char first = stockCode.charAt(0);
            if (ReportBase.TTK_MARKET_TYPE_SZ == first
                    || ReportBase.TTK_MARKET_TYPE_SH == first
                    || ReportBase.TTK_MARKET_TYPE_HK == first
                    || ReportBase.TTK_MARKET_TYPE_US == first
                    || ReportBase.TTK_MARKET_TYPE_SB == first
                    || ReportBase.TTK_MARKET_TYPE_GF == first) {
                stockCode = stockCode.substring(1);
            }
        }
        return stockCode;
    }

    /**
     * Builds the encrypted JybHeader value from the stored user's session and uid. A non-null org
     * is lower-cased into the org code, so "ABC" gives "org_abc_mob". A null org leaves OrgCode
     * unset. The header carries the session of whoever is logged in at call time.
     */
    public static String buildJybHeader(String org) {
        JybHeader jybHeader = new JybHeader();
        JYB_User jyb_user = JYB_User.getInstance(BaseApplication.baseContext);
        jybHeader.SessionId = jyb_user.getSession();
        jybHeader.UserId = jyb_user.getUid();
        if (org != null) {
            jybHeader.OrgCode = "org_" + org.toLowerCase() + "_mob";
        }
        return jybHeader.toParamsEncrypt();
    }

    /**
     * Posts the current uid, wrapped in CleanCacheBean and serialized with Gson, to the price
     * server's ChangeUserToken path. The reply string is discarded by the empty onResult, so
     * callers cannot tell whether it succeeded. fetchMarketData calls it before logging out when
     * the app config asks for it.
     */
    public final void refreshUserToken() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, String>(null) {

            @Override
            public String process(Void input) {
                try {
                    String uid = JYB_User.getInstance(BaseApplication.baseContext).getUid();
                    return HttpUtils.post(
                            new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/user/ChangeUserToken").build(),
                            new Gson().toJson(new CleanCacheBean(uid))
                    );
                } catch (Exception e) {
                    // Failures are only logged. process then returns "", which onResult
                    // ignores.
                    AppLogger.tag(logTag).e("cleanPtCache", e);
                }
                return "";
            }

            @Override
            public void onResult(String s) {
            }
        });
    }


    /**
     * Maps the new icon response format into the legacy TradeIconListResponse, copying result and
     * msg and renaming each entry's fields, such as iconNameChs to ChsName and targetUrl to
     * RedirectLink. A null input or null data still yields a response whose data holds an empty
     * list, so callers never get a null data or list.
     */
    public final TradeIconListResponse convertIconResponse(TradeIconListResponse2 iconResp2) {
        TradeIconListResponse iconResponse = new TradeIconListResponse();
        if (iconResp2 != null) {
            iconResponse.setResult(iconResp2.getResult());
            iconResponse.setMsg(iconResp2.getMsg());
        }

        TradeIconListResponse.DataBean dataBean= new TradeIconListResponse.DataBean();
        List<TradeIconListResponse.DataBean.ListBean> list = new ArrayList<>();
        if (iconResp2 != null && iconResp2.data != null) {
            for (TradeIconListResponse2.DataBean dt : iconResp2.data) {
                TradeIconListResponse.DataBean.ListBean ls = new TradeIconListResponse.DataBean.ListBean();
                ls.groupName = dt.groupName;
                ls.ChsName = dt.iconNameChs;
                ls.ChtName = dt.iconNameCht;
                ls.EName = dt.iconNameEn;
                ls.MenuIconNew = dt.iconUrl;
                ls.ResourceType = dt.targetType;
                ls.RedirectLink = dt.targetUrl;
                ls.BrowserWay = dt.urlType;
                list.add(ls);
            }
        }
        dataBean.list = list;
        iconResponse.data = dataBean;
        return iconResponse;
    }

    /**
     * The callback runs first and receives the response even when it is empty, so callers must
     * check it themselves. Afterwards a non-empty response is cached as JSON under "org_location",
     * for example "abc_100007", where a later reader can pick it up.
     */
    public final void handleIconResponse(String org, String location, TradeIconListResponse iconResponse, TradeResultCallback ca) {
        if (ca != null) {
            ca.onSuccess(iconResponse);
        }

        if (TradeIconListResponse.isNotNull(iconResponse)){
            String cacheStr = JsonUtils.toJson3(iconResponse);
            CacheManager.getInstance().putString(org + "_" + location, cacheStr);
            AppLogger.tag(logTag).d("交易业务图标 请求onSuccess" + cacheStr);
        } else {
            // For this one location an empty reply also clears the cached entry, so stale icons
            // are dropped; for any other location the old cache stays.
            if (TextUtils.equals(location, "100007")) {
                CacheManager.getInstance().putString(org + "_" + location, "");
            }
            AppLogger.tag(logTag).e("交易业务图标 请求onSuccess isEmpty||Null");
        }
    }



    /**
     * Regenerates the per-request security values in a fixed order: nonce, then the session
     * string, then aesKey. For example, with requestSeq at 1 the plaintext is "1,<key>,<session>"
     * and requestSeq moves to 2. The same key from SecurityIVorKEY.toKey() serves as both the AES
     * key and the IV.
     */
    public void refreshSecurityParams(Context context) {
        // nextInt(100000) yields 0 to 99999, so the nonce is a decimal string of one to five
        // digits with no zero padding; for example, a draw of 42 gives "42".
        nonce = "" + (long) NONCE_RANDOM.nextInt(100000);
        String kk = SecurityIVorKEY.toKey();
        String session = JYB_User.getInstance(context).getSession();
        String sessionId = requestSeq++ + "," + kk + "," +  session;
        try {
            encryptedSession = AESUtils.Encrypt(sessionId, kk, kk);
        } catch (Exception e) {
            AppLogger.tag(logTag).e("AESOperator Encrypt", e);
        }
        // An MD5 hex digest is 32 characters, and the first 16 become aesKey, which is the length
        // of a 128-bit AES key written as characters.
        aesKey = Md5Utils.md5Hex(nonce.getBytes()).substring(0, 16);
    }


    /**
     * Posts to the cloud API's icon list path with a JSON body and a JybHeader for the org taken
     * from the params. The reply is converted to the legacy format before it reaches the shared
     * handlers. Params must hold "org" and "Location" as Strings; a missing value becomes null in
     * the body and in the cache key.
     */
    public final void requestTradeIconsNew(HashMap params, TradeResultCallback ca) {
        String org = (String) params.get("org");
        String location = (String) params.get("Location");

        RequestTradeIcon2 dt = new RequestTradeIcon2();
        // The counters type depends on the current broker org and a boolean resource: "1" or "2"
        // for the "mou" org (case ignored), and "0" for every other org.
        if ("mou".equalsIgnoreCase(BrokerAccountSession.getCurrentOrg())) {
            if (ResourceUtils.getBoolean2(R.bool.is_yitihua_App)) {
                dt.applicableCountersType = "1";
            } else {
                dt.applicableCountersType = "2";
            }
        } else {
            dt.applicableCountersType = "0";
        }
        dt.isTradeIcon = "1";
        dt.mode = "1";
        dt.source = "1";
        dt.org = org;
        dt.location = location;

        Broker_RequestSmart requestSmart = new Broker_RequestSmart();
        TradeRequestComParams.putSession(requestSmart);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiServer())
                .setPath("/News/Notice/ConfigApp/getHomeIconTradeAppList")
                .append(requestSmart)
                .build();
        AppLogger.tag(logTag).d("交易业务图标 新接口请求 url:" + url + "\n post-json" + JsonUtils.toJson3(dt));
        String jsonStr = JsonUtils.toJson3(dt);
        // The log entry is filled in before sending so that the failure path only needs to add
        // errorResult before reporting it.
        TradeLogInfo logInfo = new TradeLogInfo();
        logInfo.apiName = "交易业务图标";
        logInfo.errorMsg = "post-json:" + jsonStr;

        HttpClientManager.postJson()
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("JybHeader", buildJybHeader(org))
                .setEncrypt(false)
                .url(url)
                .setContent(jsonStr)
                .build()
                .execute(new BaseCallBack<TradeIconListResponse2>() {
                    @Override
                    public void onSuccess(TradeIconListResponse2 iconResp2) {
                        // The caller is notified before the non-1 report is filed, so a report is
                        // sent even after the callback has accepted the data.
                        TradeIconListResponse iconResp = toIconListResponse(TradeRemoteRepository.this,iconResp2);
                        notifyIconResult(TradeRemoteRepository.this,org, location, iconResp, ca);

                        if (iconResp2 != null) {
                            int result = iconResp2.getResult();
                            if (result != 1) {
                                //上报异常
                                TradeRemoteRepository.this.reportHttpException("/News/Notice/ConfigApp/getHomeIconTradeAppList", "交易业务图标:" + url
                                        , jsonStr, "" + result, JsonUtils.toJson3(iconResp2));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String tips, String responseStr) {
                        // Transport failures reach the caller through onError, with code and
                        // message, and are then written to the trade log with the request JSON.
                        notifyIconFailure(TradeRemoteRepository.this,errorCode, tips, responseStr, ca, logInfo);
                    }
                });
    }


    /**
     * Same flow as requestTradeIconsNew, but it posts the legacy body to the main server and
     * receives TradeIconListResponse directly, so no conversion step is needed. queryWithFilters
     * picks between the two.
     */
    public final void requestTradeIconsLegacy(HashMap params, TradeResultCallback ca) {
        String org = (String)params.get("org");
        String location = (String)params.get("Location");
        RequestTradeIcon dt = new RequestTradeIcon();
        dt.mode = "android";
        dt.Location = (String)params.get("Location");
        dt.Org = org;

        Broker_RequestSmart requestSmart = new Broker_RequestSmart();
        TradeRequestComParams.putSession(requestSmart);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/Config/HomeIconTradeList")
                .append(requestSmart)
                .build();
        AppLogger.tag(logTag).d("交易业务图标 请求 url:" + url + "\n post-json" + JsonUtils.toJson3(dt));
        String jsonStr = JsonUtils.toJson3(dt);
        TradeLogInfo logInfo = new TradeLogInfo();
        logInfo.apiName = "交易业务图标";
        logInfo.errorMsg = "post-json:" + jsonStr;

        HttpClientManager.postJson()
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("JybHeader", buildJybHeader(org))
                .setEncrypt(false)
                .url(url)
                .setContent(jsonStr)
                .build()
                .execute(new BaseCallBack<TradeIconListResponse>() {
                    @Override
                    public void onSuccess(TradeIconListResponse iconResp) {
                        notifyIconResult(TradeRemoteRepository.this,org, location, iconResp, ca);

                        if (iconResp != null) {
                            int result = iconResp.getResult();
                            if (result != 1) {
                                //上报异常
                                TradeRemoteRepository.this.reportHttpException("/jybapp/Config/HomeIconTradeList", "交易业务图标:" + url
                                        , jsonStr, "" + result, JsonUtils.toJson3(iconResp));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String tips, String responseStr) {
                        notifyIconFailure(TradeRemoteRepository.this,errorCode, tips, responseStr, ca, logInfo);
                    }
                });
    }

    /**
     * Sends the comma-joined codes as a single RDS batch price request. The listener owns the
     * emitter and is responsible for completing it.
     */
    public final void requestMultiPricesRds(StringBuilder builder, ObservableEmitter<List> handle) {
        RDSRequestUtils.getInstance().requestMultiPrices(builder.toString(), new RdsBatchPriceListener(this,handle));
    }

    /**
     * Replaces an empty RDS result with a lookup in the local stock database for the same codes. A
     * non-empty result passes through untouched, even if it covers fewer codes than were asked
     * for.
     */
    public final List fallbackIfEmpty(List stockCodes, List searchStocks) {
        if (searchStocks.isEmpty()) {
            searchStocks = searchStocksLocal(stockCodes);
        }
        return searchStocks;
    }

    /**
     * Builds the error for both the caller and the trade log. For example, errorCode 500, tips "x"
     * and responseStr "y" give ca.onError("500", "xy") and errorResult "result=500,x,y". A null ca
     * skips the callback but still writes the log; logInfo must not be null.
     */
    public final void handleRequestError(int errorCode, String tips, String responseStr, TradeResultCallback ca, TradeLogInfo logInfo) {
        if (ca != null) {
            ca.onError(errorCode + "", tips + responseStr);
        }
        logInfo.errorResult = "result=" + errorCode + "," + tips + "," + responseStr;
        reportTradeLog(logInfo);
    }



    /**
     * Shorthand for reportHttpException with no request body, used for GET calls.
     */
    public void reportHttpFailure(String apiPath, String apiName, String result, String response) {
        reportHttpException(apiPath, apiName, null, result, response);
    }

    /**
     * Attaches the current trade account name, uid and broker org to each report, so a report
     * describes the session active when it is filed, not when the request was sent.
     */
    public void reportHttpException(String apiPath, String apiName, String request, String result, String response) {
        String tradeAccount = TradeUserSession.getCurrent().getCurrentUserName();
        String uid = TradePrefs.getUid();
        String org = BrokerAccountSession.getCurrentOrg();
        TradeHttpExceptionReporter.report(new TradeHttpExceptionReporter.ReportData(apiPath, apiName, request, result, response, tradeAccount, uid, org));
    }


    /**
     * RDS counterpart of reportHttpException: errTag names the package type, and the request slot
     * is always null.
     */
    public void reportRdsException(String errTag, String errName, String result, String response) {
        String tradeAccount = TradeUserSession.getCurrent().getCurrentUserName();
        String uid = TradePrefs.getUid();
        String org = BrokerAccountSession.getCurrentOrg();
        TradeRdsExceptionReporter.report(new TradeRdsExceptionReporter.ReportData(errTag, errName, null, result, response, tradeAccount, uid, org));
    }


    /**
     * Fallback that reads the local code table one code at a time. The database is queried with
     * the prefix-stripped code and an HK flag worked out from the full code. Codes with no exact
     * match add nothing, so the result can be shorter than the input or empty.
     */
    public List searchStocksLocal(List stockCodes) {
        List localSearchStocks = new ArrayList();
        AppLogger.tag(logTag).d("RDS批量查询股票信息（交易）查询码表:");

        for (int i = 0; i < stockCodes.size(); i++) {
            String stockCode = (String)stockCodes.get(i);
            boolean isHk = ReportBase.isHK(stockCode);
            ResponseSearchStocks tmpresp = SearchStockDBHelper.queryStockResult(stripMarketPrefix(stockCode), isHk);
            if (tmpresp.m_items != null) {
                for (int k = 0; k < tmpresp.m_items.size(); k++) {
                    ItemSearchInfo info = tmpresp.m_items.get(k);
                    // Only rows whose full code, prefix included, equals the requested code are
                    // kept; this drops the other matches the search may return.
                    if (stockCode.equals(info.m_itemcode)) {
                        localSearchStocks.add(toQuotationInfo(info));
                    }
                }
            }
        }
        return localSearchStocks;
    }



    /**
     * Builds a quotation from a local search row. An empty item code returns a blank
     * StockQuotationInfo with no code set. Codes that are not US, HK or A-share still get their
     * stripped code, but name, currency and spread stay null and lotSize stays 0.
     */
    public StockQuotationInfo toQuotationInfo(ItemSearchInfo itemInfo) {
        StockQuotationInfo stockInfo = new StockQuotationInfo();
        String m_itemcode = itemInfo.m_itemcode;
        if (TextUtils.isEmpty(m_itemcode)) {
            return stockInfo;
        }

        String stockName = null;
        int lotSize = 0;
        String currencyCode = null;
        String spreadCode = null;

        // US names come only from m_name and are converted to traditional script when the language
        // is "cht". US lots are 1 share in USD. HK takes its lot size, currency and spread table
        // from the row. A-shares use a fixed lot of 100 in CNY.
        if (ReportBase.isUS(m_itemcode)) {
            // When the language is "cht", the US name is passed through toTraditional.
            boolean isOtherArea = LanguageUtils.getLanguage().equals("cht");
            stockName = itemInfo.m_name;
            stockName = isOtherArea ? ChineseLocaleUtils.toTraditional(stockName) : stockName;
            currencyCode = BrokerTradeConfig.currencyUsd;
            lotSize = 1;
        } else if (ReportBase.isHK(m_itemcode)) {
            stockName = LanguageUtils.getLanguage().equals("cht") ? itemInfo.m_name_cht : itemInfo.m_name;
            lotSize = NumberUtils.toInt(String.valueOf(itemInfo.m_lLotSize));
            currencyCode = itemInfo.m_SzCurrencyCode;
            spreadCode = itemInfo.m_szSpreadTableCode;
        } else if (ReportBase.isAStock(m_itemcode)) {
            stockName = LanguageUtils.getLanguage().equals("cht") ? itemInfo.m_name_cht : itemInfo.m_name;
            currencyCode = BrokerTradeConfig.currencyCny;
            lotSize = 100;
        }
        // The stored code drops the market prefix, so it no longer matches the m_itemcode that
        // searchStocksLocal filtered on.
        stockInfo.stockCode_cms = (stripMarketPrefix(itemInfo.m_itemcode));
        stockInfo.stockName = (stockName);
        stockInfo.lotSize = (lotSize);
        stockInfo.currency = (currencyCode);
        stockInfo.spreadtype = (spreadCode);
        return stockInfo;
    }


    /**
     * Maps one RDS batch price record into StockQuotationInfo for the trade screens. Numeric
     * strings are parsed through NumberUtils. A market letter other than E, N, A or B leaves
     * marketCode_cms unset. The spread type is copied only when the record has an hk section.
     */
    public StockQuotationInfo toQuotationInfoRds(RDSStockPriceResponse.Stextbean.DataArrbean dataArrbean) {
        StockQuotationInfo stockInfo = new StockQuotationInfo();
        stockInfo.stockName = dataArrbean.name;
        // Market letter mapping: "E" gives the HK market, "N" gives the US market, and both "A"
        // and "B" give the CN market.
        if (TextUtils.equals(dataArrbean.market, "E")) {
            stockInfo.marketCode_cms = BrokerTradeConfig.marketHk;
        } else if (TextUtils.equals(dataArrbean.market, "N")) {
            stockInfo.marketCode_cms = BrokerTradeConfig.marketUsa;
        } else if (TextUtils.equals(dataArrbean.market, "A")
                || TextUtils.equals(dataArrbean.market, "B")) {
            stockInfo.marketCode_cms = BrokerTradeConfig.marketCn;
        }

        stockInfo.stockCode_cms = dataArrbean.code;
        stockInfo.lotSize = NumberUtils.toInt(dataArrbean.lotSize);
        stockInfo.currency = dataArrbean.currencyCode;
        stockInfo.itemType = dataArrbean.itemType;

        if (dataArrbean.hk != null) {
            stockInfo.spreadtype = dataArrbean.hk.spreadtype;
        }


        // US prices are hidden in two cases: the record has the special item type while that quote
        // type is disabled, or US quotes are disabled in general. In either case nowPrice is set
        // to 0. Every other record takes price and close from the RDS data.
        if (!MarketUtils3.isSpecialTypeQuoteEnabled() && TextUtils.equals(dataArrbean.market, "N") && TextUtils.equals(dataArrbean.itemType, MarketUtils3.specialItemType)) {
            stockInfo.nowPrice = 0;
            // When showClosePrice is on, closePrice is not assigned at all in the hidden branches,
            // so it keeps whatever a new StockQuotationInfo holds rather than the RDS close.
            if (!BrokerAccountSession.getInstance().showClosePrice) {
                stockInfo.closePrice = 0;
            }
        } else if (TextUtils.equals(dataArrbean.market, "N") && !MarketUtils3.isUsQuoteEnabled()) {
            stockInfo.nowPrice = 0;
            if (!BrokerAccountSession.getInstance().showClosePrice) {
                stockInfo.closePrice = 0;
            }
        } else {
            stockInfo.nowPrice = NumberUtils.toFloat(dataArrbean.price);
            stockInfo.closePrice = NumberUtils.toFloat(dataArrbean.close);
        }

        // The best bid, best ask and halt flag are copied even when the prices above were hidden.
        stockInfo.sell_1 = NumberUtils.toFloat(dataArrbean.sell1);
        stockInfo.buy_1 = NumberUtils.toFloat(dataArrbean.buy1);
        stockInfo.halt = dataArrbean.halt;
        return stockInfo;
    }



    /**
     * Asks RDS how many quote clicks the trading user has, keyed by "ORG.UID". The uid comes from
     * the user name or from the current user name, depending on whether this org logs in by user
     * name. For example, org "abc" and uid "u1" give "ABC.U1". A null callback still sends the
     * request but ignores the reply.
     */
    @Override
    public void subscribeQuotes(StockServiceCallback cb) {
        String market = BrokerAccountSession.getCurrentOrg();
        String uid = TradeTypeUtils.isUserNameLogin(market) ? TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName();
        String params = market.toUpperCase() + "." + uid.toUpperCase();

        AppLogger.tag(logTag).d(" 点击报价次数 请求参数:" + params);

        RDSRequestUtils.getInstance().requestOfferOnclickNumber(params, new OnRDSResponseSuccessErrorListener() {

            @Override
            public void onSuccess(BaseRDSResponse srcResponse) {
                if (cb != null) {
                    ResponseOfferOnclickNumber info = (ResponseOfferOnclickNumber) srcResponse;
                    TradeClickNumInfo clickinfo = new TradeClickNumInfo();
                    if (info != null && info.stext != null) {
                        clickinfo.result = info.stext.Result;
                        // Only the string "1" counts as success. Any other result is reported to
                        // RDS monitoring, then passed to the caller as failure "a0", and the
                        // method returns before success can fire.
                        if (TextUtils.equals(clickinfo.result, "1")) {
                            clickinfo.click = info.stext.M_Click;
                            clickinfo.count = info.stext.M_Count;
                            clickinfo.ClickedCount = info.stext.M_ClickedCount;
                            clickinfo.Recharge = info.stext.M_Recharge;
                            clickinfo.M_Stream = info.stext.M_Stream;
                        } else {
                            String httpErrorCode = "RDS 点击报价次数 pkgtype=32001,userid=" + params;
                            reportRdsException("pkgtype=32001", httpErrorCode, String.valueOf(clickinfo.result), JsonUtils.toJson3(clickinfo));
                            cb.onFailure("a0", "result != 1" + clickinfo.errMsg);
                            return;
                        }
                        cb.success(clickinfo);
                    } else {
                        // A missing response body or stext also fails with "a0", but it is not
                        // reported.
                        cb.onFailure("a0", "reslult == null");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A transport failure reaches the caller as "-1" and is written to the trade log
                // together with the request parameter.
                if (cb != null) {
                    cb.onFailure("-1", "点击报价次数失败:" + errorMsg);
                }
                TradeLogInfo logInfo = new TradeLogInfo();
                logInfo.apiName = "点击报价次数";
                logInfo.errorMsg = errorMsg;
                logInfo.errorResult = "请求参数:" + params;
                reportTradeLog(logInfo);
            }
        });


    }



    /**
     * GETs the new-stock list count for the given org from the cloud API, sending the stored JWT
     * as the Authorization header. On result "1", data is parsed as an int and handed to the
     * callback. Transport errors, non-1 results and parse exceptions are only logged or reported,
     * and the callback is never called for them.
     */
    @Override
    public void requestQuoteDetail(String org, final DataCallBack ca) {

        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiServer())
                .setPath("/trade/eipo/getStockListCount")
                .append("brokerId", "")
                .append("brokerOrg", org)
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();

        AppLogger.tag(logTag).d("查询 新股配置数量 Get url:" + url);

        // When no JWT is stored, the header is sent with an empty value.
        String jwt = JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", "");
        HttpClientManager.get().addHeader(  "Authorization" ,jwt).url(url).build().execute(new ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppLogger.tag(logTag).e("查询 新股配置数量 onError :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                AppLogger.tag(logTag).d("查询 新股配置数量 onResponse :" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String result = object.getString("result");

                    if (TextUtils.equals(result, "1")) {
                        String data = object.getString("data");
                        // NumberUtils.toInt turns the data string into the count, and that count
                        // is what ca.onCallBack receives.
                        int count = NumberUtils.toInt(data);
                        if (ca != null) {
                            ca.onCallBack(count);
                            AppLogger.tag(logTag).d("查询 新股配置数量  success  :" + count);
                        }
                    } else {
                        reportHttpFailure("/trade/eipo/getStockListCount" , "查询 新股配置数量 " + url, result, JsonUtils.toJson3(object));
                    }
                } catch (Exception e) {
                    AppLogger.tag(logTag).e("查询 新股配置数量 Exception :" + e.getMessage());
                }
            }
        });

    }




    /**
     * Queries the user's market-data service packages through AccountManager. The callback only
     * learns success or failure: success passes the string "1", not the package list. Without a
     * user id the method returns early and never calls the callback.
     */
    @Override
    public void cancelRequest(final TradeResultCallback ca) {

        RequestUserServicePkgs request = new RequestUserServicePkgs();
        RequestUserServicePkgs requestSmart = JybApiUtils.putSession(BaseApplication.baseContext, request);
        if (TextUtils.isEmpty(requestSmart.m_userId)) {
            AppLogger.tag(logTag).e("查询行情服务包权限:uid=空 不查询");
            return;
        }

        RequestUserServicePkgs param = requestSmart;
        AppLogger.tag(logTag).d("查询行情服务包权限:" + param.toParams());
        AccountManager.initWithContext(BaseApplication.baseContext).requestUserServicePkgs(param, new ReqCallBack() {
            @Override
            public void success(Response result) {
                handleSuccess((ResponseUserServicePkgs) result);
            }

            @Override
            public void fail(Response result) {
                if (ca != null) {
                    ca.onError("-1", "查询行情服务包权限fail");
                }
                // The fail path logs the server response when there is one; the caller only gets a
                // fixed "-1" error.
                if (result != null) {
                    AppLogger.tag(logTag).e("查询行情服务包权限 fail:" + result.toString());
                } else {
                    AppLogger.tag(logTag).e("查询行情服务包权限 fail:response == null");
                }
            }

            private void handleSuccess(ResponseUserServicePkgs result) {
                String info = JsonUtils.toJson3(result);
                AppLogger.tag(logTag).d("查询行情服务包权限:success " + info);
                if (ca != null) {
                    ca.onSuccess("1");
                }
            }
        });
    }


    /**
     * Logs the user out on the price server. When clearTokenOnLogout is set, refreshUserToken is
     * started first, with no ordering between the two requests. process always returns a
     * Broker_Response: the server's result, a BaseException code, or -999 for unreadable JSON.
     * onResult then clears local state only on result 1.
     */
    @Override
    public void fetchMarketData(Context context, final CallBack ca) {
        if (AppConfigManager.getInstance().clearTokenOnLogout) {
            refreshUserToken();
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, Broker_Response>(null) {

            @Override
            public Broker_Response process(Void input) {
                Broker_RequestSmart request = TradeRequestComParams.putSession(new Broker_RequestSmart());

                String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                        .setPath("/jybapp/login/logout")
                        .append(request)
                        .build();

                AppLogger.tag(logTag).d("退出登录get请求url：" + url);

                try {
                    String getResult = HttpUtils.get2(url);

                    AppLogger.tag(logTag).d("退出登录get请求result：" + getResult);

                    JSONObject jsonResult = new JSONObject(getResult);
                    int result = jsonResult.optInt("result");
                    String msg = jsonResult.optString("msg");
                    Broker_Response logoutResp = new Broker_Response();
                    logoutResp.m_result = result;
                    logoutResp.m_msg = msg;

                    // Filed for every parsed reply, success included; the result code goes along
                    // as a string.
                    reportHttpFailure("/jybapp/login/logout", "退出登录 " + url, String.valueOf(result), getResult);
                    return logoutResp;
                } catch (BaseException e) {
                    AppLogger.tag(logTag).e("退出登录get请求", e);

                    Broker_Response logoutResp = new Broker_Response();
                    logoutResp.m_result = e.mErrCode;
                    logoutResp.m_msg = e.mErrMsg;
                    return logoutResp;
                } catch (JSONException e) {
                    AppLogger.tag(logTag).e("退出登录get请求", e);

                    Broker_Response logoutResp = new Broker_Response();
                    // -999 marks a reply that arrived but was not valid JSON, which keeps it apart
                    // from the transport codes carried by BaseException.
                    logoutResp.m_result = -999;
                    logoutResp.m_msg = "退出登录json数据解析错误";
                    return logoutResp;
                }
            }

            @Override
            public void onResult(Broker_Response result) {
                // On success the stored user is cleared with flags that depend on whether this was
                // a standalone login. Then the push alias is reset for the uid and the caller is
                // told. The portfolio merge list is emptied only after the callback has returned.
                if (result.m_result == 1) {
                    if (AccountUtils.isAloneLogin(context)) {
                        JYB_User.getInstance(context).clear(false, true);
                    } else {
                        JYB_User.getInstance(context).clear(true, true);
                    }
                    BaseRouteService.deleteAliasAndResetTag(TradePrefs.getUid());
                    ca.onSuccess(result);
                    PortfolioLogic.getInstance(context).beansMergeList.clear();
                } else {
                    ca.onError(String.valueOf(result.m_result), result.m_msg);
                }
            }
        });
    }

    /**
     * Posts the params map as JSON to the broker notice endpoint. The header org comes from the
     * "orgCode" entry, or "" when it is absent. If the map cannot be serialized, an empty body is
     * sent instead of aborting.
     */
    @Override
    public void queryWithParams(HashMap params, final TradeResultCallback ca) {
        String json;
        try {
            json = new JSONObject(params).toString();
        } catch (Exception e) {
            AppLogger.tag(logTag).e("券商公告请求params", e);
            json = "";
        }

        Broker_RequestSmart requestSmart = new Broker_RequestSmart();
        TradeRequestComParams.putSession(requestSmart);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiServer())
                .setPath("/News/Notice/brokerInform/getBrokerInformInfo")
                .append(requestSmart)
                .build();
        TradeLogInfo logInfo = new TradeLogInfo();
        AppLogger.tag(logTag).d("券商公告 请求 url:" + url);
        AppLogger.tag(logTag).d("券商公告 请求 post-json:" + json);
        logInfo.apiName = "券商公告";
        logInfo.errorMsg = "post-json:" + json;

        String orgCode = (String) params.get("orgCode");
        String org = orgCode != null ? orgCode : "";
        final String postJson = json;

        HttpClientManager.postJson()
                .addHeader("JybHeader", buildJybHeader(org))
                .setEncrypt(false)
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .setContent(json)
                .build()
                .execute(new BaseCallBack<TradeNoticesResponse>() {
                    @Override
                    public void onSuccess(TradeNoticesResponse noticesResponse) {
                        if (TradeNoticesResponse.isNotNull(noticesResponse)) {
                            AppLogger.tag(logTag).d("券商公告 response  :" + noticesResponse.data.brokerInformInfoRtVOS.toString());
                            if (ca != null) {
                                ca.onSuccess(noticesResponse);
                            }
                        } else {
                            // A reply that fails the isNotNull check goes through this class's own
                            // onFailure, using its result code or -1 when the body is null. The
                            // caller therefore gets onError and never onSuccess for it.
                            onFailure(noticesResponse == null ? -1 : noticesResponse.getResult(), " onSuccess Response=null", "");
                        }

                        // Independently of the branch above, any non-1 result is reported to HTTP
                        // monitoring with the posted JSON.
                        if (noticesResponse != null && noticesResponse.getResult() != 1) {
                            //上报异常
                            reportHttpException("/News/Notice/brokerInform/getBrokerInformInfo", "查询券商公告 " + url, postJson
                                    , "" + noticesResponse.getResult(), JsonUtils.toJson3(noticesResponse));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String tips, String responseStr) {
                        if (ca != null) {
                            ca.onError("" + errorCode, tips + responseStr);
                        }
                        logInfo.errorResult = "result=" + errorCode + "," + tips + "," + responseStr;
                        AppLogger.tag(logTag).e("券商公告 response onFailure :" + logInfo.errorResult);
                        // The trade log is skipped when errorCode is 1. That happens when the
                        // server answered with result 1 but the body failed the isNotNull check.
                        if (errorCode != 1) {
                            reportTradeLog(logInfo);
                        }
                    }
                });
    }

    /**
     * Fetches trade quote info for a list of codes in one RDS batch call and falls back to the
     * local code table. The caller gets a single list through onSuccess, or onError("-1", "") if
     * the stream errors. A null or empty list is rejected at once.
     */
    @Override
    public void fetchStockList(List stockCodes, final CallBack ca) {
        if (stockCodes != null && !stockCodes.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // Joins the codes with commas and no spaces; for example ["A1", "B2", "C3"] becomes
            // "A1,B2,C3".
            for (int i = 0; i < stockCodes.size(); i++) {
                String stockCode = (String) stockCodes.get(i);
                if (i == 0) {
                    builder.append(stockCode);
                } else {
                    builder.append(",");
                    builder.append(stockCode);
                }
            }
            AppLogger.tag(logTag).d("RDS批量查询股票信息（交易）request:".concat(builder.toString()));

            // Stream order: the RDS request emits one list; a timeout replaces a slow source; the
            // map swaps an empty list for searchStocksLocal; results are delivered on the main
            // thread. The map comes before observeOn, so the database lookup runs on the emitting
            // thread, not the main thread.
            Observable.create((ObservableOnSubscribe<List>) emitter -> requestMultiPricesRds(builder, emitter))
                    .timeout(3000L, TimeUnit.MILLISECONDS, new Observable<List>() {
                        @Override
                        protected void subscribeActual(Observer<? super List> observer) {
                            AppLogger.tag(logTag).d("RDS批量查询股票信息（交易）: timeout 8000ms");
                            observer.onNext(new ArrayList<>());
                            observer.onComplete();
                        }
                    })
                    // an empty RDS result falls back to the local code table
                    .map(results -> fallbackIfEmpty(stockCodes, results))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Object results) {
                            // The list may hold fewer entries than codes requested, because
                            // unmatched codes are simply missing.
                            ca.onSuccess((List) results);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.tag(logTag).e("RDS批量查询股票信息（交易）onError: " + e.getMessage());
                            ca.onError("-1", "");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            return;
        }
        // Only the empty-input path checks ca for null; the stream callbacks above call it
        // directly.
        if (ca != null) {
            ca.onError("-1", "stockCode 为空 不查询");
        }
    }

    /**
     * GETs the broker notification list for the current org and language from the cloud API.
     * process turns a transport BaseException into a notification carrying its code. onResult
     * passes result 1 to onSuccess and everything else to onError. A null parse result becomes
     * onError("-1", "").
     */
    @Override
    public void fetchIndexData(Context context, final CallBack ca) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, Broker_ResponseBrokerNotification>(null) {

            @Override
            public Broker_ResponseBrokerNotification process(Void input) {
                String org = BrokerAccountSession.getCurrentOrg().toLowerCase();
                String couldApiServer = ServerManager.getInstance().getCouldApiServer();
                String host = !TextUtils.isEmpty(couldApiServer) && couldApiServer.endsWith("/")
                        ? couldApiServer.substring(0, couldApiServer.length() - 1) : couldApiServer;
                String url = new UrlBuilder().setHost(host)
                        .setPath("/News/Notice/brokerNotifications")
                        .append("device", "Android")
                        .append("org", "org_" + org + "_mob")
                        .append("lang", LanguageUtil.getLang())
                        .build();
                AppLogger.tag(logTag).d("获取券商通知列表get请求", url);
                try {
                    String getResult = HttpUtils.get2(url);
                    AppLogger.tag(logTag).d("获取券商通知列表get请求result: ", getResult);
                    Broker_ResponseBrokerNotification notification = (Broker_ResponseBrokerNotification) JsonUtils.fromJson2(getResult,
                            Broker_ResponseBrokerNotification.class);
                    if (notification != null) {
                        // Filed for every parsed notification, including result 1.
                        reportHttpFailure("/News/Notice/brokerNotifications", "获取券商通知列表 " + url,
                                String.valueOf(notification.getResult()), getResult);
                    }
                    return notification;
                } catch (BaseException e) {
                    AppLogger.tag(logTag).e("获取券商通知列表get请求", e);
                    Broker_ResponseBrokerNotification notification = new Broker_ResponseBrokerNotification();
                    notification.setResult(e.mErrCode);
                    notification.setMsg(e.mErrMsg);
                    return notification;
                }
            }

            @Override
            public void onResult(Broker_ResponseBrokerNotification notification) {
                if (notification == null) {
                    ca.onError("-1", "");
                    return;
                }
                if (notification.getResult() == 1) {
                    ca.onSuccess(notification);
                } else {
                    ca.onError(String.valueOf(notification.getResult()), notification.getMsg());
                }
            }
        });
    }

    /**
     * Resets the timeout, the sequence counter and the three security strings to their start
     * values. Because timeoutMillis and requestSeq are static, this also resets them for any other
     * instance.
     */
    @Override
    public void init() {
        timeoutMillis = 10000;

        requestSeq = 1;

        aesKey = "";
        encryptedSession = "";
        nonce = "";
    }

    /**
     * Only asks ConfigLogic to load the broker config for the current broker key; no state in this
     * class is released.
     */
    @Override
    public void release() {
        ConfigLogic.getInstance(BaseApplication.baseContext).brokerConfig(AccountUtils.getBrokerKey());
    }

    /**
     * Runs a stock search against the price server on an io thread and delivers the result on the
     * main thread. A parsed reply, even with a non-1 result, reaches cb.success. Transport errors
     * and JSON errors reach cb.onFailure("-1", message).
     */
    @Override
    public void searchStocks(Broker_RequestSearchStocks request, final StockServiceCallback cb) {
        Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(ObservableEmitter<Object> handle) {
                // The extra query parameters are appended as raw text after UrlBuilder; only the
                // search key is URI-encoded, so the other values are expected to be URL-safe
                // already.
                String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                        .setPath("/jybapp/price/search")
                        .append(request)
                        .build()
                        + "&market=" + request.m_markets
                        + "&sectype=" + request.sectype
                        + "&key=" + android.net.Uri.encode(request.m_key)
                        + "&size=" + request.m_size
                        + "&matchno=" + request.m_matchNo;

                AppLogger.tag(logTag).i("股票搜索get请求".concat(url));
                try {
                    String result = null;
                    // A request timeout of 0 uses get2; any other value is passed to httpGet as
                    // the timeout.
                    if (request.timeout == 0) {
                        result = HttpUtils.get2(url);
                    } else {
                        result = HttpUtils.httpGet(url, request.timeout);
                    }
                    // With this flag on, the fetched text is dropped and null is parsed instead.
                    if (MarketStatus.isCmspEnabled()) {
                        JToast.toastCenter("test,不查询RDS,查询码表");
                        result = null;
                    }
                    AppLogger.tag(logTag).i("股票搜索get结果" + result);

                    SearchStocksResponse response = new SearchStocksResponse();
                    response.stockInfos = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    response.m_result = jsonObject.optInt("result");
                    response.m_msg = jsonObject.optString("msg");

                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if (jsonData != null) {
                        JSONArray jsonArray = jsonData.optJSONArray("list");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each entry of data.list becomes a StockInfo with its code, name
                                // and type; missing keys become empty strings through optString.
                                JSONObject item = jsonArray.optJSONObject(i);
                                SearchStocksResponse.StockInfo info = new SearchStocksResponse.StockInfo();
                                info.m_jybstockCode = item.optString("code");
                                info.m_name = item.optString("name");
                                info.m_type = item.optString("type");
                                response.stockInfos.add(info);
                            }
                        }
                    }

                    // 上报 接口获取搜索结果异常
                    reportHttpFailure("/jybapp/price/search", "股票搜索 " + url , response.m_result + "", result);

                    // The parsed reply is emitted whatever its result code; judging the code is
                    // left to the callback.
                    handle.onNext(response);
                } catch (BaseException e) {
                    AppLogger.tag(logTag).e("股票搜索get请求", e);
                    handle.onError(e);
                } catch (JSONException e) {
                    AppLogger.tag(logTag).e("股票搜索get请求", e);
                    // Parse errors are wrapped as BaseException -999, matching the code the logout
                    // and anonymous login paths use for bad JSON.
                    BaseException ex = new BaseException(-999, "json数据解析错误");
                    handle.onError(ex);
                }
                // After onError the emitter has already terminated, so this onComplete has no
                // effect on that path.
                handle.onComplete();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object result) {
                cb.success((SearchStocksResponse) result);
            }

            @Override
            public void onError(Throwable e) {
                cb.onFailure("-1", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }



    /**
     * Fetches today's dark-pool item list over RDS and stores its codes with
     * DarkMarketConfigManager; the callback only gets a status string. The success path ends with
     * "1" even when the response or its parts are null. A failure gives "-1" followed by the error
     * text.
     */
    @Override
    public void unsubscribe(final DataCallBack callBack) {
        RDSRequestUtils.getInstance().requestDarkItemList("1", new BaseRDSCallBack<RDSMarketDrakItemResponse>() {
            @Override
            public void onSuccess(RDSMarketDrakItemResponse responseData) {
                AppLogger.tag(logTag).d("查询今日暗盘股票列表onSuccess", responseData);
                if (responseData != null) {
                    RDSMarketDrakItemResponse.Stext stext = responseData.getStext();
                    if (stext != null) {
                        RDSMarketDrakItemResponse.Stext.Data data = stext.getData();
                        if (data != null) {
                            data.getDarkflag();
                            RDSMarketDrakItemResponse.Stext.Data.Darkdata darkdata = data.getDarkdata();
                            List<List<String>> list = darkdata.getList();
                            darkdata.getDatasource();

                            List<StockInfo> stockInfos = new ArrayList<>();
                            ArrayList<String> stockCodes = new ArrayList<>();
                            if (list != null && !list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    StockInfo stockInfo = new StockInfo();
                                    List<String> item = list.get(i);
                                    // Each row is [code] or [code, name]; only a row of exactly
                                    // two elements sets the name.
                                    String code = item.get(0);
                                    stockInfo.baseCode = code;
                                    if (item.size() == 2) {
                                        String name = item.get(1);
                                        stockInfo.stockName = name;
                                    }
                                    stockInfos.add(stockInfo);
                                    stockCodes.add(stockInfo.baseCode);
                                }
                            }

                            // The stored code list is replaced whenever data is present, so an
                            // empty list clears the previous codes.
                            DarkMarketConfigManager.setDarkCodes(stockCodes);
                        }

                        // The non-1 report is made even when data was null and no codes were
                        // stored.
                        if (stext.getResult() != 1) {
                            //上报异常
                            reportRdsException("pkgType=DarkItemList", "暗盘股票列表 pkgType=DarkItemList", String.valueOf(stext.getResult()), JsonUtils.toJson3(stext));
                        }
                    }
                }
                callBack.onCallBack("1");
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // The failure text is appended directly to "-1", so "timeout" becomes "-1timeout".
                // Only non-empty messages are written to the trade log.
                callBack.onCallBack("-1" + errorMsg);
                if (!TextUtils.isEmpty(errorMsg)) {
                    TradeLogInfo logInfo = new TradeLogInfo();
                    logInfo.apiName = "暗盘股票列表";
                    logInfo.errorMsg = "error:" + errorMsg;
                    reportTradeLog(logInfo);
                }
            }
        });
    }




    /**
     * Chooses the icon endpoint from TradeFunctionConfig; both branches take the same params and
     * callback.
     */
    @Override
    public void queryWithFilters(final HashMap params, final TradeResultCallback ca) {
        if (TradeFunctionConfig.getInstance().useNewTradeIconApi) {
            requestTradeIconsNew(params, ca);
        } else {
            requestTradeIconsLegacy(params, ca);
        }
    }


    /**
     * Asks RDS for a code's US trading status. An empty code fails at once with "-1". A non-1
     * stext result is reported to monitoring but still passed to onSuccess, so the caller must
     * check it. Transport failures use the code "local_error_1".
     */
    @Override
    public void fetchByCode(final String stockCode, final CallBack ca) {
        if (TextUtils.isEmpty(stockCode)){
            if (ca != null) {
                ca.onError("-1", "stockCode 为空 不查询");
            }
            return;
        }
        AppLogger.tag(logTag).d("RDS查询开市状态 request:" + stockCode);

        RDSRequestUtils.getInstance().requestUSTradeStatusDataByRDSCallBack(stockCode, new OnRDSResponseSuccessErrorListener() {

            @Override
            public void onSuccess(BaseRDSResponse srcResponse) {
                AppLogger.tag(logTag).d("RDS查询开市状态 onSuccess:");
                ResponseUSMarketOpenStatus response = (ResponseUSMarketOpenStatus) srcResponse;
                if (response.getStext() != null) {
                    if (response.getStext().getResult() != 1) {
                        //上报异常
                        reportRdsException("pkgType=USMarketOpenStatus", "RDS查询美股开市状态 pkgType=USMarketOpenStatus stockCode=" + stockCode, String.valueOf(response.getStext().getResult()), JsonUtils.toJson3(response));
                    }
                }
                if (ca != null) {
                    ca.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (ca != null) {
                    ca.onError("local_error_1", errorMsg);
                }
                AppLogger.tag(logTag).e("RDS查询开市状态 onFailure:" + errorMsg);
            }


        });
    }




    /**
     * Runs an anonymous login against the price server and parses the session and package data by
     * hand. process always returns a response: the server's, a BaseException code, or -999 for bad
     * JSON. Only result 1 replaces the stored user.
     */
    @Override
    public void fetchBrokerInfo(Context context, final CallBack ca) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, ResponseAnonymousLogin>(null) {

            @Override
            public ResponseAnonymousLogin process(Void input) {
                Broker_RequestSmart requestSmart = new Broker_RequestSmart();
                Broker_RequestSmart request = TradeRequestComParams.putSession(requestSmart);

                String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                        .setPath("/jybapp/login/anonymous-login")
                        .append(request)
                        .build();

                AppLogger.tag(logTag).d("匿名登录post请求url：" + url);

                String bodyString = null;
                try {
                    // Gson serializes null as the text "null", so that is the body that gets
                    // posted.
                    bodyString = new Gson().toJson(null);
                    String postResult = HttpUtils.okHttpPost(url, bodyString);

                    AppLogger.tag(logTag).d("匿名登录post请求result：" + postResult);

                    ResponseAnonymousLogin postResponse = new ResponseAnonymousLogin();

                    JSONObject jsonResult = new JSONObject(postResult);
                    postResponse.m_result = jsonResult.optInt("result");
                    postResponse.m_msg = jsonResult.optString("msg");

                    // Filed for every parsed reply, before the data section is read.
                    reportHttpException("/jybapp/login/anonymous-login", "匿名登录 " + url, bodyString
                            , postResponse.m_result + "", postResult);

                    JSONObject data = jsonResult.optJSONObject("data");
                    ResponseAnonymousLogin.DataBean dataBean = new ResponseAnonymousLogin.DataBean();
                    ResponseAnonymousLogin.DataBean.PkgDataBean pkgDataBean = new ResponseAnonymousLogin.DataBean.PkgDataBean();
                    // Nested beans are built only when their JSON objects exist: without "data"
                    // the response data stays unset, and without "PkgData" the data bean holds no
                    // package data.
                    if (data != null) {
                        postResponse.m_session = data.optString("session");
                        JSONObject pkgData = data.optJSONObject("PkgData");
                        if (pkgData != null) {
                            pkgDataBean.ggt = pkgData.optInt("ggt");
                            pkgDataBean.pt = pkgData.optInt("pt");
                            pkgDataBean.pl = pkgData.optInt("pl");
                            pkgDataBean.country_id = pkgData.optString("country_id");
                            JSONArray MarketPowerList = pkgData.optJSONArray("MarketPowerList");
                            if (MarketPowerList != null) {
                                pkgDataBean.MarketPowerList = new ArrayList<>();
                                for (int i = 0; i < MarketPowerList.length(); i ++) {
                                    JSONObject jsonObject = MarketPowerList.optJSONObject(i);
                                    if (jsonObject != null) {
                                        ResponseAnonymousLogin.DataBean.PkgDataBean.MarketPowerListBean powerListBean = new ResponseAnonymousLogin.DataBean.PkgDataBean.MarketPowerListBean();
                                        powerListBean.Market = jsonObject.optString("Market");
                                        powerListBean.PowerType = jsonObject.optInt("PowerType");
                                        powerListBean.PowerLevel = jsonObject.optInt("PowerLevel");
                                        pkgDataBean.MarketPowerList.add(powerListBean);
                                    }
                                }
                            }
                            dataBean.PkgData = pkgDataBean;
                        }
                        postResponse.data = dataBean;
                    }
                    return postResponse;
                } catch (BaseException e) {
                    AppLogger.tag(logTag).e("匿名登录post请求", e);

                    ResponseAnonymousLogin loginResp = new ResponseAnonymousLogin();
                    loginResp.m_result = e.mErrCode;
                    loginResp.m_msg = e.mErrMsg;
                    return loginResp;
                } catch (JSONException e) {
                    AppLogger.tag(logTag).e("匿名登录post请求", e);

                    ResponseAnonymousLogin loginResp = new ResponseAnonymousLogin();
                    loginResp.m_result = -999;
                    loginResp.m_msg = "匿名登录json数据解析错误";
                    return loginResp;
                }
            }

            @Override
            public void onResult(ResponseAnonymousLogin result) {

                // Success order: clear the stored user, save the new login, read back the HK and
                // US power types just for logging, reset the push alias to "", save the portfolio
                // locally, and finally notify the caller.
                if (result.m_result == 1) {
                    JYB_User.getInstance(context).clear(false,false);
                    JYB_User.getInstance(context).saveLoginInfo(result);
                    int hk_pt = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
                    int us_pt = JYB_User.getInstance(context).getInt("user_us_powerType", 0);
                    AppLogger.tag(logTag).d("匿名登录post请求成功  :hk_pt = " + hk_pt + "    us_pt = " + us_pt);

                    BaseRouteService.deleteAliasAndResetTag("");
                    PortfolioLogic.getInstance(context).saveMyStockListLocal();
                    ca.onSuccess(result);
                } else  {
                    ca.onError(String.valueOf(result.m_result), result.m_msg);
                }
            }
        });
    }




    /**
     * Fetches a URL through fetchStringWithStatus, which yields [status, body]. Success needs
     * status "1" and a non-empty body, and then the body text goes to cb.success. Anything else
     * goes to cb.onFailure with both values and is logged.
     */
    @Override
    public void subscribeByCode(String initUrl, final StockServiceCallback cb) {

        RxTaskUtils.subscribeLatest(new AsyncCallback<String, String[]>(initUrl) {
            @Override
            public String[] process(String param) {
                return HttpUtils.fetchStringWithStatus(param);
            }

            @Override
            public void onResult(String[] result) {
                if (!TextUtils.isEmpty(result[1]) && TextUtils.equals("1", result[0])) {
                    cb.success(result[1]);
                } else {
                    cb.onFailure(result[0], result[1]);
                    TradeLogInfo logInfo = new TradeLogInfo();
                    logInfo.apiName = initUrl;
                    logInfo.errorResult = result[0];
                    logInfo.errorMsg = result[1];
                    reportTradeLog(logInfo);

                    // 上报接口交易服务器列表异常
                    if (!TextUtils.equals(result[0], "local_error_5")) {
                        reportHttpFailure("TradeMode.ini", "查询交易服务器列表" + initUrl, result[0], result[1]);
                    }
                }
            }
        });
    }



    /**
    * 上报log
    */
    public void reportTradeLog(TradeLogInfo tradeLog) {
        // Stamps the log entry with the trading user id before writing it. The user name is used
        // when the current org logs in by user name, and the current user name otherwise. The
        // entry passed in is changed in place.
        String method = BrokerAccountSession.getCurrentOrg();
        String uid = !TradeTypeUtils.isUserNameLogin(method) ? TradeUserSession.getCurrent().getCurrentUserName() : TradeUserSession.getCurrent().getUserName();
        tradeLog.tradeID = uid;
        AppLogger.tag(logTag).logTrade(tradeLog);
    }




    /**
     * Asks RDS for a stock's static data and reports "1" when either mark flag, hgt or sgt, equals
     * 1, and "0" otherwise. The callback fires only when the stock and mark sections exist. On
     * failure, or with missing data, it is never called and the result is only logged.
     */
    @Override
    public void requestTrend(final String stockCode_jyb, final DataCallBack ca) {

        RDSRequestUtils.getInstance().requestStockStaticDataByRDSNoLimit(stockCode_jyb, new OnRDSResponseSuccessErrorListener() {

            @Override
            public void onSuccess(BaseRDSResponse srcResponse) {
                boolean result = false;
                if (srcResponse != null) {
                    RDSItemStaticResponse response = (RDSItemStaticResponse) srcResponse;
                    if (RDSItemStaticResponse.isNotNullData(response)) {
                        // 判断是否中华通股票
                        RDSItemStaticResponse.StextBean.DataBean.StockBean stockBean = response.stext.data.stock;
                        if (stockBean != null) {
                            RDSItemStaticResponse.StextBean.DataBean.StockBean.MarkBean markBean = stockBean.mark;
                            if (markBean != null) {
                                int hgt = markBean.hgt;
                                int sgt = markBean.sgt;
                                // For example, hgt 0 and sgt 1 give true, so the callback receives
                                // "1".
                                result = hgt == 1 || sgt == 1;
                                if (ca != null) {
                                    ca.onCallBack(result ? "1" : "0");
                                }
                            }
                        }

                        // This report sits outside the mark checks, so it is filed whenever the
                        // data passes isNotNullData, whether or not the callback ran.
                        if (response.stext.result != 1) {
                            //上报异常
                            reportRdsException("pkgType=ItemStaticData", "RDS 查询是否中华通股票 pkgType=ItemStaticData stockCode=" + stockCode_jyb, response.stext.result + "", JsonUtils.toJson3(response.stext));
                        }
                    }
                }
                AppLogger.tag(logTag).d("查询是否中华通股票 onSuccess :" + stockCode_jyb + "," + result);
            }

            @Override
            public void onFailure(String errorMsg) {
                AppLogger.tag(logTag).e("查询是否中华通股票 onFailure :" + stockCode_jyb + "," + errorMsg);
            }
        });
    }





    /**
     * Returns broker details for a broker code, using the app's broker key when the code is empty.
     * Replies are cached under "<code>_broker_detail".
     */
    @Override
    public void queryByName(String brokerCode,final TradeResultCallback ca) {
        if (TextUtils.isEmpty(brokerCode)) {
            brokerCode = AccountUtils.getBrokerKey();
        }
        final String key = brokerCode + "_broker_detail";
        String json = PreferenceStore.getInstance().getString(key, "");
        // A cached entry is returned without a request only when there is a callback. With a null
        // callback the method goes on and refreshes the cache from the network.
        if (!TextUtils.isEmpty(json)) {
            if (ca != null) {
                ca.onSuccess(JsonUtils.fromJson2(json, BrokerDetailResponse.class));
                return;
            }
        }
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/broker/detail")
                .append("orgCode", brokerCode)
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();

        AppLogger.tag(logTag).d("查询券商信息url：" + url);
        HttpClientManager.get().url(url).build().execute(new ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                TradeLogInfo logInfo = new TradeLogInfo();
                logInfo.apiName = "查询券商信息";
                logInfo.errorMsg = " errorMsg:" + e.getMessage();
                TradeRemoteRepository.this.reportTradeLog(logInfo);
                if (ca != null) {
                    ca.onError("-1", e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                AppLogger.tag(logTag).d("查询券商信息：response = " + response);
                // The raw reply is cached before it is parsed, so even an error body becomes the
                // cached value for later calls.
                PreferenceStore.getInstance().putString(key, response);

                BrokerDetailResponse detailResponse=(BrokerDetailResponse) JsonUtils.fromJson2(response, BrokerDetailResponse.class);
                // Session broker names are updated only outside trade-book mode and only when data
                // parsed. An empty field keeps the earlier value. brokerName is also set from the
                // short name.
                if (BaseApplication.isTradeBook() == false && detailResponse != null && detailResponse.getData() != null) {

                    if (detailResponse.getResult() != 1) {
                        //上报异常
                        reportHttpFailure("/jybapp/broker/detail", "查询登录页券商信息:" + url, detailResponse.getResult() + "", response);
                    }

                    BrokerAccountSession.getInstance().brokerShortName = TextUtils.isEmpty(detailResponse.getData().getBrokerShortName()) ? BrokerAccountSession.getInstance().brokerShortName : detailResponse.getData().getBrokerShortName();
                    BrokerAccountSession.getInstance().brokerEmail = TextUtils.isEmpty(detailResponse.getData().getFirstLinkEmail()) ? BrokerAccountSession.getInstance().brokerEmail : detailResponse.getData().getFirstLinkEmail();

                    BrokerAccountSession.getInstance().brokerName = TextUtils.isEmpty(detailResponse.getData().getBrokerShortName()) ? BrokerAccountSession.getInstance().brokerName : detailResponse.getData().getBrokerShortName();
                }
                if (ca != null) {
                    // The callback gets the parsed response even when it is null or was not
                    // applied to the session.
                    ca.onSuccess(detailResponse);
                }
            }
        });
    }



    /**
     * Posts an encrypted request for HK new-stock summaries to the main server. The JSON request
     * is AES-encrypted and wrapped in RequestSecretParam. A reply with data goes to onSuccess and
     * is reported. A reply without data is routed to this class's own onFailure.
     */
    @Override
    public void fetchAll(final CallBack ca) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/F10Service/NewStocksHomeNew")
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();
        EipoNewStockHomeRequest request = new EipoNewStockHomeRequest("mkt_hk", 0);

        AppLogger.tag(logTag).d("查询新股概要信息（EIPO）url：" + url);

        String requestJson = JsonUtils.toJson3(request);
        // The default wrapper carries an empty string, so if encryption throws, the request is
        // still sent with empty content.
        RequestSecretParam secretParam = new RequestSecretParam("");
        try {
            String newStr = AESOperator.getInstance().encryptByS7(requestJson);
            secretParam = new RequestSecretParam(newStr);
        } catch (Exception e) {

            AppLogger.tag(logTag).e("查询新股概要信息", e);
        }
        final String json = JsonUtils.toJson3(secretParam);

        HttpClientManager.postJson()
                .url(url)
                .setContent(json)
                .build()
                .execute(new BaseCallBack<EipoNewStockHomeResponse>() {

                    @Override
                    public void onSuccess(EipoNewStockHomeResponse response) {
                        AppLogger.tag(logTag).d("查询新股概要信息（EIPO）result：" + response.toString());
                        if (response.getData() != null) {
                            if (ca != null) {
                                ca.onSuccess(response);
                            }

                            // Reported after the caller has been notified, for every reply that
                            // has data, whatever the result code.
                            reportHttpException("/jybapp/F10Service/NewStocksHomeNew", "查询新股EIPO信息 " + url, json
                                    , response.getResult() + "", JsonUtils.toJson3(response));

                        } else {
                            onFailure(-1, "reslut == null", "");
                        }
                    }

                    @Override
                    public void onFailure(int error, String message, String extraMsg) {
                        if (ca != null) {
                            // The message and extra message fill the callback's code and message
                            // slots; the numeric error is not passed on.
                            ca.onError(message, extraMsg);
                        }

                    }
                });
    }



    /**
     * Gets the ten-level order book for a code from the trade service over HTTP. A StockTenPrice
     * is always returned: result 1 with data fills the arrays, a non-1 reply carries the server
     * message, and any exception gives result 0 with a localized error tip.
     */
    @Override
    public void subscribeSymbol(String stockCode_jyb, final StockServiceCallback cb) {

        RxTaskUtils.subscribeLatest(new AsyncCallback<String, StockTenPrice>(stockCode_jyb) {
            @Override
            public StockTenPrice process(String param) {
                StockTenPrice tenPrice = new StockTenPrice();
                try {
                    tenPrice.stockCode_jyb = param;

                    // Regenerates the nonce, key and encrypted session just before the URL is
                    // signed, so each call uses fresh values and increments requestSeq.
                    refreshSecurityParams(BaseApplication.baseContext);
                    String url = ServerManager.getInstance().getPriceServer() + "/jybapp/tradeservice/getofferstocks";
                    url = TradeRequestComParams.addByUrl(url, encryptedSession, aesKey, nonce);

                    AppLogger.tag(logTag).i("点击报价 请求url::" + url);

                    JSONObject obj = new JSONObject();
                    String mode = BrokerAccountSession.getCurrentOrg();
                    String uid = TradeTypeUtils.isUserNameLogin(mode) ? TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName();
                    // The body's "trad" value is "ORG.UID" in upper case, built the same way as
                    // the click-count parameter in subscribeQuotes.
                    obj.put("trad", (mode + "." + uid).toUpperCase());
                    obj.put("call", param);
                    AppLogger.tag(logTag).i("点击报价 post请求参数:" + obj.toString());
                    String result = HttpUtils.postWithTimeout(url, obj.toString(), timeoutMillis);
                    AppLogger.tag(logTag).i("点击报价 " + result);

                    JSONObject jsonObject = new JSONObject(result);
                    int _int = jsonObject.optInt("result");
                    tenPrice.result = _int;
                    tenPrice.err_msg = jsonObject.optString("msg");
                    JSONObject data = jsonObject.optJSONObject("data");
                    // The arrays are filled only for result 1 with a data object. Otherwise the
                    // reply is reported and the arrays keep their defaults.
                    if (1 == _int && data != null ) {
                        tenPrice.date = data.optString("_Date");
                        // Level i reads the keys Buy_i, BVi, BOi, Sell_i, SVi and SOi; for example
                        // level 0 uses Buy_0 and BV0. Volume and order-count strings go through
                        // orDefault with "0" before parsing.
                        for (int i = 0; i < 10; i++) {
                            String buyPrice = data.optString("Buy_" + i);
                            String buyVol = data.optString("BV" + i);
                            buyVol = NumberUtils.orDefault(buyVol, "0");
                            String buy_brokerMemberCount = data.optString("BO" + i);
                            buy_brokerMemberCount = NumberUtils.orDefault(buy_brokerMemberCount, "0");
                            String sellPrice = data.optString("Sell_" + i);
                            String sellVol = data.optString("SV" + i);
                            sellVol = NumberUtils.orDefault(sellVol, "0");
                            String sell_brokerMemberCount = data.optString("SO" + i);
                            sell_brokerMemberCount = NumberUtils.orDefault(sell_brokerMemberCount, "0");
                            tenPrice.m_buyPrice[i] = NumberUtils.toFloat(buyPrice);
                            tenPrice.m_buyVol[i] = NumberUtils.toInt(buyVol);
                            tenPrice.m_buyVol[i] = NumberUtils.toInt(buyVol);
                            tenPrice.m_sellPrice[i] = NumberUtils.toFloat(sellPrice);
                            tenPrice.m_sellVol[i] = NumberUtils.toInt(sellVol);
                            tenPrice.m_buyBrokersCount[i] = NumberUtils.toInt(buy_brokerMemberCount);
                            tenPrice.m_sellBrokersCount[i] = NumberUtils.toInt(sell_brokerMemberCount);
                        }
                        tenPrice.PrvClose = data.optString("Close");
                        tenPrice.Now = data.optString("Nominal");
                    } else {
                        //上报异常
                        reportHttpException("/jybapp/tradeservice/getofferstocks", "查询点击报价 " + url
                                , obj.toString(), _int + "", result);
                    }
                } catch (Exception e) {
                    // The catch covers network, JSON and parsing errors alike, and each ends up as
                    // result 0 with a generic tip.
                    tenPrice.result = 0;
                    tenPrice.err_msg = ResourceUtils.getString2(R.string.btrade_trade_order_http_error_tip);
                    TradeLogInfo logInfo = new TradeLogInfo();
                    logInfo.apiName = "getofferstocks";
                    logInfo.errorResult = "-1";
                    logInfo.errorMsg = e.getMessage();
                    reportTradeLog(logInfo);
                }
                return tenPrice;
            }

            @Override
            public void onResult(StockTenPrice result) {
                if (result != null && result.result == 1) {
                    if (cb != null) {
                        cb.success(result);
                    }
                } else if (cb != null && result != null) {
                    // When the app is in its secondary language, one specific server message is
                    // swapped for the localized no-data string before it reaches the caller.
                    if (TextUtils.equals(LanguageUtils.secondaryLanguage, LanguageUtils.getLanguage()) && TextUtils.equals(result.err_msg, "暂无数据")) {
                        result.err_msg = ResourceUtils.getString2(R.string.btrade_nodata);
                    }
                    cb.onFailure(result.result + "", result.err_msg);
                    TradeLogInfo logInfo = new TradeLogInfo();
                    logInfo.apiName = "/jybapp/tradeservice/getofferstocks";
                    logInfo.errorResult = result.result + "";
                    logInfo.errorMsg = result.err_msg;
                    reportTradeLog(logInfo);
                }
            }
        });
    }

    /**
     * Asks RDS for US trading sessions and turns each [start, end] pair into an "HH:mm-HH:mm"
     * string through JDate.getFormatTime. The callback gets the list on success and null on
     * failure, so null and an empty list mean different things.
     */
    @Override
    public void requestUpdate(final DataCallBack callBack) {

        RDSRequestUtils.getInstance().requestUSOlDataByRDS("N--", "100", new OnRDSResponseSuccessErrorListener() {

            @Override
            public void onSuccess(BaseRDSResponse srcResponse) {
                AppLogger.tag(logTag).d("RDS查询美股交易时间段 onSuccess:");

                List<String> tradeTimeList = new ArrayList<>();
                RDSOlTimeResponse response = (RDSOlTimeResponse) srcResponse;
                if (RDSOlTimeResponse.isNotNull(response)) {
                    List<List<Integer>> ts = response.stext.data.ts;
                    if (ts != null) {
                        for (List<Integer> item : ts) {
                            String tradeTime = "";
                            // Rows with fewer than two values or with a null bound add "" instead
                            // of being skipped, so list positions still line up with the rows.
                            if (item != null && item.size() >= 2
                                    && item.get(0) != null
                                    && item.get(1) != null
                                    ) {
                                String startTime = JDate.getFormatTime(item.get(0).intValue(), "HH:mm");
                                String endTime = JDate.getFormatTime(item.get(1).intValue(), "HH:mm");
                                tradeTime = startTime + "-" + endTime;
                            }
                            tradeTimeList.add(tradeTime);
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCallBack(tradeTimeList);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                AppLogger.tag(logTag).e("RDS查询美股交易时间段 onFailure:" + errorMsg);
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }

    /**
     * Gets RDS ten-level quote data for a code and depth level and maps it into StockTenPrice.
     * Valid data goes to onSuccess. Anything else goes to onError "a0", or to "-1" on transport
     * failure, which is also written to the trade log.
     */
    @Override
    public void fetchRange(String stockCode_rohk, final String level,final CallBack ca) {
        RDSRequestUtils.getInstance().requestStockPriceByRDS(stockCode_rohk, level, new OnRDSResponseSuccessErrorListener() {

            @Override
            public void onSuccess(BaseRDSResponse srcResponse) {
                RDSStockRPResponse response = (RDSStockRPResponse) srcResponse;
                // With this flag on, the received response is replaced by a new, blank one before
                // it is checked.
                if (MarketStatus.isCmspEnabled()) {
                    JToast.toastCenter("test,不查询RDS，查码表");
                    response = new RDSStockRPResponse();
                }
                if (response != null) {
                    // A non-1 result is reported before the isNotNull check, so a reply can be
                    // both reported and still mapped.
                    if (response.stext != null && response.stext.result != 1) {
                        //上报异常
                        reportRdsException("pkgType=rp", "RDS行情10档报价 pkgType=rp stockCode=" + stockCode_rohk + ",level = " + level, response.stext.result + "", JsonUtils.toJson3(response));
                    }
                }
                if (RDSStockRPResponse.isNotNull(response)) {

                    StockTenPrice tenPrice = new StockTenPrice();
                    RDSStockRPResponse.StextBean.DataBean dataBean = response.stext.data;
                    String type = dataBean.type;
                    RDSStockRPResponse.StextBean.DataBean.QtBean qtBean = dataBean.qt;
                    String xj = qtBean.xj;
                    String zs = qtBean.zs;

                    RDSStockRPResponse.StextBean.DataBean.QueBean queBean = dataBean.que;

                    // Each queue row is a triple [price, volume, order count]; for example [10.5,
                    // 2000.0, 3.0] gives price 10.5, volume 2000 and 3 orders at that row's index.
                    List<List<Double>> Buys = queBean.b;
                    List<List<Double>> Sells = queBean.s;

                    tenPrice.stockCode_jyb = dataBean.code;
                    tenPrice.Now = xj;
                    tenPrice.PrvClose = zs;
                    tenPrice.itemType = type;

                    if (Buys != null) {
                        for (int i = 0; i < Buys.size(); i++) {
                            List<Double> rpBuyItem = Buys.get(i);
                            // Only rows of exactly three values are copied; other rows leave that
                            // index at its default. Row i always lands at index i.
                            if (rpBuyItem != null && rpBuyItem.size() == 3) {
                                Double buy = rpBuyItem.get(0);
                                Double vol = rpBuyItem.get(1);
                                Double ord = rpBuyItem.get(2);
                                tenPrice.m_buyPrice[i] = buy.floatValue();
                                tenPrice.m_buyVol[i] = vol.intValue();
                                tenPrice.m_buyBrokersCount[i] = ord.intValue();
                            }
                        }
                    }

                    if (Sells != null) {
                        for (int i = 0; i < Sells.size(); i++) {
                            List<Double> rpSellItem = Sells.get(i);
                            if (rpSellItem != null && rpSellItem.size() == 3) {
                                Double sell = rpSellItem.get(0);
                                Double vol = rpSellItem.get(1);
                                Double ord = rpSellItem.get(2);
                                tenPrice.m_sellPrice[i] = sell.floatValue();
                                tenPrice.m_sellVol[i] = vol.intValue();
                                tenPrice.m_sellBrokersCount[i] = ord.intValue();
                            }
                        }
                    }
                    ca.onSuccess(tenPrice);

                } else {
                    ca.onError("a0", "请求行情10档错误");
                }


            }

            @Override
            public void onFailure(String errorMsg) {
                if (ca != null) {
                    ca.onError("-1", errorMsg);
                }
                TradeLogInfo logInfo = new TradeLogInfo();
                logInfo.apiName = "请求RDS行情10档";
                logInfo.errorMsg = errorMsg;
                logInfo.errorResult = "请求参数:" + stockCode_rohk;
                reportTradeLog(logInfo);
            }
        });
    }



    /**
     * Posts the subscription id and code as JSON to the group-AB endpoint. The caller's
     * BaseCallBack receives the reply directly, with no logging or reporting here.
     */
    @Override
    public void fetchRangeBase(String subid, String stockCode_cms, final BaseCallBack callBack) {

        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/F10Service/DistinguishGroupAB")
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();

        GroupABRequest abGroupRequest = new GroupABRequest(subid, stockCode_cms);
        String json = JsonUtils.toJson3(abGroupRequest);

        AppLogger.tag(logTag).d("查询区分甲乙组（EIPO）url：" + url + ",json = " + json);

        HttpClientManager.postJson()
                .url(url)
                .setContent(json)
                .build()
                .execute(callBack);

    }


    /**
     * Posts a banner request for the given position through OkGo. The platform type and the "1"
     * argument are fixed, and the app's API version name is sent along. The callback receives the
     * parsed reply, which may be null, and transport errors are only logged.
     */
    @Override
    public void requestHistory(String positionId, final DataCallBack ca) {
        String url;
        String json;

        String clientPlatType = "1";

        String versionCode = AppHelper.getApiVersionName(BaseApplication.baseContext);
        TradeADBannerRequest request = new TradeADBannerRequest(clientPlatType, positionId, "1", versionCode);

        url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiServer())
                .setPath("/QuestionnaireSurvey/invitationalFission/getBannerPicture")
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();
        json = JsonUtils.toJson3(request);

        AppLogger.tag(logTag).d("查询 交易轮播图   url:" + url);
        AppLogger.tag(logTag).d("查询 交易轮播图 json:" + json);

        OkGo.post(url)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppLogger.tag(logTag).e("查询 交易轮播图 onError:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AppLogger.tag(logTag).d("查询 交易轮播图 onResponse:" + response);
                        TradeAdListResponse adInfoResponse = (TradeAdListResponse) JsonUtils.fromJson2(response, TradeAdListResponse.class);
                        if (ca != null) {
                            ca.onCallBack(adInfoResponse);
                        }

                        // A parsed reply whose result string is not "1" is reported with the
                        // posted JSON after the callback has run.
                        if (adInfoResponse != null && !TextUtils.equals(adInfoResponse.result, "1") ) {
                            reportHttpException("/QuestionnaireSurvey/invitationalFission/getBannerPicture", "查询 交易轮播图 " + url, json
                                    , adInfoResponse.result, JsonUtils.toJson3(adInfoResponse));
                        }
                    }
                });
    }



    /**
     * GETs the virtual-currency ETF code list, which arrives as one comma-separated string in
     * data. The string is saved to TradePrefs and handed to the callback as a list. Transport
     * errors and exceptions are only logged, and the callback is not called.
     */
    @Override
    public void refresh(final DataCallBack dataCallBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/virtualcurrency/GetCryptEtfList")
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();
        AppLogger.tag(logTag).d("查询虚拟ETF货币股票 Get url:" + url);
        HttpClientManager.get().url(url).build().execute(new ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppLogger.tag(logTag).e("查询虚拟ETF货币股票 onError :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                AppLogger.tag(logTag).d("查询虚拟虚拟ETF货币股票 onResponse :" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String data = object.getString("data");
                    String result = object.getString("result");

                    if (!TextUtils.isEmpty(data)){
                        String stockStr = data;

                        //以逗号为分隔符
                        String[] strings = stockStr.split(",");
                        // String.split removes trailing empty strings, so a data value of ","
                        // gives a zero-length array. In that case nothing is stored or delivered.
                        // "A,B" gives ["A", "B"].
                        if (strings.length > 0 ){

                            ArrayList list = new ArrayList(Arrays.asList(strings));
                            TradePrefs.setVirtualEtfStockList(data);
                            if (dataCallBack != null){
                                dataCallBack.onCallBack(list);
                                AppLogger.tag(logTag).d("查询虚拟ETF货币股票  success size:" + list.size());
                            }
                        }
                    }

                    // The result is checked after the list has already been delivered, so a non-1
                    // reply that carries data is both delivered and reported.
                    if (!TextUtils.equals(result,"1")){
                        reportHttpFailure("/jybapp/virtualcurrency/GetCryptEtfList", "查询虚拟ETF股票 " + url, result, JsonUtils.toJson3(object));
                    }

                } catch (Exception e) {
                    AppLogger.tag(logTag).e("查询虚拟ETF货币股票 Exception :", e);
                }
            }
        });
    }



    /**
     * Posts the subscription id and spread type through OkGo to fetch the user's fee-waiver
     * coupon. The callback fires only for a parsed, non-null reply, and errors are only logged. So
     * on failure, or on an unreadable body, the caller hears nothing.
     */
    @Override
    public void requestPair(String subId, String spreadType, final DataCallBack callBack) {

        TradeCommisionCardRequest request = new TradeCommisionCardRequest(subId, spreadType);
        String json = JsonUtils.toJson3(request);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiServer())
                .setPath("/QuestionnaireSurvey/invitationalFission/getUserFeeWaiverCoupon")
                .append(AccountUtils.getRequestSmart(BaseApplication.baseContext))
                .build();

        AppLogger.tag(logTag).d("查询 免佣优惠券 url: " + url);
        AppLogger.tag(logTag).d("查询 免佣优惠券 json: " + json);

        OkGo.post(url)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppLogger.tag(logTag).e("查询 免佣优惠券 onError:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AppLogger.tag(logTag).d("查询 免佣优惠券 onResponse:" + response);
                        TradeCouponResponse couponResponse = (TradeCouponResponse) JsonUtils.fromJson2(response, TradeCouponResponse.class);
                        if (callBack != null && couponResponse != null) {
                            callBack.onCallBack(couponResponse);
                        }

                        // A parsed reply whose result string is not "1" is reported with the
                        // posted JSON, even though it was already delivered above.
                        if (couponResponse != null && !TextUtils.equals(couponResponse.result, "1")) {
                            reportHttpException("/QuestionnaireSurvey/invitationalFission/getUserFeeWaiverCoupon", "查询 免佣优惠券 " + url, json
                                    , couponResponse.result, JsonUtils.toJson3(couponResponse));
                        }


                    }
                });
    }
}
