/*
 * Keeps one shared client for the market data socket: it builds request packets, sends them
 * through MarketSocketService, and routes each reply or push to the code waiting for it. Callers
 * register a RequestHandle in one of several concurrent maps before sending, keyed by verify id,
 * stock code, market key or an int map they supply. Incoming packets arrive through
 * onRDSSocketListener and go to parseProtocolType, which switches on the packet's protocol type.
 * JSON replies then go through parseRDSResponseBean or parseYiDongRDSResponseBean, and binary
 * pushes go to the parser classes. Each handle fires once: onNext, onComplete, and then its map
 * entry is removed. dataService is set only in getInstance(Context), so that call must come before
 * any send.
 */
package com.velverio.market.service.stockSocket;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.event.BaseMarketSocketNoIPAddressEvent;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.rds.BaseProtocol;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils;
import com.velverio.market.service.marketSocketService.MarketSocketConn;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.callback.RDSConnectBreakEvent;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.stockSocket.config.RDSConfig;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSSocketListener;
import com.velverio.market.service.stockSocket.protocol.RequestStockProtocol;
import com.velverio.market.service.stockSocket.protocol.RequestYiDongNotFullMarketPushProtocol;
import com.velverio.market.service.stockSocket.protocol.RequestYiDongSubscribeProtocol;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.ItemBrokerStatisticsDataResponse;
import com.velverio.market.service.stockSocket.response.RDSBokerWatch;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean;
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketDynamicDataResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketStaticDataResponse;
import com.velverio.market.service.stockSocket.response.RDSOlHistoryTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSRankResponse;
import com.velverio.market.service.stockSocket.response.RDSResponseEntryOrders;
import com.velverio.market.service.stockSocket.response.RDSResponseFullTickTradeTick;
import com.velverio.market.service.stockSocket.response.RDSStockBriefBlocksResponse;
import com.velverio.market.service.stockSocket.response.RDSStockHSGTStatHisNetResponse;
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse;
import com.velverio.market.service.stockSocket.response.RDSStockNorthSouthFundKlineResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;
import com.velverio.market.service.stockSocket.response.RDSTodayFundFlowResponse;
import com.velverio.market.service.stockSocket.response.RDSponseBrokersList;
import com.velverio.market.service.stockSocket.response.ResponseCurrentJye;
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA;
import com.velverio.market.service.stockSocket.response.ResponseOfferOnclickNumber;
import com.velverio.market.service.stockSocket.response.RDSBrokerItemDataResponse;
import com.velverio.market.service.stockSocket.response.ResponseRDSIndexConstituentStocks;
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo;
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestHandle;
import unnamed.Subscribable;
import unnamed.TradeLogger;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Singleton held by InstanceHolder; all request, subscription and dispatch state lives in this one
 * instance and its static dataService.
 */
public class StockSocketManager {
    /**
     * Values for subscribe_type. The subscribe methods compare only against
     * SUBSCRIBE_TYPE_REGISTER, so any other value takes the unsubscribe path, which sends with a
     * null listener.
     */
    public static final int SUBSCRIBE_TYPE_UNREGISTER = 0;
    public static final int SUBSCRIBE_TYPE_REGISTER = 1;
    /**
     * Channel numbers passed as item_channel to the subscription protocols and
     * MarketRDSConnectUtils.requestItemChannel; requestItemChannelForMyStock forces
     * ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT for HK futures codes.
     */
    public static final int ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT = 1;
    public static final int ITEM_CHANNEL_SNAP_INDEX_LIST = 6;
    public static final int ITEM_CHANNEL_RADAR_MARKET = 7;
    public static final int ITEM_CHANNEL_REPORT_SNAPSHOT_INTERNET_L10 = 8;
    public static final int ITEM_CHANNEL_HANDICAP_EXT = 11;
    public static final int ITEM_CHANNEL_BROKERS_LIST = 13;
    public static final int ITEM_CHANNEL_RADAR_SINGLESTOCK = 12;
    public static final int ITEM_CHANNEL_RADAR_JSZD = 14;

    //T+1
    public static final int ITEM_CHANNEL_FULL_TICK_HK_ORDERS = 201;
    public static final int ITEM_CHANNEL_FULL_TICK_RADAR = 202;

    public static final int ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE = 200;

    /**
     * Passing this channel turns on the US night subscription log in sendSubscribeStockRequest and
     * in both single-code requestItemChannel overloads, even for non-US codes.
     */
    public static final int ITEM_CHANNEL_STOCK_US_AFTER = 22;

    /**
     * 美股盘后
     */
    public static final int RESPONSE_US_AFTER_HOURS = 11070;

    public static final int PUST_TYPE_TRADE_DETAIL = 11040;//逐笔成交行情推送
    public static final int PUST_TYPE_TEN_DANG = 11041;//十档行情推送
    public static final int PUST_TYPE_FIVE_DANG_EXT = 11022;//新版5档推送(期货)
    public static final int PUST_TYPE_FIVE_DANG = 11013;//5档行情推送 (老版 股票/基金 ,已弃用)
    public static final int PUST_TYPE_ONE_DANG = 11012;//一档行情推送 (老版 股票/基金 ,已弃用)
    public static final int PUST_TYPE_MARKET_SNAPSHOT_2 = 11011;//股票网址信息
    public static final int PUST_TYPE_DEAL_VOL = 11010;//市场总成交量推送
    public static final int PUST_TYPE_MARKET_SNAPSHOT = 11007;//老版网址base信息 (已弃用)
    public static final int PUST_TYPE_BAOJIA2 = 11008;//推送最新报价,新版的股票最新报价数据 (已弃用)
    /**
     * parseProtocolType hands this type to StockSocketParser.parseMarketSpreadTable.
     */
    public static final int PUST_MARKET_MARKETSPREADTABLE = 11119;

