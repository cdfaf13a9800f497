/*
 * Builds and sends HTTP requests for new-stock listings and details, bull/bear certificate data,
 * fund flows, account lookups, discussion and chatroom entries, and email binding, passing each
 * response to a callback supplied by the caller. Each method builds a URL with UrlBuilder from a
 * server host and a path, usually appending the RequestSmart parameters. It then either posts a
 * JSON body made by beanToJson or issues a GET with no body. Only the first two methods wrap the
 * JSON in getSecretParam and catch exceptions; the others let exceptions reach the caller.
 */
package com.velverio.market.service.newstockService;

import android.text.TextUtils;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.newstockService.request.RequestBindEmail;
import com.velverio.market.service.newstockService.request.RequestBindEmailSendCode;
import com.velverio.market.service.newstockService.request.RequestCBBCData;
import com.velverio.market.service.newstockService.request.RequestCheckBindEmailCode;
import com.velverio.market.service.newstockService.request.RequestIndustryFm;
import com.velverio.market.service.newstockService.request.RequestMarket;
import com.velverio.market.service.newstockService.request.RequestMarketHKNiuXiong;
import com.velverio.market.service.newstockService.request.RequestNewStockDetailsBrief;
import com.velverio.market.service.newstockService.request.RequestNewStockHomePage;
import com.velverio.market.service.newstockService.request.RequestStockFm;
import com.velverio.market.service.newstockService.response.ResponseBindEmailResult;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.velverio.market.service.newstockService.response.ResponseIndustryFm;
import com.velverio.market.service.newstockService.response.ResponseMarketHKNiuXiong;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;
import com.velverio.market.service.newstockService.response.ResponseNewStockNum;
import com.velverio.market.service.newstockService.response.ResponsePreloadAppH5Bean;
import com.velverio.market.service.newstockService.response.ResponseStockBase;
import com.velverio.market.service.newstockService.response.ResponseStockFm;
import com.velverio.market.service.newstockService.response.ResponseTradeRingEnter;
import com.velverio.market.service.newstockService.response.ResponseTradeRingTopics;
import com.velverio.market.service.response.ResponseNewStockAccountBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import unnamed.HttpClientManager;
import unnamed.ResultCallback;

/**
 * 新股服务
 */
public class MarketNewStockService extends BaseService {
    /**
     * Created when the class loads, so getInstance normally returns this object without taking its
     * null branch.
     */
    private static MarketNewStockService marketNewStockService = new MarketNewStockService();

    /**
     * Returns the shared instance, and creates a new one only if the field has become null.
     */
    public static MarketNewStockService getInstance() {
        if (marketNewStockService == null) {
            marketNewStockService = new MarketNewStockService();
        }
        return marketNewStockService;
    }

    /**
     * Private, so callers can reach an instance only through getInstance.
     */
    private MarketNewStockService() {
    }

    private String url;

    private boolean aipobookuselocal = false;

    /**
     * Static and public, so every caller shares this one list and any of them can change it.
     */
    public static ArrayList<String> anPanStocks = new ArrayList<>();

