/*
 * Builds and sends the market, new-stock, push-setting and roadshow HTTP requests for the app,
 * handing every response to the callback the caller passes in. Each method follows the same path:
 * a UrlBuilder combines a host taken from the server manager, a fixed path and query parameters
 * (usually the session fields of a RequestSmart), a request bean is serialized with beanToJson
 * when the call has a body, and the request goes out either through HttpClientManager or directly
 * through OkGo. The methods return nothing, so results and failures reach the caller only through
 * the callback. The shared state is the singleton instance, the static RoadShowKey and the timer
 * that keeps that key refreshed.
 */
package com.velverio.market.service;

import android.text.TextUtils;

import com.evdevan.comm.bean.CommonConfig;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.configService.RequestDeletePriceTip;
import com.evdevan.comm.service.request.RequestBindPush;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.response.CryptoETFListResponse;
import com.velverio.market.service.newsStockService.request.RequestHKStockChangeMessage;
import com.velverio.market.service.newsStockService.request.RequestRoadShowUrlKey;
import com.velverio.market.service.newsStockService.request.RequestStockChangeRemind;
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights;
import com.velverio.market.service.newsStockService.response.ResponseRoadShowUrlKey;
import com.velverio.market.service.newsStockService.response.ResponseRoadshow;
import com.velverio.market.service.newsStockService.response.ResponseStockBlockTradingAnteriorDiscChangeMessage;
import com.velverio.market.service.newsStockService.response.ResponseStockChangeMessage;
import com.velverio.market.service.newsStockService.response.ResponseStockChangeRemind;
import com.velverio.market.service.newsStockService.response.ResponseStockEntriesInfo;
import com.velverio.market.service.newsStockService.response.ResponseTouBaoLive;
import com.velverio.market.service.newsStockService.response.ResponseTouBaoReport;
import com.velverio.market.service.newstockService.request.RequestAddPurchaseRecord;
import com.velverio.market.service.newstockService.request.RequestBindEmail;
import com.velverio.market.service.newstockService.request.RequestBindEmailSendCode;
import com.velverio.market.service.newstockService.request.RequestBrokerConfig;
import com.velverio.market.service.newstockService.request.RequestCBBCData;
import com.velverio.market.service.newstockService.request.RequestCheckBindEmailCode;
import com.velverio.market.service.newstockService.request.RequestGuessHomePage;
import com.velverio.market.service.newstockService.request.RequestIndustryFm;
import com.velverio.market.service.newstockService.request.RequestMarket;
import com.velverio.market.service.newstockService.request.RequestMarketHKNiuXiong;
import com.velverio.market.service.newstockService.request.RequestMsgSettingNew;
import com.velverio.market.service.newstockService.request.RequestNewStockDetailsBrief;
import com.velverio.market.service.newstockService.request.RequestPlacingResult;
import com.velverio.market.service.newstockService.request.RequestStockFm;
import com.velverio.market.service.newstockService.response.EnterpriseListBean;
import com.velverio.market.service.newstockService.response.MarginPushSettingBean;
import com.velverio.market.service.newstockService.response.MarginSetPushSettingList;
import com.velverio.market.service.newstockService.response.ResponseAddPurchaseRecordBean;
import com.velverio.market.service.newstockService.response.ResponseBindEmailResult;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.velverio.market.service.newstockService.response.ResponseDateBeforeNewStockListBean;
import com.velverio.market.service.newstockService.response.ResponseDisclosureBean;
import com.velverio.market.service.newstockService.response.ResponseGetCryptEtfList;
import com.velverio.market.service.newstockService.response.ResponseGetInvestodayUrl;
import com.velverio.market.service.newstockService.response.ResponseIndustryFm;
import com.velverio.market.service.newstockService.response.ResponseMarketHKNiuXiong;
import com.velverio.market.service.newstockService.response.ResponseMsgSettingNew;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;
import com.velverio.market.service.newstockService.response.ResponseNewStockNum;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;
import com.velverio.market.service.newstockService.response.ResponsePlacingResult;
import com.velverio.market.service.newstockService.response.ResponsePreloadAppH5Bean;
import com.velverio.market.service.newstockService.response.ResponseStockBase;
import com.velverio.market.service.newstockService.response.ResponseStockFm;
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.newstockService.response.ResponseTradeOptionAccountList;
import com.velverio.market.service.newstockService.response.ResponseTradeRingEnter;
import com.velverio.market.service.newstockService.response.ResponseTradeRingTopics;
import com.velverio.market.service.newstockService.response.StockCodeIsEnterpriseBean;
import com.velverio.market.service.response.GetSharesAppliedForBean;
import com.velverio.market.service.response.ResponseNewStockAccountBean;
import com.velverio.market.service.response.ResponseStockEventCarouselInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import unnamed.HttpClientManager;
import unnamed.PushConstants;
import unnamed.ResultCallback;
import io.reactivex.disposables.Disposable;

