/*
 * Builds RDS market-data requests and sends them over the shared StockSocketManager socket through
 * one singleton. Each public method fills a request bean, usually with an identifier from
 * AppHelper.getUUID(), and wraps it in a protocol object. The protocol is then sent in one of four
 * ways: directly with requestStockInfo and no callback; through requestBaseRDSResponseCallBack,
 * which hands a BaseRDSResponse to an OnRDSResponseListener; through
 * requestNewRDSResponseCallBack, which turns the raw reply string into a typed object with
 * BaseRDSCallBack.convertSuccess; or through requestTenDangPriceRDSResponseCallBack, which yields
 * an ItemReport. The three callback paths check the network, connect, run on the io scheduler with
 * an 8-second timeout and deliver results on the Android main thread. Some methods first record
 * their identifier in RDSSocketParser.fiveDayUuid or RDSSocketParser.anPanUuid.
 */
package com.velverio.market.service.stockSocket.config;

import android.text.TextUtils;
import android.util.Base64;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.ServiceBase;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.rds.BaseProtocol;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.ResponseRDSPrice;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.service.marketSocketService.callback.NoticeCloseLoadCallBackListener;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener;
import com.velverio.market.service.stockSocket.protocol.BaseRDSBrokerSeatUpJsonProtocol;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.protocol.BaseRDSYiDongDownJsonProtocol;
import com.velverio.market.service.stockSocket.protocol.BaseRDSYiDongRequestProtocol;
import com.velverio.market.service.stockSocket.protocol.BaseRDSYiDongUpJsonProtocol;
import com.velverio.market.service.stockSocket.protocol.RequestCommProtocol;
import com.velverio.market.service.stockSocket.protocol.RequestKCPanHouDataProtocol;
import com.velverio.market.service.stockSocket.protocol.RequestStockTenDangProtocol;
import com.velverio.market.service.stockSocket.request.BaseRDSRequestBean;
import com.velverio.market.service.stockSocket.request.RequestBrokerItemData;
import com.velverio.market.service.stockSocket.request.RequestDarkItemList;
import com.velverio.market.service.stockSocket.request.RequestFundFlow;
import com.velverio.market.service.stockSocket.request.RequestIndexConstituentStocks;
import com.velverio.market.service.stockSocket.request.RequestItemBrokerStatisticsData;
import com.velverio.market.service.stockSocket.request.RequestKCBPanHouOLTime;
import com.velverio.market.service.stockSocket.request.RequestRDSAH;
import com.velverio.market.service.stockSocket.request.RequestRDSBaseStockInfoData;
import com.velverio.market.service.stockSocket.request.RequestRDSBrokerWatch;
import com.velverio.market.service.stockSocket.request.RequestRDSBrokers;
import com.velverio.market.service.stockSocket.request.RequestRDSCurrentJYE;
import com.velverio.market.service.stockSocket.request.RequestRDSEntryOrders;
import com.velverio.market.service.stockSocket.request.RequestRDSFullTicksItemTradeTicks;
import com.velverio.market.service.stockSocket.request.RequestRDSFullTicksTradeResumes;
import com.velverio.market.service.stockSocket.request.RequestRDSGetBrokerListInfo;
import com.velverio.market.service.stockSocket.request.RequestRDSIndexData;
import com.velverio.market.service.stockSocket.request.RequestRDSIndexStocksData;
import com.velverio.market.service.stockSocket.request.RequestRDSItemPriceStatisticsData;
import com.velverio.market.service.stockSocket.request.RequestRDSKlineMinute;
import com.velverio.market.service.stockSocket.request.RequestRDSKlineTime;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketBlockRank;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketBlocksData;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketDynamicData;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketIndustryBlocksData;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketPushed;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketSHZPRank;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketSpreadTable;
import com.velverio.market.service.stockSocket.request.RequestRDSMarketStaticData;
import com.velverio.market.service.stockSocket.request.RequestRDSNewWeek52List;
import com.velverio.market.service.stockSocket.request.RequestRDSOLHistoryTime;
import com.velverio.market.service.stockSocket.request.RequestRDSOLTime;
import com.velverio.market.service.stockSocket.request.RequestRDSOLTimeBrief;
import com.velverio.market.service.stockSocket.request.RequestRDSOfferOnclickNumber;
import com.velverio.market.service.stockSocket.request.RequestRDSOfferOnclickQuotation;
import com.velverio.market.service.stockSocket.request.RequestRDSPrice;
import com.velverio.market.service.stockSocket.request.RequestRDSPriceList;
import com.velverio.market.service.stockSocket.request.RequestRDSPrices;
import com.velverio.market.service.stockSocket.request.RequestRDSRank;
import com.velverio.market.service.stockSocket.request.RequestRDSRankBA;
import com.velverio.market.service.stockSocket.request.RequestRDSRankCustomStatBrokerTrade;
import com.velverio.market.service.stockSocket.request.RequestRDSStockDynamic;
import com.velverio.market.service.stockSocket.request.RequestRDSStockRP;
import com.velverio.market.service.stockSocket.request.RequestRDSStockStatic;
import com.velverio.market.service.stockSocket.request.RequestRDSSubnewStock;
import com.velverio.market.service.stockSocket.request.RequestRDSTopN;
import com.velverio.market.service.stockSocket.request.RequestRDSTradeDetailData;
import com.velverio.market.service.stockSocket.request.RequestRDSUSPanHouStatus;
import com.velverio.market.service.stockSocket.request.RequestRDSYiDongAllMarketData;
import com.velverio.market.service.stockSocket.request.RequestRDSYiDongItemData;
import com.velverio.market.service.stockSocket.request.RequestSeatTracking;
import com.velverio.market.service.stockSocket.request.RequestStreetGoods;
import com.velverio.market.service.stockSocket.request.RequestUSPanHouSnapshot;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSBrokerSeatSubscribeResponse;
import com.velverio.market.service.stockSocket.response.RDSBrokerSeatTrackingResponse;
import com.velverio.market.service.stockSocket.response.RDSKlineMinuteResponse;
import com.velverio.market.service.stockSocket.response.RDSKlineTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketBlockRankResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketDrakItemResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketSpreadTableResponse;
import com.velverio.market.service.stockSocket.response.RDSNewStockListResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeBriefResponse;
import com.velverio.market.service.stockSocket.response.RDSRankCustomStatBrokerTradeResponse;
import com.velverio.market.service.stockSocket.response.RDSStockInfoBaseResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongItemNotFullResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongItemResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongJsonSetResponse;
import com.velverio.market.service.stockSocket.response.RDSYiDongUpJsonSetResponse;
import com.velverio.market.service.stockSocket.response.ResposeGetBrokerListInfoBean;
import com.velverio.market.service.stockSocket.response.ResposeMarketPushedBean;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.DarkMarketConfigManager;
import unnamed.HomeMenuHelper;
import unnamed.MarketSpreadCache;
import unnamed.RequestHandle;
import unnamed.Subscribable;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Methods that return a boolean return true only when
 * MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData blocks the code, in which case
 * nothing is sent. They return false in every other case, including when nothing was sent because
 * the manager was null or the kline type was unknown, so false does not prove that a request went
 * out.
 */
public class RDSRequestUtils {
    /**
     * Timeout in seconds used by every callback chain below. If the upstream sends no signal
     * within this span, the chain fails with a timeout error instead of waiting forever for a
     * socket reply.
     */
    public final static long Request_TimeOut = 8L;
    /**
     * The same 8-second span in milliseconds, 8 * 1000 = 8000, for callers that need a millisecond
     * value.
     */
    public final static long Request_TimeOut_M = 8 * 1000L;

    /**
     * The constructor is private, so the only instance is the one created inside InstanceHolder.
     */
    private RDSRequestUtils() {
    }