    /**
     * 获取新股首页列表信息
     */
    public void getNewStockHomePage(RequestSmart requestSmart, String marketType, int mylist, BaseCallBack<ResponseNewStockHomePage> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/NewStocksHomeNew")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestNewStockHomePage newStockHomePage = new RequestNewStockHomePage(marketType, mylist);
        // The bean is turned into JSON and then passed through getSecretParam before being set as
        // the POST body. If serializing or wrapping throws, the exception is printed and execute
        // is never reached, so this call delivers nothing to the callback.
        try {
            HttpClientManager.postString().url(url).setContent(getSecretParam(beanToJson(newStockHomePage))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新股基本介绍
     */
    public void getNewStockDetailsBrief(RequestSmart requestSmart, String symbol, BaseCallBack<ResponseNewStockDetailsBrief> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/NewStockBriefNew")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestNewStockDetailsBrief brief = new RequestNewStockDetailsBrief(symbol);
        // Same wrapped-and-guarded posting as getNewStockHomePage, with a body that carries only
        // the symbol.
        try {
            HttpClientManager.postString().url(url).setContent(getSecretParam(beanToJson(brief))).build().execute(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新股其它基本信息
     */
    public void getNewStockIssueDetails(RequestSmart requestSmart, String symbol, BaseCallBack<ResponseNewStockIussueDetails> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/IssuanceInfo")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestNewStockDetailsBrief brief = new RequestNewStockDetailsBrief(symbol);
        // Reuses the brief request bean with the same symbol, but posts plain JSON without
        // getSecretParam and without a try block, so any exception reaches the caller.
        HttpClientManager.postString().url(url).setContent(beanToJson(brief)).build().execute(baseCallBack);
    }


    /**
     * 获取新股申购数量
     */
    public void getApplyNewStocksCount(RequestSmart requestSmart, String symbol, BaseCallBack<ResponseNewStockNum> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/ApplyNewStocksCount")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestMarket brief = new RequestMarket(symbol);

        // The symbol is wrapped in a RequestMarket rather than the brief bean used by the two
        // detail calls above.
        HttpClientManager.postString().url(url).setContent(beanToJson(brief)).build().execute(baseCallBack);
    }

    /**
     * 新的牛熊获取接口
     */
    public void getMarketHKNiuXiongData(RequestSmart requestSmart, BaseCallBack<ResponseMarketHKNiuXiong> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/CBBCProportion")
                .append(requestSmart)
                .build();
        //请求Body参数
        RequestMarketHKNiuXiong brief = new RequestMarketHKNiuXiong("");
        // The body bean is built from a fixed empty string, so no caller argument reaches the
        // body; only requestSmart varies between calls.
        HttpClientManager.postString().url(url).setContent(beanToJson(brief)).build().execute(baseCallBack);
    }

    /**
     * 新的牛熊详情
     */
    public void getCBBCData(RequestSmart requestSmart, String symbol,String issuerid, BaseCallBack<ResponseCBBCData> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/CBBCCountRange")
                .append(requestSmart )
                .build();
        //请求Body参数
        RequestCBBCData brief = new RequestCBBCData(symbol, "0", issuerid, "1");
        // Only symbol and issuerid come from the caller; the other two bean arguments are the
        // fixed literals "0" and "1".
        HttpClientManager.postString().setContent(beanToJson(brief)).url(url).build().execute(baseCallBack);
    }



    /**
     * 获取资金流向
     *
     * */
    public void getStockFm(RequestSmart requestSmart, String mSymbol, int marketState, int HKuid, int USuid, int CNuid, BaseCallBack<ResponseStockFm> stockBaseCallBack) {
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/StockMF")
                .append(requestSmart)
                .build();

        // Ids are passed in parameter order: symbol, market state, then the HK, US and CN ids.
        RequestStockFm requestStockFm = new RequestStockFm(mSymbol, marketState, HKuid, USuid, CNuid);
        HttpClientManager.postString().setContent(beanToJson(requestStockFm)).url(url).build().execute(stockBaseCallBack);
    }

    /**
     * 获取行业资金流向
     *
     * */
    public void getIndustryFm(RequestSmart requestSmart, String mSymbol, int marketstate, int CNuid, int HKuid, int USuid, BaseCallBack<ResponseIndustryFm> baseCallBack) {
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/industryMF")
                .append(requestSmart)
                .build();

        // Here the ids run CN, HK, US, while getStockFm takes them as HK, US, CN. Callers must
        // follow each method's own parameter order or the ids end up swapped.
        RequestIndustryFm requestIndustryFm = new RequestIndustryFm(mSymbol, marketstate, CNuid, HKuid, USuid);
        HttpClientManager.postString().setContent(beanToJson(requestIndustryFm)).url(url).build().execute(baseCallBack);

    }

    /**
     * aipo云端账号
     *
     * @param UserJYBID  用户ID
     * @param baseCache 交易账号信息
     */
    public void getAIPOBookAccountTwo(int UserJYBID, final BaseCallBack<ResponseNewStockAccountBean> baseCache) {
        // Uses the cloud API host rather than the JYB server, and appends only jybId, with no
        // RequestSmart parameters.
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer())
                .setPath("/aiporecord/account/getAccountTwo")
                .append("jybId", UserJYBID)
                .build();

        HttpClientManager.get().url(url).build().execute(baseCache);
    }
    /**
     * aipo云端账号
     *
     * @param UserJYBID  用户ID
     * @param baseCache 交易账号信息
     */
    public void getAIPOBookAccountFromEIPO(int UserJYBID, final BaseCacheCallBack<ResponseNewStockAccountBean> baseCache) {
        // Builds the same URL as getAIPOBookAccountTwo. Only the transport differs: OkGo with a
        // BaseCacheCallBack instead of HttpClientManager with a BaseCallBack.
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer())
                .setPath("/aiporecord/account/getAccountTwo")
                .append("jybId", UserJYBID)
                .build();
        OkGo.get(url).execute(baseCache);
    }

    /**
     * aipo讨论区入口
     */
    public void getAIPOTradeRingEnter(String stockCode , BaseCallBack<ResponseTradeRingTopics> baseCache) {
        // Removes every upper- and lower-case E anywhere in the code, not just a prefix. For
        // example, "E01234" becomes "01234". A null stockCode throws NullPointerException here.
        stockCode = stockCode.replace("E", "");
        stockCode = stockCode.replace("e", "");
        // RequestSmart comes from JybApiUtils rather than from a parameter. The theme is read from
        // BaseConfig.IS_NIGHT_SKIN at call time: "dark" when it is true, "white" otherwise.
        String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiServer())
                .setPath("/tradingring/topic/getTopicTopAIPO")
                .append(JybApiUtils.getRequestSmart())
                .append("symbol",stockCode)
                .append("theme",BaseConfig.IS_NIGHT_SKIN ? "dark" : "white")
                .build();
        HttpClientManager.get().url(url).build().execute(baseCache);
    }

    /**
     * 获取股票分析数据
     * @param stockCode 股票代码
     * @param baseCache 回调
     */
    public void getNewStockOFAData(String stockCode, RequestSmart requestSmart, ResultCallback baseCache) {
        // Takes its host from ServerManager.getInstance() directly instead of the inherited
        // mServerM. The callback is a plain ResultCallback, so this method fixes no response type.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/F10Service/GetStockAnalysisData")
                .append(requestSmart)
                .append("code", stockCode)
                .build();
        HttpClientManager.get().url(url).build().execute(baseCache);
    }

    /**
     * 获取初始化信息
     * @param baseCache
     */
    public void getPreloadAppH5(BaseCallBack<ResponsePreloadAppH5Bean> baseCache) {
        // The URL carries no RequestSmart or query parameters, only the host and path.
        String url = new UrlBuilder().setHost(mServerM.getCouldApiServer())
                .setPath("/tradingring/getPreloadAppH5")
                .build();

        HttpClientManager.get().url(url).build().execute(baseCache);
    }

    /**
     * 获取价格详情
     * @param code
     * @param baseCache
     */
    public void getUserStockDetail(RequestSmart smart ,String code, BaseCallBack<ResponseStockBase> baseCache) {
        // Appends code before the RequestSmart parameters, the reverse of the order in
        // getNewStockOFAData.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/price/stock/base")
                .append("code", code)
                .append(smart)
                .build();
        HttpClientManager.get().url(url).build().execute(baseCache);
    }
    /**
     * 获取交易圈聊天室入口
     * @param stockCode
     * @param tabCallBack
     */
    public void getTradeRingEnter(String stockCode, final MyBaseCallBack<ResponseTradeRingEnter> tabCallBack) {
        // Returns at once for a null or empty code, so no request is made and the callback is
        // never called.
        if (TextUtils.isEmpty(stockCode)) return;
        // Removes each ".HK" occurrence, so "00700.HK" becomes "00700"; any other suffix is left
        // in place.
        String substring = stockCode.replace(".HK","");
        // Uses the trade-ring host, and the theme follows BaseConfig.IS_NIGHT_SKIN in the same way
        // as in getAIPOTradeRingEnter.
        String url = new UrlBuilder().setHost(mServerM.getTradeRingServer()).setPath("/stockInfoChatroom")
                .append("stockCode", substring)
                .append("theme", BaseConfig.IS_NIGHT_SKIN ? "dark" : "white")
                .build();
        OkGo.get(url).execute(tabCallBack);
    }
    /**
     * 绑定邮箱
     * @param smart
     * @param email
     * @param dayCount
     * @param baseCallBack
     */
    public void bindEmail(RequestSmart smart,String email,int dayCount,BaseCallBack<ResponseBindEmailResult> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/user-settings/BindEmail")
                .append(smart)
                .build();
        //请求Body参数
        RequestBindEmail brief = new RequestBindEmail(smart.m_userId,email,dayCount);
        // The body takes the user id from smart.m_userId, so a null smart throws here. dayCount is
        // an int in this method but a String in the two code methods below.
        HttpClientManager.postString().setContent(beanToJson(brief)).url(url).build().execute(baseCallBack);
    }
    /**
     * 发送邮箱验证码
     * @param smart
     * @param email
     * @param dayCount
     * @param baseCallBack
     */
    public void sendBindEmailCode(RequestSmart smart,String email,String dayCount,BaseCallBack<BaseResponseBean> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/AuthenticationService/SendEmail")
                .append(smart)
                .build();
        //请求Body参数
        RequestBindEmailSendCode brief = new RequestBindEmailSendCode(email,dayCount);
        // Posts only the email and dayCount strings; the user is identified only through the
        // RequestSmart parameters in the URL.
        HttpClientManager.postString().setContent(beanToJson(brief)).url(url).build().execute(baseCallBack);
    }
    /**
     * 验证绑定邮箱
     * @param smart
     * @param email
     * @param dayCount
     * @param baseCallBack
     */
    public void checkBindEmail(RequestSmart smart,String email,String dayCount,BaseCallBack<BaseResponseBean> baseCallBack){
        //请求URL
        String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/AuthenticationService/CheckEmail")
                .append(smart)
                .build();
        //请求Body参数
        RequestCheckBindEmailCode brief = new RequestCheckBindEmailCode(email,dayCount);
        // Has the same argument shape as sendBindEmailCode but a different request bean and path.
        HttpClientManager.postString().setContent(beanToJson(brief)).url(url).build().execute(baseCallBack);
    }


}
