/*
 * Builds and sends HTTP requests for market data screens, covering financial statements,
 * cross-border northbound and southbound fund flows, broker and institution holdings, exchange
 * rates and rankings. Each response is handed unparsed to a caller-supplied callback; stock picks
 * are the one exception. Each method builds a URL with UrlBuilder from a host (the inherited
 * mServerM or the ServerManager singleton), a path and the common RequestSmart parameters. It then
 * either sends a GET with query values or turns a request bean into JSON with the inherited
 * beanToJson and POSTs it through OkGo or HttpClient. Stock picks go out as one RDS request
 * instead, and the reply is converted into a ResponseStockPicks before it reaches a
 * StockPicksCallback. Callers share one instance, and no method here relies on another having been
 * called first.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestStockPicks;
import com.evdevan.comm.service.reportService.response.ResponseStockPicks;
import com.evdevan.comm.utils.JWTSPUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.service.market.request.RequestBrokerHoldDetail;
import com.velverio.market.service.market.request.RequestBrokerHoldList;
import com.velverio.market.service.market.request.RequestBrokerHoldStockChangeRank;
import com.velverio.market.service.market.request.RequestBrokerHoldStockList;
import com.velverio.market.service.market.request.RequestBrokerItemData;
import com.velverio.market.service.market.request.RequestCBBC;
import com.velverio.market.service.market.request.RequestFinaceDetail;
import com.velverio.market.service.market.request.RequestFinanceDetailNew;
import com.velverio.market.service.market.request.RequestHistoryMoney;
import com.velverio.market.service.market.request.RequestInParamstockCode;
import com.velverio.market.service.market.request.RequestInternationaleDate;
import com.velverio.market.service.market.request.RequestMarketHold;
import com.velverio.market.service.market.request.RequestMktSGT;
import com.velverio.market.service.market.request.RequestMoneyFlow;
import com.velverio.market.service.market.request.RequestMoneyTrendChart;
import com.velverio.market.service.market.request.RequestMoneyTrendChartNow;
import com.velverio.market.service.market.request.RequestTenBigDealDate;
import com.velverio.market.service.market.request.RequestTransActionDetails;
import com.velverio.market.service.market.request.RequestUpBang;
import com.velverio.market.service.market.response.ResponseMarketOther;
import com.velverio.market.service.newstockService.request.RequestNewStockDetailsBrief;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse;
import com.lzy.okgo.OkGo;
import com.ixnelia.quotes.quotes.bean.request.MarketGetBrokerHoldChangeRequest;
import com.ixnelia.quotes.quotes.bean.request.MarketGetCapitalDetailRequest;
import com.ixnelia.quotes.quotes.bean.request.MarketGetPositionChangeRequest;
import com.ixnelia.quotes.quotes.bean.request.MarketNorthSouthPositionDetailRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

/**
 * Every public request method returns void, so its outcome reaches the caller only through the
 * callback it was given. Errors from the transport are never thrown back to the caller from these
 * methods. Hosts come from two sources: the F10, price and some cloud calls read the inherited
 * mServerM, while the northSouthTrack, arkTracking and most stockData calls read
 * ServerManager.getInstance().
 */
public class MarketFlowService extends BaseService {

    public IReportServiceParser reportParser = new IReportServiceParser();

    /**
     * Created as soon as the class is loaded, so getInstance normally hands back this object. The
     * field is public and not final, so other code can replace it or set it to null.
     */
    public static MarketFlowService instance = new MarketFlowService();


    /**
     * Returns the shared instance, building a fresh one only when the field has been set to null.
     * For example, after instance = null the next call creates a new service, stores it and
     * returns it, and later calls reuse it.
     */
    public static MarketFlowService getInstance() {

        if (instance == null) {

            instance = new MarketFlowService();
        }
        return instance;
    }

    /**
     * Alias of getInstance that returns the same shared object and follows the same null rule.
     */
    public static MarketFlowService getInstance14() {
        return getInstance();
    }