/**
 * Process-wide singleton that inherits mServerM, beanToJson and getSecretParam from BaseService;
 * every request method here relies on those inherited members.
 */
public class MarketBaseService extends BaseService {
    /**
     * Created eagerly when the class loads, so getInstance normally returns this object and only
     * builds a new one if the field has been set to null.
     */
    private static MarketBaseService marketBaseService = new MarketBaseService();

    private String url;

    /**
     * Holds the most recent roadshow key; it is written only by the no-argument getRoadUrlKey
     * after a non-empty response and stays at its initial value until then.
     */
    public static String RoadShowKey = "";
    public static ArrayList<String> anPanStocks = new ArrayList<String>();

    /**
     * Handle of the pending one-hour refresh started by getRoadUrlKey(); it is kept so a new
     * success can cancel the old timer, leaving at most one refresh scheduled.
     */
    public Disposable mGetRoadUrlKeyDisposable;

    /**
     * Private so that callers go through getInstance and share one instance and its static
     * roadshow state.
     */
    private MarketBaseService() {

    }

    public static MarketBaseService getInstance() {
        if (marketBaseService == null) {
            marketBaseService = new MarketBaseService();
        }
        return marketBaseService;
    }

    /**
     * Posts the stock code and the paging values (page size and current page, plus type and
     * oldOrNew) as one JSON body, with the caller's RequestSmart appended to the URL as query
     * parameters.
     */
    public void getStockFm(final RequestSmart m, final String stock_code,int type, int oldOrNew,int pageSize,int nowPage,BaseCallBack<ResponseStockFm> callback) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/StockMF")
                .append(m).build();
        RequestStockFm mStockFm = new RequestStockFm(stock_code,type,oldOrNew,pageSize,nowPage);
        String content = beanToJson(mStockFm);
        HttpClientManager.postString()
                .setContent(content)
                .setUrl(url)
                .build()
                .execute(callback);
    }

    /**
     * Same pattern as getStockFm against the industry endpoint; the four ints are passed to
     * RequestIndustryFm in the order given, so a caller who swaps sortType and sortOrder sends
     * them swapped.
     */
    public void getIndustryFm(final RequestSmart m, final String stockCode,int gsjs,int dtzf,int sortType,int sortOrder,BaseCallBack<ResponseIndustryFm> callback) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/industryMF")
                .append(m).build();
        RequestIndustryFm industryFm = new RequestIndustryFm(stockCode,gsjs,dtzf,sortType,sortOrder);
        String content = beanToJson(industryFm);
        HttpClientManager.postString()
                .setContent(content)
                .setUrl(url)
                .build()
                .execute(callback);
    }

    /**
     * The caller supplies no parameters besides the session, so the body is always the same fixed
     * RequestMarketHKNiuXiong bean.
     */
    public void getMarketHKNiuXiongData(final RequestSmart m, BaseCallBack<ResponseMarketHKNiuXiong> callback){
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/CBBCProportion")
                .append(m).build();
        RequestMarketHKNiuXiong rRequestMarketHKNiuXiong = new RequestMarketHKNiuXiong("");
        String content = beanToJson(rRequestMarketHKNiuXiong);
        HttpClientManager.postString()
                .setUrl(url)
                .setContent(content)
                .build()
                .execute(callback);
    }

    //获取手机号/邮箱验证码
    public void sendBindEmailCode(final RequestSmart m,String mobile,String email,BaseCallBack<BaseResponseBean> callback){
        // The mobile number and email go together in the JSON body; the session in m only
        // decorates the URL.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/AuthenticationService/SendEmail")
                .append(m).build();

        RequestBindEmailSendCode requestBindEmailSendCode = new RequestBindEmailSendCode(mobile,email);
        String content = beanToJson(requestBindEmailSendCode);
        HttpClientManager.postString()
                .setContent(content)
                .setUrl(url)
                .build()
                .execute(callback);
    }

    //绑定邮箱
    public void bindEmail(final RequestSmart m,String email,int type,BaseCallBack<ResponseBindEmailResult> callback){
        // The user id comes from m.m_userId rather than from a parameter, so m must belong to the
        // logged-in user whose email is being bound; a null m throws before any request is made.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/user-settings/BindEmail")
                .append(m).build();

        RequestBindEmail requestBindEmail = new RequestBindEmail(m.m_userId,email,type);
        String params = beanToJson(requestBindEmail);
        HttpClientManager.postString()
                .setContent(params)
                .setUrl(url)
                .build()
                .execute(callback);
    }

    //验证邮箱
    public void checkBindEmail(final RequestSmart m,String email,String code,BaseCallBack<BaseResponseBean> callback){
        // Sends back the email and the code the user typed; the server's verdict arrives only as a
        // BaseResponseBean through the callback.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/AuthenticationService/CheckEmail")
                .append(m).build();

        RequestCheckBindEmailCode requestCheckBindEmailCode = new RequestCheckBindEmailCode(email,code);
        String params = beanToJson(requestCheckBindEmailCode);
        HttpClientManager.postString()
                .setContent(params)
                .setUrl(url)
                .build()
                .execute(callback);
    }

    //牛熊证区间数据
    public void getCBBCData(final RequestSmart m,String stockCode,String dzxsa,BaseCallBack<ResponseCBBCData> callback){
        // Besides stockCode and dzxsa, the body always carries the two fixed string values "0" and
        // "1", so callers cannot vary those fields.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/CBBCCountRange")
                .append(m).build();

        RequestCBBCData requestCBBCData = new RequestCBBCData(stockCode,"0",dzxsa,"1");
        String params = beanToJson(requestCBBCData);
        HttpClientManager.postString()
                .setContent(params)
                .setUrl(url)
                .build()
                .execute(callback);
    }


    /**
     * A plain GET with no session parameters, so it can be called before any login state exists.
     */
    public void getPreloadAppH5(BaseCallBack<ResponsePreloadAppH5Bean> callback) {
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer()).setPath("/tradingring/getPreloadAppH5").build();
        HttpClientManager
                .get()
                .setUrl(url)
                .build()
                .execute(callback);
    }


    /**
     * Returns at once for a null or empty code without calling the callback, so a caller waiting
     * on it must not rely on a reply in that case.
     */
    public void getTradeRingEnter(String stockCode, final MyBaseCallBack<ResponseTradeRingEnter> callback) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        // replace removes every occurrence of the suffix; for example "00700.HK" becomes "00700".
        String symbol = stockCode.replace(".HK", "");
        // The theme value is read from BaseConfig.IS_NIGHT_SKIN at call time, so the server gets
        // "dark" or "white" matching the skin active when the request is built.
        String url = new UrlBuilder().setHost(mServerM.getTradeRingServer()).setPath("/stockInfoChatroom")
                .append("stockCode", symbol)
                .append("theme",BaseConfig.IS_NIGHT_SKIN?"dark":"white")
                .build();
        OkGo.get(url).execute(callback);
    }

    /**
     * stockCode must not be null, since replace is called on it directly; every upper- and
     * lower-case E is removed, so "E01234" becomes "01234".
     */
    public void getAIPOTradeRingEnter(String stockCode, final BaseCallBack<ResponseTradeRingTopics> callback) {
        String symbol = stockCode.replace("E", "").replace("e", "");
        // Uses the global RequestSmart from JybApiUtils instead of one passed in, and appends the
        // same night-skin theme flag as getTradeRingEnter.
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiServer())
                .setPath("/tradingring/topic/getTopicTopAIPO")
                .append(JybApiUtils.getRequestSmart())
                .append("symbol", symbol)
                .append("theme",BaseConfig.IS_NIGHT_SKIN?"dark":"white")
                .build();
        HttpClientManager
                .get()
                .setUrl(url)
                .build()
                .execute(callback);
    }
   /**
    * Posts today's date, formatted by JDate, to get the roadshow key and hands the raw response to
    * the caller; unlike the no-argument overload it neither stores RoadShowKey nor schedules a
    * refresh.
    */
   public void getRoadUrlKey(BaseCacheCallBack<ResponseRoadShowUrlKey> callBack){
      String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
               .setPath("/videoColumn/roadshow/getUrlKey").append(JybApiUtils.getRequestSmart())
               .build();
      RequestRoadShowUrlKey requestRoadShowUrlKey = new RequestRoadShowUrlKey(JDate.getCurrentDateFormat1());
      // The URL passed to post is set again through url(url) with the same value, so the target
      // does not change.
      OkGo.post(url).upJson(beanToJson(requestRoadShowUrlKey)).url(url).execute(callBack);
   }
    /**
     * Self-refreshing fetch: each success stores the key in RoadShowKey and schedules this same
     * method to run again, which keeps the key renewed for as long as requests succeed.
     */
    public void getRoadUrlKey() {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/roadshow/getUrlKey").append(JybApiUtils.getRequestSmart())
                .build();
        RequestRoadShowUrlKey requestRoadShowUrlKey = new RequestRoadShowUrlKey(JDate.getCurrentDateFormat1());
        OkGo.post(url).upJson(beanToJson(requestRoadShowUrlKey)).url(url).execute(new BaseCacheCallBack<ResponseRoadShowUrlKey>() {

            @Override
            public void onFinish(ResponseRoadShowUrlKey s, boolean isFinish) {
                // A null response, null data or empty data leaves RoadShowKey unchanged and
                // schedules no new timer, so the refresh chain stops until something calls this
                // method again.
                if (s != null && s.data != null && !TextUtils.isEmpty(s.data)) {
                    RoadShowKey = s.data;

                    // Cancels any earlier timer before starting a new one; without this, repeated
                    // calls would stack several parallel refresh chains.
                    if (mGetRoadUrlKeyDisposable != null) {
                        mGetRoadUrlKeyDisposable.dispose();
                        mGetRoadUrlKeyDisposable = null;
                    }
                    // 一小时后重新获取路演key
                    mGetRoadUrlKeyDisposable = RxJavaUtils.delayTime(3600000L, new RxJavaUtils.IRxNext()  {
                        @Override
                        public void doNext(long numberTime) {
                            // Re-enters the no-argument overload, so the next success repeats the
                            // store-and-reschedule step.
                            getRoadUrlKey();
                        }
                    });

                }
            }

            // Failures are ignored: no retry is scheduled and the previous key remains in
            // RoadShowKey.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Convenience overload that sends a countStock of 1.
     */
    public void addPurchaseRecord(final RequestSmart m, final List<RequestAddPurchaseRecord> requestAddPurchaseRecord,BaseCallBack<ResponseAddPurchaseRecordBean> callBack){
        addPurchaseRecord(m,requestAddPurchaseRecord,1,callBack);
    }

    /**
     * When true, the purchase-record and account requests are sent to a fixed alternative host
     * with a shorter path instead of the cloud API server.
     */
    private boolean aipobookuselocal = false;
    /**
     * The whole list is serialized as one JSON body, and countStock is sent only as a query
     * parameter on the normal cloud URL.
     */
    public void addPurchaseRecord(final RequestSmart m, final List<RequestAddPurchaseRecord> requestAddPurchaseRecord, int countStock,BaseCallBack<ResponseAddPurchaseRecordBean> callBack){
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiServer())
                .setPath("/aiporecord/account/addPurchaseRecord")
                .append(m)
                .append("countStock", countStock)
                .build();
        String params = beanToJson(requestAddPurchaseRecord);

        // The replacement URL is built from scratch and does not include countStock, so that value
        // is dropped whenever the flag is set.
        if (aipobookuselocal) {
            url = new UrlBuilder()
                    .setHost("http://192.168.2.90:8911")
                    .setPath("/account/addPurchaseRecord")
                    .append(m)
                    .build();
        }
        // This is the only postString call in the class that sets the media type explicitly,
        // declaring the body as UTF-8 JSON.
        HttpClientManager.postString()
                .setContent(params)
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .setUrl(url)
                .build().execute(callBack);

    }

    /**
     * The Connection: close header asks the server to close the connection after this response
     * instead of keeping it alive for reuse.
     */
    public void getStockCodeIsEnterprise(String stockCode, BaseCallBack<StockCodeIsEnterpriseBean> callback) {
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiServer())
                .setPath("/enterprise/Enterprise/GetStockCodeIsEnterprise")
                .append("stockCode", stockCode)
                .build();
        HttpClientManager
                .get()
                .addHeader("Connection", "close")
                .setUrl(url)
                .build()
                .execute(callback);
    }
    /**
     * 获取推送设置
     * @param callBack
     */
    public void getMsgSettingNew( BaseCacheCallBack<ResponseMsgSettingNew> callBack){
        // The session comes from JybApiUtils rather than the caller, and the response goes to a
        // caching callback.
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/PushService/GetPushSetting").append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * 保存推送设置
     * @param psList
     * @param callBack
     */
    public void setMsgSettingNew(List<Integer> psList, AbsCallback<BaseResponseBean> callBack){
        // The list of integer settings is wrapped in RequestMsgSettingNew and posted as JSON, so
        // its order and values reach the server as the caller built them.
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/PushService/SavePushSetting").append(JybApiUtils.getRequestSmart())
                .build();
        RequestMsgSettingNew msgSettingNew = new RequestMsgSettingNew(psList);
        OkGo.post(url).upJson(beanToJson(msgSettingNew)).execute(callBack);
    }

    /**
     * Pairs m.m_userId with the settings list in one body and posts it to the push server rather
     * than the main server; m must not be null.
     */
    public void setMarginPushSetting(final RequestSmart m, List<MarginPushSettingBean> pushSettingBeans, AbsCallback<BaseResponseBean> callBack){
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPushServer())
                .setPath("/push/SetWechatSwitchs").append(m)
                .build();
        MarginSetPushSettingList responseswitchs = new MarginSetPushSettingList(m.m_userId,pushSettingBeans);
        OkGo.post(url).upJson(beanToJson(responseswitchs)).execute(callBack);
    }

    /**
     * A form POST with no fields; everything the server needs travels in the URL's session
     * parameters.
     */
    public void getEnterpriseList(BaseCallBack<EnterpriseListBean> callBack){
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer()).append(JybApiUtils.getRequestSmart())
                .setPath("/enterprise/Enterprise/GetEnterpriseList").build();
        HttpClientManager.postForm().setUrl(url).build().execute(callBack);
    }

    /**
     * 新股名称模糊查询
     * @param queryParam
     * @param callBack
     */
    public void getNewstockSearch(String queryParam, BaseCallBack<ResponseNewStockSearchBean> callBack) {
        // The search path depends on BaseConfig.isIxneLia8() at call time. Both paths share the
        // same cloud host and query parameters.
        String type = "";
        if (BaseConfig.isIxneLia8()){
            type = "/aiporecord/stockeSearch/getStocks";
        }else {
            type = "/tradingring/recommendStocks";
        }
        // The language code is read from LanguageUtil on every call, so a search follows the
        // language active at that moment.
        String lang = LanguageUtil.getLang();
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer()).setPath(type).append("queryParam", queryParam)
                .append("lang",lang)
                .build();
        HttpClientManager.get()
                .setUrl(url)
                .build()
                .execute(callBack);
    }

   /**
    * The authKey argument is sent under the query name "type", not "authKey".
    */
   public void getStockInfo(String stockCode, String stockId, String authKey, AbsCallback<ResponseStockStatusBean> callBack){
      String url = new UrlBuilder().setHost(mServerM.getCouldApiServer())
              .setPath("/tradingring/getStockInfo")
              .append("stockCode", stockCode)
              .append("stockId", stockId)
              .append("type", authKey)
              .build();
      OkGo.get(url).execute(callBack);
   }

    /**
     * A language type of 2 sends "chs" and every other value sends "cht"; the same lang and jybId
     * are used whether the normal or the alternative host is chosen.
     */
    public void getNewstockAccontList(int userId,AbsCallback<ResponseNewStockAccountBean> callBack){
        String lang = null;
        if (LanguageUtil.getInstance().getLanguageType() == 2) {
                lang = "chs";
        } else {
                lang = "cht";
        }
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer()).setPath("/aiporecord/account/getAccount").
                append("jybId", userId).
                append("lang",lang)
                .build();
        if (aipobookuselocal) {
            url = new UrlBuilder().setHost("http://192.168.2.90:8911").setPath("/account/getAccount").
                    append("jybId", userId).
                    append("lang",lang)
                    .build();
        }
        OkGo.get(url).execute(callBack);
    }

    /**
     * Unlike getNewstockAccontList it sends no language code and always uses the cloud API server,
     * whatever aipobookuselocal holds.
     */
    public void getAIPOBookAccountFromEIPO(int userId, BaseCacheCallBack<ResponseNewStockAccountBean> callBack){
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer()).setPath("/aiporecord/account/getAccountTwo")
                .append("jybId", userId)
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * mType is the only input the server receives besides the session; it is wrapped in
     * RequestMarket and posted as JSON.
     */
    public void getApplyNewStocksCount(final RequestSmart m, String mType,BaseCallBack<ResponseNewStockNum> callBack){
        String url = new UrlBuilder()
                .setHost(mServerM
                        .getJYBServer())
                .setPath("/jybapp/F10Service/ApplyNewStocksCount")
                .append(m)
                .build();
        RequestMarket market = new RequestMarket(mType);
        String contentNewStock = beanToJson(market);
        HttpClientManager.postString()
                .setUrl(url)
                .setContent(contentNewStock)
                .build()
                .execute(callBack);
    }

    /**
     * Posts the stock type and status together with a third urlType field in the body, with the
     * caller's session on the URL.
     */
    public void getNewStockGuessHomePage(final RequestSmart m,String stockType,int status,BaseCallBack<ResponseNewStockHomePage> callBack){
        String url = new UrlBuilder().
                setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/ApplyStocks")
                .append(m).build();
        String urlType = "";
        if(MarketApplication.isProduct){
            urlType = "";
        }else{
            urlType = "";
        }
        RequestGuessHomePage requestGuessHomePage = new RequestGuessHomePage(stockType,status,urlType);
        String params = beanToJson(requestGuessHomePage);
        HttpClientManager.postString()
                .setUrl(url)
                .setContent(params)
                .build()
                .execute(callBack);
    }

    /**
     * The JSON body is passed through the inherited getSecretParam and the transformed string is
     * posted in place of the plain JSON.
     */
    public void getNewStockDetailsBrief(final RequestSmart m,String code,BaseCallBack<ResponseNewStockDetailsBrief> callBack){
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/NewStockBriefNew")
                .append(m).build();
        RequestNewStockDetailsBrief requestNewStockDetailsBrief = new RequestNewStockDetailsBrief(code);
        String params = beanToJson(requestNewStockDetailsBrief);
        // If getSecretParam throws, the stack trace is printed and no request is sent, so the
        // callback is never called and the caller gets no failure notice.
        try {
         String encryptHex =  getSecretParam(params);

            HttpClientManager.postString()
                    .setUrl(url)
                    .setContent(encryptHex)
                    .build()
                    .execute(callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body bean and transform as getNewStockDetailsBrief, sent to the margin endpoint; a
     * failure in getSecretParam is handled the same way, with no request and no callback.
     */
    public void getNewStockDetailsMargin(final RequestSmart m, String code, BaseCallBack<ResponseNewStockDetailsMargin> callBack){
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/MarginInfoNew")
                .append(m).build();
        RequestNewStockDetailsBrief requestNewStockDetailsBrief = new RequestNewStockDetailsBrief(code);
        String params = beanToJson(requestNewStockDetailsBrief);
        try {
            String encryptHex =  getSecretParam(params);

        HttpClientManager.postString()
                .setUrl(url)
                .setContent(encryptHex)
                .build()
                .execute(callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with the global session and a caching callback; it takes no arguments, so every caller
     * receives the same list.
     */
    public void getResultDateBeforeNewStockList(BaseCacheCallBack<ResponseDateBeforeNewStockListBean> callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/F10Service/ResultDateBeforeNewStockList").append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * Reuses the brief request bean but posts it as plain JSON, without the getSecretParam step
     * used by the brief and margin calls.
     */
    public void getNewStockIssueDetails(final RequestSmart m, String code,BaseCallBack<ResponseNewStockIussueDetails> callBack){
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/IssuanceInfo")
                .append(m).build();
        RequestNewStockDetailsBrief requestNewStockDetailsBrief = new RequestNewStockDetailsBrief(code);
        String params = beanToJson(requestNewStockDetailsBrief);
        HttpClientManager.postString()
                .setUrl(url)
                .setContent(params)
                .build()
                .execute(callBack);
    }

    /**
     * The code goes in the query string rather than a body, and the result is delivered through a
     * ResultCallback instead of the BaseCallBack types used elsewhere.
     */
    public void getNewStockOFAData(String code, final RequestSmart m,ResultCallback mCallback){
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/F10Service/GetStockAnalysisData")
                .append(m)
                .append("code",code)
                .build();
        HttpClientManager.get()
                .setUrl(url)
                .build()
                .execute(mCallback);
    }

    /**
     * A fresh RequestSmart is taken and its news language adjusted by setSnpNewsLanguage before it
     * is appended, so this URL can carry a different language than the shared session used by the
     * other calls.
     */
    public void getTouBaoTopNewsTitle(String stockCode, BaseCacheCallBack<ResponseTouBaoReport> callBack){
        RequestSmart requestSmart = JybApiUtils.getRequestSmart();
        JybApiUtils.setSnpNewsLanguage(requestSmart);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getNewsServer3())
                .setPath("/jybapp/news/toubaotop_news").append(requestSmart).build();
        // OkGo adds the stockcode parameter to the GET query, next to the parameters already
        // present in the URL.
        OkGo.get(url).params("stockcode", stockCode).execute(callBack);
    }

    /**
     * The code is added through OkGo params, and url(url) sets the same URL again, so the target
     * stays the one built above.
     */
    public void getLeopardLiveTitle(String code, BaseCacheCallBack<ResponseTouBaoLive> callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/getLeopardLiveTitle").append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).params("code", code).url(url).execute(callBack);
    }

    /**
     * Uses the main server host, while getCryptoETFListResponse below uses a separate crypto ETF
     * host.
     */
    public void getCryptEtfList(BaseCacheCallBack<ResponseGetCryptEtfList> callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/virtualcurrency/GetCryptEtfList").append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).execute(callBack);
    }
    /**
     * marketType is appended to the query; the session parameters are appended before setPath is
     * called on the builder.
     */
    public void getCryptoETFListResponse(int marketType, BaseCacheCallBack<CryptoETFListResponse> callBack){
        String url = new UrlBuilder().setHost(mServerM.getCouldApiCryptoETF()).append(JybApiUtils.getRequestSmart())
              .setPath("/cryptocurrency/getSpotEtfCodeList").append("marketType", marketType)
              .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * Despite its name this posts the stock code as JSON to a broker-notice endpoint and returns
     * the result as a ResponseSwitch.
     */
    public void getBrokerConfig(String stockCode, BaseCacheCallBack<ResponseSwitch> callBack) {
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/News/Notice/brokerNotifyInfo/getBrokerNotifyInfo")
                .build();
        RequestBrokerConfig reqBean = new RequestBrokerConfig(stockCode);
        OkGo.<ResponseSwitch>post(url).upJson(beanToJson(reqBean)).execute(callBack);
    }

    /**
     * Appends the stock code before the caller's session parameters on a plain GET.
     */
    public void getUserStockDetail(final RequestSmart req, String stockCode,BaseCallBack<ResponseStockBase> callBack){
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/price/stock/base")
                .append("code", stockCode).append(req)
                .build();
        HttpClientManager.get()
                .setUrl(url)
                .build()
                .execute(callBack);
    }
    public void getInvestodayUrl(BaseCacheCallBack<ResponseGetInvestodayUrl> callBack){

    }

    /**
     * Posts a RequestPlacingResult holding the code and a fixed -1; getPlacingResult sends an
     * identical body, so the two calls differ only in path and response type.
     */
    public void getStockSharesAppliedFor(final RequestSmart req,String stockCode, BaseCallBack<GetSharesAppliedForBean> callBack) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/IPOService/GetSharesAppliedFor")
                .append(req)
                .build();
        RequestPlacingResult rsaf = new RequestPlacingResult(stockCode, -1);
        HttpClientManager.postString()
                .setContent(beanToJson(rsaf))
                .setUrl(url)
                .build().execute(callBack);
    }

    /**
     * Same body as getStockSharesAppliedFor, sent to the placing-result endpoint.
     */
    public void getPlacingResult(final RequestSmart req, String stockCode, BaseCallBack<ResponsePlacingResult> callBack) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/IPOService/GetPlacingResult")
                .append(req)
                .build();
        RequestPlacingResult rp = new RequestPlacingResult(stockCode, -1);
        HttpClientManager.postString()
                .setContent(beanToJson(rp))
                .setUrl(url)
                .build().execute(callBack);
    }

    /**
     * GET with the global session; it takes no per-user argument besides what that session
     * carries.
     */
    public void getTradeOptionAccountList(BaseCacheCallBack<ResponseTradeOptionAccountList> callBack) {
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/jybapp/Config/TradeOptionAccountList")
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * code and oldOrNew are added as query parameters by OkGo and the URL is re-set to the same
     * value.
     */
    public void getRoadshow(String code, int oldOrNew, BaseCacheCallBack<ResponseRoadshow> callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/roadshow/getMeetByCode").append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).params("code", code).params("oldOrNew",oldOrNew).url(url).execute(callBack);
    }

    /**
     * Besides the session, the query carries the push client id from PushConstants as AppKey and
     * the fixed task name ValidatePushBind, and the bind bean is posted as JSON.
     */
    public void upValidatePushBind(RequestBindPush push, AbsCallback<BaseResponseBean> callback) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPushServer())
                .setPath("/Service").append(JybApiUtils.getRequestSmart()).append("AppKey", PushConstants.clientId)
                .append("Task", "ValidatePushBind")
                .build();
        OkGo.post(url).upJson(beanToJson(push)).execute(callback);
    }

    /**
     * Uses its own entries host; the stock code goes in the query after the session parameters.
     */
    public void getStockEntriesInfo(final String stockCode, BaseCacheCallBack<ResponseStockEntriesInfo> callback) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiEnteyServer())
                .setPath("/entries/GetStockEntriesInfo").append(JybApiUtils.getRequestSmart())
                .append("stockCode",stockCode)
                .build();
        OkGo.get(url).execute(callback);
    }

    /**
     * m must not be null, since its session field is read for the log line; the log records only
     * whether a session exists, not its value.
     */
    public void deletePriceTip(RequestSmart m, RequestDeletePriceTip requestDeletePriceTip, BaseCallBack<BaseResponseBean> callBack) {
        LogUtil.i("delete", "session:" + (m.m_session != null ? "***" : "null"));
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getSubjectServer())
                .setPath("/jybapp/tips/delete")
                .append(m)
                .build();
        LogUtil.i("delete", "url:" + url);
        // The body comes from the bean's own toParams rather than beanToJson, so its format is
        // whatever that method produces.
        HttpClientManager.postString()
                .setContent(requestDeletePriceTip.toParams())
                .setUrl(url)
                .build()
                .execute(callBack);
    }

    /**
     * GET for the shared common configuration with the global session and a caching callback.
     */
    public void getCommonConfig(BaseCacheCallBack<CommonConfig> callBack) {
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/Config/GetCommonConfig").append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).execute(callBack);
    }

    public void getEventCarouselByStock(String stockCode, BaseCacheCallBack<ResponseStockEventCarouselInfo> callBack) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiServer())
                .setPath("/ushkcomprehensive/companyevents/getEventCarouselByStock").append(JybApiUtils.getRequestSmart())
                .build();
        // 转义反斜杠和引号，保证拼出的JSON合法
        String safeCode = stockCode == null ? null : stockCode.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are escaped before quotes because the reverse order would double the
        // backslash just added for each quote, so a"b correctly becomes a\"b; a null code is
        // concatenated as the text null, giving {"stockCode":"null"}.
        OkGo.<ResponseStockEventCarouselInfo>post(url).upJson("{"+"\"stockCode\":" + "\""+safeCode + "\"}").execute(callBack);
    }

    /**
     * The int argument is sent under the query name marketType on the shareholder API host.
     */
    public void getResponseDisclosureBean(int type, BaseCacheCallBack<ResponseDisclosureBean> callBack) {
        String url = new UrlBuilder().setHost(mServerM.getCouldApiShareHolderServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/disclosure/getDisclosureStockList")
                .append("marketType", type)
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * Posts the stock code as JSON to the shareholder host; url(url) repeats the same URL.
     */
    public void getStockChangeRemind(String stockCode, BaseCacheCallBack<ResponseStockChangeRemind> callback) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiShareHolderServer())
                .setPath("/stockanalysis/stockChangeRemind").append(JybApiUtils.getRequestSmart())
                .build();
        RequestStockChangeRemind requestStockChangeRemind = new RequestStockChangeRemind(stockCode);
        OkGo.<ResponseStockChangeRemind>post(url).upJson(beanToJson(requestStockChangeRemind)).url(url).execute(callback);
    }


    /**
     * Sends the date string and stock code in one JSON body; the same request bean is reused by
     * the block-trading call below.
     */
    public void getStockChangeMessage(String dateString, String stockCode, BaseCacheCallBack<ResponseStockChangeMessage> callback) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiShareHolderServer())
                .setPath("/stockanalysis/stockChangeMessage").append(JybApiUtils.getRequestSmart())
                .build();
        RequestHKStockChangeMessage requestHKStockChangeMessage = new RequestHKStockChangeMessage(dateString, stockCode);
        OkGo.<ResponseStockChangeMessage>post(url).upJson(beanToJson(requestHKStockChangeMessage)).url(url).execute(callback);

    }


    /**
     * Same body and host as getStockChangeMessage; only the path and response type differ.
     */
    public void getStockBlockTradingAnteriorDiscChangeMessage(String dateString, String stockCode, BaseCacheCallBack<ResponseStockBlockTradingAnteriorDiscChangeMessage> callback) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCouldApiShareHolderServer())
                .setPath("/stockanalysis/blockTradingAnteriorDiscChangeMessage").append(JybApiUtils.getRequestSmart())
                .build();
        RequestHKStockChangeMessage requestHKStockChangeMessage = new RequestHKStockChangeMessage(dateString, stockCode);
        OkGo.<ResponseStockBlockTradingAnteriorDiscChangeMessage>post(url).upJson(beanToJson(requestHKStockChangeMessage)).url(url).execute(callback);
    }

    /**
     * orgCode, pageSize and sort are added as GET query parameters by OkGo alongside the session
     * parameters already in the URL.
     */
    public void getLiveHighlightsList(String orgCode, int pageSize, int sort, BaseCacheCallBack<ResponseNewsLiveHighlights> callback) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/GetLiveVideoPlayBackList").append(JybApiUtils.getRequestSmart())
                .build();

        OkGo.get(url).params("orgCode", orgCode).params("pageSize", pageSize).params("sort", sort).url(url).execute(callback);
    }

}