    /**
     * 期权推送
     */
    public static final int PUST_TYPE_RDS_YiDong_Level2 = 11015;//RDS实时行情推送 国内期权(美股,港股)推送一档行情
    public static final int PUST_TYPE_RDS_Push_Notification = 11102;//消息提醒 PushNotificationData
    public static final int PUST_TYPE_RDS_MyStock_Update = 11122;//自选变更推送
    public static final int PUST_TYPE_RDS_STOCK_COMM_RESPONSE = 11099;//通用应答
    public static final int PUST_TYPE_RDS_STOCK_INDEX_DATA = 13003;//大盘指数推送
    public static final int PUST_TYPE_EXT_PUSH = 11105;//盘中数据推送
    public static final int PUST_TYPE_FULL_TICK_HK_ITEM_PUSH = 11106;//个股推送（T+1）
    public static final int PUST_TYPE_RDS_YiDong_REQUEST = 11107;//请求和取消请求获取实时推送全量数据
    public static final int PUST_TYPE_RDS_YiDong_RESPONSE = 11108;//应答和取消回应实时推送全量数据
    public static final int PUST_TYPE_RDS_YiDong_FULL_MARKET = 11109;//股票级别的订阅(不限制市场级别)

    /**
     * 股票行情广播
     **/
    public static final int PUST_TYPE_RDS_STOCK_REQUEST = 19100;
    public static final int PUST_TYPE_RDS_STOCK_RESPONSE = 19101;

    //上证科创版请求盘后数据
    public static final int PUST_TYPE_RDS_STOCK_KCB_PANHOU_REQUEST = 10006;
    public static final int PUST_TYPE_RDS_STOCK_KCB_PANHOU_RESPONSE = 10095;
    public static final int PUST_TYPE_RDS_STOCK_KCB_PANHOU_PUST = 11073;
    public static final int PUST_TYPE_RDS_STOCK_US_PANHOU_PUST = 11075;

    //合约信息推送
    public static final int MDPType_TTFRAME_DATA_ZQXX = 11047;

    // 个股市场市场状态变更推送
    public static final int _MDPType_TTFRAME_DATA_CAS = 11048;

    //盘后全称函数推送
    public static final int _MDPType_TTFRAME_DATA_POS = 11074;

    //请求commstock
    public static final int PUST_TYPE_RDS_STOCK_COMM_REQUEST = 11098;

    /**
     * 闪屏用的type
     */
    public static final int MDPTypeRequestItemTodayTradeTicksExt = 11035; // 所有请求逐笔/分时逐笔
    public static final int MDPTypeResponseSnapshotBAUSList = 11104; // 美股买卖档版本

    /**
     * 先推送类型id为 1 的通知，有主推的会先推送股指然后再推送下面
     **/
    // 港股推送
    public static final int PUST_MARKET_INDEX_HK = 23333;
    // 沪深推送
    public static final int PUST_MARKET_INDEX_HS = 24444;
    // 美股推送
    public static final int PUST_MARKET_INDEX_US = 25555;

    /**
     * Static and replaced on every getInstance(Context) call; every send path dereferences it, so
     * it must be set before the first send.
     */
    private static MarketSocketService dataService = null;
    /**
     * Int-keyed handles collected by send(byte[], map, int) through putAll and passed to
     * RDSSocketParser.parseProtocolType19101 for 19101 replies; nothing in this class removes
     * entries from it.
     */
    private ConcurrentHashMap<Integer, RequestHandle> ObservableEmittermap = new ConcurrentHashMap<>();
    private static final String TAG_US_NIGHT_SUB = "DEBUG-USNIGHT-SUB";

    //只用RxJava来向订阅者分发数据
    public ConcurrentHashMap<String, RequestHandle> observableEmitterHashMap = new ConcurrentHashMap<String, RequestHandle>();
    /**
     * Keyed by verifyUUID, or by the id that parseYiDongRDSResponseBean chooses; these handles
     * receive the raw JSON string instead of a typed bean.
     */
    public ConcurrentHashMap<String, RequestHandle> newObservableResultEmitterHashMap = new ConcurrentHashMap<
            String, RequestHandle>();
    /**
     * Keyed by market keys; responseIndexData reads only "mkt_hs", "mkt_hk" and "mkt_us".
     */
    public ConcurrentHashMap<String, RequestHandle> indexStringEmitterHashMap = new ConcurrentHashMap<String, RequestHandle>();
    /**
     * Keyed by stock code, for the 15007, 15079 and 15008 quote replies, which are matched by the
     * code they carry.
     */
    public ConcurrentHashMap<String, RequestHandle> itemReportResponseEmitterHashMap = new ConcurrentHashMap<
            String, RequestHandle>();
    private Object object = new Object();

    /**
     * Returns the last service stored by getInstance(Context), or null if that has not run yet.
     */
    public static MarketSocketService getDataService() {
        return dataService;
    }

    public static ArrayList<String> snapIndexs;

    /**
     * Holder idiom: the JVM creates the instance once, on first use of InstanceHolder, with no
     * explicit locking. Calling InstanceHolder.getInstance() directly does not set dataService.
     */
    public static class InstanceHolder {
        private static final StockSocketManager instance = new StockSocketManager();

        private InstanceHolder() {
        }

        public static StockSocketManager getInstance() {
            return instance;
        }
    }

    /**
     * Rebinds dataService to MarketSocketService.getInstance() on every call, then returns the
     * shared instance; the context argument is not read.
     */
    public static StockSocketManager getInstance(Context context) {
        dataService = MarketSocketService.getInstance();
        return InstanceHolder.getInstance();
    }

    /**
     * Handed through IOThreadConnect to MarketRDSConnectUtils.connectRDS, which decides when it is
     * called.
     */
    public interface SocketConnectListener {
        void onSocketConnectListener(boolean connected);
    }

    private StockSocketManager() {
    }

    /**
     * 当前rds连接的ip和端口，格式 ip:端口
     */
    public static String getCurrentRDSSocketConnectionAddres() {
        // Builds "ip:port" from the live connection; with no connection both parts are empty and
        // the result is ":". It also writes an error-level log on every call, including the calls
        // made from debug logging.
        MarketSocketService service = MarketSocketService.getInstance();
        MarketSocketConn conn = service.conn;
        String ip = "";
        String port;
        if (conn != null) {
            ip = conn.getTCPID();
            port = "" + service.conn.getTcpPort();
        } else {
            port = "";
        }
        LogUtils.tag("Tag_RDS_CeSu").e("当前rds连接的 =--=ip ==" + ip + "=======端口 ===" + port);
        return ip + ":" + port;
    }

    /**
     * Returns the port of the current connection as text, or "" when there is no connection.
     */
    public static String getCurrentRDSSocketConnectionPort() {
        MarketSocketService service = MarketSocketService.getInstance();
        if (service.conn != null) {
            return "" + service.conn.getTcpPort();
        }
        return "";
    }