    /**
     * 财务数据获取业绩预告
     * code	股票代码(区分大小写)	String	是
     * pageSize	页大小	Int32	是
     * pageIndex	页索引	Int32	是
     */
    public void getFinanceEpsForecast(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // All three values go into the query string through UrlBuilder together with the common
        // parameters from JybApiUtils, and the request is a plain GET with no body. pageIndex and
        // pageSize are sent exactly as given, with no range check here.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .append("pageIndex", pageIndex)
                .append("pageSize", pageSize)
                .setPath("/jybapp/F10Service/GetFinanceEPSForecast")
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * 经营构成数据接口
     *
     * @param code     股票代码
     * @param callBack 回调
     */
    public void getFinanceRevenueComponent(String code, BaseCacheCallBack callBack) {
        // Unlike the EPS forecast call, the stock code is not appended in UrlBuilder. It is added
        // with OkGo's params on the GET, which also places it in the query string.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetFinanceRevenueComponent")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.get(url)
                .params("code", code)
                .execute(callBack);
    }

    /**
     * 历史资金流接口
     *
     * @param reqParam 请求参数
     * @param code     股票代码
     * @param pagesize 页面大小
     * @param date     起始日期，为空则从当天倒数
     * @param pageno   页面索引
     * @param callBack 回调
     */
    public void getHistoryMoneyFlows(RequestSmart reqParam, String code, int pagesize, String date, int pageno, BaseCallBack callBack) {
        // Only the caller's common parameters travel in the URL; code, page size, date and page
        // number go in a JSON body. The two ints are turned into strings by concatenation before
        // the bean is built, so pagesize 20 and pageno 1 become "20" and "1".
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/HistoryMoneyFlows")
                .append(reqParam)
                .build();
        RequestHistoryMoney request = new RequestHistoryMoney(code, pagesize + "", date, pageno + "");
        String json = beanToJson(request);
        // Posted through HttpClient rather than OkGo, with no timeout override. The result goes to
        // the BaseCallBack that was passed in.
        HttpClient.postString()
                .setUrl(url)
                .setContent(json)
                .build()
                .execute(callBack);
    }

    /**
     * 沪深股市沪深股通持股变动
     *
     * @param tradeDate     交易时间
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param callBack       回调
     */
    public void getNorthSouthHoldChange(String tradeDate, int asc, String northSouthType, int pageNo, int pageSize, int StockShareType, int sgtType, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        // Sent to the cloud host from ServerManager, with only the common parameters in the URL.
        // All filters travel in the RequestMoneyFlow body, whose constructor takes sgtType before
        // StockShareType, the reverse of this method's parameter order.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack//northSouth/GetNorthSouthHoldChange")
                .append(requestSmart)
                .build();
        RequestMoneyFlow request = new RequestMoneyFlow(tradeDate, northSouthType, sgtType, StockShareType, asc, pageNo, pageSize);
        String jsonStr = beanToJson(request);
        // upJson posts the serialised bean as a JSON request body.
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(callBack);
    }

    /**
     * 沪深股市沪深股通持股
     *
     * @param tradeDate     交易时间
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param callBack       回调
     */
    public void getNorthSouthHold(String tradeDate, int asc, String northSouthType, int pageNo, int pageSize, int sgtType, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        // The same filters are written twice: as query parameters on the URL and again in the
        // RequestMarketHold JSON body. In the query, sgtType is sent under the key sort. Changing
        // a filter therefore means changing both places so that the two stay in step.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack//northSouth/GetNorthSouthHold")
                .append(requestSmart)
                .append("asc", asc)
                .append("northSouthType", northSouthType)
                .append("pageNo", pageNo)
                .append("pageSize", pageSize)
                .append("sort", sgtType)
                .append("tradeDate", tradeDate)
                .build();
        RequestMarketHold request = new RequestMarketHold(tradeDate, northSouthType, sgtType, asc, pageNo, pageSize);
        String jsonStr = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(callBack);
    }

    /**
     * 获取汇率数据
     *
     * @param reqParam 请求参数
     * @param date     报价日期
     * @param callBack 回调
     */
    public void getExchangeRateList(RequestSmart reqParam, String date, BaseCallBack callBack) {
        // The URL carries only the caller's common parameters. The body pairs the quote date with
        // a fixed "0" as the second field of RequestInternationaleDate.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/ExRateList")
                .append(reqParam)
                .build();
        RequestInternationaleDate request = new RequestInternationaleDate(date, "0");

        String json = beanToJson(request);

        // This is the only request in the class with explicit timeouts. Connect, read and write
        // are each capped at 15000 ms (15 seconds), and the caps are set after build() and apply
        // to this call alone.
        HttpClient
                .postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .setConnectTimeout(15000L)
                .setReadTimeout(15000L)
                .setWriteTimeout(15000L)
                .execute(callBack);
    }

    /**
     * A block's quote list (StockInternationaleActivity): its stocks' name, code, price and change %.
     *
     * @param reqParam  请求参数
     * @param blockCode 板块代码
     * @param callBack  回调
     */
    public void requestInternationaleData(RequestSmart reqParam, String blockCode, BaseCallBack callBack) {
        // A GET where the block code rides in the query string as code, next to the caller's
        // common parameters. No body is sent.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/international")
                .append(reqParam)
                .append("code", blockCode)
                .build();
        HttpClient.get()
                .setUrl(url)
                .build()
                .execute(callBack);
    }

    /**
     * 获取市场综合指标数据
     *
     * @param reqParam 请求参数
     * @param callBack 回调
     */
    public void getMarketOtherIndex(RequestSmart reqParam, BaseCallBack callBack) {
        // Takes no filter beyond the common parameters, so every call asks the same endpoint for
        // the same data.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/mkt_other/index")
                .append(reqParam)
                .build();

        HttpClient.get()
                .setUrl(url)
                .build()
                .execute(callBack);
    }

    /**
     * 市场综合指标数据排行
     *  @param reqParam 请求参数
     * @param asc
     * @param start
     */
    public void getMarketOtherRank(RequestSmart reqParam, int asc, final int start, final String code,
                                   ResponseMarketOther.DataBean.SectionsBean.ListBean listBean, final ResultCallback callback) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/mkt_other/rank")
                .append(reqParam)
                .build();
        // The caller's section bean is changed in place and then serialised as the request body,
        // so after the call it keeps the new asc, start, top and code values. top is always 20
        // here. For example, asc 1, start 40 and a given code end up in the bean beside top 20,
        // whatever top it held before.
        listBean.setAsc(asc);
        listBean.setStart(start);
        listBean.setTop(20);
        listBean.setCode(code);

        String json = beanToJson(listBean);

        // The response goes to a ResultCallback rather than a BaseCallBack, as in getSgtRank.
        HttpClient.postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .execute(callback);
    }

    /**
     * 沪港通 -- 深港通 -- 沪深港通额度
     *
     * @param reqParam
     * @param isTop
     * @param asc
     * @param start
     * @param count
     * @param callback
     */
    public void getSgtRank(RequestSmart reqParam, String isTop, String asc, String start, String count,
                           String sortId, String lang, String version, final ResultCallback callback) {
        // Every filter is passed through as a string without conversion, in the order the
        // RequestMktSGT constructor expects. lang and version come from the caller rather than
        // from LanguageUtil, which getBrokerHoldStockProfiling uses.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/mkt_sgt_rank")
                .append(reqParam)
                .build();

        RequestMktSGT requestMktSGT = new RequestMktSGT(isTop, asc, start, count, sortId, lang, version);

        String json = beanToJson(requestMktSGT);

        HttpClient
                .postString()
                .setUrl(url)
                .setContent(json)
                .build()
                .execute(callback);
    }

    /**
     * 沪深港通行业排行
     *
     * @param tradeDate      时间 格式：yyyy-MM-dd (为空默认返回该账号套餐当天)
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param span           1: 北上资金流入行业排序，-1: 资金流出行业排序
     * @param back
     */
    public void getNorthSouthIndustry(String tradeDate, String northSouthType, int span, RequestSmart reqParam, BaseCacheCallBack back) {
        // A GET with every filter in the query string and no body. span is turned into text before
        // it is appended, so 1 becomes "1" and -1 becomes "-1".
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/getNorthSouthIndustry")
                .append(reqParam)
                .append("tradeDate", tradeDate)
                .append("span", span + "")
                .append("northSouthType", northSouthType)
                .build();
        OkGo.get(url).execute(back);
    }

    /**
     * 沪港通实时行业排行
     *
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param back
     */
    public void getNorthSouthIndustryToday(String northSouthType, int isDelay, RequestSmart reqParam, BaseCacheCallBack back) {
        // Uses the same query shape as getNorthSouthIndustry but without a trade date or span.
        // isDelay is converted to text before it is appended.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/getNorthSouthIndustryToday")
                .append(reqParam)
                .append("isDelay", isDelay + "")
                .append("northSouthType", northSouthType)
                .build();
        OkGo.get(url).execute(back);
    }

