/*
 * Wraps the app's new-stock (IPO) and SPAC backend endpoints behind one shared object. Each
 * request method builds a URL with UrlBuilder, packs its arguments into a request bean or JSON
 * string, and sends it asynchronously. The reply goes to the caller's callback instead of being
 * returned. Most endpoints live on the main server reached through the inherited static mServerM;
 * others go to push, cloud, shareholder, trade-ring or guess hosts. Some bodies pass through
 * getSecretParam before sending, and a few OkGo calls use a disk cache. Calls are independent, so
 * no call order is required.
 */
package unnamed;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.IxneLiaCacheManage;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.JWTSPUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.home.request.RequestHomeIconList;
import com.velverio.market.service.newstockService.request.RequestInvestorSummary;
import com.velverio.market.service.newstockService.request.RequestNewStockHomePage;
import com.velverio.market.service.newstockService.request.RequestOverview;
import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.ixnelia.module_newstock.request.RequestAnalyseResult;
import com.ixnelia.module_newstock.request.RequestByCodeAndType;
import com.ixnelia.module_newstock.request.RequestCode;
import com.ixnelia.module_newstock.request.RequestHistorySponsor;
import com.ixnelia.module_newstock.request.RequestListedMarket;
import com.ixnelia.module_newstock.request.RequestNewStockDetailsBrief;
import com.ixnelia.module_newstock.request.RequestNewStockDetailsBrief2;
import com.ixnelia.module_newstock.request.RequestNewStockMarginInfo;
import com.ixnelia.module_newstock.request.RequestNewStockTable;
import com.ixnelia.module_newstock.request.RequestPostIPOInvestor;
import com.ixnelia.module_newstock.request.RequestPostIPOInvestorHistoryProject;
import com.ixnelia.module_newstock.request.RequestSearchSponsor;
import com.ixnelia.module_newstock.request.RequestSpoHisProjectsList;
import com.ixnelia.module_newstock.request.RequestUSApplicationListingList;
import com.ixnelia.module_newstock.request.RequestUSFinancialBrief;
import com.ixnelia.module_newstock.request.RequstMarginGetPushSettingList;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseService for mServerM, beanToJson and getSecretParam, which most request methods rely
 * on. No method keeps per-request state in fields, so one instance can serve every screen.
 */
public class NewStockApi extends BaseService {
    /**
     * Created eagerly when the class loads. The field is public and not final, so getInstance12
     * checks it for null and rebuilds it if it was cleared.
     */
    public static NewStockApi instance = new NewStockApi();
    public static ArrayList dataList = new ArrayList<>();

