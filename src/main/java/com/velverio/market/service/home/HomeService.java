/*
 * A singleton that serves the app's home-screen screens by building request URLs and firing HTTP
 * calls through two clients: OkGo, sometimes with a disk cache, and the HttpClientManager wrapper.
 * Most methods follow one shape: a UrlBuilder takes a host from the inherited mServerM, a path and
 * the appended RequestSmart parameters, and the body is a request bean serialised with beanToJson;
 * the caller's callback gets the response. A few methods also act on the result. Prompt texts are
 * stored through UpdateMessageService. Subject lists are parsed by hand into ResponseSubjectsList
 * via the shared res field. Pay configuration is written into static MarketTabConfig fields before
 * a PricePayConfigEvent is posted, and push subscriptions become push tags.
 */
package com.velverio.market.service.home;

import android.content.Context;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.db.bean.UpdateMessageBean;
import com.evdevan.comm.db.service.UpdateMessageService;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.IxneLiaCacheManage;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.RequestAdList;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseCylinderEdgeData;
import com.evdevan.comm.service.stockPickingService.RequestSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.StockInSubject;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.service.stockPickingService.TagInSubject;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.event.PricePayConfigEvent;
import com.velverio.market.service.contest.request.RequestTakeCompete;
import com.velverio.market.service.contest.response.ResponseCurrentMatchList;
import com.velverio.market.service.contest.response.ResponseTakeOutCash;
import com.velverio.market.service.home.request.RequestConfigPrompt;
import com.velverio.market.service.home.request.RequestGetPushMessage;
import com.velverio.market.service.home.request.RequestHomeCustIconList;
import com.velverio.market.service.home.request.RequestHomeIconList;
import com.velverio.market.service.home.request.RequestIpoMarginList;
import com.velverio.market.service.home.request.RequestIpoWeather;
import com.velverio.market.service.home.request.RequestMarketIndex;
import com.velverio.market.service.home.response.ResponseBrokerConfig;
import com.velverio.market.service.home.response.ResponseGetMarketIndex;
import com.velverio.market.service.home.response.ResponseHKSchool;
import com.velverio.market.service.home.response.ResponseHomeGuessList;
import com.velverio.market.service.home.response.ResponseHomeJYQ2ListBean;
import com.velverio.market.service.home.response.ResponseHomeJYQListBean;
import com.velverio.market.service.home.response.ResponseHomeMarginListCodes;
import com.velverio.market.service.home.response.ResponseHomeNews;
import com.velverio.market.service.home.response.ResponseIpoWeather;
import com.velverio.market.service.home.response.ResponseIpoWeatherMarginList;
import com.velverio.market.service.home.response.ResponsePrompt;
import com.velverio.market.service.home.response.ResponsePushMessage;
import com.velverio.market.service.home.response.ResponsePushMessageBeanNew;
import com.velverio.market.service.home.response.ResponsePushStockList;
import com.velverio.market.service.payService.response.ResponsePricesPayConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpClientManager;
import unnamed.MarketTabConfig;
import unnamed.PushConstants;
import unnamed.ResultCallback;

/**
 * Holds no per-request state of its own apart from res; every call reads its server hosts from the
 * inherited mServerM, or in one place straight from ServerManager.
 */
public class HomeService extends BaseService {

    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object, including the shared res field.
     */
    private static HomeService ourInstance = new HomeService();

    public static HomeService getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance stays the only instance.
     */
    private HomeService() {

    }