    /**
     * 沪深港通实时行业资金流入排行榜/资金流出排行榜
     *
     * @param tradeDate      时间 格式：yyyy-MM-dd 为空默认返回该账号套餐当天
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param StockShareType 排序方式 1：实时涨幅倒排序，-1：实时涨幅顺排序
     * @param sgtType        股通类型 1：沪股通，2：深股通，沪港通张跌明排序走的是沪股通，深股通张跌明排序走的是深股通，
     *                       北上资金实时张跌幅明排序走的是北上资金，南下资金实时张跌幅明排序走的是南下资金
     * @param back
     */
    public void getNorthSouthCapitalDetail(String tradeDate, int asc, String northSouthType, int pageNo, int pageSize, int StockShareType, int sgtType, RequestSmart reqParam, BaseCacheCallBack back) {
        // Builds the same RequestMoneyFlow body as getNorthSouthHoldChange, with the same argument
        // order, so the two requests differ only in endpoint path. Only the common parameters are
        // in the URL.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthCapitalDetail")
                .append(reqParam)
                .build();
        RequestMoneyFlow form = new RequestMoneyFlow(tradeDate, northSouthType, sgtType, StockShareType, asc, pageNo, pageSize);
        String jsonStr = beanToJson(form);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(back);
    }

    /**
     * 沪港通实时行业资金流入趋势图
     *
     * @param tradeDate      时间 格式：yyyy-MM-dd 为空默认返回该账号套餐当天
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param back
     */
    public void getNorthSouthIndustryTrend(String tradeDate, String northSouthType, int count, RequestSmart reqParam, BaseCacheCallBack back) {
        // The URL holds only the common parameters. The date, direction and count go together in
        // the RequestMoneyTrendChart body.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack//northSouth/GetNorthSouthIndustryTrend")
                .append(reqParam)
                .build();
        RequestMoneyTrendChart form = new RequestMoneyTrendChart(tradeDate, northSouthType, count);
        String jsonStr = beanToJson(form);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(back);
    }

    /**
     * 沪港通实时行业资金流入分时图
     *
     * @param northSouthType 北: 北上资金，南： 南下资金
     * @param count          数据条数
     * @param isDelay        1: 分时图 0：实时交易日
     * @param reqParam
     * @param back
     */
    public void getNorthSouthIndustryTrendMinute(String blockIndexCode, String northSouthType, int count, int isDelay,
                                                 RequestSmart reqParam, BaseCacheCallBack back) {
        // The block code, direction and count are sent twice: once in the query string and once in
        // the RequestMoneyTrendChartNow body. isDelay appears only in the query string, and the
        // body's last field is always an empty string. count is converted to text in both places,
        // so 240 becomes "240".
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthIndustryTrendMinute")
                .append(reqParam)
                .append("northSouthType", northSouthType)
                .append("blockIndexCode", blockIndexCode)
                .append("isDelay", isDelay)
                .append("count", count + "")
                .build();
        RequestMoneyTrendChartNow form = new RequestMoneyTrendChartNow(blockIndexCode, northSouthType, count + "", "");
        String jsonStr = beanToJson(form);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(back);
    }

    /**
     * 沪港通实时行业资金流入/出股票排行榜
     *
     * @param northSouthType
     * @param industryCode
     * @param reqParam
     * @param back
     */
    public void getNorthSouthIndustryStock(String northSouthType, String industryCode, int isDelay, int StockShareType, int pageNo, int pageSize, int sgtType,
                                           RequestSmart reqParam, BaseCacheCallBack back) {
        // A GET whose filters are all turned into text before they are appended to the query.
        // pageNo is sent under start and pageSize under count, so pageNo 0 with pageSize 20
        // becomes start=0 and count=20.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthIndustryStock")
                .append(reqParam)
                .append("northSouthType", northSouthType)
                .append("industryCode", industryCode + "")
                .append("asc", isDelay + "")
                .append("sort", StockShareType + "")
                .append("start", pageNo + "")
                .append("count", pageSize + "")
                .build();
        OkGo.get(url).execute(back);
    }

    /**
     * 14.权证分布-认购-认沽值
     *
     * @param code     股票代码
     * @param back
     */
    public void getCbbcOutstandingProfiling(String code, String span, RequestSmart reqParam, BaseCallBack back) {
        // Only the common parameters go in the URL. The body is built from RequestCBBC with the
        // code, an empty second field, the caller's span and a fixed 10.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/stockData/GetCBBCOutstandingProfiling")
                .append(reqParam)
                .build();
        RequestCBBC form = new RequestCBBC(code, "", span, 10);
        String jsonStr = beanToJson(form);
        // Sets the JSON media type with UTF-8 explicitly on HttpClient; the other postString calls
        // in this class that do not call setMediaType leave it unset.
        HttpClient
                .postString()
                .setContent(jsonStr)
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .setUrl(url)
                .build()
                .execute(back);
    }

    /**
     * 主板资料-空壳资料
     *
     * @param code     股票代码(区分大小写)
     * @param callBack 回调接口
     */
    public void getPromoterInfoSpac(String code, BaseCacheCallBack callBack) {
        // The stock code goes in a RequestNewStockDetailsBrief JSON body rather than the query
        // string. The URL carries only the common parameters from JybApiUtils.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetPromoterInfoSpac")
                .append(JybApiUtils.getRequestSmart())
                .build();
        RequestNewStockDetailsBrief request = new RequestNewStockDetailsBrief(code);
        String json = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(json)
                .url(url)
                .execute(callBack);
    }

    /**
     * 获取沪深股通股市发现内容
     *
     * @param northSouthType 北：北上资金，南：南下资金，空多数据
     * @param isDelay        0：实时；1：17:00后盘中解决（默认为1）
     * @param sortId         排序字段 201：北上资金实时张跌幅排序
     *                       203：北上资金买入张跌幅排序
     *                       204：南下资金实时张跌幅排序
     *                       206：北上资金当日买入排序
     * @param asc            排序方式 1：实时涨幅倒排序，-1：实时涨幅顺排序  扩展可按实时涨幅排序
     * @param start          开始位数，从0开始
     * @param count          数据条数
     * @param callBack       回调接口
     */
    public void getNorthSouthDiscover(String northSouthType, int isDelay, int sortId, int asc, int start, int count, int version, int type, BaseCacheCallBack callBack) {
        // Reads the common parameters from JybApiUtils.getRequestSmart instead of taking a
        // RequestSmart from the caller. All eight filters, including version and type, go in the
        // MarketGetCapitalDetailRequest body in constructor order.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthDiscover")
                .build();
        MarketGetCapitalDetailRequest request = new MarketGetCapitalDetailRequest(northSouthType, isDelay, sortId, asc, start, count, version, type);
        String jsonStr = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(callBack);
    }