    /**
     * Posts an application-listing query. The numeric status is mapped to one of three Chinese
     * status labels, and that label travels both in the request body and in the cache key.
     */
    public void getApplicationListing(RequestSmart smart, String code, String name, int status, int pageIndex, int pageSize, AbsCallback absCallback) {
        String path = "/jybapp/F10Service/ApplicationListingList";
        // append(smart) adds the caller's RequestSmart to the URL. Every main-server method below
        // builds its URL in this same way; only the path changes.
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        // Any status other than 0, 1 or 2 leaves the label at its initial value, so the cache key
        // then begins directly with the name.
        String shortStatus = "";
        switch (status) {
            case 0:
                shortStatus = "通过聆讯";
                break;
            case 1:
                shortStatus = "正在处理";
                break;
            case 2:
                shortStatus = "已失效";
                break;
        }
        // The label, not the numeric status, goes into the bean. The constructor order is code,
        // name, pageIndex, pageSize, label.
        RequestNewStockTable param = new RequestNewStockTable(code, name, pageIndex, pageSize, shortStatus);
        // The cache key uses the label, the name, the page size, the code and the page index.
        // Example: status 1, name "abc", pageSize 20, code "X", pageIndex 2 gives
        // "正在处理abc20_X_2"; a null name or code adds the text "null". With REQUEST_FAILED_READ_CACHE the
        // network is tried first, and the cached entry is read only when that request fails.
        String cacheKey = shortStatus + name + pageSize + "_" + code + "_" + pageIndex;
        OkGo.post(url).cacheKey(cacheKey).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).upJson(beanToJson(param)).execute(absCallback);
    }

    /**
     * Posts code, sponsorType and paging as plain JSON through HttpClientManager rather than OkGo,
     * so this request has no OkGo cache key or tag.
     */
    public void getListedStocks(RequestSmart smart, String code, int sponsorType, int pageIndex, int pageSize, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/ListedStocks";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestListedMarket param = new RequestListedMarket(code, sponsorType, pageIndex, pageSize);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * Builds the same URL and body as getListedStocks and executes with the same callback type. A
     * change to the ListedStocks request shape has to be made in both places.
     */
    public void getListedStocksPage(RequestSmart smart, String code, int sponsorType, int pageIndex, int pageSize, BaseCallBack absCallback) {
        String path = "/jybapp/F10Service/ListedStocks";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestListedMarket param = new RequestListedMarket(code, sponsorType, pageIndex, pageSize);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(absCallback);
    }

    /**
     * 首页 新股上市 配售结果
     *
     * @param smart
     * @param examineResults
     * @param pageIndex
     * @param absCallback
     */
    public void getNewStocksHome(RequestSmart smart, String examineResults, int pageIndex, AbsCallback absCallback) {
        String path = "/jybapp/F10Service/NewStocksHomeNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockHomePage param = new RequestNewStockHomePage(examineResults, pageIndex);
        // getSecretParam runs inside the try. If it throws, the trace is printed, no request is
        // made, and absCallback is never called.
        try {
            // FIRST_CACHE_THEN_REQUEST makes OkGo deliver the entry stored under
            // CacheTag_NewStockA first, when one exists, and then fetch from the network. The key
            // holds neither examineResults nor pageIndex, so this tab keeps a single entry that
            // each successful page or filter overwrites.
            OkGo.post(url).upJson(getSecretParam(beanToJson(param))).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(IxneLiaCacheManage.CacheTag_NewStockA).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 港股ipo 配售结果
     *
     * @param smart
     * @param examineResults
     * @param pageIndex
     * @param absCallback
     */
    public void getNewStocksHomeHk(RequestSmart smart, String examineResults, int pageIndex, AbsCallback absCallback) {
        // Uses the same path and body as getNewStocksHome. Within this method only the cache tag
        // and the debug log of the URL differ, so the two tabs never read each other's cached
        // list.
        String path = "/jybapp/F10Service/NewStocksHomeNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockHomePage param = new RequestNewStockHomePage(examineResults, pageIndex);

        try {
            // Logs the full URL, including whatever smart appended, under the "xingutong" tag
            // before sending.
            LogUtils.tag("xingutong").d(url);
            OkGo.post(url).upJson(getSecretParam(beanToJson(param))).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(IxneLiaCacheManage.CacheTag_NewStockHK).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 港股SPAC 配售结果
     *
     * @param smart
     * @param examineResults
     * @param pageIndex
     * @param absCallback
     */
    public void getNewStocksHomeSpac(RequestSmart smart, String examineResults, int pageIndex, AbsCallback absCallback) {
        // Uses the separate NewStocksHomeSpac path but the same body, encryption and cache mode.
        // Its own cache tag keeps SPAC results apart from the IPO tabs.
        String path = "/jybapp/F10Service/NewStocksHomeSpac";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockHomePage param = new RequestNewStockHomePage(examineResults, pageIndex);
        try {
            OkGo.post(url).upJson(getSecretParam(beanToJson(param))).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(IxneLiaCacheManage.CacheTag_NewStockHKSPAC).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 美股上市 配售结果
     *
     * @param smart
     * @param examineResults
     * @param pageIndex
     * @param absCallback
     */
    public void getNewStocksHomeUs(RequestSmart smart, String examineResults, int pageIndex, AbsCallback absCallback) {
        // Identical to getNewStocksHome apart from the CacheTag_NewStockUS key, so this tab gets
        // its own cached entry.
        String path = "/jybapp/F10Service/NewStocksHomeNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockHomePage param = new RequestNewStockHomePage(examineResults, pageIndex);
        try {
            OkGo.post(url).upJson(getSecretParam(beanToJson(param))).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(IxneLiaCacheManage.CacheTag_NewStockUS).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 投资者信息
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getInvestorInfo(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        // Sends only the stock code, wrapped in the one-argument RequestNewStockDetailsBrief, as
        // plain JSON. The issuance, manager, SPAC issuance, promoter and agency-rating calls below
        // send that same plain body and differ only in path.
        String path = "/jybapp/F10Service/InvestorInfo";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * 发行信息
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getNewStockIssueDetails(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        // Goes to the main server through HttpClientManager. getNewStockIssueDetailsDirect reaches
        // an IssuanceInfo path on another host and parses the reply itself.
        String path = "/jybapp/F10Service/IssuanceInfo";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }


    /**
     * 发行信息,经竞猜服务地址请求
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getNewStockIssueDetailsDirect(RequestSmart smart, String code, final BaseCallBack baseCallBack) {
        // Unlike the main-server calls, the path has no /jybapp prefix, and the host comes from
        // VipService.getGuessTokenBaseHostUrl(null).
        String path = "/F10Service/IssuanceInfo";
        String url = new UrlBuilder()
                .setHost(VipService.getGuessTokenBaseHostUrl(null))
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        // A plain StringCallback is used so the raw text can be checked and converted here before
        // baseCallBack sees anything.
        OkGo.post(url).upJson(beanToJson(param)).execute(new StringCallback() {

            @Override
            public void onSuccess(final String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "result" is missing or unparsable, so such replies
                    // take the error path; only a result of 1 counts as success.
                    int result = jsonObject.optInt("result");
                    jsonObject.optString("msg");
                    if (result == 1) {
                        jsonObject.optString("data");
                        Gson gson = new Gson();
                        // The whole reply text, not the "data" field alone, is mapped onto
                        // ResponseNewStockIussueDetails, so that class has to mirror the outer
                        // envelope.
                        ResponseNewStockIussueDetails responseNewStockIussueDetails = gson.fromJson(s, ResponseNewStockIussueDetails.class);
                        baseCallBack.onSuccess(responseNewStockIussueDetails);
                    } else {
                        // A non-1 result and unparsable JSON both reach baseCallBack.onError with
                        // a bare Exception and code 0, so the caller cannot tell the two cases
                        // apart.
                        baseCallBack.onError(call, new Exception(), 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    baseCallBack.onError(call, new Exception(), 0);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The override only delegates to super; baseCallBack is not called here for
                // transport failures.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 获取"管理团队/保荐人"简述,简版
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getManagerBrief(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        // Sends the same path and body as getManagerInfo, so in this code the brief and full views
        // come from the same ManagerInfo request.
        String path = "/jybapp/F10Service/ManagerInfo";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * 获取"管理团队/保荐人"信息
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getManagerInfo(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/ManagerInfo";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * Passes code and the int lid through the two-argument RequestNewStockDetailsBrief constructor
     * and posts them as plain JSON.
     */
    public void getManagerResume(RequestSmart smart, String code, int lid, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/ManagerResume";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code, lid);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * 获取新股简况
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getNewStockDetailsBrief(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        // Encrypts the JSON with getSecretParam before HttpClientManager sends it. If encryption
        // throws, nothing is sent and baseCallBack is never called.
        String path = "/jybapp/F10Service/NewStockBriefNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        try {
            HttpClientManager.postString().url(url).content(getSecretParam(beanToJson(param))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新股简况, 加密参数
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getNewStockBriefSecure(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        // Sends exactly what getNewStockDetailsBrief sends, encrypted the same way, to the same
        // NewStockBriefNew path.
        String path = "/jybapp/F10Service/NewStockBriefNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        try {
            HttpClientManager.postString().url(url).content(getSecretParam(beanToJson(param))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取境内备案材料
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getDomesticFilingMaterials(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/GetDomesticFilingMaterials";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        // Here the code is the second argument of a two-String constructor, not the one-argument
        // form the other brief calls use. The resulting body is encrypted before sending.
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief("", code);
        try {
            HttpClientManager.postString().url(url).content(getSecretParam(beanToJson(param))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs code and the float marginRate into RequestNewStockMarginInfo and encrypts the JSON. An
     * encryption failure is only printed, and the callback then receives nothing.
     */
    public void getMarginInfoHistory(RequestSmart smart, String code, float marginRate, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/MarginInfoHistoryNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockMarginInfo param = new RequestNewStockMarginInfo(code, marginRate);
        try {
            HttpClientManager.postString().url(url).content(getSecretParam(beanToJson(param))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared field, rebuilding it first only when it is null.
     */
    public static NewStockApi getInstance12() {
        if (instance == null) {
            instance = new NewStockApi();
        }
        return instance;
    }

    /** The shared instance, under the name the Java callers use (it hides BaseService's). */
    public static NewStockApi getInstance() {
        return getInstance12();
    }

    /**
     * OFA获取数据
     *
     * @param code
     * @param smart
     * @param resultCallback
     */
    public void getNewStockOFAData(String code, RequestSmart smart, ResultCallback resultCallback) {
        // Unlike the POST calls, this is a GET whose request data sits entirely in the URL: smart
        // plus a code query parameter. The host is read from ServerManager.getInstance() rather
        // than the inherited mServerM, and the reply goes to a ResultCallback.
        String path = "/jybapp/F10Service/GetStockAnalysisData";
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath(path)
                .append(smart)
                .append("code", code)
                .build();
        ((GetRequestBuilder) HttpClientManager.get().url(url)).build().execute(resultCallback);
    }

    /**
     * 获取交易圈入口
     *
     * @param code
     * @param callBack
     */
    public void getTradeRingEnter(String code, MyBaseCallBack callBack) {
        // A null or empty code sends nothing, and callBack is never invoked.
        if (!TextUtils.isEmpty(code)) {
            // replace removes every ".HK" occurrence, so "00700.HK" becomes "00700"; a code
            // without the suffix passes through unchanged.
            String stockCode = code.replace(".HK", "");
            // The theme follows BaseConfig.IS_NIGHT_SKIN at the moment of the call, so the value
            // is fixed into the URL when it is built.
            String url = new UrlBuilder()
                    .setHost(mServerM.getTradeRingServer())
                    .setPath("/stockInfoChatroom")
                    .append("stockCode", stockCode)
                    .append("theme", BaseConfig.IS_NIGHT_SKIN ? "dark" : "white")
                    .build();
            OkGo.get(url).execute(callBack);
        }
    }

    /**
     * 获取盘路分析数据
     *
     * @param smart
     * @param type
     * @param code
     * @param baseCallBack
     */
    public void getDishRoadAnalysis(RequestSmart smart, int type, String code, BaseCallBack baseCallBack) {
        // Sends type and code in RequestAnalyseResult as plain JSON. type is passed through
        // unchecked, so its allowed values are whatever the server accepts.
        String path = "/jybapp/F10Service/GetDishRoadAnalysisData";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestAnalyseResult param = new RequestAnalyseResult(type, code);
        HttpClientManager.postString().content(beanToJson(param)).url(url).build().execute(baseCallBack);
    }

    /**
     * 获取首页menu
     *
     * @param smart
     * @param location
     * @param callback
     */
    public void getHomeIconList(RequestSmart smart, int location, AbsCallback callback) {
        // The bean is built with "android" and fixed other values. Its public Location field is
        // then set from the argument after construction.
        RequestHomeIconList param = new RequestHomeIconList("android", "", 1);
        param.Location = location;
        String url = new UrlBuilder()
                .setHost(BaseService.mServerM.getJYBServer())
                .setPath("/jybapp/Config/HomeIconList")
                .append(smart)
                .build();
        // The tag lets callers cancel this request through OkGo by CacheTag_NewstockHomeMenu. No
        // cache key or mode is set, so OkGo's own defaults apply.
        PostRequest request = OkGo.post(url)
                .upJson(beanToJson(param))
                .tag(IxneLiaCacheManage.CacheTag_NewstockHomeMenu);
        request.execute(callback);
    }

    /**
     * Spac
     * 发行信息
     *
     * @param smart
     * @param code
     * @param absCallback
     */
    public void getSpacIssuanceInfo(RequestSmart smart, String code, BaseCallBack absCallback) {
        String path = "/jybapp/F10Service/IssuanceInfoSpac";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(absCallback);
    }

    /**
     * 获取基石投资者接口
     *
     * @param smart
     * @param code
     * @param lid
     * @param baseCallBack
     */
    public void getInvestorProfile(RequestSmart smart, String code, String lid, BaseCallBack baseCallBack) {
        // Uses RequestNewStockDetailsBrief2, which pairs the code with a String lid, unlike the
        // int lid that getManagerResume passes.
        String path = "/jybapp/F10Service/InvestorProfile";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief2 param = new RequestNewStockDetailsBrief2(code, lid);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * 获取回调比例列表
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getCallBackRatioList(RequestSmart smart, String code, AbsCallback baseCallBack) {
        // Sends only the code, through RequestCode rather than the brief bean, via OkGo with no
        // cache settings. Any AbsCallback subclass can then parse the reply.
        String path = "/jybapp/F10Service/CallBackRatioList";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestCode param = new RequestCode(code);
        OkGo.post(url).upJson(beanToJson(param)).execute(baseCallBack);
    }

    /**
     * spac
     * 获取公司简介,简版
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getNewStockBriefSpac(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        // Encrypted in the same way as getNewStockDetailsBrief, on the SPAC-specific path; a
        // failure while encrypting leaves baseCallBack uncalled.
        String path = "/jybapp/F10Service/NewStockBriefSpac";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        try {
            HttpClientManager.postString().url(url).content(getSecretParam(beanToJson(param))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spac
     * 发起人简述
     *
     * @param smart
     * @param code
     * @param absCallback
     */
    public void getPromoterInfo(RequestSmart smart, String code, BaseCallBack absCallback) {
        // Posts the plain one-argument brief body to the SPAC promoter path through
        // HttpClientManager.
        String path = "/jybapp/F10Service/GetPromoterInfoSpac";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(absCallback);
    }

    /**
     * Spac
     * 投资方简述
     *
     * @param smart
     * @param code
     * @param absCallback
     */
    public void getInvestSpac(RequestSmart smart, String code, AbsCallback absCallback) {
        // The body here is not encrypted. The try catches only a throw while building or starting
        // the OkGo request.
        String path = "/jybapp/F10Service/NewStockInvestSpac";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestCode param = new RequestCode(code);
        try {
            OkGo.post(url).upJson(beanToJson(param)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Spac
     * 机构评级.简版
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getAgencyRatingInfo(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/AgencyRatingInfo";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestNewStockDetailsBrief param = new RequestNewStockDetailsBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    /**
     * Spac
     * 发行结构
     *
     * @param smart
     * @param code
     * @param type
     * @param absCallback
     */
    public void getIssuingStructureSpac(RequestSmart smart, String code, int type, AbsCallback absCallback) {
        // Pairs the code with an int type in RequestByCodeAndType; no other method in this class
        // uses that bean.
        String path = "/jybapp/F10Service/NewStockIssuingStructureSpac";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestByCodeAndType param = new RequestByCodeAndType(code, type);
        try {
            OkGo.post(url).upJson(beanToJson(param)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * SPAC after merger
     *
     * @param smart
     * @param pageindex
     * @param pagesize
     * @param absCallback
     */
    public void getSpacAfterMerger(RequestSmart smart, int pageindex, int pagesize, AbsCallback absCallback) {
        // The four SPAC list calls differ only in path. Each sends buildPageParams output, a small
        // JSON object with lowercase paging keys, rather than a request bean.
        String path = "/jybapp/F10Service/NewStockSpacAftMerger";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        try {
            OkGo.post(url).upJson(buildPageParams(pageindex, pagesize)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SPAC after announcement
     *
     * @param smart
     * @param pageindex
     * @param pagesize
     * @param absCallback
     */
    public void getSpacAfterAnnouncement(RequestSmart smart, int pageindex, int pagesize, AbsCallback absCallback) {
        // Same body and transport as getSpacAfterMerger, aimed at the announcement list.
        String path = "/jybapp/F10Service/NewStockSpacAftAnnouncement";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        try {
            OkGo.post(url).upJson(buildPageParams(pageindex, pagesize)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SPAC after liquidation
     *
     * @param smart
     * @param pageIndex
     * @param pageSize
     * @param absCallback
     */
    public void getSpacAfterLiquidation(RequestSmart smart, int pageIndex, int pageSize, AbsCallback absCallback) {
        String path = "/jybapp/F10Service/NewStockSpacAftLiquidation";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        try {
            OkGo.post(url).upJson(buildPageParams(pageIndex, pageSize)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SPAC listed stocks
     *
     * @param smart
     * @param pageIndex
     * @param pageSize
     * @param absCallback
     */
    public void getSpacListedStocks(RequestSmart smart, int pageIndex, int pageSize, AbsCallback absCallback) {
        // Same paging body as the other SPAC lists, sent to the listed-stocks path through OkGo.
        String path = "/jybapp/F10Service/NewStockSpacListedStocks";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        try {
            OkGo.post(url).upJson(buildPageParams(pageIndex, pageSize)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取融资融券的推送接口
     *
     * @param smart
     * @param callback
     */
    public void getWechatBrokerSwitches(RequestSmart smart, AbsCallback callback) {
        // The host is the push server, not the main server.
        String server = ServerManager.getInstance().getPushServer();
        String url = new UrlBuilder().setHost(server)
                .setPath("/push/GetWechatBrokerSwitchs")
                .append(smart)
                .build();

        // smart must not be null, because its m_userId is read directly for the body. The user id
        // therefore travels in the body while smart is also appended to the URL.
        RequstMarginGetPushSettingList requstMarginGetPushSettingList = new RequstMarginGetPushSettingList(smart.m_userId);
        PostRequest userHaveThisUrl = OkGo.post(url);
        userHaveThisUrl.upJson(beanToJson(requstMarginGetPushSettingList)).execute(callback);

    }

    /**
     * Builds the paging body by hand with lowercase keys. For example, pageindex 2 and pagesize 20
     * give {"pageindex":2,"pagesize":20}. put throws only for a null key, which these fixed keys
     * are not, so the catch does nothing but log.
     */
    public final String buildPageParams(int pageindex, int pagesize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageindex", pageindex);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject.toString();
        return jsonObject.toString();
    }


    /**
     * Searches sponsors with a RequestSearchSponsor built from sponsorCode and sponserType, posted
     * as plain JSON through HttpClientManager.
     */
    public void getSponsorsList(RequestSmart smart, String code, String sponsorCode, int pageindex, int pagesize, int sponserType, BaseCallBack baseCallback) {
        String path = "/jybapp/F10Service/SponsorsListNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestSearchSponsor request = new RequestSearchSponsor(sponsorCode, sponserType);
        HttpClientManager.postString().content(beanToJson(request)).url(url).build().execute(baseCallback);
    }

    public void getSponsorProjectOverview(RequestSmart smart, String sponsorId, String sponsorName, int pageIndex, int pageSize, AbsCallback baseCallback) {
        String path = "/jybapp/F10Service/SponsorProjectOverview";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        // The bean's constructor order is sponsorId, pageIndex, sponsorName, pageSize, which
        // differs from this method's parameter order. Keep that order when editing.
        RequestOverview param = new RequestOverview(sponsorId, pageIndex, sponsorName, pageSize);
        try {
            OkGo.post(url).upJson(getSecretParam(beanToJson(param))).execute(baseCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts plain JSON carrying paging, a type, a searchKey and the isSort flag.
     * getSponsorHistoryProjectsNew instead targets one sponsor on a different path and encrypts
     * its body.
     */
    public void getSponsorHistoryProjects(RequestSmart smart, int pageindex, int pagesize, int type, String searchKey, boolean isSort, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/SpoHisProjectsList";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();

        RequestSpoHisProjectsList param = new RequestSpoHisProjectsList(pageindex, pagesize, type, searchKey, isSort);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }

    public void getSponsorHistoryProjectsNew(RequestSmart smart, String sponsorId, String sponsorName, int pageindex, String lastProjCode, int pagesize, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/SpoHisProjectsNew";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();

        // Besides paging, the bean carries lastProjCode between pageindex and pagesize. The JSON
        // is encrypted, and a failure there leaves baseCallBack uncalled.
        RequestHistorySponsor requestHistorySponsor = new RequestHistorySponsor(sponsorId, sponsorName, pageindex, lastProjCode, pagesize);
        try {
            HttpClientManager.postString().url(url).content(getSecretParam(beanToJson(requestHistorySponsor))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 境外申请上市 列表
    public void getUsApplicationListing(RequestSmart smart, int pageIndex, int pageSize, BaseCallBack baseCallBack) {
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/USApplicationListingList")
                .append(smart)
                .build();
        // Uses a paging bean and HttpClientManager, unlike the SPAC lists, which send
        // buildPageParams through OkGo.
        RequestUSApplicationListingList requestUSApplicationListingList = new RequestUSApplicationListingList(pageIndex, pageSize);
        HttpClientManager.postString().url(url).content(beanToJson(requestUSApplicationListingList))
                .build().execute(baseCallBack);
    }

    /**
     * 境外公司财务简报
     *
     * @param smart
     * @param code
     * @param baseCallBack
     */
    public void getUsFinancialBrief(RequestSmart smart, String code, BaseCallBack baseCallBack) {
        String path = "/jybapp/F10Service/USFinancialBrief";
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath(path)
                .append(smart)
                .build();
        // Sends the code in RequestUSFinancialBrief rather than the shared brief bean, as plain
        // JSON.
        RequestUSFinancialBrief param = new RequestUSFinancialBrief(code);
        HttpClientManager.postString().url(url).content(beanToJson(param)).build().execute(baseCallBack);
    }


    /**
     * 获取节目链接地址与图片
     */
    public void getProgramUrlAndImage(String code, BaseCacheCallBack cacheCallBack) {
        // Built on the cloud server with the app-wide smart from JybApiUtils.getRequestSmart()
        // instead of a caller-supplied one. The code travels as the stockOrTempCode parameter of
        // the GET.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/GetProgramUrlAndImage")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).params("stockOrTempCode", code, new boolean[0])
                .url(url)
                .execute(cacheCallBack);
    }

    /*
     * 获取竞猜股票列表
     * */
    public void getGuessStockList(BaseCacheCallBack cacheCallBack) {
        // A parameterless GET on the cloud server; the only request data is the global smart
        // appended to the URL.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/guess/guessing/getStockList")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url).url(url).execute(cacheCallBack);
    }

    //初始化数据
    public void getIpoInvestorSearchList(RequestSmart smart, BaseCallBack baseCallback) {
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiShareHolderServer())
                .setPath("/shareholder/postIpoInvestorSearchList")
                .append(smart)
                .build();


        // The JWT is read from shared preferences on each call and sent as the raw Authorization
        // header value, with no scheme prefix added here.
        String jwt = JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", "");
        ((GetRequestBuilder) ((GetRequestBuilder) HttpClientManager.get().addHeader("Authorization", jwt)).url(url)).build().execute(baseCallback);
    }

    //获取代码
    public void getIpoInvestorStockListDefault(RequestSmart smart, String code, BaseCallBack baseCallback) {

        // Delegates with 0 for bondLevel, investorType, matchType and isBond, and passes code in
        // the lid position.
        getIpoInvestorStockList(smart, code, 0, 0, 0, 0, baseCallback);
    }
    //获取投资者详情搜索结果列表
    public void getIpoInvestorStockList(RequestSmart smart, String lid, int bondLevel, int investorType, int matchType, int isBond, BaseCallBack baseCallback) {
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiShareHolderServer())
                .setPath("/shareholder/postIpoInvestorStockList")
                .append(smart)
                .build();
        RequestPostIPOInvestorHistoryProject requestPostIPOInvestor = new RequestPostIPOInvestorHistoryProject(
                lid, bondLevel, investorType, matchType, isBond);
        try {
            // This is the only HttpClientManager call here that sets the media type explicitly to
            // JSON with UTF-8. The try catches a throw while building or starting the request.
            HttpClientManager.postString().url(url).content(beanToJson(requestPostIPOInvestor)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(baseCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getIpoInvestorList(RequestSmart smart, int pageindex, int pagesize, int orderType, int orderAsc, BaseCallBack baseCallback) {
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiShareHolderServer())
                .setPath("/shareholder/postIpoInvestorList")
                .append(smart)
                .build();
        // The bean takes pageindex, pagesize, orderType and orderAsc in that order, and all four
        // go in as given.
        RequestPostIPOInvestor requestPostIPOInvestor = new RequestPostIPOInvestor(pageindex, pagesize, orderType, orderAsc);
        HttpClientManager.postString().content(beanToJson(requestPostIPOInvestor)).url(url).build().execute(baseCallback);

    }

    public void getInvestorSummary(RequestSmart smart, String investorCode, AbsCallback absCallback) {
        String path = "/shareholder/investorSummary";
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiShareHolderServer())
                .setPath(path)
                .append(smart)
                .build();
        RequestInvestorSummary requestInvestorSummary = new RequestInvestorSummary(investorCode);
        try {
            // Uses OkGo on the shareholder server, whereas the other shareholder calls in this
            // class go through HttpClientManager.
            OkGo.post(url).upJson(beanToJson(requestInvestorSummary)).execute(absCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