    /**
     * Returns the single shared instance held by InstanceHolder. The holder class is initialised
     * on first use, and JVM class initialisation runs only once, so concurrent first calls still
     * share one object.
     */
    public static RDSRequestUtils getInstance() {
        return RDSRequestUtils.InstanceHolder.getInstance9();
    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, not when
     * RDSRequestUtils loads.
     */
    public static class InstanceHolder {
        private static final RDSRequestUtils instance = new RDSRequestUtils();

        private InstanceHolder() {
        }

        public static RDSRequestUtils getInstance9() {
            return instance;
        }

    }

    /**
     * Reads the stored real-time or delayed RDS address in "host:port" form and returns it as an
     * RDSConfig together with the stored user name and the decoded key_pad value. It returns null
     * when the address is empty, has no colon, or cannot be parsed.
     */
    public static RDSConfig getIpAndPort() {
        try {
            String rdsRealOrDelayAddress = ServerManager.getRdsRealOrDelayAddress(BaseApplication.baseContext);
            // An empty value or a value without ':' skips parsing and falls through to the null
            // return, so callers must handle null.
            if (!TextUtils.isEmpty(rdsRealOrDelayAddress) && rdsRealOrDelayAddress.contains(":")) {
                // Only the first two pieces are used. "host:9000" gives ip "host" and port 9000,
                // and any text after a second colon is ignored.
                String[] split = rdsRealOrDelayAddress.split(":");
                String ip = split[0];
                // A non-numeric port throws NumberFormatException. It is caught below, and the
                // method then returns null.
                int port = Integer.parseInt(split[1]);
                String key_userName = JYB_User.getInstance(BaseApplication.baseContext).getString("key_UserName", "");
                String eStr = JYB_User.getInstance(BaseApplication.baseContext).getString("key_pad", "");
                // The stored key_pad string is Base64-decoded with the
                // ServiceBase.SAVA_OR_EXTRACT_PWD flags before it is placed in the config.
                // Malformed Base64 throws IllegalArgumentException, which the catch turns into a
                // null result.
                String key_pad = new String(Base64.decode(eStr, ServiceBase.SAVA_OR_EXTRACT_PWD));
                return new RDSConfig(ip, port, key_userName, key_pad);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on an empty or colon-less address and after any exception in the try block.
        return null;
    }

    /**
     * 重新登录
     */
    public void reLoginToRDS() {
        // All failures in this method are caught and dropped silently, so a failed re-login gives
        // the caller no signal.
        try {

            ArrayList<ResponseServersDomain.RdstcpServerBean> rdsRealOrDelayList = ServerManager.getRdsRealOrDelayList(BaseApplication.baseContext);
            // get(0) throws on an empty list and a null list throws NullPointerException. Either
            // one jumps to the empty catch, so screenAddress and the listener registration below
            // are skipped.
            LogUtils.d("IpAndPort \u5238\u5546\u767b\u5f55\u91cd\u8fdeRDS  " + rdsRealOrDelayList.get(0).getIp());
            // Passes the whole server list to ConfigLogic with the flag set to true. ConfigLogic
            // picks the address. This method only reacts through the listener registered next.
            ConfigLogic.getInstance(BaseApplication.baseContext).screenAddress(rdsRealOrDelayList, true);
            // Registers a listener on the ConfigLogic singleton. Each re-login call replaces the
            // previous listener with a new one that does the same thing.
            ConfigLogic.getInstance(BaseApplication.baseContext).setCallBackListener(new NoticeCloseLoadCallBackListener() {
                @Override
                public void noticeCloseLoad() {
                    // The socket is closed before connect is called, so the new connection uses
                    // whatever address ConfigLogic has stored by then. The connect result is
                    // ignored by the empty listener.
                    StockSocketManager.getInstance(null).closeSocket();
                    StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
                        @Override
                        public void onSocketConnectListener(boolean isSuccess) {
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 请求当前的JYE
     *
     * @param stockCode
     * @param onRDSResponseListener
     */
    public void requestCurrentJYE(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        // Sent on the base callback path, so the listener gets onSuccess with the raw
        // BaseRDSResponse. A failure reaches the listener only when it is an
        // OnRDSResponseSuccessErrorListener.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSCurrentJYE(stockCode, AppHelper.getUUID())), onRDSResponseListener);

    }

    public void requestBrokerList(String code, int paneT, OnRDSResponseListener onRDSResponseListener) {
        // paneT is passed through unchanged to the broker request bean. No authority check is
        // applied here.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSBrokers(code, paneT, AppHelper.getUUID())), onRDSResponseListener);

    }

    public void requestEntryOrdersData(String code, int paneT, int mode, int mask, String talksize, String brokersort,
                                       String brokercount, String entrysort, String entrycount, String FxBId, OnRDSResponseListener onRDSResponseListener) {
        // The long overload fills every broker and entry sort and count field from the caller's
        // strings. FxBId is the last value before the identifier.
        RequestRDSEntryOrders requestRDSEntryOrders = new RequestRDSEntryOrders(code, paneT, mode, mask, talksize, brokersort, brokercount, entrysort,
                entrycount, FxBId, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSEntryOrders), onRDSResponseListener);

    }

    public void requestEntryOrdersData(String code, int paneT, int mode, int mask, OnRDSResponseListener onRDSResponseListener) {
        // The short overload gives only code, paneT, mode and mask. The remaining fields are left
        // to the RequestRDSEntryOrders constructor.
        RequestRDSEntryOrders requestRDSEntryOrders = new RequestRDSEntryOrders(code, paneT, mode, mask, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSEntryOrders), onRDSResponseListener);
    }

    public void requestDownBrokerSeatData(BaseRDSCallBack<RDSBrokerSeatSubscribeResponse> baseRDSCallBack) {
        // The bean carries an empty code and the AppHelper.getVerify() value turned into a string.
        // The same value is passed again to the protocol below.
        BaseRDSRequestBean baseRDSRequestBean = new BaseRDSRequestBean("", AppHelper.getVerify() + "");
        // Uses the YiDong protocol with type argument 6 instead of a BaseRDSRequestProtocol. The
        // typed reply comes back through requestNewRDSResponseCallBack.
        BaseRDSYiDongRequestProtocol protocol = new BaseRDSYiDongRequestProtocol(baseRDSRequestBean, 6, AppHelper.getVerify());
        requestNewRDSResponseCallBack(protocol, baseRDSCallBack);
    }

    public void requestBrokerItemData(String code, String market, int brokercount) {
        // No callback is attached, so this method neither waits for nor sees the reply. The
        // constructor takes market before code, and brokercount is sent as its decimal string, so
        // 20 becomes "20".
        RequestBrokerItemData requestBrokerItemData = new RequestBrokerItemData(market, code, String.valueOf(brokercount));
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestBrokerItemData));
    }

    public void requestItemBrokerStatisticsData(String code, String market, int brokercount, int sort) {
        // Callback-less overload. The request is queued on the socket manager, and any reply is
        // left to whatever handles unsolicited responses there.
        RequestItemBrokerStatisticsData requestBrokerItemData = new RequestItemBrokerStatisticsData(market, code, String.valueOf(brokercount), sort);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestBrokerItemData));
    }

    public void requestItemBrokerStatisticsData(String code, String market, int brokercount, int sort, OnRDSResponseListener onRDSResponseListener) {
        // Same bean as the overload above, but sent on the base callback path so the listener
        // receives the response.
        RequestItemBrokerStatisticsData requestBrokerItemData = new RequestItemBrokerStatisticsData(market, code, String.valueOf(brokercount), sort);
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestBrokerItemData), onRDSResponseListener);
    }

    public void requestBrokerWatchList(String code, int paneT, OnRDSResponseListener onRDSResponseListener) {
        // paneT is passed after the identifier in this constructor, unlike RequestRDSBrokers
        // above.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSBrokerWatch(code, AppHelper.getUUID(), paneT)), onRDSResponseListener);
    }

    public void requestGetBrokerListInfo(String exchange, int poolID, BaseRDSCallBack<ResposeGetBrokerListInfoBean> callBack) {
        // The package type RDS_GETBROKERLISTINFO is passed explicitly. The reply is parsed by
        // callBack.convertSuccess into a ResposeGetBrokerListInfoBean.
        requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSGetBrokerListInfo(RDSPkgTypeMethods.RDS_GETBROKERLISTINFO, exchange, poolID, AppHelper.getUUID())), callBack);
    }

    /**
     * RDS 图表
     */
    public boolean requestKlineByRDS(StockSocketManager stockSocketManager, String stockCode, String klinetype, int time, String KCount) {

        // When this gate blocks the code, the method returns true without sending, so callers can
        // tell a blocked request from a sent one.
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        if (stockSocketManager != null) {
            // The kline type string is mapped to the numeric code the server expects. A type
            // missing from klineTypeWapper sends nothing, and the method still returns false.
            Integer integer = StockTypeMapper.klineTypeWapper.get(klinetype);
            if (integer != null) {
                LogUtils.d("stockSocketManager 不为空 请求KlineByRDS");
                // This overload fixes both range fields to "0" and places KCount in the slot that
                // the next overload fills with endTime. The trailing "200" is a fixed literal in
                // both overloads.
                stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSKlineTime(stockCode, AppHelper.getUUID(), "" + integer, "" + time, "0", "0", KCount, "200")));
            }
        }
        return false;
    }

    /**
     * RDS 图表
     */
    public boolean requestKlineByRDS(StockSocketManager stockSocketManager, String verifyUUID, String stockCode, String klinetype, int time,
                                     String rangeStart, String rangeEnd, String endTime) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        if (stockSocketManager != null) {
            Integer integer = StockTypeMapper.klineTypeWapper.get(klinetype);
            if (integer != null) {
                LogUtils.d("stockSocketManager 不为空 请求KlineByRDS");
                // Unlike the overload above, the caller supplies verifyUUID and the range bounds,
                // so it can match the reply to this request itself.
                stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSKlineTime(stockCode, verifyUUID, "" + integer, "" + time, rangeStart, rangeEnd, endTime, "200")));
            }
        }
        return false;
    }

    /**
     * This overload has no authority gate and always returns false. It connects first and then
     * sends through requestNewRDSResponseCallBack, which runs its own connect and network checks.
     */
    public boolean requestKlineByRDS(String m_itemcode, String mCurKLineType, int mCurFuQuanType, String endTime,
                                     BaseRDSCallBack<RDSKlineTimeResponse> callBack) {
        // The connect result is ignored. The send goes ahead even after a failed connect, and
        // requestNewRDSResponseCallBack then reports the failure through callBack.onFailure.
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                Integer integer = StockTypeMapper.klineTypeWapper.get(mCurKLineType);
                if (integer != null) {
                    // mCurFuQuanType fills the slot that the other overloads fill with time. The
                    // range is "0","0", and endTime takes the KCount slot.
                    BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSKlineTime(m_itemcode, AppHelper.getUUID(), "" + integer, "" + mCurFuQuanType, "0", "0", endTime, "200"));
                    requestNewRDSResponseCallBack(request, callBack);
                }
            }
        });
        // Returns false as soon as connect has been called, before the request itself has gone
        // out.
        return false;
    }

    public boolean requestKCBOlDataByRDS(StockSocketManager stockSocketManager, String stockCode) {
        // The same gate-then-send pattern as the kline methods. A null manager sends nothing and
        // still returns false.
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        if (stockSocketManager != null) {
            stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestKCBPanHouOLTime(stockCode, AppHelper.getUUID())));
        }
        return false;
    }

    public boolean requestRDSComm(StockSocketManager stockSocketManager, String stockCode) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        if (stockSocketManager != null) {
            // Uses a dedicated RequestCommProtocol built from the code and a fixed numeric
            // argument, not a request bean.
            stockSocketManager.requestStockInfo(new RequestCommProtocol(stockCode, 11098));
        }
        return false;
    }

    public boolean requestKCBPanHou(StockSocketManager stockSocketManager, String stockCode) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        if (stockSocketManager != null) {

            // The KC after-hours request has its own protocol class built from the stock code
            // alone.
            stockSocketManager.requestStockInfo(new RequestKCPanHouDataProtocol(stockCode));
        }
        return false;
    }

    public void requestIndexConstituentStocks(String code, int SortId, int sortfiled, int StartPos, int Count, OnRDSResponseListener rdsResponseListener) {
        // StartPos and Count page through the constituent list. Both are passed through unchanged.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestIndexConstituentStocks(code, AppHelper.getUUID(), SortId, sortfiled, StartPos, Count)), rdsResponseListener);

    }

    /**
     * 查询暗盘股票列表
     *
     * @param code
     * @param onRDSResponseListener
     */
    public void requestDarkItemList(String code, BaseRDSCallBack<RDSMarketDrakItemResponse> onRDSResponseListener) {
        // Dark-market items come back as a typed RDSMarketDrakItemResponse through convertSuccess.
        requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestDarkItemList(code, AppHelper.getUUID())), onRDSResponseListener);
    }


    public boolean requestKlineMinute(String code, int type, String StartTime, String EndMinute, String Count) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(code)) {
            return true;
        }
        // Sent with requestStockInfoZIP, unlike the requestStockInfo used elsewhere, and with no
        // callback attached.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfoZIP(new BaseRDSRequestProtocol(new RequestRDSKlineMinute(code, AppHelper.getUUID(), type, StartTime, EndMinute, Count)));
        return false;
    }

    public boolean requestFiveMinute(String stockCode, int type, String StartTime, String EndMinute, String Count,
                                     BaseRDSCallBack<RDSKlineMinuteResponse> rdsKlineMinuteResponseBaseRDSCallBack) {
        LogUtil.i("5ri", "requestFiveMinute" + StartTime);
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        // The shared five-day set is emptied before the new identifier is added, so only the
        // latest five-day request stays recorded. If an earlier five-day request is still in
        // flight, its identifier is no longer in the set.
        RDSSocketParser.fiveDayUuid.clear();
        StockSocketManager.getInstance(BaseApplication.baseContext);
        // 五日分时的请求标识带上股票代码，供解析时识别
        String uuid = "code" + stockCode + "-" + AppHelper.getUUID();
        // The identifier is recorded before the request is sent, so a reply that comes back
        // quickly can already find it in RDSSocketParser.fiveDayUuid. For stock code "X1" the
        // identifier reads "codeX1-" followed by the AppHelper.getUUID() value.
        RDSSocketParser.fiveDayUuid.add(uuid);
        // The alternative request form is used only for US codes with the stored flag
        // "flag_select_kline_uspanqian_5fs_status" set to true. Any other case falls through to
        // the default request below.
        if (ReportBase.isUS(stockCode)) {
            boolean openPanqianStatus = JPreferences.getInstance(BaseApplication.baseContext)
                    .getBoolean("flag_select_kline_uspanqian_5fs_status", false);
            if (openPanqianStatus) {
                // This constructor takes the extra arguments 1 and "101" ahead of the
                // code-prefixed identifier. The method returns right after sending, so the default
                // request is not sent as well.
                BaseRDSRequestBean requestBean = new RequestRDSKlineMinute(stockCode, 1, "101", uuid, type, StartTime, EndMinute, Count);
                LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] requestFiveMinute effectivePeriod=100 openPanqianStatus=" + openPanqianStatus
                        + " selectedPeriod=" + StockUtil.getCurrentPanHouType() + " " + requestBean.getStext());
                requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(requestBean), rdsKlineMinuteResponseBaseRDSCallBack);
                return false;
            }
        }
        // Default five-day request. It still carries the same code-prefixed identifier that was
        // recorded in fiveDayUuid.
        BaseRDSRequestBean requestBean = new RequestRDSKlineMinute(stockCode, uuid, type, StartTime, EndMinute, Count);
        LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] requestFiveMinute period=default selectedPeriod="
                + StockUtil.getCurrentPanHouType() + " " + requestBean.getStext());
        requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(requestBean), rdsKlineMinuteResponseBaseRDSCallBack);
        return false;
    }

    public boolean requestKlineMinuteCallBack(String stockCode, int type, String StartTime, String EndMinute, String Count, BaseRDSCallBack<RDSKlineMinuteResponse> rdsKlineMinuteResponseBaseRDSCallBack) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        // Connects first, then builds and sends inside the listener. The isSuccess flag is not
        // checked, so a failed connect surfaces later as a callback failure.
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                BaseRDSRequestProtocol baseRDSRequestProtocol;
                // Same US branching as requestFiveMinute, but the identifier is a plain
                // AppHelper.getUUID() value that is not recorded in fiveDayUuid.
                boolean canUsePanhouScene = ReportBase.isUS(stockCode);
                if (canUsePanhouScene) {
                    boolean madeInputFlag = JPreferences.getInstance(BaseApplication.baseContext)
                            .getBoolean("flag_select_kline_uspanqian_5fs_status", false);
                    if (madeInputFlag) {
                        baseRDSRequestProtocol = new BaseRDSRequestProtocol(new RequestRDSKlineMinute(
                                stockCode, 1, "101", AppHelper.getUUID(), type, StartTime, EndMinute, Count));
                    } else {
                        // This non-flag US request and the non-US branch below build the same
                        // request.
                        baseRDSRequestProtocol = new BaseRDSRequestProtocol(new RequestRDSKlineMinute(stockCode, AppHelper.getUUID(), type, StartTime, EndMinute, Count));
                    }
                } else {
                    baseRDSRequestProtocol = new BaseRDSRequestProtocol(new RequestRDSKlineMinute(stockCode, AppHelper.getUUID(), type, StartTime, EndMinute, Count));
                }
                requestNewRDSResponseCallBack(baseRDSRequestProtocol, rdsKlineMinuteResponseBaseRDSCallBack);
            }
        });
        return false;
    }

    public void requestAH(String stockCode, int AHE, int AHV, int AHETY, int AHVY, int AHVV, int AHP) {
        // The AH values are passed through to the bean in the order they are given. No callback is
        // attached.
        RequestRDSAH requestRDSAH = new RequestRDSAH(stockCode, AppHelper.getUUID(), AHE, AHV, AHETY, AHVY, AHVV, AHP);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestRDSAH));
    }

    public void requestHKETFData(String sOptItem, String ParentitemCode, int MarketID, int SortID, int SortField, int QueryStr, String Back, int StartIdx,
                                 int Count, int AsyncCallback, int InfoCallback, OnRDSResponseSuccessErrorListener onRDSResponseSuccessErrorListener) {
        // The listener type is OnRDSResponseSuccessErrorListener, so on this path timeouts and
        // network errors reach onFailure, not just successes.
        RequestRDSRank requestRDSRank = new RequestRDSRank("", AppHelper.getUUID(), SortID, SortField, QueryStr, sOptItem, ParentitemCode, Back, StartIdx, Count, MarketID, AsyncCallback, InfoCallback);
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSRank), onRDSResponseSuccessErrorListener);
    }

    public void requestFullTicksItemTradeTicks(String stockCode, int GoodsIdx, int Count, String FromDate, String ToDate, String FXGrp, String WantExtra,
                                               String SpreadsInfo, String ExtraParam, OnRDSResponseListener onRDSResponseListener) {
        // Every filter field is passed through unchanged. There is no authority gate.
        RequestRDSFullTicksItemTradeTicks ticksItemTradeTicks = new RequestRDSFullTicksItemTradeTicks(stockCode, GoodsIdx, Count, FromDate, ToDate, FXGrp, WantExtra, SpreadsInfo, ExtraParam, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(ticksItemTradeTicks), onRDSResponseListener);

    }

    public void requestFullTicksTradeResumes(String GoodsID, int RefreshType, int AskBidNum, OnRDSResponseListener onRDSResponseListener) {
        // The goods id, refresh type and ask/bid count go straight into the trade-resume bean.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSFullTicksTradeResumes(GoodsID, RefreshType, AskBidNum, AppHelper.getUUID())), onRDSResponseListener);
    }

    /**
     * 成交纪录
     *
     * @param itemBaseInfo
     * @param pageSize
     * @param ItemRange
     * @param onRDSResponseListener
     */
    public void requestTradeDetailData(ItemBaseInfo itemBaseInfo, int pageSize, int ItemRange, OnRDSResponseListener onRDSResponseListener) {
        // Itemcode is read before any null check, so a null itemBaseInfo throws
        // NullPointerException. A blocked code returns before anything is sent, and the listener
        // is never called.
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(itemBaseInfo.m_itemcode)) {
            return;
        }
        // When isCanShowData is false, nothing is sent and the listener gets no call at all.
        if (MarketDataAuthorityControl.isCanShowData(itemBaseInfo)) {
            // The extra skip applies only when the app is not a trade-book build and no dark
            // market is enabled. In that case a code listed in HomeMenuHelper.menuBeanList is not
            // requested.
            if (!BaseApplication.isTradeBook()) {
                if (!DarkMarketConfigManager.getInstance().isAnyDarkEnabled()) {
                    if (HomeMenuHelper.menuBeanList.contains(itemBaseInfo.m_itemcode)) {
                        return;
                    }
                }
            }
            // pageSize and ItemRange are used as given for paging.
            RequestRDSTradeDetailData requestRDSTradeDetailData = new RequestRDSTradeDetailData(itemBaseInfo.m_itemcode, pageSize, ItemRange, AppHelper.getUUID());
            requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSTradeDetailData), onRDSResponseListener);


        }
    }

    public void requestUSTradeDetailData(String stockCode, String mCurPanHou, int pageSize, int ItemRange,
                                         OnRDSResponseListener onRDSResponseListener) {
        // This US overload adds the pre/after-hours session value mCurPanHou. The built command
        // text is logged before sending.
        RequestRDSTradeDetailData requestRDSTradeDetailData = new RequestRDSTradeDetailData(stockCode, mCurPanHou, pageSize, ItemRange, AppHelper.getUUID());
        String cmd = requestRDSTradeDetailData.getStext();
        LogUtils.d("[DEBUG-USNIGHT] requestUSTradeDetailData " + cmd);
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSTradeDetailData), onRDSResponseListener);

    }


    public void requestItemPriceStatisticsData(ItemBaseInfo itemBaseInfo, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isCanShowData(itemBaseInfo)) {
            // For US codes the session-aware request is used unless a spread request is in
            // progress, and it runs before the authority gate below, so the gate never blocks US
            // codes on this branch.
            if (ReportBase.isUS(itemBaseInfo.m_itemcode) && !MarketSpreadCache.isSpreadRequesting) {
                // The stored US session type defaults to -1 when nothing has been saved, and it is
                // sent as the string "-1".
                int getCurrentPanHouType = JPreferences.getInstance(BaseApplication.baseContext).getInt("flag_select_usstatus", -1);

                requestUSItemPriceStatisticsData(itemBaseInfo.m_itemcode, getCurrentPanHouType + "", onRDSResponseListener);


                return;
            }
            // Checked only for non-US codes, or for US codes while
            // MarketSpreadCache.isSpreadRequesting is true.
            if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(itemBaseInfo.m_itemcode)) {
                return;
            }


            // Plain price-statistics request without a session value.
            requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSItemPriceStatisticsData(itemBaseInfo.m_itemcode, AppHelper.getUUID())), onRDSResponseListener);
        }

    }

    public void requestUSItemPriceStatisticsData(String stockCode, String getCurrentPanHouType,
                                                 OnRDSResponseListener onRDSResponseListener) {
        // The session value is passed as a string. requestItemPriceStatisticsData converts its
        // stored int this way before calling here.
        RequestRDSItemPriceStatisticsData requestRDSTradeDetailData = new RequestRDSItemPriceStatisticsData(stockCode, getCurrentPanHouType, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSTradeDetailData), onRDSResponseListener);

    }

    public boolean requestUSTradeStatusDataByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }

        // This method and requestUSTradeStatusDataByRDSCallBack have the same body: a gate, then a
        // session-status request on the base callback path.
        RequestRDSUSPanHouStatus requestRDSUSPanHouStatus = new RequestRDSUSPanHouStatus(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSUSPanHouStatus), onRDSResponseListener);

        return false;
    }

    public boolean requestUSTradeStatusDataByRDSCallBack(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }

        RequestRDSUSPanHouStatus requestRDSUSPanHouStatus = new RequestRDSUSPanHouStatus(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSUSPanHouStatus), onRDSResponseListener);

        return false;
    }


    public boolean requestSnapshotBADataByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        // Unlike the CallBack variant below, this snapshot request has no authority gate and
        // always returns false.
        RequestUSPanHouSnapshot requestRDSBaseStockInfoData = new RequestUSPanHouSnapshot(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSBaseStockInfoData), onRDSResponseListener);

        return false;
    }


    public void requestSnapshotBADataByRDSCallBack(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // Gated variant. A blocked code returns without sending or calling the listener.
        RequestUSPanHouSnapshot requestRDSBaseStockInfoData = new RequestUSPanHouSnapshot(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSBaseStockInfoData), onRDSResponseListener);
    }


    public void requestItemSHZPForFullMarket(String onlyFlag, int market, int sortid, int asc, int filed, int start, int count, BaseRDSCallBack<RDSMarketSHZPResponse> baseRDSCallBack) {
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // The item-level ranking uses package type RDS_RankItemSHZP and passes onlyFlag
                // and the sort field filed, which is the last argument.
                RequestRDSMarketSHZPRank requestRDSMarketSHZPRank = new RequestRDSMarketSHZPRank(RDSPkgTypeMethods.RDS_RankItemSHZP, onlyFlag, market, sortid, asc, start, count, AppHelper.getUUID(), filed);
                BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(requestRDSMarketSHZPRank);
                requestNewRDSResponseCallBack(request, baseRDSCallBack);

            }
        });
    }

    public void requestMarketSHZP(int market, int sortid, int asc, int start, int count, BaseRDSCallBack<RDSMarketSHZPResponse> baseRDSCallBack) {
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // The market-level ranking uses RDS_RankMarketSHZP with an empty onlyFlag and no
                // field argument.
                RequestRDSMarketSHZPRank requestRDSMarketSHZPRank = new RequestRDSMarketSHZPRank(RDSPkgTypeMethods.RDS_RankMarketSHZP, "", market, sortid, asc, start, count, AppHelper.getUUID());
                BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(requestRDSMarketSHZPRank);
                requestNewRDSResponseCallBack(request, baseRDSCallBack);

            }
        });
    }

    public void requestStockInfoBase(String stockCode, BaseRDSCallBack<RDSStockInfoBaseResponse> baseRDSCallBack) {
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // Builds and sends only after connect has called back. The success flag is
                // ignored, and the typed reply comes back through requestNewRDSResponseCallBack.
                RequestRDSBaseStockInfoData requestRDSMarketSHZPRank = new RequestRDSBaseStockInfoData(stockCode, AppHelper.getUUID());
                BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(requestRDSMarketSHZPRank);
                requestNewRDSResponseCallBack(request, baseRDSCallBack);

            }
        });
    }

    public void requestMultiPrice(String stockCode) {
        StockSocketManager stockSocketManager = StockSocketManager.getInstance(BaseApplication.baseContext);
        stockSocketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // Sent after connect, whatever its result. No callback is attached, so any reply
                // is left to the manager's own handling.
                stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSPrice(stockCode, AppHelper.getUUID())));
            }
        });
    }

    public void requestMultiPrice(ArrayList<String> stockCode, BaseRDSCallBack<ResponseRDSPrice> onRDSResponseListener) {
        StockSocketManager.getInstance(BaseApplication.baseContext).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // The whole code list goes into one RequestRDSPriceList. The reply is parsed into
                // a ResponseRDSPrice by the callback.
                BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSPriceList(stockCode, AppHelper.getUUID()));
                requestNewRDSResponseCallBack(request, onRDSResponseListener);
            }
        });
    }

    public void requestMultiPrices(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        StockSocketManager.getInstance(BaseApplication.baseContext).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // Unlike the other price overloads, this one sends a RequestRDSPrices through the
                // base callback path.
                BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSPrices(stockCode, AppHelper.getUUID()));
                requestBaseRDSResponseCallBack(request, onRDSResponseListener);
            }
        });
    }


    public void requestSeatTrackingData(String stockCode, int time, int BrokerID, BaseRDSCallBack<RDSBrokerSeatTrackingResponse> baseRDSCallBack) {
        // YiDong protocol with type argument 7 and the organisation code from
        // BaseRDSConfig.getOrgCode(). It sends immediately, with no prior connect call.
        BaseRDSYiDongRequestProtocol protocol = new BaseRDSYiDongRequestProtocol(new RequestSeatTracking(stockCode, time, BrokerID, BaseRDSConfig.getOrgCode()), 7, AppHelper.getVerify());
        requestNewRDSResponseCallBack(protocol, baseRDSCallBack);
    }

    public void requestYiDongRadarAllMarketDataForFullMarket(int MarketID, int SortID, int SortField, int QueryStr, BaseRDSCallBack<RDSYiDongItemResponse> baseRDSCallBack) {
        RequestRDSYiDongAllMarketData requestRDSYiDongAllMarketData = new RequestRDSYiDongAllMarketData(MarketID, SortID, SortField, QueryStr, AppHelper.getUUID());
        // The full-market form wraps the bean in a YiDong protocol with the verify value. The
        // not-full form below uses a plain BaseRDSRequestProtocol with the same bean.
        BaseRDSYiDongRequestProtocol requestProtocol = new BaseRDSYiDongRequestProtocol(requestRDSYiDongAllMarketData, AppHelper.getVerify());
        requestNewRDSResponseCallBack(requestProtocol, baseRDSCallBack);
    }

    public void requestYiDongRadarAllMarketDataForNotFullMarket(int MarketID, int SortID, int SortField, int QueryStr, BaseRDSCallBack<RDSYiDongItemNotFullResponse> baseRDSCallBack) {
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // The not-full variant connects first and sends once the listener is called. The
                // typed reply becomes an RDSYiDongItemNotFullResponse.
                BaseRDSRequestProtocol requestProtocol = new BaseRDSRequestProtocol(new RequestRDSYiDongAllMarketData(MarketID, SortID, SortField, QueryStr, AppHelper.getUUID()));
                requestNewRDSResponseCallBack(requestProtocol, baseRDSCallBack);
            }
        });
    }

    public void requestYiDongRadarItemDataForFullMarket(String stockCode, int pageSize, int SortField, int ItemRange, BaseRDSCallBack<RDSYiDongItemResponse> baseRDSCallBack) {
        RequestRDSYiDongItemData requestRDSYiDongItemData = new RequestRDSYiDongItemData(stockCode, pageSize, SortField, ItemRange, AppHelper.getUUID());
        // Same split as the all-market pair. The full-market protocol carries
        // AppHelper.getVerify().
        BaseRDSYiDongRequestProtocol requestProtocol = new BaseRDSYiDongRequestProtocol(requestRDSYiDongItemData, AppHelper.getVerify());
        requestNewRDSResponseCallBack(requestProtocol, baseRDSCallBack);
    }

    public void requestYiDongRadarItemDataForNotFullMarket(String stockCode, int pageSize, int SortField, int ItemRange, BaseRDSCallBack<RDSYiDongItemNotFullResponse> baseRDSCallBack) {
        RequestRDSYiDongItemData requestRDSYiDongItemData = new RequestRDSYiDongItemData(stockCode, pageSize, SortField, ItemRange, AppHelper.getUUID());
        // The plain protocol is used here, and it is sent without a prior connect call.
        BaseRDSRequestProtocol requestProtocol = new BaseRDSRequestProtocol(requestRDSYiDongItemData);
        requestNewRDSResponseCallBack(requestProtocol, baseRDSCallBack);
    }

    public void upYiDongRadarJsonSetData(String jsonStr, BaseRDSCallBack<RDSYiDongUpJsonSetResponse> baseRDSCallBack) {
        BaseRDSRequestBean baseRDSRequestBean = new BaseRDSRequestBean("", "");
        // The bean is created empty and the JSON string is set as its text, so the upload content
        // is exactly jsonStr.
        baseRDSRequestBean.setStext(jsonStr);
        requestNewRDSResponseCallBack(new BaseRDSYiDongUpJsonProtocol(baseRDSRequestBean, AppHelper.getVerify()), baseRDSCallBack);
    }

    public void requestDownYiDongRadarJsonDataForFullMarket(BaseRDSCallBack<RDSYiDongJsonSetResponse> baseRDSCallBack) {
        BaseRDSRequestBean baseRDSRequestBean = new BaseRDSRequestBean("", "");
        // The download request carries an empty bean. The stored settings come back as
        // RDSYiDongJsonSetResponse.
        requestNewRDSResponseCallBack(new BaseRDSYiDongDownJsonProtocol(baseRDSRequestBean, AppHelper.getVerify()), baseRDSCallBack);
    }

    public void upBrokerSeatData(String jsonStr, BaseRDSCallBack<RDSYiDongUpJsonSetResponse> baseRDSCallBack) {
        BaseRDSRequestBean baseRDSRequestBean = new BaseRDSRequestBean("", "");
        baseRDSRequestBean.setStext(jsonStr);
        // Same upload pattern as upYiDongRadarJsonSetData, but with the broker-seat upload
        // protocol.
        requestNewRDSResponseCallBack(new BaseRDSBrokerSeatUpJsonProtocol(baseRDSRequestBean, AppHelper.getVerify()), baseRDSCallBack);
    }

    public void requestSubnewStockRank(int FilterFlag, int SortID, int MarketID, int StartIdx, int Count) {
        // Callback-less overload with an empty first argument. The reply is not seen here.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSSubnewStock("", AppHelper.getUUID(), FilterFlag, SortID, MarketID, StartIdx, Count)));
    }

    public void requestSubnewStockRank(int FilterFlag, int SortID, int MarketID, int StartIdx, int Count, BaseRDSCallBack<RDSNewStockListResponse> baseRDSCallBack) {
        StockSocketManager.getInstance(BaseApplication.baseContext).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean success) {
                // The callback overload connects first, then sends with the same arguments. The
                // reply is parsed into an RDSNewStockListResponse.
                BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSSubnewStock("", AppHelper.getUUID(), FilterFlag, SortID, MarketID, StartIdx, Count));
                requestNewRDSResponseCallBack(request, baseRDSCallBack);
            }
        });
    }

    public void requestStreetGoods(String stockCode, int ItemRange) {
        // ItemRange limits the street-goods request. No callback is attached.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestStreetGoods(stockCode, ItemRange, AppHelper.getUUID())));
    }

    public void requestNewWeek52List(String stockCode, int StartIdx, int Count) {
        // StartIdx and Count page through the 52-week list. No callback is attached.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSNewWeek52List(stockCode, StartIdx, Count, AppHelper.getUUID())));
    }

    public void requestOfferOnclickQuotation(String stockCode, String PriceRange, int Pos, int Dir, OnRDSResponseListener onRDSResponseListener) {
        RequestRDSOfferOnclickQuotation requestRDSOfferOnclickQuotation = new RequestRDSOfferOnclickQuotation(stockCode, PriceRange, Pos, Dir, AppHelper.getUUID());
        // PriceRange, Pos and Dir go into the quotation bean unchanged.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSOfferOnclickQuotation), onRDSResponseListener);
    }

    public void requestOfferOnclickNumber(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        RequestRDSOfferOnclickNumber requestRDSOfferOnclickQuotation = new RequestRDSOfferOnclickNumber(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSOfferOnclickQuotation), onRDSResponseListener);
    }

    public void requestRankBA(String IB, String AB, String VB, int AP, int AV, int AVV, int AE) {
        // The IB, AB and VB strings come before the identifier, followed by the four int values.
        RequestRDSRankBA requestRDSRankBA = new RequestRDSRankBA(IB, AB, VB, AppHelper.getUUID(), AP, AV, AVV, AE);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestRDSRankBA));
    }

    public void requestRank(int MarketID, int SortID, int SortField, int QueryStr, String rjs, String fieldName, String fieldName2, int StartIdx,
                            int EndIdx) {
        // Market-id overload with no callback. The overload with a listener below builds the same
        // bean.
        RequestRDSRank requestRDSRank = new RequestRDSRank(MarketID, AppHelper.getUUID(), SortID, SortField, QueryStr, rjs, fieldName, fieldName2,
                StartIdx, EndIdx);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestRDSRank));
    }

    public void requestRank(int MarketID, int SortID, int SortField, int QueryStr, String rjs, String fieldName, String fieldName2, int StartIdx,
                            int EndIdx, OnRDSResponseListener onRDSResponseListener) {
        RequestRDSRank requestRDSRank = new RequestRDSRank(MarketID, AppHelper.getUUID(), SortID, SortField, QueryStr, rjs, fieldName, fieldName2,
                StartIdx, EndIdx);
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSRank), onRDSResponseListener);

    }

    public void requestRank(String marketCode, int SortID, int SortField, int QueryStr, String rjs, String fieldName, String fieldName2, int StartIdx,
                            int EndIdx) {
        // The marketCode overload with no callback uses the String constructor of RequestRDSRank.
        RequestRDSRank requestRDSRank = new RequestRDSRank(marketCode, AppHelper.getUUID(), SortID, SortField, QueryStr, rjs, fieldName, fieldName2,
                StartIdx, EndIdx);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestRDSRank));
    }

    public void requestRankWithCallBack(String marketCode, int SortID, int SortField, int QueryStr, String rjs, String fieldName, String fieldName2, int StartIdx,
                                        int EndIdx, OnRDSResponseListener onRDSResponseListener) {
        RequestRDSRank requestRDSRank = new RequestRDSRank(marketCode, AppHelper.getUUID(), SortID, SortField, QueryStr, rjs, fieldName, fieldName2,
                StartIdx, EndIdx);
        // Same String-market bean as above, sent on the base callback path.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSRank), onRDSResponseListener);
    }

    public void requestRDSMarketPushedResponse(BaseRDSCallBack<ResposeMarketPushedBean> baseRDSCallBack) {
        // Requests pushed-market data for the fixed market list "HK,US,SZ,SH".
        BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSMarketPushed(RDSPkgTypeMethods.RDS_MARKETPUSHED, "HK,US,SZ,SH", AppHelper.getUUID()));
        requestNewRDSResponseCallBack(request, baseRDSCallBack);
    }

    public void requestRDSMarketSpreadTableResponse(BaseRDSCallBack<RDSMarketSpreadTableResponse> baseRDSCallBack) {
        // The cached spread-table key stored under "marketspreadtablecachekey" is sent with the
        // request. It is "" when nothing has been stored.
        String marketspreadtablecachekey = JPreferences.getInstance(BaseApplication.baseContext).getString("marketspreadtablecachekey", "");
        BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSMarketSpreadTable(RDSPkgTypeMethods.RDS_MARKETSPREADTABLE, marketspreadtablecachekey, AppHelper.getUUID()));
        requestNewRDSResponseCallBack(request, baseRDSCallBack);
    }

    public void requestRDSIndex(byte[] requestbyte, String key, RequestHandle requestHandle) {
        // Takes pre-encoded request bytes and a key and passes them to the socket manager with the
        // handle. No bean or protocol is built here.
        StockSocketManager.getInstance(BaseApplication.baseContext).sendRDSMarketIndexCallBack(requestbyte, key, requestHandle);
    }

    public void requestMarketDynamicByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // A blocked code returns without sending, and the listener is never called.
        RequestRDSMarketDynamicData requestRDSMarketDynamicData = new RequestRDSMarketDynamicData(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSMarketDynamicData), onRDSResponseListener);
    }

    public void requestStockPriceByRDS(String stockCode, String serviceBrokerid, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // This overload adds serviceBrokerid to the RP request.
        RequestRDSStockRP requestRDSStockRP = new RequestRDSStockRP(stockCode, serviceBrokerid, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSStockRP), onRDSResponseListener);
    }

    public void requestStockPriceByRDSADR(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        RequestRDSStockDynamic requestRDSStockRP = new RequestRDSStockDynamic(stockCode, AppHelper.getUUID());
        // Despite the price name, this sends a RequestRDSStockDynamic.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSStockRP), onRDSResponseListener);
    }

    public void requestStockPriceByRDSCallBack(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // RP request without a broker id. Otherwise it is the same as requestStockPriceByRDS.
        RequestRDSStockRP requestRDSStockRP = new RequestRDSStockRP(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSStockRP), onRDSResponseListener);
    }

    public boolean requestUSOlDataByRDS(String stockCode, String panhouString, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        // The session string panhouString selects the US intraday variant. The command text is
        // logged before sending.
        RequestRDSOLTime requestRDSOLTime = new RequestRDSOLTime(stockCode, panhouString, AppHelper.getUUID());
        String cmd = requestRDSOLTime.getStext();
        LogUtils.d("[DEBUG-USNIGHT] requestUSOlDataByRDS " + cmd);
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSOLTime), onRDSResponseListener);
        return false;
    }

    /**
     * 获取历史数据
     *
     * @param stockCode
     * @param MatuCalDay
     * @param stPrice
     * @param nWarQuo
     * @param onRDSResponseListener
     */
    public void requestOlHistoryDataByRDS(String stockCode, String MatuCalDay, String stPrice, String nWarQuo, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // Historical intraday request with the maturity day, strike price and warrant quote
        // strings passed unchanged.
        RequestRDSOLHistoryTime requestRDSOLHistoryTime = new RequestRDSOLHistoryTime(stockCode, MatuCalDay, stPrice, nWarQuo, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSOLHistoryTime), onRDSResponseListener);
    }

    public boolean requestOlDataByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return true;
        }
        // The identifier uses the same "code" + stockCode + "-" form as requestFiveMinute, but it
        // is not recorded in fiveDayUuid.
        String uuid = "code" + stockCode + "-" + AppHelper.getUUID();
        RequestRDSOLTime requestRDSOLTime = new RequestRDSOLTime(stockCode, uuid);
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSOLTime), onRDSResponseListener);
        return false;
    }

    public void requestBriefOlDataByRDS(String stockCode, BaseRDSCallBack<RDSOlTimeBriefResponse> baseRDSCallBack) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // The brief intraday data comes back typed as RDSOlTimeBriefResponse through
        // convertSuccess.
        RequestRDSOLTimeBrief requestRDSOLTimeBrief = new RequestRDSOLTimeBrief(stockCode, AppHelper.getUUID());
        requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSOLTimeBrief), baseRDSCallBack);
    }

    public void requestTodayFundFlow(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        // No authority gate. The fund-flow request always goes out when called.
        RequestFundFlow requestFundFlow = new RequestFundFlow(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestFundFlow), onRDSResponseListener);
    }

    /**
     * 股指
     *
     * @param stockCode
     * @param onRDSResponseListener
     */
    public void requestSnapIndexByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // Sends a RequestRDSMarketStaticData for the code on the base callback path.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSMarketStaticData(stockCode, AppHelper.getUUID())), onRDSResponseListener);
    }

    /**
     * 静态数据
     *
     * @param stockCode
     * @param onRDSResponseListener
     */
    public void requestStockStaticDataByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // The gated entry point. requestStockStaticDataByRDSNoLimit below sends the same request
        // without the gate.
        sendStockStaticDataRequest(stockCode, onRDSResponseListener);
    }

    public void requestStockStaticDataByRDSNoLimit(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        sendStockStaticDataRequest(stockCode, onRDSResponseListener);
    }

    private void sendStockStaticDataRequest(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        // The single builder shared by both static-data entry points, so a change here affects
        // both.
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSStockStatic(stockCode, AppHelper.getUUID())), onRDSResponseListener);
    }

    public void requestTopN(String StockID, int MarketID, int BuyOrSell, int Top, String startTime, String endTime, int startIndex, int count) {
        // TopN overloads come in pairs: these two generate the identifier, the two below take
        // verifyUUID from the caller, and the Flag pair adds a Flag argument. None of them attach
        // a callback.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSTopN(StockID, AppHelper.getUUID(), MarketID, BuyOrSell, Top, startTime, endTime, startIndex, count)));
    }

    public void requestTopN(String StockID, int MarketID, int BuyOrSell, int Top, String startTime, String endTime, int startIndex, int count, String verifyUUID) {
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSTopN(StockID, verifyUUID, MarketID, BuyOrSell, Top, startTime, endTime, startIndex,
                count)));
    }

    public void requestTopN(String StockID, int MarketID, int BuyOrSell, int Top, int Flag, String startTime, String endTime, int startIndex, int count) {
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSTopN(StockID, AppHelper.getUUID(), MarketID, BuyOrSell, Top, Flag, startTime, endTime, startIndex, count)));
    }

    public void requestTopN(String StockID, int MarketID, int BuyOrSell, int Top, int Flag, String startTime, String endTime, int startIndex, int count, String verifyUUID) {
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSTopN(StockID, verifyUUID, MarketID, BuyOrSell, Top, Flag, startTime, endTime, startIndex, count)));
    }

    public void requestStockDynamicDataByRDS(String stockCode, OnRDSResponseListener onRDSResponseListener) {
        // Both conditions must hold to skip, so A-share codes are always requested even when the
        // authority check would block them.
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode) && !ReportBase.isAStock(stockCode)) {
            return;
        }
        RequestRDSStockDynamic requestRDSStockDynamic = new RequestRDSStockDynamic(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSStockDynamic), onRDSResponseListener);
    }

    /**
     * 获取行业列表
     *
     * @param pkgType
     * @param MarketID
     * @param GroupID
     * @param onRDSResponseListener
     */
    public void requestIndustryCodeDataByRDS(String pkgType, String MarketID, String GroupID, OnRDSResponseListener onRDSResponseListener) {
        // pkgType is dereferenced directly, so null throws NullPointerException.
        // RDS_STOCK_BRIEF_ZDF selects the blocks request, and any other value selects the
        // industry-blocks request.
        boolean isTrue = pkgType.equals(RDSPkgTypeMethods.RDS_STOCK_BRIEF_ZDF);
        BaseRDSRequestProtocol baseRDSProtocol;
        if (isTrue) {
            baseRDSProtocol = new BaseRDSRequestProtocol(new RequestRDSMarketBlocksData(MarketID, GroupID, AppHelper.getUUID()));
        } else {
            baseRDSProtocol = new BaseRDSRequestProtocol(new RequestRDSMarketIndustryBlocksData(MarketID, GroupID, AppHelper.getUUID()));
        }
        requestBaseRDSResponseCallBack(baseRDSProtocol, onRDSResponseListener);
    }

    public void requestMarketBlockRank(String uI, String uB, int uBalk, int uRan, int uO, int uAsc, String uField) {
        // uField moves from last parameter to first constructor argument. No callback is attached.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSMarketBlockRank(uField, uI, uB, uBalk, uRan, uO, uAsc)));
    }

    public void requestMarketBlockRank(String uI, String uB, int uBalk, int uRan, int uO, int uAsc, String uField,
                                       BaseRDSCallBack<RDSMarketBlockRankResponse> baseRDSCallBack) {
        // Same bean as above, with the typed reply delivered as RDSMarketBlockRankResponse.
        requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(new RequestRDSMarketBlockRank(uField, uI, uB, uBalk, uRan, uO, uAsc)), baseRDSCallBack);
    }

    /**
     * 获取指数列表的详细信息
     *
     * @param stockCode
     */
    public void requestIndexStocksDataByRDS(String stockCode, OnRDSResponseListener rdsResponseListener) {
        // No authority gate. The index-stocks request always goes out.
        RequestRDSIndexStocksData requestRDSIndexStocksData = new RequestRDSIndexStocksData(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSIndexStocksData), rdsResponseListener);
    }

    public void requestIndexDataByRDS(String stockCode) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        // The gated overload with no callback. The overload with a listener below has no gate.
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSIndexData(stockCode, AppHelper.getUUID())));
    }

    public void requestIndexDataByRDS(String stockCode, OnRDSResponseListener rdsResponseListener) {
        RequestRDSIndexData requestRDSIndexData = new RequestRDSIndexData(stockCode, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSIndexData), rdsResponseListener);
    }

    public void requestRank(String verifyUUID, String sOptItem, String ParentitemCode, int MarketID, int SortID, int SortField, int QueryStr, String Back,
                            int StartIdx, int Count, int AsyncCallback, int InfoCallback, OnRDSResponseListener onRDSResponseListener) {
        StockSocketManager stockSocketManager = StockSocketManager.getInstance(BaseApplication.baseContext);
        // The caller's verifyUUID is used, so it can match the reply. The same protocol object is
        // first queued with requestStockInfo and then passed to requestBaseRDSResponseCallBack.
        BaseRDSRequestProtocol request = new BaseRDSRequestProtocol(new RequestRDSRank("", verifyUUID, SortID, SortField, QueryStr, sOptItem, ParentitemCode, Back, StartIdx, Count, MarketID, AsyncCallback, InfoCallback));
        stockSocketManager.requestStockInfo(request);
        requestBaseRDSResponseCallBack(request, onRDSResponseListener);

    }

    public void requestRank(String onlyFlag, String group, String security, int subsec, int code, int asc, int top,
                            String field, int start, int cn, int wsvalue, int bmpsrc) {
        StockSocketManager stockSocketManager = StockSocketManager.getInstance(BaseApplication.baseContext);
        // Unlike the connect-first methods above, this one checks the result and sends only when
        // isSuccess is true. A failed connect sends nothing and reports nothing.
        StockSocketManager.getInstance(null).IOThreadConnect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                // onlyFlag, code, asc and top come before group and security in the constructor,
                // and subsec comes after cn, not in the parameter order.
                if (isSuccess)
                    stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSRank("", onlyFlag, code, asc, top,
                            group, security, field, start, cn, subsec, wsvalue, bmpsrc)));
            }
        });

    }

    public void requestRankA50(String fSortField, String stockLineUpOptionalID, int Ran, int Pos, int NumOfrecord, String IB, String AB, String VB, int sort, int updown, int msgID, int AppID, int DevGrpID) {
        // All thirteen values go to the RequestRDSRank constructor in parameter order. No callback
        // is attached.
        RequestRDSRank requestRDSRank = new RequestRDSRank(fSortField, stockLineUpOptionalID, Ran, Pos, NumOfrecord, IB, AB, VB, sort, updown, msgID, AppID, DevGrpID);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(new BaseRDSRequestProtocol(requestRDSRank));
    }

    public void requestFullTicksItemTradeTicks(String stockCode, int from, int limit, OnRDSResponseListener onRDSResponseListener) {
        // The from and limit values page the tick list. The overload below adds IsGetAll.
        RequestRDSFullTicksItemTradeTicks requestRDSFullTicksItemTradeTicks = new RequestRDSFullTicksItemTradeTicks(stockCode, from, limit, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSFullTicksItemTradeTicks), onRDSResponseListener);
    }

    public void requestFullTicksItemTradeTicks(String stockCode, int from, int limit, int IsGetAll, OnRDSResponseListener onRDSResponseListener) {
        RequestRDSFullTicksItemTradeTicks requestRDSFullTicksItemTradeTicks = new RequestRDSFullTicksItemTradeTicks(stockCode, from, limit, IsGetAll, AppHelper.getUUID());
        requestBaseRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDSFullTicksItemTradeTicks), onRDSResponseListener);
    }

    public void requestRankCustomStatBrokerTrade(int prodcutKey, int orgKey, int timeKey, int typeKey, int encdKey,
                                                 String stockCode, BaseRDSCallBack<RDSRankCustomStatBrokerTradeResponse> callBack) {
        // Uses the package type RDS_METHOD_CRYPTO_ETF_RANKCUSTOMSTATBROKERTRADE with the five key
        // values and the stock code.
        RequestRDSRankCustomStatBrokerTrade requestRDS = new RequestRDSRankCustomStatBrokerTrade(
                RDSPkgTypeMethods.RDS_METHOD_CRYPTO_ETF_RANKCUSTOMSTATBROKERTRADE, prodcutKey, orgKey, timeKey,
                typeKey, encdKey, stockCode);
        requestNewRDSResponseCallBack(new BaseRDSRequestProtocol(requestRDS), callBack);
    }

    public void requestStockInfoByRDSAnPan(StockSocketManager stockSocketManager, String stockCode, boolean canUsePanhouScene) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        if (stockSocketManager != null) {
            stockSocketManager.connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean isSuccess) {
                    // A new identifier is made for each call, and inside the connect listener, so
                    // it is made even when the connect failed.
                    String uuid = AppHelper.getUUID();
                    // The identifier is added before sending, so the parser can already recognise
                    // the reply as dark-market data when it comes back. Entries are added here but
                    // never removed.
                    RDSSocketParser.anPanUuid.add(uuid);

                    stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSStockRP(stockCode, uuid)));

                }
            });
        }

    }

    public void requestStockStaticByRDSAnPan(StockSocketManager stockSocketManager, String stockCode) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        if (stockSocketManager != null) {
            stockSocketManager.connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean isSuccess) {
                    // Same dark-market tagging as the RP request above, but for static data.
                    String uuid = AppHelper.getUUID();
                    RDSSocketParser.anPanUuid.add(uuid);

                    stockSocketManager.requestStockInfo(new BaseRDSRequestProtocol(new RequestRDSStockStatic(stockCode, uuid)));

                }
            });
        }

    }

    /**
     * Runs the base callback path. It fails at once with the localized network error when no
     * network is available. Otherwise it connects on the io thread and lets the socket manager
     * emit the BaseRDSResponse. The returned Disposable lets the caller stop delivery, for example
     * when a screen closes.
     */
    public Disposable requestBaseRDSResponseCallBack(BaseProtocol baseRDSRequestProtocol, OnRDSResponseListener onRDSResponseListener) {
        return Observable.create(new Subscribable<BaseRDSResponse>() {
            @Override
            public void subscribe(RequestHandle<BaseRDSResponse> emitter) throws Exception {
                LanguageTransferUtils.getInstance();
                // Checked inside subscribe, so the check runs on the io scheduler at subscription
                // time, not when the method is called.
                if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
                    emitter.onError(new Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR));
                    emitter.onComplete();
                    return;
                }
                // IOThreadConnect is used here, while requestNewRDSResponseCallBack uses connect.
                StockSocketManager.getInstance(null).IOThreadConnect(new StockSocketManager.SocketConnectListener() {
                    @Override
                    public void onSocketConnectListener(boolean success) {
                        if (success) {
                            // The emitter is handed to the socket manager, which emits the
                            // response when it arrives. If nothing arrives within Request_TimeOut
                            // seconds, the timeout operator fails the chain.
                            StockSocketManager.getInstance(null).sendRDSRequestCallBack(baseRDSRequestProtocol, emitter);
                        } else {
                            emitter.onError(new Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR));
                            emitter.onComplete();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).timeout(Request_TimeOut, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRDSResponse>() {
            @Override
            public void accept(BaseRDSResponse responseBean) throws Exception {
                // Runs on the main thread because of observeOn. A null listener throws here.
                onRDSResponseListener.onSuccess(responseBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 只有带失败回调的监听才通知失败
                if (onRDSResponseListener instanceof OnRDSResponseSuccessErrorListener) {
                    ((OnRDSResponseSuccessErrorListener) onRDSResponseListener).onFailure(throwable.getMessage() + " ");
                }
            }
        });
    }

    /**
     * Runs the typed callback path. The socket manager emits the raw reply text, and upstream
     * errors become an empty string. Empty text or a null result from convertSuccess becomes the
     * network error. Failures remove the pending callback registered under the protocol's
     * verifyUUID and report through rdsCallBack.onFailure. Success calls rdsCallBack.onSuccess on
     * the main thread.
     */
    public <T> Disposable requestNewRDSResponseCallBack(
        BaseProtocol baseRDSRequestProtocol,
        BaseRDSCallBack<T> rdsCallBack)
    {
        // A one-element array lets the inner conversion step record the raw reply, which the error
        // consumer reads later. A plain local variable cannot be reassigned from an anonymous
        // class.
        String[] errorResult = {""};
        Observable<String> observable = Observable.create(new Subscribable<String>() {
            @Override
            public void subscribe(RequestHandle<String> emitter) throws Exception {
                LanguageTransferUtils languageTransferUtils = LanguageTransferUtils.getInstance();
                if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
                    emitter.onError(new Exception(languageTransferUtils.BASE_NET_WORK_ERROR));
                    emitter.onComplete();
                    return;
                }
                // Connects with connect. On success the emitter goes to
                // sendRDSRequestResultCallBack, which emits the reply string for this protocol.
                StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
                        @Override
                        public void onSocketConnectListener(boolean success) {

                            if (success) {
                                StockSocketManager.getInstance(null).sendRDSRequestResultCallBack(baseRDSRequestProtocol,emitter);
                            } else {
                                emitter.onError(new Exception(languageTransferUtils.BASE_NET_WORK_ERROR));
                                emitter.onComplete();
                            }
                        }
                    });


            }
        });
        // Any error from the create block turns into "" here, so the original message is lost and
        // the flatMap step below reports the generic network error. The timeout sits after this
        // operator, so a timeout error is not turned into "" and reaches the error consumer as the
        // timeout itself.
        return observable.onErrorReturn(new Function<Throwable, String>() {
            @Override
            public String apply(Throwable throwable) throws Exception {
                // Extra logging only for identifiers starting with "codeN". Identifiers in the
                // "code" + stockCode + "-" form built by requestFiveMinute start this way only
                // when the stock code begins with N.
                if (!TextUtils.isEmpty(baseRDSRequestProtocol.verifyUUID) && baseRDSRequestProtocol.verifyUUID.startsWith("codeN")) {
                    LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] callback upstream error"
                            + " verify=" + baseRDSRequestProtocol.verifyUUID
                            + " type=" + (throwable != null ? throwable.getClass().getSimpleName() : "null")
                            + " message=" + (throwable != null ? throwable.getMessage() : "null"));
                }
                // The empty string marks failure for the next step.
                return "";
            }
        }).subscribeOn(Schedulers.io()).timeout(Request_TimeOut, TimeUnit.SECONDS).flatMap(
                new Function<String, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(String s) throws Exception {
                        return Observable.create(new Subscribable<T>() {
                            @Override
                            public void subscribe(RequestHandle<T> emitter) throws Exception {
                                // Empty text means an upstream failure or an empty reply, and both
                                // are reported as the network error.
                                if (TextUtils.isEmpty(s)) {
                                    emitter.onError(new Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR));
                                    emitter.onComplete();
                                } else {
                                    // The raw reply is recorded before conversion. If
                                    // convertSuccess returns null or throws, the error consumer
                                    // can pass this text to onFailure in place of the generic
                                    // message.
                                    errorResult[0] = s;
                                    // Conversion runs on the io scheduler because of subscribeOn
                                    // on this inner observable, so heavy parsing in convertSuccess
                                    // does not block the main thread.
                                    T data = rdsCallBack.convertSuccess(s);
                                    // A null result counts as failure. For reply "abc" with
                                    // convertSuccess returning null, onFailure receives "abc ".
                                    if (data != null) {
                                        emitter.onNext(data);
                                    } else {
                                        emitter.onError(new Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR));
                                        emitter.onComplete();
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T responseBean) throws Exception {
                // Runs on the main thread. Only non-null converted objects reach onSuccess.
                if (responseBean != null) {
                    rdsCallBack.onSuccess(responseBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The pending callback registered under verifyUUID is removed on every failure
                // before reporting, so a reply that arrives late is not delivered for a request
                // that has already failed. The returned flag is used only in the debug log.
                boolean removed = StockSocketManager.getInstance(null)
                        .removeRDSRequestResultCallBack(baseRDSRequestProtocol.verifyUUID);
                if (!TextUtils.isEmpty(baseRDSRequestProtocol.verifyUUID) && baseRDSRequestProtocol.verifyUUID.startsWith("codeN")) {
                    LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] callback failure source"
                            + " verify=" + baseRDSRequestProtocol.verifyUUID
                            + " type=" + (throwable != null ? throwable.getClass().getSimpleName() : "null")
                            + " message=" + (throwable != null ? throwable.getMessage() : "null")
                            + " errorResultLen=" + (errorResult[0] == null ? -1 : errorResult[0].length())
                            + " removedCallBack=" + removed);
                }
                // A recorded raw reply takes priority over the throwable's message. Both forms get
                // a trailing space, and a throwable without a message gives "null ".
                if (!TextUtils.isEmpty(errorResult[0])) {
                    rdsCallBack.onFailure(errorResult[0] + " ");
                } else {
                    rdsCallBack.onFailure(throwable.getMessage() + " ");
                }
            }
        });
    }

    /**
     * Callback-less ten-level quote request using the dedicated protocol. The reply is not seen
     * here.
     */
    public void requestTenReportInfoByRDS(String stockCode) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        RequestStockTenDangProtocol requestStockTenDangProtocol = new RequestStockTenDangProtocol(stockCode);
        StockSocketManager.getInstance(BaseApplication.baseContext).requestStockInfo(requestStockTenDangProtocol);
    }

    /**
     * Callback variant. A blocked code returns without calling rdsCallBack at all.
     */
    public void requestTenReportInfoByRDS(String stockCode, BaseRDSCallBack<ItemReport> rdsCallBack) {
        if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(stockCode)) {
            return;
        }
        requestTenDangPriceRDSResponseCallBack(new RequestStockTenDangProtocol(stockCode), rdsCallBack);
    }

    /**
     * Same structure as requestBaseRDSResponseCallBack, but the socket manager emits an
     * ItemReport. This method returns nothing, so the caller cannot dispose the subscription.
     */
    public void requestTenDangPriceRDSResponseCallBack(BaseProtocol baseRDSRequestProtocol, BaseRDSCallBack<ItemReport> rdsCallBack) {
        Observable.create(new Subscribable<ItemReport>() {
            @Override
            public void subscribe(RequestHandle<ItemReport> emitter) throws Exception {
                LanguageTransferUtils.getInstance();
                if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
                    emitter.onError(new Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR));
                    emitter.onComplete();

                    return;

                }
                // Connects on the io thread. A failed connect reports the localized network error.
                StockSocketManager.getInstance(null).IOThreadConnect(new StockSocketManager.SocketConnectListener() {
                            @Override
                            public void onSocketConnectListener(boolean success) {


                                if (success) {
                                    // sendReportRequestCallBack emits the parsed ItemReport for
                                    // the protocol. If nothing arrives within Request_TimeOut
                                    // seconds, the chain fails with the timeout error.
                                    StockSocketManager.getInstance(null).sendReportRequestCallBack(baseRDSRequestProtocol, emitter);
                                } else {
                                    emitter.onError(new Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR));
                                    emitter.onComplete();
                                }
                            }
                        });

            }
        }).subscribeOn(Schedulers.io()).timeout(Request_TimeOut, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ItemReport>() {
            @Override
            public void accept(ItemReport responseBean) throws Exception {
                rdsCallBack.onSuccess(responseBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike the other paths, no space is appended. A throwable without a message
                // passes null to onFailure.
                rdsCallBack.onFailure(throwable.getMessage());
            }
        });
    }


}