    /**
     * 沪深股通股资金流入排行
     *
     * @param northSouthType 北：北上资金，南：南下资金，空多数据
     * @param tradeDate      交易时间 格式：yyyy-MM-dd (为空默认返回该账号行情权限的当个交易日)
     * @param callBack       回调接口
     */
    public void getNorthSouthPosition(int northSouthType, String tradeDate, BaseCacheCallBack callBack) {
        // A GET with northSouthType as an int and tradeDate added through OkGo params. Most other
        // north/south calls here take the direction as a String instead.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthPosition")
                .build();
        OkGo.<String>get(url)
                .params("northSouthType", northSouthType)
                .params("tradeDate", tradeDate)
                .execute(callBack);
    }

    /**
     * 北上资金/南下资金增持榜
     *
     * @param northSouthType 北：北上资金，南：南下资金，空多数据
     * @param tradeDate      交易时间
     * @param start          开始位数，从0开始
     * @param count          数据条数
     * @param callBack       回调接口
     */
    public void getNorthSouthPositionDetail(int northSouthType, String tradeDate, int start, int count, int asc, int sort, int version,
                                            BaseCacheCallBack callBack) {
        // Paging, ordering, sort and version travel in the MarketNorthSouthPositionDetailRequest
        // body. Only the common parameters are in the URL.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthPositionDetail")
                .build();
        MarketNorthSouthPositionDetailRequest request = new MarketNorthSouthPositionDetailRequest(northSouthType, tradeDate, start, count, asc, sort, version);
        String jsonStr = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(callBack);
    }


    /**
     * 券商持仓变动 (broker position changes, BrokerStockChangeFragment): holding changes, deposits,
     * withdrawals and transfers on a trade day ("" the newest), and the trade days a page has
     * (type 0 holdings, 1 transfers, 2 deposits, 5 withdrawals).
     */
    public void getBrokerHoldChangeList(String tradeDate, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        // All four broker list calls delegate to getBrokerChange and differ only in endpoint path.
        // A change to the shared host or query shape there affects every one of them.
        getBrokerChange("/arkTracking/brokerHold/GetBrokerHoldChangeList", tradeDate, requestSmart, callBack);
    }

    public void getBrokerDepositList(String tradeDate, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        getBrokerChange("/arkTracking/brokerHold/GetBrokerDepositList", tradeDate, requestSmart, callBack);
    }

    public void getBrokerWithdrawList(String tradeDate, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        getBrokerChange("/arkTracking/brokerHold/GetBrokerWithdrawList", tradeDate, requestSmart, callBack);
    }

    public void getBrokerTransferList(String tradeDate, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        getBrokerChange("/arkTracking/brokerHold/GetBrokerTransferList", tradeDate, requestSmart, callBack);
    }

    /**
     * Uses the same host and query shape as getBrokerChange, plus the integer type. For example,
     * type 5 with tradeDate "" asks for the withdrawal page's trade days starting from the newest
     * date.
     */
    public void getTradeDateList(String tradeDate, int type, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/brokerHold/GetTradeDateList")
                .append(requestSmart)
                .append("tradeDate", tradeDate)
                .append("type", type)
                .build();
        OkGo.<String>get(url).execute(callBack);
    }

    /**
     * Shared GET for the broker change lists. It combines the ServerManager cloud host, the given
     * path, and the caller's RequestSmart and tradeDate in the query string, then hands the reply
     * to the cache callback unchanged.
     */
    private void getBrokerChange(String path, String tradeDate, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath(path)
                .append(requestSmart)
                .append("tradeDate", tradeDate)
                .build();
        OkGo.<String>get(url).execute(callBack);
    }
    /**
     * ARK持仓 -- 机构持仓变动
     */
    public void getPositionChange(String code, String startDate, String date, int type, BaseCacheCallBack callBack) {
        // Takes its cloud host from the inherited mServerM, while the other arkTracking calls read
        // ServerManager.getInstance().
        final String url = new UrlBuilder()
                .setHost(mServerM.getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/arkTracking/brokerHold/GetPositionChangeNew")
                .build();
        MarketGetPositionChangeRequest request = new MarketGetPositionChangeRequest(code, startDate, date, type);
        String jsonStr = beanToJson(request);
        // This is the only method in the class that calls addJWTHeaders, and it does so before the
        // POST is built. The body is sent with upString and an explicit UTF-8 JSON media type
        // rather than with upJson.
        addJWTHeaders();
        OkGo.<String>post(url)
                .upString(jsonStr, MediaType.parse("application/json; charset=utf-8"))
                .execute(callBack);
    }

    // 机构持股比例
    public void getShareholdersShareholding(String stockCode, BaseCacheCallBack callBack) {
        // Uses the US 13F host from mServerM. stockCode is appended in UrlBuilder before build, so
        // it is part of the query string and there is no body.
        final String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiUS13FServer())
                .append(JybApiUtils.getRequestSmart())
                .append("stockCode",stockCode)
                .setPath("/individualstocks/shareholdersShareholding")
                .build();
        OkGo.<String>get(url)
                .execute(callBack);
    }