    /**
     * Sends with the shared onRDSSocketListener, so the reply reaches parseProtocolType; it
     * registers no handle, so a caller that needs the reply must use one of the CallBack methods
     * instead.
     */
    public void requestStockInfo(BaseProtocol baseProtocol) {
        send(baseProtocol.getContentBytes(), onRDSSocketListener);
    }

    /**
     * Sends with the caller's listener instead of the shared one, so replies to this request skip
     * parseProtocolType unless that listener calls it.
     */
    public void requestStockInfo(BaseProtocol baseProtocol, OnRDSSocketListener onRDSSocketListener) {
        requestStockInfo(baseProtocol.getContentBytes(), onRDSSocketListener);
    }

    /**
     * 使用GZIP压缩数据请求数据
     * @param baseProtocol
     */
    public void requestStockInfoZIP(BaseProtocol baseProtocol) {
        // Same as requestStockInfo but with the protocol's gzip-compressed body; replies still go
        // through the shared listener.
        byte[] content = baseProtocol.getContentBytesZip();
        send(content, onRDSSocketListener);
    }

    /**
     * Passes the caller's listener straight to send, which moves off the main thread when needed.
     */
    public void requestStockInfo(byte[] sendContent, OnRDSSocketListener onRDSSocketListener) {
        send(sendContent, onRDSSocketListener);
    }

    /**
     * Small-quote reply types that parseProtocolType sends to parserWarrantCBBC and
     * parserWarrantNewCBBC.
     */
    public static final int RESPONSE_WARRANT_CBBC = 18022;//权证小报价
    public static final int RESPONSE_WARRANT_NEW_CBBC = 18024;//牛熊证小报价

    /**
     * Uses its own listener: failures are ignored and do not post RDSConnectBreakEvent, unlike the
     * shared listener.
     */
    public void requestWarrantCBBC(byte[] sendContent) {
        send(sendContent, new OnRDSSocketListener() {

            @Override
            public void onFailure() {

            }

            @Override
            public void onReceive(byte[] packet) {
                // Verify is empty because replies through this path are matched by content, not by
                // a request id.
                parseProtocolType(packet, "");
            }
        });
    }

    /**
     * 登记回调后发送，未登录时只打日志
     */
    public void send(byte[] sendContent, ConcurrentHashMap<Integer, RequestHandle> emitterMap, int requestType) {
        // Handles are merged into ObservableEmittermap before the login check, so they stay
        // registered even when nothing is sent.
        ObservableEmittermap.putAll(emitterMap);
        // Sends only after login; otherwise it just logs, and the caller gets no reply and no
        // failure callback.
        if (dataService.isLogined()) {
            send(sendContent, onRDSSocketListener);
            return;
        }
        TradeLogger.getLogger("MarketRDS").e("RDS_send方法, rds还是没有连接或未登录");
    }

    public void sendReportRequestCallBack(BaseProtocol baseProtocol, RequestHandle requestHandle) {
        // An empty stockCode registers nothing, so the reply can still arrive but no handle will
        // receive it. A second request for the same code replaces the earlier handle, which is
        // then never completed.
        if (!TextUtils.isEmpty(baseProtocol.stockCode)) {
            itemReportResponseEmitterHashMap.put(baseProtocol.stockCode, requestHandle);
        }
        byte[] content = baseProtocol.getContentBytes();
        if (content != null) {
            // Calls the service directly rather than the private send, so it runs on the caller's
            // thread, main thread included, and skips the login check.
            dataService.send(content, onRDSSocketListener);
        }
    }

    /**
     * The key must be one of the market keys that responseIndexData reads, or the handle is never
     * completed.
     */
    public void sendRDSMarketIndexCallBack(byte[] b, String key, RequestHandle requestHandle) {
        if (!TextUtils.isEmpty(key)) {
            indexStringEmitterHashMap.put(key, requestHandle);
        }
        send(b, onRDSSocketListener);
    }

    /**
     * Registers for a typed reply: parseRDSResponseBean completes this handle only when the
     * reply's pkgtype maps to a response class and the parsed verify equals verifyUUID.
     */
    public void sendRDSRequestCallBack(BaseProtocol baseProtocol, RequestHandle requestHandle) {
        if (!TextUtils.isEmpty(baseProtocol.verifyUUID)) {
            observableEmitterHashMap.put(baseProtocol.verifyUUID, requestHandle);
        }
        byte[] content = baseProtocol.getContentBytes();
        if (content != null) {
            dataService.send(content, onRDSSocketListener);
        }
    }