    /**
     * Fetches the prompt texts with type 0 and the current account's RequestSmart, then stores
     * them locally; failures are only reported to analytics, and nothing is stored in that case.
     */
    public void getConfigPrompt() {
        getInstance().getPromptConfig(AccountUtils.getRequestSmart(BaseApplication.baseContext), 0, new MyBaseCallBack<ResponsePrompt>() {
            @Override
            public void onDataSuccess(ResponsePrompt response) {
                if (response != null) {
                    ArrayList<String> lists = response.getData();
                    ArrayList<UpdateMessageBean> listss = new ArrayList<>();
                    // Each string becomes one bean numbered by its position, for example data
                    // ["a","b"] yields (0,"a") and (1,"b"), so the stored order follows the
                    // server's list order.
                    for (int i = 0; i < lists.size(); i++) {
                        UpdateMessageBean updateMessageBean = new UpdateMessageBean();
                        updateMessageBean.setNumber(i);
                        updateMessageBean.setContent(lists.get(i));
                        listss.add(updateMessageBean);
                    }
                    // The whole batch is handed over in one call after the loop, so partial lists
                    // are never inserted.
                    UpdateMessageService.insertUpdateMessage(listss);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The error text goes to analytics with the application context, because the
                // callback has no screen context of its own.
                AnalyticSDKUtils.getInstance().reportUmengError(BaseApplication.baseContext, errorMsg);
            }
        });
    }

    /**
     * 小红点拟态框更新内容获取接口
     */
    public void getPromptConfig(RequestSmart smart, int type, MyBaseCallBack<ResponsePrompt> callBack) {
        // The RequestSmart parameters ride on the query string, while the type travels in the JSON
        // body built just below.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/Config/Prompt")
                .append(smart)
                .build();
        RequestConfigPrompt body = new RequestConfigPrompt(type);
        OkGo.<ResponsePrompt>post(url)
                .upJson(beanToJson(body))
                .execute(callBack);
    }

    /**
     * Plain GET with only the RequestSmart parameters on the URL; the result is delivered to cb
     * through HttpClientManager rather than OkGo.
     */
    public void getCurrentMatchList(RequestSmart request, BaseCallBack<ResponseCurrentMatchList> cb) {
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/Match/CurrentMatchList")
                .append(request)
                .build();
        HttpClientManager.get().url(url)
                .build()
                .execute(cb);
    }

    /**
     * 获取股票推送列表
     *
     * @param request
     * @param cb
     */
    public void getSubscriptionStockList(RequestSmart request, BaseCallBack<ResponsePushStockList> cb) {
        // Same GET pattern as the match list, on the subscription path; the Context overload
        // further down calls this and turns the result into push tags.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/MutualMarket/SubscriptionStockList")
                .append(request)
                .build();
        HttpClientManager.get().url(url)
                .build()
                .execute(cb);
    }

    /**
     * 港股入门
     */
    public void getHKSchoolCache(RequestSmart c, final boolean refresh, int page, int number, String lastId, AbsCallback<ResponseHKSchool> cb) {
        // Runs on c before c is appended to the URL, so whatever it changes in c is what goes out
        // in the query string.
        JybApiUtils.setSnpNewsLanguage(c);
        // Paging rides entirely on the query string: page and num select the slice and lastId is
        // passed along with them, while cid and sumlen are fixed values; no body is posted.
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/channel_news")
                .append("cid", "GGXT")
                .append("page", page)
                .append("num", number)
                .append("sumlen", String.valueOf(20))
                .append("lastId", lastId)
                .append(c)
                .build();
        OkGo.<ResponseHKSchool>post(getUrl)
                .execute(cb);
    }

    /**
     * 获取首页ICON列表
     *
     * @param request
     * @param cb
     */
    public void getHomeIconList(RequestHomeIconList request, AbsCallback<ResponseHomeIconList> cb) {
        // Takes the RequestSmart from AccountUtils rather than from the caller, so it always
        // reflects the account currently held by the application context.
        RequestSmart requestSmart = AccountUtils.getRequestSmart(BaseApplication.baseContext);
        String route = "/jybapp/Config/HomeIconList";
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(route)
                .append(requestSmart)
                .build();
        OkGo.<ResponseHomeIconList>post(getUrl)
                .upJson(beanToJson(request))
                .execute(cb);
    }

    /**
     * 获取首页ICON列表（使用缓存）
     *
     * @param cb
     */
    public void getNewHomeIconList(RequestSmart requestSmart, AbsCallback<ResponseHomeIconList> cb) {
        // Unlike getHomeIconList, the body is fixed to the "android"/"App" pair, so callers only
        // supply the URL parameters.
        RequestHomeIconList request = new RequestHomeIconList("android", "App");
        String route = "/jybapp/Config/HomeIconList";
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(route)
                .append(requestSmart)
                .build();
        // REQUEST_FAILED_READ_CACHE means the network is tried first and the entry stored under
        // the fixed CacheTag_HomeMenu key is read only when that request fails; the one fixed key
        // means any RequestSmart shares the same cached menu.
        OkGo.<ResponseHomeIconList>post(getUrl)
                .upJson(beanToJson(request))
                .cacheKey(IxneLiaCacheManage.CacheTag_HomeMenu)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(cb);
    }

    /**
     * Sends the user's chosen icon codes to one of two back ends, picked by
     * BaseApplication.isTradeBook(), each with its own host, path and body shape.
     */
    public void UpdateCustomIconList(String mequstList, AbsCallback<BaseResponseBean> cb) {
        boolean isTradeBook = BaseApplication.isTradeBook();
        String route = "/News/Notice/ConfigApp/updateCustIconAppList";
        RequestHomeCustIconList body = new RequestHomeCustIconList(mequstList, "android", "App");
        // Trade-book builds use the JYB server and the /jybapp path; every other build keeps the
        // cloud-server route set above.
        if (isTradeBook) {
            route = "/jybapp/Config/UpdateCustIconList";
        }
        String getUrl = new UrlBuilder()
                .setHost(isTradeBook ? mServerM.getJYBServer() : mServerM.getCloudServer())
                .setPath(route)
                .append(JybApiUtils.getRequestSmart())
                .build();
        // This map is the body for the non-trade-book route, with mode and source both fixed at 1;
        // it is built every time even though only one of the two bodies is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("iconCodes", mequstList);
        params.put("mode", 1);
        params.put("source", 1);
        // The ternary picks the body that matches the route: the RequestHomeCustIconList bean for
        // trade-book builds, the map otherwise.
        OkGo.<BaseResponseBean>post(getUrl)
                .upJson(beanToJson(isTradeBook ? body : params))
                .execute(cb);
    }

    /**
     * 获取股票数据
     *
     * @param request
     * @param codes
     * @param cb
     */
    public void getMarketIndex(RequestSmart request, String codes, BaseCallBack<ResponseGetMarketIndex> cb) {
        // The codes string goes into the JSON body, not the URL, so several codes travel in one
        // request.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/stock/getmarketindex")
                .append(request)
                .build();
        RequestMarketIndex body = new RequestMarketIndex(codes);
        // postString sends the JSON text as the raw request content and delivers the result
        // through a BaseCallBack.
        HttpClientManager.postString().url(url)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    /**
     * 获取股票数据(缓存)
     *
     * @param request
     * @param codes
     * @param cb
     */
    public void getMarketIndexCache(RequestSmart request, String codes, AbsCallback<ResponseGetMarketIndex> cb) {
        // Same endpoint and body as getMarketIndex, but sent through OkGo so the response can be
        // cached.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/stock/getmarketindex")
                .append(request)
                .build();
        RequestMarketIndex body = new RequestMarketIndex(codes);
        // The cache key joins the URL and the codes, so each code set caches separately;
        // FIRST_CACHE_THEN_REQUEST lets cb receive the stored copy first and then the fresh one,
        // so it must cope with two deliveries.
        OkGo.<ResponseGetMarketIndex>post(url)
                .cacheKey(url + codes)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .upString(beanToJson(body))
                .execute(cb);
    }

    /**
     * 获取推荐列表
     *
     * @param c
     * @param cb
     */
    public void getRecommandsNewsWithCache(RequestSmart c, final String codes, AbsCallback<ResponseHomeNews> cb) {
        // Runs on c before c is appended, as in getHKSchoolCache; the request then posts to the
        // news-collection host with no body.
        JybApiUtils.setSnpNewsLanguage(c);
        String url = new UrlBuilder()
                .setHost(mServerM.getNewsCollection())
                .setPath("/jybapp/match/news/recommands")
                .append(c)
                .build();
        OkGo.<ResponseHomeNews>post(url).execute(cb);
    }

    /**
     * Shared by both subject-list queries and overwritten by every parse, so it only ever holds
     * the most recent result, from whichever request or cache read finished last.
     */
    ResponseSubjectsList res = null;

    /**
     * 获取首页热点板块
     *
     * @param model
     * @param c
     */
    public void queryHomeSubjetctsList(RequestSubjectsList model, final ReqCallBack<ResponseSubjectsList> c) {
        // The RequestSubjectsList is appended to the query string and also supplies the post
        // content through toParamsHome.
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/SubjectService/GetStockSubjects")
                .append(model)
                .build();
        HttpClientManager.postString().url(url)
                .setContent(model.toParamsHome())
                .build()
                .execute(new ResultCallback<String>(){
                    // On a network error the callback gets fail with the error message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseSubjectsList err = new ResponseSubjectsList();
                        // A null exception still yields a failure object, with an empty message.
                        err.m_msg = e != null ? e.getMessage() : "";
                        c.fail(err);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Raw text is parsed here rather than by the HTTP layer, so every success,
                        // failure and bad-JSON case goes through parseSelectStocks.
                        parseSelectStocks(response, c);
                    }
                });
    }

    /**
     * Cached twin of queryHomeSubjetctsList, keyed by URL plus the toParamsHome body, so different
     * pages or filters cache apart.
     */
    public void queryHomeSubjetctsListWithCache(final RequestSubjectsList model, final ReqCallBack<ResponseSubjectsList> c) {
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/SubjectService/GetStockSubjects")
                .append(model)
                .build();
        OkGo.<String>post(url)
                .upString(model.toParamsHome())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(url + model.toParamsHome())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        parseSelectStocks(response, c);
                    }
                    // With FIRST_CACHE_THEN_REQUEST a stored copy is parsed here first and
                    // onSuccess parses the fresh one, so c can be called twice for one query.
                    @Override
                    public void onCacheSuccess(String response, Call call) {
                        super.onCacheSuccess(response, call);
                        parseSelectStocks(response, c);
                    }
                });
    }

    /**
     * Takes its host straight from ServerManager, and its URL parameters from JybApiUtils rather
     * than from the caller.
     */
    public void calendarUpdateNum(BaseCallBack<ResponseCylinderEdgeData> c) {
        String getUrl = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/QuestionnaireSurvey/calendar/calendarUpdateNum")
                .append(JybApiUtils.getRequestSmart())
                .build();
        // postForm sends a form post with no fields added here; everything the server gets is on
        // the URL.
        HttpClientManager.postForm().url(getUrl)
                .build()
                .execute(c);
    }

    public void getPushLogFromRedDot(final Context c) {
    }

    /**
     * 获取科学家场推送消息
     *
     * @param request
     * @param page
     * @param typeId
     * @param serialno
     * @param isSend
     * @param logId
     * @param cb
     */
    public void getPushSendLog(RequestSmart request, int page, int typeId, String serialno, boolean isSend, String logId, BaseCallBack<ResponsePushMessage> cb) {
        // The client id comes from the logged-in user id, so this is called for the current
        // account, not for one the caller picks.
        String clientId = AccountUtils.getUserId(BaseApplication.baseContext);
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/PushSendLog/GetPushSendLog")
                .append(request)
                .build();
        // The constant 0 fills one slot of the seven-argument constructor; every other value comes
        // from the parameters or the user id above.
        RequestGetPushMessage body = new RequestGetPushMessage(page, typeId, serialno, clientId, isSend, 0, logId);
        HttpClientManager.postString().url(url)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    /**
     * Uses the same request class as the push-log query, through its two-argument constructor
     * holding only the clear type and client id.
     */
    public void clearPushInfo(RequestSmart request, String clientId, String cleardType, final BaseCallBack<BaseResponseBean> cb) {
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/PushSendLog/ClearPushInfo")
                .append(request)
                .build();
        RequestGetPushMessage body = new RequestGetPushMessage(cleardType, clientId);
        HttpClientManager.postString().url(url)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    /**
     * 获取科学家场消息列表合并获取消息内容和是否有查看权限
     *
     * @param request
     */
    public void getPushSendLog(RequestSmart request, int page, int typeId, String serialno, int queryType, int readable, String logId, BaseCallBack<ResponsePushMessageBeanNew> cb) {
        // Adds the current app language to the body, unlike the older getPushSendLog overload.
        String clientId = AccountUtils.getUserId(BaseApplication.baseContext);
        String lang = LanguageUtil.getLang();
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/PushSendLog/GetPushMessageList")
                .append(request)
                .build();
        // The empty string fills the fifth constructor slot; queryType and readable select which
        // messages come back and how their visibility is reported.
        RequestGetPushMessage body = new RequestGetPushMessage(clientId, page, logId, typeId, "", serialno, queryType, readable, lang);
        HttpClientManager.postString().url(url)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    /**
     * Sends a one-field JSON body built by hand with org lower-cased, for example "ABC" goes as
     * {"org":"abc"}.
     */
    public void getbrokerConfig(Request request, String org, BaseCallBack<ResponseBrokerConfig> cb) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/GetBrokerConfig")
                .append(request)
                .build();
        JSONObject putBodyJson = new JSONObject();
        try {
            // A null org throws NullPointerException from toLowerCase, which the JSONException
            // handler does not catch.
            putBodyJson.put("org", org.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the put had failed, the body would go out as an empty JSON object "{}".
        HttpClientManager.postString().url(url)
                .setContent(putBodyJson.toString())
                .build()
                .execute(cb);

    }

    /**
     * Every advertisement query posts to the same QueryAdvertisementList path; the overloads
     * differ in callback type, caching, whether RequestSmart parameters ride on the URL, and how
     * their string arguments fill RequestAdList's constructor slots.
     */
    public void queryAdvertisementLis(Context c, RequestSmart request, int type, String adList, String adList2, String adList3, AbsCallback<ResponseAdlist> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .append(request)
                .build();
        // The ad width comes from DensityUtil for the device's screen, so the server can size
        // creatives for it.
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), adList2, adList, "", adList3);
        OkGo.<ResponseAdlist>post(getUrl)
                .upJson(beanToJson(body))
                .execute(cb);
    }

    /**
     * Five-argument body form: adList is not sent and an empty string fills the last slot.
     */
    public void queryAdvertisementLis(Context c, RequestSmart request, int type, String adList, String adList2, AbsCallback<ResponseAdlist> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .append(request)
                .build();
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), adList2, "");
        OkGo.<ResponseAdlist>post(getUrl)
                .upJson(beanToJson(body))
                .execute(cb);
    }

    /**
     * Builds its RequestSmart from AccountUtils and fills one slot with the org broker key from
     * JybApiUtils, so callers pass only the ad lists.
     */
    public void queryAdvertisementList(Context c, int type, String adList, String adList2, AbsCallback<ResponseAdlist> cb) {
        RequestSmart requestSmart = AccountUtils.getRequestSmart(BaseApplication.baseContext);
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(requestSmart)
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .build();
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), JybApiUtils.getRequestOrgBrokerKey(), adList, adList2);
        OkGo.<ResponseAdlist>post(getUrl)
                .upJson(beanToJson(body))
                .execute(cb);
    }

    /**
     * Sends no RequestSmart parameters at all; the URL is only host and path, and the body carries
     * everything.
     */
    public void queryAdvertisementList(Context c, int type, String adList, String adList2, String adList3, BaseCallBack<ResponseAdlist> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .build();
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), adList3, adList, adList2);
        HttpClientManager.postString().url(getUrl)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    /**
     * Takes the RequestSmart as an argument placed between the ad lists; the four-argument
     * RequestAdList body leaves out any empty-string slot.
     */
    public void queryAdvertisementListBlank(Context c, int type, String adList, RequestSmart requestSmart, String adList2, BaseCallBack<ResponseAdlist> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .append(requestSmart)
                .build();
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), adList2, adList);
        HttpClientManager.postString().url(getUrl)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    /**
     * Same body as the five-argument queryAdvertisementLis, but cached.
     */
    public void queryAdvertisementListWithCache(Context c, RequestSmart request, int type, String advDirection, String adList2, AbsCallback<ResponseAdlist> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .append(request)
                .build();
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), adList2, "");
        // The cache key joins the URL and the body's toString, and cacheTime is 60 * 60 * 1000 ms,
        // one hour; FIRST_CACHE_THEN_REQUEST can deliver the stored copy and then the fresh one.
        OkGo.<ResponseAdlist>post(getUrl)
                .upJson(beanToJson(body))
                .cacheKey(getUrl + body.toString())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(60 * 60 * 1000)
                .execute(cb);
    }

    /**
     * Despite the name, no cache mode is set, so each call goes straight to the network.
     */
    public void queryAdvertisementListWithCache(Context c, RequestSmart request, int type, String adList, String adList2, String adList3, AbsCallback<ResponseAdlist> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/ConfigService/QueryAdvertisementList")
                .append(request)
                .build();
        RequestAdList body = new RequestAdList(type, DensityUtil.getADWidthByScreen(c), adList3, adList, adList2);
        OkGo.<ResponseAdlist>post(getUrl)
                .upJson(beanToJson(body))
                .execute(cb);
    }

    /**
     * The codes list is serialised inside the body together with the fixed market "mkt_hk" and
     * source "home".
     */
    public void queryIpoMarginList(RequestSmart request, ArrayList<String> codes, AbsCallback<ResponseIpoWeatherMarginList> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/MarginList")
                .append(request)
                .build();
        RequestIpoMarginList body = new RequestIpoMarginList("mkt_hk", "home", codes);
        OkGo.<ResponseIpoWeatherMarginList>post(getUrl)
                .upJson(beanToJson(body))
                .execute(cb);
    }

    /**
     * Asks for the Hong Kong market with the fixed string "15" in the body's second field.
     */
    public void queryIpoWeather(RequestSmart request, AbsCallback<ResponseIpoWeather> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/IpoWeather")
                .append(request)
                .build();
        RequestIpoWeather body = new RequestIpoWeather("mkt_hk", "15");
        OkGo.<ResponseIpoWeather>post(getUrl)
                .upJson(beanToJson(body))
                .execute(cb);
    }

    /**
     * 发起比赛
     */
    public void takeCompete(RequestSmart request, String name, String describe, String teamNum, BaseCallBack<ResponseTakeOutCash> cb) {
        // The team name, description and size go in the JSON body with the source fixed to "APP";
        // the reply is parsed as ResponseTakeOutCash.
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/user/partakecompete")
                .append(request)
                .build();
        RequestTakeCompete body = new RequestTakeCompete(name, describe, teamNum, "APP");
        HttpClientManager.postString().url(getUrl)
                .setContent(beanToJson(body))
                .build()
                .execute(cb);
    }

    public void queryIndexGuessLists(RequestSmart request, AbsCallback<ResponseHomeGuessList> cb) {
    }

    /**
     * The three cloud-server queries below are GETs with only RequestSmart parameters, each
     * preceded by the inherited addJWTHeaders call.
     */
    public void queryHomeTopChatRoom(RequestSmart request, AbsCallback<ResponseHomeJYQ2ListBean> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getCloudServer())
                .setPath("/tradingring/getHomeTop")
                .append(request)
                .build();
        // Called before the OkGo request is created for this GET.
        addJWTHeaders();
        OkGo.<ResponseHomeJYQ2ListBean>get(getUrl)
                .execute(cb);
    }

    public void queryHomePageEntrance(RequestSmart request, AbsCallback<ResponseHomeJYQListBean> cb) {
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getCloudServer())
                .setPath("/tradingring/homePageEntrance")
                .append(request)
                .build();
        addJWTHeaders();
        OkGo.<ResponseHomeJYQListBean>get(getUrl)
                .execute(cb);
    }

    /**
     * 查询股票是否为融资融券
     *
     * @param request
     * @param cb
     */
    public void queryHomeMarginCodeList(RequestSmart request, AbsCallback<ResponseHomeMarginListCodes> cb) {
        // Same shape as the trading-ring calls, against the margin-code list path.
        String getUrl = new UrlBuilder()
                .setHost(mServerM.getCloudServer())
                .setPath("/guess/stock/getMarginCodeList")
                .append(request)
                .build();
        addJWTHeaders();
        OkGo.<ResponseHomeMarginListCodes>get(getUrl)
                .execute(cb);
    }

    /**
     * Called on a successful pay-config response that has data, before any entry is stored.
     */
    private void initPricesPayConfigList() {
        // Sets keys 0 through 3 to null in each of the three market maps, so a type left out of
        // the new response reads null instead of a stale entry; keys outside 0–3 are left
        // untouched.
        for (int i = 0; i < 4; i++) {
            MarketTabConfig.hkPayConfigs.put(i, null);
            MarketTabConfig.usPayConfigs.put(i, null);
            MarketTabConfig.usOptionPayConfigs.put(i, null);
        }
    }

    /**
     * Turns raw subject-list text into exactly one callback: success when result is 1, fail for
     * any other result or when the text is not valid JSON.
     */
    private void parseSelectStocks(String data, final ReqCallBack<ResponseSubjectsList> c) {
        try {
            // parseSubjectsList always returns a new object, so the null check below never blocks
            // the callback.
            res = parseSubjectsList(data);
            if(res!=null){
                // For example {"result":1} goes to success, while {"result":0,"msg":"x"} goes to
                // fail carrying msg "x".
                if (res.m_result ==1) {
                    c.success(res);
                } else {
                    c.fail(res);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON becomes a fresh failure object whose message is the parser's, so callers
            // never see the exception itself.
            ResponseSubjectsList err = new ResponseSubjectsList();
            err.m_msg = e.getMessage();
            c.fail(err);
        }
    }

    /**
     * Puts all three markets back to pay type 300 by running one fresh bean through each setter;
     * the other fields come from that freshly built bean.
     */
    public void resetAllFreeOrBuyData() {
        ResponsePricesPayConfig.DataBean data = new ResponsePricesPayConfig.DataBean();
        // 300 is the same value the pay-config callback falls back to on failure or on an empty
        // response.
        data.setType(300);
        setUSFreeOrBuyData(data);
        setHKFreeOrBuyData(data);
        setUSOptionFreeOrBuyData(data);
    }

    /**
     * Copies six fields of one bean into the Hong Kong static fields of MarketTabConfig; the US
     * and US-option setters below do the same for their own markets.
     */
    private void setHKFreeOrBuyData(ResponsePricesPayConfig.DataBean data) {
        MarketTabConfig.hkPayType = data.getType();
        MarketTabConfig.hkPayUrl = data.getUrl();

        MarketTabConfig.hkResourceType = data.getResourcetype();
        MarketTabConfig.hkResourceUrl = data.getResourceurl();

        MarketTabConfig.hkTitle = data.getTitle();
        MarketTabConfig.hkTitleEn = data.titleEn;
    }

    /**
     * US counterpart of setHKFreeOrBuyData.
     */
    private void setUSFreeOrBuyData(ResponsePricesPayConfig.DataBean data) {

        MarketTabConfig.usPayType = data.getType();
        MarketTabConfig.usPayUrl = data.getUrl();

        MarketTabConfig.usResourceType = data.getResourcetype();
        MarketTabConfig.usResourceUrl = data.getResourceurl();

        MarketTabConfig.usTitle = data.getTitle();
        MarketTabConfig.usTitleEn = data.titleEn;
    }

    /**
     * US-option counterpart of setHKFreeOrBuyData.
     */
    private void setUSOptionFreeOrBuyData(ResponsePricesPayConfig.DataBean data) {

        MarketTabConfig.usOptionPayType = data.getType();
        MarketTabConfig.usOptionPayUrl = data.getUrl();

        MarketTabConfig.usOptionResourceType = data.getResourcetype();
        MarketTabConfig.usOptionResourceUrl = data.getResourceurl();

        MarketTabConfig.usOptionTitle = data.getTitle();
        MarketTabConfig.usOptionTitleEn = data.titleEn;
    }


    /**
     * 获取所有支付配置
     *
     * @param request
     * @param cb
     */
    public void getPricesPayConfig(RequestSmart request, BaseCallBack<ResponsePricesPayConfig> cb) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/Config/PricesPayConfig")
                .append(request)
                .build();
        // GET with only the RequestSmart parameters; the Context overload below turns the result
        // into MarketTabConfig state.
        HttpClientManager.get()
                .url(url)
                .build()
                .execute(cb);
    }

    /**
     * Loads the pay configuration and writes it into MarketTabConfig's static fields and maps,
     * then posts PricePayConfigEvent so listeners can re-read them.
     */
    public void getPricesPayConfig(final Context context) {

        getInstance().getPricesPayConfig(AccountUtils.getRequestSmart(context), new BaseCallBack<ResponsePricesPayConfig>() {

            @Override
            public void onFailure(int code, String msg, String traceId) {
                // On failure only the three pay types fall back to 300; URLs, titles and maps keep
                // their previous values, and no event is posted.
                MarketTabConfig.hkPayType = 300;
                MarketTabConfig.usPayType = 300;
                MarketTabConfig.usOptionPayType = 300;
            }

            @Override
            public void onSuccess(ResponsePricesPayConfig object) {


                String dataTest = object.toString();

                List<ResponsePricesPayConfig.DataBean> dataBeanList = object.getData();

                // A null or empty list sets the three types to 300 and returns before
                // initPricesPayConfigList, so the maps keep their old entries.
                if (object.getData() == null || object.getData().isEmpty()) {

                    MarketTabConfig.hkPayType = 300;
                    MarketTabConfig.usPayType = 300;
                    MarketTabConfig.usOptionPayType = 300;

                    EventBus.getDefault().post(new PricePayConfigEvent());
                    return;
                }

                // Runs before both branches below, so keys 0–3 are always reset when the list has
                // data.
                initPricesPayConfigList();


                if (object.getData().isEmpty()) {
                    MarketTabConfig.hkPayType = 300;
                    MarketTabConfig.usPayType = 300;
                    MarketTabConfig.usOptionPayType = 300;
                    EventBus.getDefault().post(new PricePayConfigEvent());
                    return;
                }
                // With fewer than three entries every market starts at 300 and only the markets
                // present are overwritten; for example a single "mkt_us" entry leaves Hong Kong
                // and US options at 300.
                if (dataBeanList.size() < 3) {
                    MarketTabConfig.hkPayType = 300;
                    MarketTabConfig.usPayType = 300;
                    MarketTabConfig.usOptionPayType = 300;

                    // Later entries for the same market overwrite earlier ones, both in the static
                    // fields and in the map under the same type key.
                    for (int index = 0; index < dataBeanList.size(); index++) {

                        ResponsePricesPayConfig.DataBean data = dataBeanList.get(index);
                        // Markets other than the three known strings are ignored; a null market
                        // string makes the switch throw NullPointerException.
                        switch (data.getMarket()) {

                            case "mkt_hk": {
                                setHKFreeOrBuyData(data);
                                // Each entry is stored under its own type, so types 0 and 1 for
                                // one market sit side by side.
                                MarketTabConfig.hkPayConfigs.put(data.type, data);
                            }
                            break;

                            case "mkt_us": {
                                setUSFreeOrBuyData(data);
                                MarketTabConfig.usPayConfigs.put(data.type, data);
                            }
                            break;

                            case "option_us": {
                                setUSOptionFreeOrBuyData(data);
                                MarketTabConfig.usOptionPayConfigs.put(data.type, data);
                            }
                            break;

                            default:
                                break;
                        }
                    }

                    EventBus.getDefault().post(new PricePayConfigEvent());
                    return;
                }

                ResponsePricesPayConfig.DataBean data;


                // per market, a type 0 entry takes precedence over a type 1 entry
                boolean is_setFree_HK = false;
                // Each flag records that a type 0 entry has been applied, so any later type 1
                // entry for that market is skipped.
                boolean is_setFree_US = false;
                boolean is_setFree_US_OPT = false;


                // With three or more entries nothing is reset to 300 first, so a market missing
                // from the list keeps its previous fields.
                for (int index = 0; index < dataBeanList.size(); index++) {
                    data = dataBeanList.get(index);

                    if (data.getMarket().equals("mkt_hk")) {

                        // Every entry is stored in the map whatever its type; only types 0 and 1
                        // touch the static fields.
                        MarketTabConfig.hkPayConfigs.put(data.type, data);

                        if (data.getType() == 0) {

                            is_setFree_HK = true;

                            setHKFreeOrBuyData(data);
                        }

                        // Order matters only one way: type 1 then type 0 ends with type 0 because
                        // it overwrites, and type 0 then type 1 also ends with type 0 because the
                        // flag blocks type 1; a second type 0 overwrites the first.
                        if (data.getType() == 1 && !is_setFree_HK) {
                            setHKFreeOrBuyData(data);
                        }

                    }
                    // Separate ifs rather than else-if, so each entry is checked against all three
                    // markets.
                    if (data.getMarket().equals("mkt_us")) {


                        MarketTabConfig.usPayConfigs.put(data.type, data);

                        if (data.getType() == 0) {

                            is_setFree_US = true;

                            setUSFreeOrBuyData(data);
                        }
                        if (data.getType() == 1 && !is_setFree_US) {
                            setUSFreeOrBuyData(data);
                        }

                    }
                    // Same precedence rule for US options, with its own flag.
                    if (data.getMarket().equals("option_us")) {

                        MarketTabConfig.usOptionPayConfigs.put(data.type, data);

                        if (data.getType() == 0) {

                            is_setFree_US_OPT = true;

                            setUSOptionFreeOrBuyData(data);
                        }
                        if (data.getType() == 1 && !is_setFree_US_OPT) {
                            setUSOptionFreeOrBuyData(data);
                        }

                    }

                }
                // Posted once after every entry is applied, so listeners see the finished state.
                EventBus.getDefault().post(new PricePayConfigEvent());
            }


        });

    }


    /**
     * 获取推送列表
     */
    public void getSubscriptionStockList(final Context context) {


        // Returns without any request when no user is logged in, so no push tags are touched.
        if (!AccountUtils.isLogin(context)) {
            return;
        }

        // Failures are ignored here, so the existing push tags stay as they are.
        getInstance().getSubscriptionStockList(AccountUtils.getRequestSmart(context), new BaseCallBack<ResponsePushStockList>() {


            @Override
            public void onFailure(int code, String msg, String traceId) {

            }

            @Override
            public void onSuccess(ResponsePushStockList object) {

                try {

                    ResponsePushStockList data = object;

                    // A null data object skips both the tag loop and the alias binding.
                    ResponsePushStockList.DataBean dataBean = data.getData();
                    if (dataBean != null) {

                        //处理打开状态的推送
                        List<ResponsePushStockList.DataBean.ListBean> list = dataBean.getList();
                        if (list != null) {


                            for (ResponsePushStockList.DataBean.ListBean data1 : list) {

                                int installed = data1.getStatus();

                                String address = data1.getReceiveAddress();

                                int subsType = data1.getSubsType();

                                // Only active subscriptions (status 1) with subsType 3 or more add
                                // a tag; the type is shifted by 3 to index reservedKeywords, so
                                // subsType 3 picks index 0 and 5 picks index 2.
                                if (installed == 1 && subsType >= 3) {

                                    // An index past the end of reservedKeywords throws, and the
                                    // catch below stops the loop, so bindAliasAndSetTag is then
                                    // skipped.
                                    BaseRouteService.addPushTag(PushConstants.reservedKeywords[subsType - 3]);

                                }

                            }

                        }

                        // Runs once after the loop, so every tag added above is in place before
                        // binding; it also runs when the list is null.
                        BaseRouteService.bindAliasAndSetTag();

                    }
                } catch (Exception e) {
                    // Any exception here, from a null field or a bad index, is printed and
                    // swallowed, so the caller's flow continues without tags.
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Builds the response by hand with org.json, reading only the keys listed below; anything else
     * in the payload is ignored.
     */
    public ResponseSubjectsList parseSubjectsList(String data) throws JSONException {

        ResponseSubjectsList resp = new ResponseSubjectsList();

        JSONObject obj = new JSONObject(data);

        // optInt gives 0 when "result" is missing, which counts as failure.
        int result = obj.optInt("result");

        resp.m_result = result;

        // optString gives an empty string when "msg" is missing.
        resp.m_msg = obj.optString("msg");

        //只有在成功的情况下才解析
        if (result == 1) {

            // Subjects and pagecount are read only when result is 1; for any other result the
            // object carries just the code and message.
            JSONArray subjects = obj.optJSONArray("data");

            // For example "pagecount":3 is stored as 3; a missing key gives 0.
            resp.pagecount = obj.optInt("pagecount");

            if (subjects != null) {
                for (int i = 0; i < subjects.length(); ++i) {

                    JSONObject subject = subjects.optJSONObject(i);

                    // A non-object element ends parsing and returns what was collected so far, so
                    // later subjects are dropped; for data [s1, 5, s2] only s1 is kept.
                    if (subject == null) {
                        return resp;
                    }


                    SubjectInList item = new SubjectInList();

                    item.m_favortime = subject.optString("favortime");

                    item.m_id = subject.optInt("id");

                    item.m_serialno = subject.optString("serialno");

                    item.m_name = subject.optString("name");

                    item.m_desc = subject.optString("desc");

                    item.m_type = subject.optString("type");

                    item.m_cover = subject.optString("cover");

                    item.m_prior = subject.optInt("prior");

                    item.m_ptime = subject.optString("ptime");

                    item.m_hit = subject.optInt("hit");

                    item.m_favor = subject.optInt("favor");

                    item.m_stockcount = subject.optInt("stockcount");

                    item.m_topmost = subject.optInt("topmost");


                    JSONArray stocks = subject.optJSONArray("stocks");

                    // A missing or empty "stocks" array leaves the item's stock list as
                    // constructed.
                    if (stocks != null && stocks.length() != 0) {

                        for (int j = 0; j < stocks.length(); ++j) {

                            JSONObject stock = stocks.optJSONObject(j);
                            // Non-object stock elements are skipped one by one, unlike subjects
                            // and tags.
                            if (stock == null) {
                                continue;
                            }

                            StockInSubject ss = new StockInSubject();

                            ss.m_code = stock.optString("code");

                            ss.m_name = stock.optString("name");

                            // optDouble returns NaN when the key is missing, so the price and
                            // change fields can be NaN.
                            ss.m_xj = stock.optDouble("xj");

                            ss.m_zdf = stock.optDouble("zdf");

                            item.m_stocks.add(ss);

                        }

                    }


                    JSONArray tags = subject.optJSONArray("labels");

                    if (tags != null && tags.length() != 0) {

                        for (int k = 0; k < tags.length(); ++k) {
                            JSONObject tag = tags.optJSONObject(k);
                            // A non-object tag ends the tag loop, keeping the tags read before it.
                            if (tag == null) {
                                break;
                            }

                            TagInSubject ts = new TagInSubject();

                            ts.m_serialno = tag.optString("serialno");

                            ts.m_id = tag.optInt("id");

                            ts.m_logo = tag.optString("logo");

                            ts.m_name = tag.optString("name");

                            ts.m_desc = tag.optString("desc");

                            item.m_tags.add(ts);

                        }

                    }

                    // The subject is added only after its stocks and tags are attached, so every
                    // stored item is complete.
                    resp.m_subjects.add(item);


                }
            }


        }


        // Always a non-null object; only the JSONObject constructor can throw, when data is not a
        // valid JSON object.
        return resp;

    }


}