    // 选股推荐接口
    public void fetchStockPicks(RequestSmart reqParam, RequestStockPicks requestStockPicks, final StockPicksCallback callback) {
        // A null code list is rejected at once with error -1 and empty strings, and no request is
        // made. An empty list is not caught here and goes out as an empty joined string.
        if (requestStockPicks.getList() == null) {
            if (callback != null) {
                callback.onError(-1, "", "");
            }
            return;
        }
        //转成rds请求
        String listStr = TextUtils.join(",", requestStockPicks.getList());
        // The codes are joined with commas, so ["00700", "AAPL"] becomes "00700,AAPL". The joined
        // string is sent with the device UUID from AppHelper as one RDS package request through
        // RDSRequestUtils instead of an HTTP client.
        RequestRDSPkg100  request = new RequestRDSPkg100(listStr, AppHelper.getUUID());
        BaseRDSRequestProtocol  reqProtocol = new BaseRDSRequestProtocol(request);
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(reqProtocol, new OnRDSResponseSuccessErrorListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                List<ResponseStockPicks.DataBean.ListBean> list;
                // Only an RDSStockPriceInfoResponse is accepted. Any other response type that
                // arrives through onSuccess is reported to the caller as error -1.
                if (response instanceof RDSStockPriceInfoResponse){
                    RDSStockPriceInfoResponse rdsStockPriceInfoResponse = (RDSStockPriceInfoResponse)response;
                    // Every level down to the list must be present. If stext, data or list is
                    // null, the caller gets error -1 rather than an empty result.
                    if (rdsStockPriceInfoResponse!=null&&rdsStockPriceInfoResponse.stext!=null&&rdsStockPriceInfoResponse.stext.data!=null&&rdsStockPriceInfoResponse.stext.data.list!=null){
                        ResponseStockPicks responseStockPicks = new ResponseStockPicks();
                        list = new ArrayList<>();
                        // Each RDS entry is copied field by field into a new ListBean (code, xj,
                        // name, zdf and zd), keeping the original order. Other fields of the RDS
                        // entry are dropped, and an empty RDS list still yields onSuccess with an
                        // empty list.
                        for (int i=0;i<rdsStockPriceInfoResponse.stext.data.list.size();i++){
                            ResponseStockPicks.DataBean.ListBean stockPicksItem = new ResponseStockPicks.DataBean.ListBean();
                            stockPicksItem.setCode(rdsStockPriceInfoResponse.stext.data.list.get(i).code);
                            stockPicksItem.setXj(rdsStockPriceInfoResponse.stext.data.list.get(i).xj);
                            stockPicksItem.setName(rdsStockPriceInfoResponse.stext.data.list.get(i).name);
                            stockPicksItem.setZdf(rdsStockPriceInfoResponse.stext.data.list.get(i).zdf);
                            stockPicksItem.setZd(rdsStockPriceInfoResponse.stext.data.list.get(i).zd);
                            list.add(stockPicksItem);
                        }
                        // Wraps the converted list so the caller receives a ResponseStockPicks
                        // whose data.list holds the entries built above.
                        ResponseStockPicks.DataBean data = new ResponseStockPicks.DataBean();
                        data.setList(list);
                        responseStockPicks.setData(data);
                        if (callback != null) {
                            callback.onSuccess(responseStockPicks);
                        }
                    }
                    else {
                        if (callback != null) {
                            callback.onError(-1, "", "");
                        }
                    }
                }
                else {
                    if (callback != null) {
                        callback.onError(-1, "", "");
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (callback != null) {
                    callback.onError(-1, "", "");
                }
            }
        });
    }