    /**
     * Registers for the raw JSON string, which parseRDSResponseBean delivers only when the pkgtype
     * has no response class. Replies typed in that method go to observableEmitterHashMap and never
     * reach this handle.
     */
    public void sendRDSRequestResultCallBack(BaseProtocol baseProtocol, RequestHandle requestHandle) {
        if (!TextUtils.isEmpty(baseProtocol.verifyUUID)) {
            newObservableResultEmitterHashMap.put(baseProtocol.verifyUUID, requestHandle);
            if (isUSFiveDayDebugVerify(baseProtocol.verifyUUID)) {
                LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] register callback verify=" + baseProtocol.verifyUUID + " mapSize=" + newObservableResultEmitterHashMap.size());
            }
        }
        // Content is built after the handle is registered, so a reply can only find its handle if
        // it arrives after the put above.
        byte[] content = baseProtocol.getContentBytes();
        if (isUSFiveDayDebugVerify(baseProtocol.verifyUUID)) {
            LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] before service send verify=" + baseProtocol.verifyUUID
                    + " bytes=" + (content == null ? -1 : content.length)
                    + " dataServiceNull=" + (dataService == null)
                    + " connection=" + getCurrentRDSSocketConnectionAddres()
                    + " mapSize=" + newObservableResultEmitterHashMap.size());
        }
        // A null body sends nothing but leaves the handle in the map;
        // removeRDSRequestResultCallBack is the way to drop it.
        if (content != null) {
            try {
                dataService.send(content, onRDSSocketListener);
                if (isUSFiveDayDebugVerify(baseProtocol.verifyUUID)) {
                    LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] after service send returned verify=" + baseProtocol.verifyUUID
                            + " isLogined=" + dataService.isLogined()
                            + " connection=" + getCurrentRDSSocketConnectionAddres()
                            + " mapSize=" + newObservableResultEmitterHashMap.size());
                }
            } catch (Exception e) {
                if (isUSFiveDayDebugVerify(baseProtocol.verifyUUID)) {
                    LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] service send exception verify=" + baseProtocol.verifyUUID
                            + " type=" + e.getClass().getSimpleName()
                            + " message=" + e.getMessage());
                }
                // Rethrown after the debug log, so the caller sees the send failure; the handle
                // stays registered.
                throw e;
            }
        } else if (isUSFiveDayDebugVerify(baseProtocol.verifyUUID)) {
            LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] send callback request content null verify=" +
                    baseProtocol.verifyUUID);
        }
    }

    /**
     * Returns true only when a handle was registered under that id; empty or null ids return false
     * without touching the map.
     */
    public boolean removeRDSRequestResultCallBack(String verifyUUID) {
        if (TextUtils.isEmpty(verifyUUID)) {
            return false;
        }
        // Removes without completing, so the subscriber gets neither onNext nor onComplete.
        return newObservableResultEmitterHashMap.remove(verifyUUID) != null;
    }

    /**
     * RDS请求订阅接口
     *
     * @param stock_code     这是股票全编码
     * @param subscribe_type {@link #SUBSCRIBE_TYPE_REGISTER} ，{@link #SUBSCRIBE_TYPE_UNREGISTER}
     * @param item_channel   {@link #ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT},
     *                       {@link #ITEM_CHANNEL_SNAP_INDEX_LIST},
     *                       {@link #ITEM_CHANNEL_RADAR_MARKET}
     */
    public void sendSubscribeStockRequest(String stock_code, int subscribe_type, int item_channel) {
        // This check affects logging only.
        if (item_channel == ITEM_CHANNEL_STOCK_US_AFTER || ReportBase.isUS(stock_code)) {
            LogUtils.tag(TAG_US_NIGHT_SUB).d("sendSubscribeStockRequest code=" + stock_code + " action=" + subscribe_type + " channel=" + item_channel);
        }
        // Failures while building the protocol are printed and dropped, so the caller cannot tell
        // the subscription was not sent.
        try {
            RequestStockProtocol requestStockProtocol = new RequestStockProtocol(stock_code, subscribe_type,
                    item_channel);
            byte[] content = requestStockProtocol.getContentBytes();
            // Register sends with the shared listener so pushes reach parseProtocolType;
            // unregister passes null, so that send gets no callbacks at all.
            if (subscribe_type == SUBSCRIBE_TYPE_REGISTER) {
                send(content, onRDSSocketListener);
            } else {
                send(content, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RDS请求期权美股 1档订阅接口
     *
     * @param stock_code     这是股票全编码
     * @param subscribe_type {@link #SUBSCRIBE_TYPE_REGISTER} ，{@link #SUBSCRIBE_TYPE_UNREGISTER}
     * @param item_channel   {@link #PUST_TYPE_RDS_YiDong_Level2}
     */
    public void subscribeYiDongPushForNotFullMarket(String stock_code, int subscribe_type, int item_channel) {
        // Same register/unregister handling as sendSubscribeStockRequest, using the
        // not-full-market protocol; pushes of type 11015 arrive through parseProtocolType.
        try {
            RequestYiDongNotFullMarketPushProtocol requestStockYiDongLevel2Protocol =
                    new RequestYiDongNotFullMarketPushProtocol(stock_code,
                            subscribe_type, item_channel);
            byte[] content = requestStockYiDongLevel2Protocol.getContentBytes();
            if (subscribe_type == SUBSCRIBE_TYPE_REGISTER) {
                send(content, onRDSSocketListener);
            } else {
                send(content, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 期权 全量级别订阅
     *
     * @param stock_code
     * @param subscribe_type
     * @param item_channel
     */
    public void subscribeYiDongPushForFullMarket(String stock_code, int subscribe_type, int item_channel) {
        // Full-market variant; its pushes come back as type 11109 and go to
        // StockSocketParser.parseYiDongData.
        try {
            RequestYiDongSubscribeProtocol requestStockYiDongProtocol = new RequestYiDongSubscribeProtocol(
                    stock_code, subscribe_type, item_channel);
            byte[] content = requestStockYiDongProtocol.getContentBytes();
            if (subscribe_type == SUBSCRIBE_TYPE_REGISTER) {
                send(content, onRDSSocketListener);
            } else {
                send(content, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one JSON reply into a typed bean when its pkgtype has a response class and sends it to
     * observableEmitterHashMap; otherwise it forwards the raw string to
     * newObservableResultEmitterHashMap.
     */
    public void parseRDSResponseBean(String response) {
        BaseRDSResponse result = null;
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when pkgtype or verify is missing; the catch below
            // then swallows it and no handle is completed.
            String pkgtype = object.getString("pkgtype");
            String verify = object.getString("verify");
            // Debug trace only: it reports whether a minute K-line reply has a waiting raw-string
            // handle.
            if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockMinuteKLine)) {
                LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] receive MinuteKLine verify=" + verify
                        + " mapContains=" + newObservableResultEmitterHashMap.containsKey(verify)
                        + " mapSize=" + newObservableResultEmitterHashMap.size()
                        + " resultLen=" + (response == null ? -1 : response.length()));
            }

            // OLTime_Brief replies are logged at verbose level and every other reply at debug
            // level.
            if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_OLTime_Brief)) {
                TradeLogger.getLogger("MarketRDS").v("RDS响应:" + response);
            } else {
                TradeLogger.getLogger("MarketRDS").d("RDS响应:" + response);
            }
            //1检测实体类
            if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockInfoDynamic)) { //个股动态资讯

                // Each recognised pkgtype gets a new Gson instance and its own response class;
                // unknown pkgtypes leave result null and fall through to the raw-string path. Only
                // JSONException is caught, so errors thrown by Gson are not handled here.
                result = new Gson().fromJson(response, RDSItemDynamicResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockInfoRP)) { //个股RP（逐笔成交）

                result = new Gson().fromJson(response, RDSStockRPResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_MarketDynamicData)) { //市场动态数据（大盘行情，成交量等）
                result = new Gson().fromJson(response, RDSMarketDynamicDataResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_ITEMPRICESTATISTICSDATA)) {
                result = new Gson().fromJson(response, RDSItemPriceStatisticsDataBean.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_TK)) {
                result = new Gson().fromJson(response, ResponseTradeDetailInfo.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_IndexConstituentStocks)) {
                result = new Gson().fromJson(response, ResponseRDSIndexConstituentStocks.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_OLHistoryTime)) {
                result = new Gson().fromJson(response, RDSOlHistoryTimeResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_OLTime)) {
                result = new Gson().fromJson(response, RDSOlTimeResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockInfoStatic)) {
                result = new Gson().fromJson(response, RDSItemStaticResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_Rank)) {
                result = new Gson().fromJson(response, RDSRankResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_MarketStaticData)) {
                result = new Gson().fromJson(response, RDSMarketStaticDataResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockIndexData)) {
                result = new Gson().fromJson(response, RDSStockIndexResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_STATBROK_ERENTRY_ORDERS)) {
                result = new Gson().fromJson(response, RDSBokerWatch.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_BROKERS)) {
                result = new Gson().fromJson(response, RDSponseBrokersList.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_EntryOrders)) {
                result = new Gson().fromJson(response, RDSResponseEntryOrders.class);
            }else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_ItemTradeTicks)) {
                result = new Gson().fromJson(response, RDSResponseFullTickTradeTick.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_FUND_FLOW)) {
                result = new Gson().fromJson(response, RDSTodayFundFlowResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockIndexData)) {
                result = new Gson().fromJson(response, RDSStockIndexResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_ItemStatus)) {
                result = new Gson().fromJson(response, ResponseUSMarketOpenStatus.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_ItemSnapshotBA)) {
                result = new Gson().fromJson(response, ResponseItemSnapshotBA.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_Current_jye)) {
                result = new Gson().fromJson(response, ResponseCurrentJye.class);
            }
            else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockConnect)) {
                result = new Gson().fromJson(response, RDSStockNorthSouthFundKlineResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_REQUEST_PKG100)) {
                result = new Gson().fromJson(response, RDSStockPriceInfoResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_REQUEST_HSGTStatHisNet)) {
                //内地资金港股,或者港资内地区分
                result = new Gson().fromJson(response, RDSStockHSGTStatHisNetResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_STOCK_BRIEF_ZDF)) {
                //概念板块  涨幅块  /行业板块：
                result = new Gson().fromJson(response, RDSStockBriefBlocksResponse.class);

            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_STOCK_BRIEF_INDUSTRY_ZDF)) {
                //概念板块  涨幅块  /行业板块：
                result = new Gson().fromJson(response, RDSStockBriefBlocksResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_ITEMBROKERSTATISTICSDATA)) {
                //经纪商静态信息
                result = new Gson().fromJson(response, ItemBrokerStatisticsDataResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_REQUEST_PRICE)) {
                //行情走势
                result = new Gson().fromJson(response, RDSStockPriceResponse.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_OFFER_ONCLICK_NUMBER)) {
                result = new Gson().fromJson(response, ResponseOfferOnclickNumber.class);
            } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_OFFER_ONCLICK_QUOTATION)) {
                result = new Gson().fromJson(response, RDSBrokerItemDataResponse.class);
            }



            // A typed result returns here, so a handle registered under the same verify in
            // newObservableResultEmitterHashMap is never completed by this reply.
            if (result != null) {
                sendBaseModelObservableEmitter(result);
                return;
            }

            // Raw dispatch uses the verify read from the JSON, not the one the socket layer passed
            // in.
            sendNewBaseModelObservableEmitter(response, verify);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot delivery: onNext, then onComplete, then removal. A handle that is already disposed
     * is left in the map.
     */
    private void sendBaseModelObservableEmitter(BaseRDSResponse baseRDSResponse) {
        // Looks up by the verify parsed into the bean, which must match the verifyUUID used at
        // registration.
        RequestHandle requestHandle = observableEmitterHashMap.get(baseRDSResponse.verify);
        if (requestHandle != null && !requestHandle.isDisposed()) {
            requestHandle.onNext(baseRDSResponse);
            requestHandle.onComplete();
            observableEmitterHashMap.remove(baseRDSResponse.verify);
        }
    }

    /**
     * Raw-string counterpart of sendBaseModelObservableEmitter, used by parseRDSResponseBean and
     * parseYiDongRDSResponseBean.
     */
    private void sendNewBaseModelObservableEmitter(String baseRDSResponse, String verify) {
        RequestHandle requestHandle = newObservableResultEmitterHashMap.get(verify);
        // The logging gate accepts either a debug-prefixed verify or a minute K-line body, so
        // K-line replies are traced even when the request used a different id.
        if (isUSFiveDayDebugVerify(verify) || isMinuteKLineResult(baseRDSResponse)) {
            LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] dispatch callback verify=" + verify
                    + " hit=" + (requestHandle != null)
                    + " disposed=" + (requestHandle == null ? "null" : requestHandle.isDisposed())
                    + " mapSize=" + newObservableResultEmitterHashMap.size()
                    + " resultLen=" + (baseRDSResponse == null ? -1 : baseRDSResponse.length()));
        }
        // Removal happens only after delivery; a late duplicate reply for the same verify finds no
        // handle and is dropped.
        if (requestHandle != null && !requestHandle.isDisposed()) {
            requestHandle.onNext(baseRDSResponse);
            requestHandle.onComplete();
            newObservableResultEmitterHashMap.remove(verify);
        }
    }

    /**
     * Same as IOThreadConnect; it runs on the caller's thread.
     */
    public void connect(SocketConnectListener listener) {
        IOThreadConnect(listener);
    }

    /**
     * Closes the service connection only; pending handles in all maps stay registered and get no
     * signal.
     */
    public void closeSocket() {
        TradeLogger.getLogger("MarketRDS").e("RDS切换站点关闭socket");
        dataService.close();
    }


    /**
     * When RDSRequestUtils has no address, it posts BaseMarketSocketNoIPAddressEvent and does not
     * try to connect. Exceptions are printed and swallowed, so callers get no result from a
     * failure.
     */
    public void IOThreadConnect(SocketConnectListener listener) {
        try {
            RDSConfig rdsConfig = RDSRequestUtils.getIpAndPort();
            if (rdsConfig != null) {
                MarketRDSConnectUtils.INSTANCE.connectRDS(listener,rdsConfig);
            } else {
                EventBus.getDefault().post(new BaseMarketSocketNoIPAddressEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central send path used by most request methods. A null listener means no callbacks for this
     * packet, and null content is silently skipped.
     */
    private void send(final byte[] sendContent, final OnRDSSocketListener onRDSSocketListener) {
        // On the main looper the socket write is moved to an IO thread through RxJavaUtils; any
        // other thread writes directly and blocks for the duration of dataService.send.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            RxJavaUtils.doOnIOThread(new IOTask<Void>() {
                @Override
                public void doOnIOThread() {
                    if (sendContent != null) {
                        dataService.send(sendContent, onRDSSocketListener);
                    }
                }
            });
        } else {
            // The null check is repeated in both branches because sendContent is checked on the
            // thread that actually writes.
            if (sendContent != null) {
                dataService.send(sendContent, onRDSSocketListener);
            }
        }

    }

    /**
     * Shared listener for most sends; every packet it receives is parsed with an empty verify, so
     * routing depends only on the packet's contents.
     */
    public OnRDSSocketListener onRDSSocketListener = new OnRDSSocketListener() {
        @Override
        public void onReceive(byte[] packet) {
            // The protocol type returned by parseProtocolType is ignored here.
            parseProtocolType(packet, "");
        }

        @Override
        public void onFailure() {
            // Posts the connection-break event but leaves every pending handle map untouched, so
            // requests waiting at that moment are not failed.
            EventBus.getDefault().post(new RDSConnectBreakEvent());
            LogUtil.i("onRDS", "onFailure");
            LogUtils.d("[DEBUG-USNIGHT-5DAY-REQ] socket onFailure pendingCallbacks="
                    + newObservableResultEmitterHashMap.size()
                    + " connection=" + getCurrentRDSSocketConnectionAddres());
        }
    };

    /**
     * RDS协议解析
     */
    public int  parseProtocolType(byte[] packet, String verify){
        // Reads the protocol type from the packet header and routes the packet; types with no case
        // are ignored, and the type is always returned.
        int protocolType = BaseProtocol.parseProtocolType(packet);
        switch (protocolType) {
            case PUST_TYPE_RDS_STOCK_RESPONSE://行情广播 股指
                // The 4-byte int read at offset 4 is passed to RDSSocketParser as the sequence
                // used to match replies in ObservableEmittermap.
                int responseSeq = TeletextUtil.byteArrayToInt(packet, 4, 4);
                String response = BaseRDSConfig.parseRDSToJson(packet);
                if (!TextUtils.isEmpty(response)) {
                    parseRDSResponseBean(response);
                    // The same JSON is first dispatched by verify through parseRDSResponseBean and
                    // then by sequence, so one reply can complete handles in two different maps.
                    RDSSocketParser.parseProtocolType19101(response, responseSeq, ObservableEmittermap);
                }

                //EventBus有订阅Observable则分发
                if (EventBus.getDefault().hasSubscriberForEvent(StockSocketByteEvent.class)) {
                    // Posted for every 19101 packet, even when the JSON body was empty, but only
                    // if some EventBus subscriber exists for StockSocketByteEvent.
                    EventBus.getDefault().post(new StockSocketByteEvent(packet, protocolType));
                }
                break;
            case PUST_TYPE_RDS_Push_Notification://消息提醒 PushNotificationData
                StockSocketParser.pushNotificationData(packet);
                break;

            case PUST_TYPE_RDS_MyStock_Update://更新最新的自选row_id
                StockSocketParser.parseMyStockPush(packet);
                break;

            case PUST_TYPE_RDS_STOCK_INDEX_DATA://指数推送
                StockSocketParser.pushIndexData(packet);
                break;
            case PUST_TYPE_EXT_PUSH://盘中推送
                StockSocketFullTickHKParser.pushStockEXTPush11105(packet);
                break;
            case PUST_TYPE_FULL_TICK_HK_ITEM_PUSH://全推推送
                StockSocketFullTickHKParser.pushFullTickHKItemPush11106(packet);
                break;

            case RESPONSE_WARRANT_CBBC:
                StockSocketParser.parserWarrantCBBC(packet);//权证小报价接口
                break;
            case RESPONSE_WARRANT_NEW_CBBC:
                StockSocketParser.parserWarrantNewCBBC(packet);//牛熊证小报价接口
                break;
            case PUST_MARKET_MARKETSPREADTABLE:
                StockSocketParser.parseMarketSpreadTable(packet);
                break;
            case PUST_TYPE_MARKET_SNAPSHOT_2://市场网址
                StockSocketParser.pushMarketSnapShot(packet);
                break;

            // PUST_TYPE_MARKET_SNAPSHOT and PUST_TYPE_BAOJIA2 both go to pushStockPrice.
            case PUST_TYPE_MARKET_SNAPSHOT://解析网址信息(已弃用)
                StockSocketParser.pushStockPrice(packet);
                break;

            case PUST_TYPE_BAOJIA2://解析最新报价(已弃用)
                StockSocketParser.pushStockPrice(packet);
                break;

            case PUST_TYPE_DEAL_VOL://市场总成交量推送
                StockSocketParser.pushMarketShareTurnover(packet);
                break;

            case PUST_TYPE_ONE_DANG: //一档行情推送 (老版 股票/基金 ,已弃用)
                StockSocketParser.pushBidAskOne(packet,verify);
                break;

            case PUST_TYPE_FIVE_DANG://5档行情推送 (老版 股票/基金 ,已弃用)
                StockSocketParser.pushBidAsk5(packet,verify,protocolType);
                break;
            case MDPType_TTFRAME_DATA_ZQXX://合约信息
                StockSocketParser.parseZQXX(packet);
                break;
            // Ten-level and extended five-level depth share one parser, which tells them apart by
            // protocolType.
            case PUST_TYPE_TEN_DANG://10档行情推送
            case PUST_TYPE_FIVE_DANG_EXT://5档行情推送（期权）
                StockSocketParser.pushBidAskTenAndFiveExt(packet, verify, protocolType);
                break;

            case PUST_TYPE_TRADE_DETAIL://逐笔成交行情推送
                StockSocketParser.parseTradeTick(packet, verify, protocolType);
                break;

            case PUST_TYPE_RDS_YiDong_Level2://RDS实时行情推送 国内期权(美股,港股)推送一档行情
                StockSocketParser.parseYiDongDataLeve2(packet);
                break;

            case _MDPType_TTFRAME_DATA_CAS:
            case _MDPType_TTFRAME_DATA_POS://个股市场市场状态变更推送
                StockSocketParser.parsePushVcm(packet, protocolType);
                break;

            // These types, and PUST_TYPE_RDS_YiDong_REQUEST below, are recognised but left
            // unhandled here; the type is still returned to the caller.
            case MDPTypeRequestItemTodayTradeTicksExt://今日逐笔
            case MDPTypeResponseSnapshotBAUSList://individual stock snapshot BA USList
                break;


            case PUST_TYPE_RDS_STOCK_COMM_RESPONSE:
                StockSocketParser.parseRDSComm(packet, verify);
                break;
            case PUST_TYPE_RDS_STOCK_KCB_PANHOU_RESPONSE://科创板盘后
                StockSocketParser.parseRDSKCBPanHouResponse(packet, verify);
                break;
            case PUST_TYPE_RDS_STOCK_KCB_PANHOU_PUST://科创板盘后
                StockSocketParser.parsePushRDSKCBPanHou(packet, verify);
                break;

            //实时行情
            case PUST_TYPE_RDS_YiDong_REQUEST://请求获取实时推送全量数据
                break;
            case PUST_TYPE_RDS_YiDong_RESPONSE://请求获取实时推送全量数据
                // Three header fields are read with TeletextUtil.byteArrayToInt: a 4-byte int at
                // offset 4, a 4-byte int at offset 2 used as the error code, and a 1-byte value at
                // offset 6 that parseYiDongRDSResponseBean uses to pick how the verify is found.
                int seq = TeletextUtil.byteArrayToInt(packet, 4, 4);
                int errorCode = TeletextUtil.byteArrayToInt(packet, 2, 4);
                int responseExt = TeletextUtil.byteArrayToInt(packet, 6, 1);
                // The error code is passed as the verify text. It is used as the lookup key only
                // when responseExt is 5, 6 or 7.
                String responseRDSYiDongResponseStr = BaseRDSConfig.parseYiDongRDSToJson(packet);
                if (!TextUtils.isEmpty(responseRDSYiDongResponseStr)) {
                    parseYiDongRDSResponseBean(responseRDSYiDongResponseStr, responseExt, errorCode + "");
                }
                break;
            case PUST_TYPE_RDS_YiDong_FULL_MARKET://期权 全量级别订阅推送


                StockSocketParser.parseYiDongData(packet);
                break;
            case PUST_TYPE_RDS_STOCK_US_PANHOU_PUST:
            case RESPONSE_US_AFTER_HOURS://美股盘后数据
                StockSocketParser.parseUSAfterHours(packet);
                break;

            // The stock code read from the packet (11 bytes at offset 47, decoded as UTF-8) is the
            // key into itemReportResponseEmitterHashMap.
            case 15007:
            case 15079://个股报价
                // the reply finds its request by the stock code it carries (the read socket hands no verify)
                StockSocketParser.parseRDSStockPrice(TeletextUtil.byteToString(packet, 47, 11, "UTF-8"), packet, null, itemReportResponseEmitterHashMap);
                break;
            case 15008://指数报价
                // Index quotes share the stock-code map with the 15007/15079 quotes, so the parser
                // must find the code itself.
                StockSocketParser.parseIndexPrice(packet, null, itemReportResponseEmitterHashMap);
                break;

            // These types are posted raw through EventBus, and only when a subscriber exists;
            // otherwise the packet is dropped.
            case 15011:
            case 15070:
                if (EventBus.getDefault().hasSubscriberForEvent(StockSocketByteEvent.class)) {
                    EventBus.getDefault().post(new StockSocketByteEvent(packet, protocolType));
                }
                break;

            case 18014://指数数据解析
                // Completes a pending market-index handle from indexStringEmitterHashMap.
                responseIndexData(packet);
                break;

            default:
                break;
        }
        // Returned even for unknown types, so callers can check which type the packet carried.
        return protocolType;
    }


    /**
     * Text match on the compact form "pkgtype":"<value>", so JSON with spaces around the colon
     * will not match; it only gates debug logging.
     */
    private boolean isMinuteKLineResult(String response) {
        return !TextUtils.isEmpty(response)
                && response.contains("\"pkgtype\":\"" + RDSPkgTypeMethods.RDS_Method_StockMinuteKLine + "\"");
    }

    /**
     * Only verify ids starting with "codeN" turn on the US five-day debug logs; routing does not
     * depend on it.
     */
    private boolean isUSFiveDayDebugVerify(String verify) {
        return !TextUtils.isEmpty(verify) && verify.startsWith("codeN");
    }

    /**
     * Types 5, 6 and 7 make parseYiDongRDSResponseBean keep the verify passed in rather than
     * reading one from the JSON.
     */
    private boolean isNoPkgTypeResponse(int protocolType) {
        return 5 == protocolType || 6 == protocolType || 7 == protocolType;
    }

    /**
     * 解析指数数据
     * protocolType=18014
     *
     * @param packet
     */
    private void responseIndexData(byte[] packet) {
        //对接主推接口 ,得到接口返回的指数数据

        int typeLength = 9;//封包长度
        // The item code is read as 9 bytes at offset 92, decoded as GBK.
        int offset = 92;//偏移量
        // Packets shorter than the offset are ignored and no handle is completed.
        if (packet.length < offset) {
            return;
        }
        // The decoded code is compared exactly, so a code with trailing padding bytes would match
        // none of the cases.
        String ItemCode = TeletextUtil.byteToString(packet, offset, typeLength, "GBK");
        // Each group of index codes picks one market key; an unlisted code completes nothing.
        switch (ItemCode) {
            //A股
            case "A159901":
            case "A159915":
            case "A399001":
            case "A399006":
            case "B1A0001":
            case "B510050":
                // The handle is consumed on the first matching push, so later pushes for the same
                // market do nothing until sendRDSMarketIndexCallBack registers a new one.
                if (indexStringEmitterHashMap.containsKey("mkt_hs") && indexStringEmitterHashMap.get("mkt_hs") != null) {
                    ArrayList<StockInList> list = MarketSocketUtils.getInstance().responseMarket3(packet, "mkt_hs");
                    RequestHandle socketPushEmitter = indexStringEmitterHashMap.get("mkt_hs");
                    socketPushEmitter.onNext(list);
                    socketPushEmitter.onComplete();
                    // Removed after completion; each of the three market branches repeats the same
                    // steps.
                    indexStringEmitterHashMap.remove("mkt_hs");
                }
                break;
            //港股
            case "EHSI":
            case "EHSCEI":
            case "EHSTEC":
                if (indexStringEmitterHashMap.containsKey("mkt_hk") && indexStringEmitterHashMap.get("mkt_hk") != null) {
                    ArrayList<StockInList> list = MarketSocketUtils.getInstance().responseMarket3(packet, "mkt_hk");
                    RequestHandle socketPushEmitter = indexStringEmitterHashMap.get("mkt_hk");
                    socketPushEmitter.onNext(list);
                    socketPushEmitter.onComplete();
                    indexStringEmitterHashMap.remove("mkt_hk");
                }

                break;
            //美股
            case "NDIA":
            case "NQQQ":
            case "NSPY":
                if (indexStringEmitterHashMap.containsKey("mkt_us") && indexStringEmitterHashMap.get("mkt_us") != null) {
                    ArrayList<StockInList> list = MarketSocketUtils.getInstance().responseMarket3(packet, "mkt_us");
                    RequestHandle socketPushEmitter = indexStringEmitterHashMap.get("mkt_us");
                    socketPushEmitter.onNext(list);
                    socketPushEmitter.onComplete();
                    indexStringEmitterHashMap.remove("mkt_us");
                }

                break;
        }


    }

    /**
     * Item request()
     * 请求闪屏图表数据
     */
    public void requestItemChannel(String itemCode, int subscribe_type, int item_channel) {
        // Logs first, then delegates the channel request to MarketRDSConnectUtils.
        if (item_channel == ITEM_CHANNEL_STOCK_US_AFTER || ReportBase.isUS(itemCode)) {
            LogUtils.tag(TAG_US_NIGHT_SUB).d("requestItemChannel code=" + itemCode + " action=" + subscribe_type + " channel=" + item_channel);
        }
        // Thread and connection handling belong to MarketRDSConnectUtils; this method adds nothing
        // but the log.
        MarketRDSConnectUtils.INSTANCE.requestItemChannel(itemCode, subscribe_type, item_channel);
    }

    public void requestItemChannel(ArrayList<String> data, final int subscribe_type, final int item_channel) {
        // Shallow copy made before the thread hop, so later adds or removes on the caller's list
        // do not change which codes are requested.
        final ArrayList codeAray = (ArrayList) data.clone();

        // Runs on an IO thread and returns at once; codes are requested one by one in list order.
        RxJavaUtils.doOnIOThread(new IOTask<Void>() {
            @Override
            public void doOnIOThread() {
                // An empty list sends nothing.
                if (codeAray != null && !codeAray.isEmpty()) {
                    synchronized (this) {
                        for (Object itemCode : codeAray) {
                            requestItemChannel((String) itemCode, subscribe_type, item_channel);
                        }
                    }
                }
            }
        });
    }

    /**
     * Item request
     * 行业市场请求闪屏图表数据
     */

    public void requestItemChannel(String itemCode, int subscribe_type, int item_channel, String comeFrom) {
        // comeFrom appears only in the log line and does not change the request.
        if (item_channel == ITEM_CHANNEL_STOCK_US_AFTER || ReportBase.isUS(itemCode)) {
            LogUtils.tag(TAG_US_NIGHT_SUB).d("requestItemChannel code=" + itemCode + " action=" + subscribe_type + " channel=" + item_channel + " from=" + comeFrom);
        }
        MarketRDSConnectUtils.INSTANCE.requestItemChannel(itemCode, subscribe_type, item_channel);
    }

    /**
     * 延迟查询和注册
     * Item request
     */
    public void requestItemChannelDelay(final ArrayList<String> data, final int subscribe_type, final int item_channel, int
            delayMills) {

        // Waits delayMills on the io scheduler, then requests each code. The list is not copied,
        // so codes added or removed during the delay affect what is sent.
        Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle requestHandle) throws Exception {
                if (data != null && !data.isEmpty()) {
                    // A synchronizedList view only wraps the list; it holds no lock over this
                    // loop.
                    for (String itemCode : Collections.synchronizedList(data)) {
                        requestItemChannel(itemCode, subscribe_type, item_channel);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).delaySubscription(delayMills, TimeUnit.MILLISECONDS).subscribe();

    }


    /**
     * montage 闪屏图注册通道
     * 自选股请求手动切换和自动切换请求闪屏图表数据
     *
     * @param data
     * @param subscribe_type
     * @param item_channel
     */
    public void requestItemChannelForMyStock(final ArrayList<String> data, final int subscribe_type, final int
            item_channel) {
        // Runs on an IO thread over the caller's list without copying it, requesting each code in
        // order.
        RxJavaUtils.doOnIOThread(new IOTask<Void>() {
            @Override
            public void doOnIOThread() {
                if (data != null && !data.isEmpty()) {
                    // Per-code channel choice; the rule is described by the existing comment
                    // below.
                    for (String itemCode : Collections.synchronizedList(data)) {
                        // HK futures codes always use
                        // ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT, whatever item_channel is passed.
                        if (ReportBase.isHKQH(itemCode)) {
                            requestItemChannel(itemCode, subscribe_type, ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT);
                        } else {
                            requestItemChannel(itemCode, subscribe_type, item_channel);
                        }
                    }
                }
            }
        });

    }

    /**
     * RDS期权获取数据,解析
     */
    public void parseYiDongRDSResponseBean(String response, int type, String verify) {
        try {

            // For types 5, 6 and 7 the passed-in verify, which parseProtocolType fills with the
            // error code, stays as the key; for example type 5 with error code 0 looks up "0".
            if (isNoPkgTypeResponse(type)) {
                LogUtils.d(("rdsjson" + "  typeRadarAlert  " + response));
            } else {
                // For other types the key comes from data.randomNumber. When data is missing, sign
                // stays null and nothing is dispatched.
                JSONObject object = new JSONObject(response);
                String sign = null;
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    sign = data.optString("randomNumber");
                }
                // The passed-in verify is overwritten even when randomNumber is empty, so in that
                // case the empty-check below stops dispatch.
                verify = sign;
            }
            // Any non-empty key is dispatched through newObservableResultEmitterHashMap as a raw
            // string; malformed JSON only reaches the catch.
            if (!TextUtils.isEmpty(verify)) {
                sendNewBaseModelObservableEmitter(response, verify);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