    /**
     * 是否港股机构追踪股票：data 1 为是（分析页的机构追踪栏）
     */
    public void getIsHKData(String stockCode, BaseCacheCallBack callBack) {
        // stockCode is added through OkGo params on the GET, whereas getExistHk appends it in
        // UrlBuilder for the same host.
        final String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiShareHolderServer())
                .setPath("/stockanalysis/isHKStock")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.<String>get(url)
                .params("stockCode", stockCode)
                .execute(callBack);
    }

    /**
     * 沪深股通股票追踪提示
     *
     * @param code
     * @param callBack
     */
    public void getStockTrackRemind(String code, BaseCacheCallBack callBack) {
        // The code is added as an OkGo query param. The URL otherwise carries only the common
        // parameters from JybApiUtils.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/northSouthTrack/northSouth/GetStockTrackRemind")
                .build();
        OkGo.<String>get(url)
                .params("code", code)
                .execute(callBack);
    }

    /**
     * sortid is always 202, so callers can choose type, direction, market and paging but never the
     * sort field.
     */
    public void getBlocksRank(String market, int type, int asc, int start, int count, BaseCacheCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/blocks_rank")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.<String>get(url)
                .params("type", type)
                .params("sortid", 202)
                .params("asc", asc)
                .params("market", market)
                .params("start", start)
                .params("count", count)
                .execute(callBack);
    }

    public void getBlockItemRank(int type, String sortid, String tradeDate, int market, int asc, int start, int count, BaseCacheCallBack callBack) {
        // All seven values are sent as OkGo query params on a GET to the block item ranking. No
        // body is sent.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/blockItem_rank")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.<String>get(url)
                .params("type", type)
                .params("blockcode", sortid)
                .params("sortmarket", tradeDate)
                .params("sortid", market)
                .params("asc", asc)
                .params("start", start)
                .params("count", count)
                .execute(callBack);
    }

    public void getExistHk(String code, BaseCacheCallBack callBack) {
        // Uses the same host as getIsHKData, but here the code is appended inside UrlBuilder under
        // the key stockCode.
        final String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiShareHolderServer())
                .append(JybApiUtils.getRequestSmart())
                .append("stockCode",code)
                .setPath("/stockanalysis/existHK")
                .build();
        OkGo.<String>get(url)
                .execute(callBack);
    }

    /**
     * 奇迹奇兵接口
     *
     * @param code     请求股票
     * @param callBack 回调
     */
    public void getActiveStock(RequestSmart reqParam, String code, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/ActiveStock")
                .append(reqParam)
                .build();

        // Reuses RequestTenBigDealDate with the stock code and three fixed string values, "0",
        // "-1" and "0", so only the code varies between calls.
        RequestTenBigDealDate request = new RequestTenBigDealDate(code, "0", "-1", "0");

        String json = beanToJson(request);

        HttpClient
                .postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .execute(callBack);
    }

    /**
     * @param code
     * @param callBack
     */
    public void getAllBrokers(RequestSmart reqParam, String code, int type, BaseCacheCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/stockData/getAllBroker")
                .append(reqParam)
                .build();
        RequestBrokerHoldList form;
        // TextUtils.isEmpty treats both null and "" as absent, so either one picks the type-only
        // constructor and the body carries no code. Any non-empty code, even one made of spaces,
        // is included.
        if (!TextUtils.isEmpty(code)) {
            form = new RequestBrokerHoldList(type, code);
        } else {
            form = new RequestBrokerHoldList(type);
        }
        String json = beanToJson(form);

        OkGo.<String>post(url)
                .upJson(json)
                .url(url)
                .execute(callBack);
    }

    /**
     * 获取沪深股通国市个股资金流排榜
     *
     * @param tradeDate      时间 格式：yyyy-MM-dd 为空默认返回该账号套餐当天
     * @param northSouthType 北：北上资金，南：南下资金
     * @param callBack
     */
    public void getNorthSouthTradeRank(String tradeDate, String northSouthType, RequestSmart reqParam, BaseCacheCallBack callBack) {
        // A GET with the trade date and direction as query values and the V2 ranking path. This
        // ranking takes no paging or sort parameters.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthTradeRankV2")
                .append(reqParam)
                .append("tradeDate", tradeDate)
                .append("northSouthType", northSouthType)
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * 主板资料-公司概况
     *
     * @param code     股票代码
     * @param callback 回调接口
     */
    public void getBriefCompanyIntroduction(String code, BaseCacheCallBack callback) {
        // The code and common parameters are appended in UrlBuilder, and the request is an untyped
        // OkGo GET.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .setPath("/jybapp/F10Service/GetBriefCompanyIntroduction")
                .build();

        OkGo.get(url).execute(callback);
    }

    /**
     * 获取历史交易日期列表
     *
     * @param northSouthType 北：北上资金，南：南下资金
     * @param count          数据条数
     * @param isRealTime     是否在交易日期之前插入当天 0：为不插入 1：为插入（默认）
     * @param callBack
     */
    public void getNorthSouthTradeDayList(String northSouthType, String count, int isRealTime, RequestSmart reqParam, BaseCacheCallBack callBack) {
        // date is always sent empty, and isRealTime is sent under the key type. count stays the
        // String the caller gave, for example "30".
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack//northSouth/GetNorthSouthTradeDayList")
                .append(reqParam)
                .append("date", "")
                .append("count", count)
                .append("northSouthType", northSouthType)
                .append("type", isRealTime)
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * 主板资料-董监高
     *
     * @param code     股票代码
     * @param callback 回调接口
     */
    public void getBriefDirectorSenior(String code, BaseCacheCallBack callback) {
        // Same shape as getBriefCompanyIntroduction, with only the path changed.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .setPath("/jybapp/F10Service/GetBriefDirectorSenior")
                .build();

        OkGo.get(url).execute(callback);
    }

    /**
     * 成交明细
     *
     * @param code     请求股票
     * @param posright 排序方向
     * @param callBack 回调
     */
    public void getTransactionDetails(RequestSmart reqParam, String code, int posright, int size, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/price/stock/gettransactiondetails")
                .append(reqParam)
                .build();
        // posright and size become strings for the bean, so posright -1 and size 50 become "-1"
        // and "50".
        RequestTransActionDetails request = new RequestTransActionDetails(code, posright + "", size + "");

        String json = beanToJson(request);

        HttpClient
                .postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .execute(callBack);
    }


    /**
     * 主板资料-分红
     *
     * @param code      股票代码(区分大小写)
     * @param pageIndex 页索引
     * @param pageSize  页大小
     * @param callBack  回调
     */
    public void getBriefDividend(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // Paging values go into the query string beside the code. No body is sent.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .append("pageIndex", pageIndex)
                .append("pageSize", pageSize)
                .setPath("/jybapp/F10Service/GetBriefDividend")
                .build();

        OkGo.get(url).execute(callBack);
    }

    /**
     * 沪深股通增减持排行榜
     *
     * @param northSouthType 北：北上资金，南：南下资金 空：全部
     * @param version        0：不需要添加变动原因；1：需要添加变动原因
     * @param sort           排序字段 201：北上资金实时张跌幅排序
     *                       203：北上资金买入张跌幅排序
     *                       204：南下资金实时张跌幅排序
     *                       206：北上资金当日买入排序
     * @param callBack
     */
    public void getNorthSouthChangeRank(int type, String northSouthType, int version, int start, int sort, int isDelay, RequestSmart reqParam,
                                        BaseCacheCallBack callBack) {
        // isDelay goes in the query string, while direction, sort, type, version and start go in
        // the RequestUpBang body. The constructor order there (northSouthType, sort, type,
        // version, start) differs from this method's parameter order.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/northSouthTrack/northSouth/GetNorthSouthChangeRank")
                .append(reqParam)
                .append("isDelay", isDelay)
                .build();
        RequestUpBang form = new RequestUpBang(northSouthType, sort, type, version, start);
        String jsonStr = beanToJson(form);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(callBack);
    }

    /**
     * 主板资料-股东变动
     *
     * @param code      股票代码
     * @param pageIndex 分页索引
     * @param pageSize  分页大小
     * @param callBack  回调接口
     */
    public void getBriefEquityChange(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // Same GET shape as the other F10 brief calls, with the code and paging appended in
        // UrlBuilder.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .append("pageIndex", pageIndex)
                .append("pageSize", pageSize)
                .setPath("/jybapp/F10Service/GetBriefEquityChange")
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * 美股大股东-机构持仓
     *
     * @param code      股票代码
     * @param pageIndex 分页索引
     * @param pageSize  分页大小
     * @param callBack  回调接口
     */
    public void getBriefInstitutionHold(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // Served by the US 13F host rather than the JYB host used by the other brief calls, though
        // the query shape is the same.
        final String url = new UrlBuilder()
                .setHost(mServerM.getCouldApiUS13FServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .append("pageIndex", pageIndex)
                .append("pageSize", pageSize)
                .setPath("/individualstocks/GetBriefInstitutionHold")
                .build();

        OkGo.get(url).execute(callBack);
    }

    /**
     * 美股-股票-高管持仓变化历史
     *
     * @param code      股票代码
     * @param pageIndex 分页索引
     * @param pageSize  分页大小
     * @param callBack  回调接口
     */
    public void getBriefPositionChangeHistory(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // Uses the JYB host, unlike getBriefInstitutionHold, but sends the same code and paging
        // query values.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .append("pageIndex", pageIndex)
                .append("pageSize", pageSize)
                .setPath("/jybapp/F10Service/GetBriefPositionChangeHistory")
                .build();

        OkGo.get(url).execute(callBack);
    }

    /**
     * 股民回购活动聚合
     *
     * @param code     股票代码
     * @param callBack 回调接口
     */
    public void getStockRepurchaseList(String code, BaseCacheCallBack callBack) {
        // Posts the code inside a RequestInParamstockCode JSON body to the shareholdertrace path
        // on mServerM's cloud host. It uses upString with an explicit UTF-8 JSON media type.
        final String url = new UrlBuilder()
                .setHost(mServerM.getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/shareholdertrace/repurchase/stockRepurchaseList")
                .build();
        RequestInParamstockCode form = new RequestInParamstockCode(code);
        String jsonStr = beanToJson(form);
        OkGo.<String>post(url)
                .upString(jsonStr, MediaType.parse("application/json; charset=utf-8"))
                .execute(callBack);
    }

    /**
     * 主板资料-沽空活动
     *
     * @param code      股票代码
     * @param pageIndex 分页索引
     * @param pageSize  分页大小
     * @param callBack  回调接口
     */
    public void getBriefShortSell(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // Same GET shape as the other F10 brief lookups, with the code and paging appended before
        // build.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .append(JybApiUtils.getRequestSmart())
                .append("code", code)
                .append("pageIndex", pageIndex)
                .append("pageSize", pageSize)
                .setPath("/jybapp/F10Service/GetBriefShortSell")
                .build();
        OkGo.get(url).execute(callBack);
    }

    /**
     * 主板资料-合併拆股
     *
     * @param code      股票代码
     * @param pageIndex 分页索引
     * @param pageSize  分页大小
     * @param callBack  回调接口
     */
    public void getBriefSplitMerge(String code, int pageIndex, int pageSize, BaseCacheCallBack callBack) {
        // Here code and paging are added through OkGo params after build rather than appended in
        // UrlBuilder, but the GET still carries them in the query.
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetBriefSplitMerge")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.<String>get(url)
                .params("code", code)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(callBack);
    }

    /**
     * 五日券商增减仓
     *
     * @param code     股票代码
     * @param callBack 回调接口
     */
    public void getBrokerHoldChange(String code, BaseCacheCallBack callBack) {
        // The code is the only field of the MarketGetBrokerHoldChangeRequest body. The URL uses
        // mServerM's cloud host with the common parameters.
        final String url = new UrlBuilder()
                .setHost(mServerM.getCloudServer())
                .append(JybApiUtils.getRequestSmart())
                .setPath("/stockData/getBrokerHoldChange")
                .build();
        MarketGetBrokerHoldChangeRequest request = new MarketGetBrokerHoldChangeRequest(code);
        String jsonStr = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .execute(callBack);
    }

    /**
     * ARK持仓-机构持仓增减仓榜
     */
    public void getBrokerHoldingChangeList(String date, RequestSmart requestSmart, BaseCacheCallBack callback) {
        // The date is the only filter and is appended as given. Its yyyy-MM-dd format is left to
        // the caller.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/brokerHold/GetBrokerHoldingChangeListNew")
                .append(requestSmart)
                .append("date", date)
                .build();

        OkGo.get(url).execute(callback);
    }

    /**
     * 沪深指数和个股买卖双方增减仓TOP10
     *
     * @param code       个股代码
     * @param StockShare 全部：0 买入:1 卖出:-1
     * @param Isdelay    0：实时交易日 1：交易日 [必填]  ---  代表 0:1点 18:00后"实时，1:历史"、
     * @param callBack   回调接口
     */
    public void getBrokerHoldStockChangeRank(RequestSmart smart, String code, int StockShare, int Isdelay, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/stockData/GetBrokerHoldStockChangeRank")
                .append(smart)
                .build();
        // The code, share direction and delay flag go in the body. The URL holds only the caller's
        // RequestSmart parameters.
        RequestBrokerHoldStockChangeRank pojo = new RequestBrokerHoldStockChangeRank(code, StockShare, Isdelay);
        String jsonStr = beanToJson(pojo);
        HttpClient
                .postString()
                .setContent(jsonStr)
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .setUrl(url)
                .build()
                .execute(callBack);
    }


    /**
     * 券商持股明细
     *
     * @param code     个股代码
     * @param callBack 回调接口
     */
    public void getBrokerHoldStockDetails(String code, String date, String brokerNumber, String type, BaseCacheCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/stockData/getBrokerHoldStockDetails")
                .append(JybApiUtils.getRequestSmart())
                .build();
        // RequestBrokerHoldDetail takes type before brokerNumber, the reverse of this method's
        // parameter order.
        RequestBrokerHoldDetail request = new RequestBrokerHoldDetail(code, date, type, brokerNumber);
        String jsonStr = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .url(url)
                .execute(callBack);
    }

    /**
     * 券商持仓正向排行
     *
     * @param date      传入时间 (yyyy-MM-dd)
     * @param isDelay   延迟数据 1：17点之后可获取当天数据 0：实时可获取当天数据
     * @param type      1：港股（沪股通深股通） 2：港股
     * @param sortId    排序字段ID 100：持股数 102：持仓占比 103：流通占比（暂无） 104：持仓变化 110：券商号 111：券商名字
     * @param asc       排序方式 1：涨幅顺排序，-1：涨幅倒排序
     * @param start     开始位数，从0开始
     * @param count     数据条数
     * @param callBack  回调接口
     */
    public void getBrokerHoldStockList(String date, int isDelay, int type, int sortId, int asc, int start, int count, BaseCacheCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/stockData/getBrokerHoldStockList")
                .append(JybApiUtils.getRequestSmart())
                .build();
        // All seven filters go in the JSON body in the same order as this method's parameters.
        // Only the common parameters from JybApiUtils are in the URL.
        RequestBrokerHoldStockList request = new RequestBrokerHoldStockList(date, isDelay, type, sortId, asc, start, count);
        String jsonStr = beanToJson(request);
        OkGo.<String>post(url)
                .upJson(jsonStr)
                .url(url)
                .execute(callBack);
    }

    /**
     * ARK持仓-机构持仓存量
     *
     * @param date         传入时间 (yyyy-MM-dd)
     * @param requestSmart 基础参数
     * @param callback     回调接口
     */
    public void getBrokerHoldingStore(String date, RequestSmart requestSmart, BaseCacheCallBack callback) {
        // Same host, query shape and callback handling as getBrokerHoldingChangeList and the other
        // ARK holding calls, with only the path changed.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/brokerHold/GetBrokerHoldingStoreNew")
                .append(requestSmart)
                .append("date", date)
                .build();

        OkGo.get(url).execute(callback);
    }

    /**
     * ARK持仓-机构持仓转换
     *
     * @param date         传入时间 (yyyy-MM-dd)
     * @param requestSmart 基础参数
     * @param callback     回调接口
     */
    public void getBrokerHoldingTransfer(String date, RequestSmart requestSmart, BaseCacheCallBack callback) {
        // Same GET shape as getBrokerHoldingStore, with the date as the only filter.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/brokerHold/GetBrokerHoldingTransferNew")
                .append(requestSmart)
                .append("date", date)
                .build();

        JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", "");
        OkGo.<String>get(url).execute(callback);
    }

    /**
     * ARK持仓-机构持仓携带
     *
     * @param date         传入时间 (yyyy-MM-dd)
     * @param requestSmart 基础参数
     * @param callback     回调接口
     */
    public void getBrokerHoldingCarry(String date, RequestSmart requestSmart, BaseCacheCallBack callback) {
        // Same GET shape as the other ARK holding calls, with the date as the only filter.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking//brokerHold/GetBrokerHoldingCarryNew")
                .append(requestSmart)
                .append("date", date)
                .build();

        OkGo.get(url).execute(callback);
    }

    /**
     * 沪深个股券商属性
     *
     * @param stockCode  个股代码
     * @param brokerCode 券商代码(没有请传空)
     * @param isDelay    0：实时交易日 1：交易日 [必填]  ---  代表 0:1点 18:00后"实时，1:历史"
     * @param fatype     2327-->top 1：买入前五券商 2：卖出前五券商
     * @param pageNo     起始位数
     * @param pagesize   数据条数
     * @param sortId     100: 券商持股数 增减仓数据总量
     *                   101: 券商持股数 增减仓比例
     *                   102: 券商持股数 流通盘比例
     *                   104: 券商持股数 导入日期
     * @param asc        1 涨幅顺排 -1 涨幅倒排
     */
    public void getBrokerHoldStockProfiling(RequestSmart smart, String stockCode, int pageNo, int pagesize, int sortId, int asc, String brokerCode,
                                            int fatype, int isDelay, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/stockData/GetBrokerHoldStockProfiling")
                .append(smart)
                .build();
        // The language is read from LanguageUtil at call time and added as the last bean field, so
        // a language switch takes effect on the next call. The constructor takes isDelay,
        // brokerCode and fatype before the paging and sort values, unlike this method's own order.
        RequestBrokerItemData pojo = new RequestBrokerItemData(stockCode, isDelay, brokerCode, fatype, pageNo, pagesize, sortId, asc,
                LanguageUtil.getLang());
        String jsonStr = beanToJson(pojo);
        HttpClient
                .postString()
                .setContent(jsonStr)
                .setMediaType(MediaType.parse("application/json; charset=utf-8"))
                .setUrl(url)
                .build()
                .execute(callBack);
    }

    /**
     * ARK持仓-机构持仓交易日
     *
     * @param date         传入时间 (yyyy-MM-dd)
     * @param type         0：实时，1：不包含当天
     * @param requestSmart 基础参数
     * @param callback     回调接口
     */
    public void getBrokerTradeDayList(String date, int type, RequestSmart requestSmart, BaseCacheCallBack callback) {
        // Sends the date and type in the query string on the ServerManager cloud host.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/arkTracking/brokerHold/GetBrokerTradeDayListNew")
                .append(requestSmart)
                .append("date", date)
                .append("type", type)
                .build();

        OkGo.get(url).execute(callback);
    }

    /**
     * 主板资料-董事会会议公告
     *
     * @param code     股票代码
     * @param pageIdx  页索引
     * @param pageSize 页大小
     * @param callback 回调接口
     */
    public void getFinanceBoardMeetings(String code, int pageIdx, int pageSize, BaseCacheCallBack callback) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetFinanceBoardMeetingNotifications")
                .append(JybApiUtils.getRequestSmart())
                .build();
        // pageIdx is sent under the key pageIndex, and all three values go as OkGo query params.
        OkGo.<String>get(url)
                .params("code", code)
                .params("pageIndex", pageIdx)
                .params("pageSize", pageSize)
                .execute(callback);
    }

    /**
     * 港股-重要財務指標-财务详细数据
     *
     * @param reqParam  请求参数
     * @param code     股票代码(区分大小写)
     * @param callBack 回调接口
     */
    public void getFinanceDetail(RequestSmart reqParam, String code, int period, int content, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/FinanceDetail")
                .append(reqParam)
                .build();

        // The code, period and content go in the RequestFinaceDetail body. This call sends no
        // paging values.
        RequestFinaceDetail request = new RequestFinaceDetail(code, period, content);

        String json = beanToJson(request);

        HttpClient
                .postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .execute(callBack);


    }

    /**
     * 港股-重要财务指标(新)
     *
     * @param code      股票代码(区分大小写)
     * @param pageIndex 页索引
     * @param pageSize  页大小
     * @param callBack  回调接口
     */
    public void getFinanceDetailNew(String code, int pageIndex, int pageSize, int period, int content, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetFinanceDetailNew")
                .append(JybApiUtils.getRequestSmart())
                .build();

        // The third constructor argument is fixed at 0 here and at 1 in
        // getFinanceDetailNewSecondary. That is the only difference between the two methods, which
        // share the same path and host.
        RequestFinanceDetailNew rfdn = new RequestFinanceDetailNew(code, pageIndex, 0, pageSize, period, content);

        String json = beanToJson(rfdn);

        HttpClient
                .postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .execute(callBack);
    }

    /**
     * 港股-重要财务指标(新)
     *
     * @param code      股票代码(区分大小写)
     * @param pageIndex 页索引
     * @param pageSize  页大小
     * @param callBack  回调接口
     */
    public void getFinanceDetailNewSecondary(String code, int pageIndex, int pageSize, int period, int content, BaseCallBack callBack) {
        final String url = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetFinanceDetailNew")
                .append(JybApiUtils.getRequestSmart())
                .build();

        // Identical to getFinanceDetailNew except for the fixed 1 passed as the third constructor
        // argument.
        RequestFinanceDetailNew rfdn = new RequestFinanceDetailNew(code, pageIndex, 1, pageSize, period, content);

        String json = beanToJson(rfdn);

        HttpClient
                .postString()
                .setContent(json)
                .setUrl(url)
                .build()
                .execute(callBack);
    }



    /**
     * Receives the outcome of fetchStockPicks: onSuccess with the converted picks, or onError,
     * which fetchStockPicks always calls with -1 and two empty strings.
     */
    public interface StockPicksCallback {
        void onSuccess(ResponseStockPicks response);

        void onError(int errorCode, String text, String subid);
    }

}
