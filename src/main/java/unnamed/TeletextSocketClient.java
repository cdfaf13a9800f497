/*
 * Bridges the shared market socket service and the teletext screens in both directions. Request
 * methods build fixed-size binary packets, each starting with a 4-byte length and a 2-byte command
 * followed by fields at fixed offsets, and send them over the service's connection; incoming
 * packets arrive through onReceive, where dispatch picks a handler from the first two bytes.
 * Handlers decode fields at fixed offsets, patch the StockPrice, Trade or BrokerList objects held
 * in TeletextCache, and post a TeletextSocketDataEvent on EventBus whose mode tells subscribers
 * which kind of update it carries. Reply handlers refresh TeletextGlobal.sessionId, which later
 * requests copy into their packets, and snapshot replies set resProtocal, which the push handlers
 * check before casting a cached child. getInstance must be called first because it alone assigns
 * socketService, and packets reach this class only after registerListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.utils.NumberUtil;
import com.velverio.market.module.base.event.TeletextSocketDataEvent;
import com.velverio.market.module.markets.teletext.TeletextSocketCallBackListener;
import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.velverio.market.module.markets.teletext.bean.StockPrice;
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.module.markets.teletext.bean.TradeChildren;
import com.velverio.market.module.markets.teletext.utils.SearchStockNameCache;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.marketSocketService.MarketSocketConn;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.ixnelia.quotes.quotes.bean.BrokerWatchBeans;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity;

import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the socket callback interface so that registerListener can hand this object to the
 * service, which then routes pushed bytes into onReceive and connection failures into onFailure.
 */
public class TeletextSocketClient implements TeletextSocketCallBackListener {

    /**
     * Created eagerly and returned by every getInstance call, so every caller shares this one
     * object together with its context and activity fields.
     */
    public static final TeletextSocketClient instance = new TeletextSocketClient();
    /**
     * Static and assigned only inside getInstance. Any method that touches socketService before
     * the first getInstance call dereferences null.
     */
    public static MarketSocketService socketService;
    /**
     * Replaced on every getInstance call. handleBrokerWatch reads it through instance when it
     * builds the stock-name request, so it always holds the context of the most recent caller.
     */
    public Context context;
    /**
     * Also replaced on every getInstance call. handleBrokerWatch pushes lists to it only when it
     * is a BrokerWatchStrengthenActivity, so the last screen to call getInstance decides whether
     * broker-watch results are shown.
     */
    public Activity activity;

    /**
     * Reassigned for each record that handleBrokerWatch parses. After a packet it points at that
     * packet's last record, and it stays null until the first broker-watch push with a positive
     * count.
     */
    public BrokerWatchBeans brokerWatchBean;

    /**
     * The service is fetched only on the first call and kept afterwards. Each call then overwrites
     * context and activity on the shared instance. Example: screen A calls, then screen B calls;
     * both now hold an object whose context and activity belong to B.
     */
    public static TeletextSocketClient getInstance(Activity act, Context context) {
        if (socketService == null) {
            socketService = MarketSocketService.getInstance();
        }
        instance.context = context;
        instance.activity = act;
        return instance;
    }

    /**
     * Installs this object as the service's teletext listener. Without this call dispatch never
     * runs on live data, because onReceive is only reached through the service.
     */
    public void registerListener() {
        socketService.setOnTeletextSocketListener(this);
    }

    /**
     * Passing null detaches whatever listener is installed, including one registered by another
     * object, so pushes after this call are dropped until registerListener runs again.
     */
    public void clearListener() {
        socketService.setOnTeletextSocketListener(null);
    }

    /**
     * Returns whatever the service holds now: this instance, another listener, or null after
     * clearListener.
     */
    public TeletextSocketCallBackListener getListener() {
        return socketService.getOnTeletextSocketListener();
    }

    /**
     * Closes the service obtained from MarketSocketService.getInstance, which every user of that
     * shared service sees, not only this client.
     */
    public void close() {
        socketService.close();
    }

    public boolean isLogined() {
        return socketService.isLogined();
    }

    /** Connects the market socket and logs in (its login runs once the connection is up). */
    public void login() {
        socketService.connect();
    }

    /**
     * Can be null before the service has connected; the request builders below test both null and
     * isConnected before they send.
     */
    public MarketSocketConn getConn() {
        return socketService.conn;
    }

    /**
     * Connects the separate stock socket through StockSocketManager, passing null to its
     * getInstance. The result is ignored, so callers get no success or failure signal from this
     * method.
     */
    public void connectStockSocket() {
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                // 连接结果无需处理
            }
        });
    }

    /**
     * 发送 10006 请求
     *
     * @param key 合约代码
     */
    public void requestStockInfo(String key) {
        // A null code returns before anything is built, so nothing is sent. The code is later
        // encoded with String.getBytes, which uses the platform default charset.
        if (key == null) {
            return;
        }

        // 消息长度
        byte[] bytesTotalPack = TeletextUtil.intToByteArray(24, 4);
        // 消息类型
        byte[] bytesPackCommand = TeletextUtil.intToByteArray(10006, 2);
        // 消息体大小
        byte[] bytesBodySize = TeletextUtil.intToByteArray(22, 4);
        // 保留字符
        byte[] bytesReserveFor = TeletextUtil.intToByteArray(1, 4);

        // for body
        byte[] bytesKey = TeletextUtil.fillBytesByZero((key).getBytes(), 10);

        // The 24 bytes are length (4), command (2), body size (4), reserved (4) and code (10):
        // 4+2+4+4+10 = 24, so the copies below land at offsets 0, 4, 6, 10 and 14.
        byte[] bytePack = new byte[24];

        TeletextUtil.arrayCopy(bytesTotalPack, bytePack, 0);
        TeletextUtil.arrayCopy(bytesPackCommand, bytePack, bytesTotalPack.length);
        TeletextUtil.arrayCopy(bytesBodySize, bytePack, bytesTotalPack.length + bytesPackCommand.length);
        TeletextUtil.arrayCopy(bytesReserveFor, bytePack, bytesTotalPack.length +
                bytesPackCommand.length + bytesBodySize.length);
        // Offsets are running sums of the earlier arrays' lengths, so widening any field moves
        // every later field; the buffer size and the length value 24 must then change with it.
        TeletextUtil.arrayCopy(bytesKey, bytePack, bytesTotalPack.length +
                bytesPackCommand.length + bytesBodySize.length + bytesReserveFor.length);
        // 发送普通协议数据包
        if (socketService.conn != null && socketService.conn.isConnected()) {
            // The packet goes out only over a live connection. When the connection is null or down
            // it is dropped silently, with no retry and no queue.
            socketService.conn.send(bytePack);
        }
    }

    /**
     * 合约价格协议
     */
    public void requestStockPrice(StockPrice data) {
        // 十档模式下默认请求类型改为 6
        if (data.reqType == 0 && TeletextGlobal.isTenPrice) {
            // In ten-price mode a request type of 0 becomes 6. The change is written into the
            // caller's StockPrice, so it stays on that object for later requests.
            data.reqType = 6;
        }
        // Always overwritten with the global language, whatever the caller set.
        data.reqLan = TeletextGlobal.language;

        // 消息长度
        byte[] total_pack = TeletextUtil.intToByteArray(54, 4);
        // 消息类型
        byte[] pack_type = TeletextUtil.intToByteArray(15006, 2);
        // Session ID
        byte[] nSessionId = TeletextGlobal.sessionId;

        // The code is encoded with the platform default charset and given 11 bytes, which ends it
        // exactly at offset 50 where reqType begins. A null reqCode fails here.
        byte[] reqCode = TeletextUtil.fillBytesByZero((data.reqCode).getBytes(), 11);
        // int reqType;
        byte[] reqType = TeletextUtil.intToByteArray(data.reqType, 2);
        // int reqLan;
        byte[] reqLan = TeletextUtil.intToByteArray(data.reqLan, 2);

        // The 54 bytes are length 0-3, command 4-5, session id from 6, code 39-49, request type
        // 50-51 and language 52-53. Bytes between the end of the session id and 39 that nothing
        // writes keep the zero that every new Java array starts with.
        byte[] buff = new byte[54];
        TeletextUtil.arrayCopy(total_pack, buff, 0);
        TeletextUtil.arrayCopy(pack_type, buff, 4);
        // TeletextGlobal.sessionId is the array that handleBasicInfo, handleStockSnapshot and
        // handleTradeList refill on a successful reply, so each request carries the most recently
        // received session id.
        TeletextUtil.arrayCopy(nSessionId, buff, 6);
        TeletextUtil.arrayCopy(reqCode, buff, 39);
        TeletextUtil.arrayCopy(reqType, buff, 50);
        TeletextUtil.arrayCopy(reqLan, buff, 52);

        // 发送普通协议数据包
        if (socketService.conn != null && socketService.conn.isConnected()) {
            // Like requestStockInfo, the packet is skipped without notice when no live connection
            // exists.
            socketService.conn.send(buff);
        }
    }

    /**
     * 请求分笔成交
     */
    public void requestTrade(Trade data) {
        // reqLan and state are written to the caller's Trade before the empty-key check, so even a
        // rejected request resets state to 0. handleTradeList sets it back to 1 when a successful
        // reply arrives.
        data.reqLan = TeletextGlobal.language;
        data.state = 0;

        // 消息长度
        byte[] total_pack = TeletextUtil.intToByteArray(54, 4);

        // The command is 15010 normally and 15069 when the global ten-price flag is on; the flag
        // is read at call time, so switching modes changes the next request only.
        int CMDID = 15010;
        if (TeletextGlobal.isTenPrice) {
            CMDID = 15069;
        }

        // TextUtils.isEmpty is true for both null and "", so either returns without building or
        // sending anything.
        if (TextUtils.isEmpty(data.reqKey)) {
            return;
        }
        // 消息类型
        byte[] pack_type = TeletextUtil.intToByteArray(CMDID, 2);
        // Session ID
        byte[] nSessionId = TeletextGlobal.sessionId;

        // The key takes 11 bytes at offset 39, the same slot that requestStockPrice uses for its
        // code.
        byte[] reqKey = TeletextUtil.fillBytesByZero((data.reqKey).getBytes(), 11);
        // int reqMax;
        byte[] reqMax = TeletextUtil.intToByteArray(data.reqMax, 2);
        // int reqLan;
        byte[] reqLan = TeletextUtil.intToByteArray(data.reqLan, 2);

        // Same 54-byte frame as requestStockPrice: length 0-3, command 4-5, session id from 6, key
        // 39-49, maximum count 50-51, language 52-53.
        byte[] buff = new byte[54];
        TeletextUtil.arrayCopy(total_pack, buff, 0);
        TeletextUtil.arrayCopy(pack_type, buff, 4);
        TeletextUtil.arrayCopy(nSessionId, buff, 6);
        TeletextUtil.arrayCopy(reqKey, buff, 39);
        TeletextUtil.arrayCopy(reqMax, buff, 50);
        // After this copy the packet goes to socketService.send rather than through the null and
        // isConnected test on conn that the other builders use, so any connection check is left to
        // the service.
        TeletextUtil.arrayCopy(reqLan, buff, 52);

        // 发送普通协议数据包
        socketService.send(buff);
    }

    /**
     * 订阅，取消订阅
     *
     * @param code      订阅的股票
     * @param isSubcode 1: 订阅, 其他: 取消订阅
     * @param width     附带的订阅参数
     */
    public void sendSubscribe(String code, int isSubcode, int width) {
        // isSubcode 1 is logged as a subscribe and every other value as an unsubscribe. The log
        // accepts a null code, but code.getBytes below would throw on null, so callers must pass a
        // real code.
        if (isSubcode == 1) {
            LogUtils.v("订阅的股票为：" + code + " : " + width);
        } else {
            LogUtils.v("取消订阅的股票为" + code + " : " + width);
        }

        // 消息长度
        byte[] bytesTotalPack = TeletextUtil.intToByteArray(22, 4);
        // 消息类型(2)
        byte[] bytesPackCommand = TeletextUtil.intToByteArray(0x2AFD, 2);

        // for body
        byte[] bytesKey = TeletextUtil.fillBytesByZero((code).getBytes(), 11);
        // 订阅状态
        byte[] bytesIsSubcode = TeletextUtil.intToByteArray(isSubcode, 1);
        // width is written as 4 bytes directly after the 1-byte subscribe flag.
        byte[] bytesSection = TeletextUtil.intToByteArray(width, 4);

        // The 22 bytes are length 0-3, command 4-5, code 6-16 (11 bytes), subscribe flag 17 (1
        // byte) and width 18-21; 4+2+11+1+4 = 22.
        byte[] temp = new byte[22];

        TeletextUtil.arrayCopy(bytesTotalPack, temp, 0);
        TeletextUtil.arrayCopy(bytesPackCommand, temp, 4);
        TeletextUtil.arrayCopy(bytesKey, temp, 6);
        TeletextUtil.arrayCopy(bytesIsSubcode, temp, 17);
        TeletextUtil.arrayCopy(bytesSection, temp, 18);

        // 发送普通协议数据包
        if (socketService.conn != null && socketService.conn.isConnected()) {
            // Skipped silently when the connection is null or not connected, the same as the other
            // builders that test conn.
            socketService.conn.send(temp);
        }
    }

    /**
     * 发送 19011 协议包
     */
    public void sendKeepAlive(int isSubcode, int width) {

        // The 12 bytes are length 0-3, command 4-5, isSubcode 6-7 (2 bytes) and width 8-11. The
        // offsets below are running sums of the field lengths: 4, then 6, then 8.
        byte[] temp = new byte[12];

        // 消息长度
        byte[] bytesTotalPack = TeletextUtil.intToByteArray(12, 4);
        // 消息类型(2)
        byte[] bytesPackCommand = NumberUtil.intToByteArray(0x4A43, 2);

        // for body
        byte[] bytesIsSubcode = NumberUtil.intToByteArray(isSubcode, 2);
        byte[] bytesSection = TeletextUtil.intToByteArray(width, 4);

        NumberUtil.arrayCopy(bytesTotalPack, temp, 0);
        NumberUtil.arrayCopy(bytesPackCommand, temp, bytesTotalPack.length);
        NumberUtil.arrayCopy(bytesIsSubcode, temp, bytesTotalPack.length
                + bytesPackCommand.length);
        NumberUtil.arrayCopy(bytesSection, temp, bytesTotalPack.length
                + bytesPackCommand.length + bytesIsSubcode.length);
        // 发送普通协议数据包
        if (socketService.conn != null && socketService.conn.isConnected()) {
            // Skipped silently without a live connection, so a missed keep-alive leaves no trace
            // here.
            socketService.conn.send(temp);
        }
    }


    /**
     * 推送协议数据
     *
     * @param source 数据源
     */
    @Override
    public void onReceive(byte[] source) {
        // Any exception from decoding, for example reading past the end of a shorter packet than
        // its layout needs, is printed and swallowed. That packet's event is simply not posted,
        // and later packets are still processed.
        try {
            dispatch(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        // Failures carry no payload; the modeEight event is posted whether or not anything is
        // subscribed, unlike the data events, which first check for subscribers.
        EventBus.getDefault().post(new TeletextSocketDataEvent(ModeConstants.modeEight));

    }

    /**
     * Entry point for every incoming packet. It needs at least two bytes, since the protocol id is
     * read from offsets 0-1; null or shorter arrays are ignored.
     */
    public void dispatch(byte[] source) {

        if (source != null && source.length >= 2) {
            int protocal = TeletextUtil.byteArrayToInt(source, 0, 2);
            // Ids not listed here fall through with no action. Paired ids share one handler that
            // branches on the id: 15079, 11041, 15070 and 11040 are the variants with extra fields
            // (ten levels or broker numbers), while 15007, 11022, 15011 and 11014 are the shorter
            // forms.
            switch (protocal) {
                case 15050: // 通道里面的所有券商列表
                    handleBrokerQueue(source);
                    break;
                case 15008:
                    handleBasicInfo(source);
                    break;
                case 15007:
                case 15079:
                    handleStockSnapshot(source, protocal);
                    break;
                case 15011:
                case 15070:
                    handleTradeList(source, protocal);
                    break;
                case 11023: // 推送逐笔统计
                    handleTickCount(source);
                    break;
                case 11013: // 买卖盘5档
                    handleBidAsk5(source);
                    break;
                case 11014: // 逐笔成交
                case 11040:
                    handleTradeDetail(source, protocal);
                    break;
                case 11022:
                case 11041:
                    handleBidAsk10(source, protocal);
                    break;
                case 11009: // 买卖盘一档
                    handleBidAsk1(source);
                    break;
                case 11012: // 买卖盘一档及挂单量
                    handleBidAsk1Volume(source);
                    break;
                case 11021: // 买卖盘一档和对应券商个数
                    handleBidAsk2(source);
                    break;
                case 11007: // 大盘指数推送
                    handleIndexUpdate(source);
                    break;
                case 11010: // 推送成交额股本
                    handleShareTurnover(source);
                    break;
                case 11011: // 简单版行情(现价,成交量,成交额,更新时间)
                    handleSimplePrice(source);
                    break;
                case 11018: // 通道经纪人编号
                    handleBrokerIndex(source);
                    break;
                case 19012: //券商盯盘
                    handleBrokerWatch(source);
                    break;
            }
        }
    }

    /**
     * 合约基本信息返回
     */
    public final void handleBasicInfo(byte[] origin) {
        // A 4-byte status sits at 35 and an 11-byte code at 47. A non-zero status leaves the
        // cached entry untouched and posts nothing.
        int resultCode = TeletextUtil.byteArrayToInt(origin, 35, 4);
        String key = TeletextUtil.byteToString(origin, 47, 11, "UTF-8");
        // The cached StockPrice is updated in place, so any holder of that object sees the new
        // child as soon as it is assigned.
        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (resultCode == 0) {
            // 返回sessionId
            TeletextUtil.subArray(origin, TeletextGlobal.sessionId, 2);

            StockIndexPrice stock = null;
            // 返回时间
            int startIndex = 31;
            // Fields are offsets from 31: date 39, time 43, code 47, name 58 (32 bytes), accuracy
            // 90 (1 byte), floats at 91 to 115, rise, fall and flat counts at 119, 123 and 127,
            // and the last float at 131. A body of 39 bytes or fewer leaves stock null, and that
            // null is still stored and posted.
            if (startIndex + 8 < origin.length) {
                stock = new StockIndexPrice();
                stock.date = TeletextUtil.byteArrayToInt(origin, startIndex + 8, 4);
                stock.time = TeletextUtil.byteArrayToInt(origin, startIndex + 12, 4);
                stock.code = TeletextUtil.byteToString(origin, startIndex + 16, 11, "UTF-8");
                stock.name = TeletextUtil.byteToString(origin, startIndex + 27, 32, "UTF-8");
                stock.accuracy = TeletextUtil.byteArrayToInt(origin, startIndex + 59, 1);
                stock.prvClosePrice = TeletextUtil.byteToFloat(origin, startIndex + 60);
                stock.openPrice = TeletextUtil.byteToFloat(origin, startIndex + 64);
                stock.highPrice = TeletextUtil.byteToFloat(origin, startIndex + 68);
                stock.lowPrice = TeletextUtil.byteToFloat(origin, startIndex + 72);
                stock.nominalPrice = TeletextUtil.byteToFloat(origin, startIndex + 76);
                stock.share = TeletextUtil.byteToFloat(origin, startIndex + 80);
                stock.turnover = TeletextUtil.byteToFloat(origin, startIndex + 84);
                stock.riseCount = TeletextUtil.byteArrayToInt(origin, startIndex + 88, 4);
                stock.fallCount = TeletextUtil.byteArrayToInt(origin, startIndex + 92, 4);
                stock.flatCount = TeletextUtil.byteArrayToInt(origin, startIndex + 96, 4);
                stock.liangBi = TeletextUtil.byteToFloat(origin, startIndex + 100);
            }

            stockPrice.child = stock;
            // resProtocal 15008 marks this entry as an index. handleIndexUpdate, handleSimplePrice
            // and handleShareTurnover then treat the child as StockIndexPrice, and handleTickCount
            // skips the entry.
            stockPrice.resProtocal = 15008;
            stockPrice.protocal = 15008;
            stockPrice.state = 1;
            // Full snapshot replies go out as modeTwo, while the incremental push handlers below
            // post modeOne for the same cached object.
            postPriceEvent(key, stockPrice, ModeConstants.modeTwo);
        }
    }

    /**
     * 处理合约分笔成交列表
     */
    public final void handleTradeList(byte[] origin, int currProtocal) {
        // Results of the reads at 0, 46 and 48 are discarded; only the key at 35 and the value at
        // 50 steer parsing.
        TeletextUtil.byteArrayToInt(origin, 0, 2);
        String key = TeletextUtil.byteToString(origin, 35, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 46, 2);
        TeletextUtil.byteArrayToInt(origin, 48, 2);
        // The 4-byte value at 50 acts as the status: records are parsed only when it is zero, and
        // any other value leaves the trade list unchanged.
        int total = TeletextUtil.byteArrayToInt(origin, 50, 4);

        Trade trade = TeletextCache.getInstance().getTrade(key);
        // protocal is recorded even when the status is non-zero, so it can change while the
        // records stay the same.
        trade.protocal = currProtocal;

        if (total == 0) { // 请求合约成功
            // 返回sessionId
            TeletextUtil.subArray(origin, TeletextGlobal.sessionId, 2);
            Vector<TradeChildren> p = new Vector<TradeChildren>();
            // Records start at 54. Each holds time (4), type (1), price, share and turnover floats
            // (4 each) and direction (1), which is 18 bytes; 15070 adds a 2-byte broker number,
            // for 20. Example: a 112-byte 15011 packet has records at 54, 72 and 90, and the loop
            // stops at pos 108.
            int pos = 54;
            // The loop tests only that 18 bytes remain, so with 15070 the 2-byte broker number is
            // read without a separate length check.
            while ((pos + 18) <= origin.length) {
                TradeChildren t = new TradeChildren();
                t.time = TeletextUtil.byteArrayToInt(origin, pos, 4);
                t.type = TeletextUtil.byteArrayToInt(origin, pos + 4, 1);
                t.price = TeletextUtil.byteToFloat(origin, pos + 5);
                t.share = TeletextUtil.byteToFloat(origin, pos + 9);
                t.turnover = TeletextUtil.byteToFloat(origin, pos + 13);
                t.direction = TeletextUtil.byteArrayToInt(origin, pos + 17, 1);
                pos = pos + 18;
                if (currProtocal == 15070) {
                    t.brokerNo = TeletextUtil.byteArrayToInt(origin, pos, 2);
                    pos += 2;
                }

                p.add(t);
            }

            // The previous list is kept so that it can be emptied after the new list has replaced
            // it.
            Vector<TradeChildren> v = trade.subList;
            // 延迟行情且代码以 E 开头时只保留最后 4 笔
            if (TeletextGlobal.isDelayedService && trade.reqKey.charAt(0) == 'E') {
                // With delayed service and a cached request key starting with 'E', only the newest
                // four records are kept by removing from the front. Example: 7 records give delt
                // 3, so index 0 is removed three times and records 4 to 7 remain.
                if (p.size() <= 4) {
                    trade.subList = p;
                } else {
                    int delt = p.size() - 4;
                    for (int i = 0; i < delt; i++) {
                        p.remove(0);
                    }
                    trade.subList = p;
                }
            } else {
                trade.subList = p;
            }
            // A previous close, if present, sits in the 4 bytes after the last record. Continuing
            // the 112-byte example, pos is 108 and 108+4 ≤ 112, so the close is read at 108.
            if (pos + 4 <= origin.length) {
                float pClose = TeletextUtil.byteToFloat(origin, pos);
                trade.prvClosePrice = pClose;
            }

            trade.state = 1;
            // The old Vector is emptied only after the Trade points at the new one, so any code
            // still holding the previous subList sees it become empty.
            v.removeAllElements();
            // Nothing is posted when no one subscribes to TeletextSocketDataEvent, yet the cache
            // has already been updated.
            if (EventBus.getDefault().hasSubscriberForEvent(TeletextSocketDataEvent.class)) {
                EventBus.getDefault().post(new TeletextSocketDataEvent(ModeConstants.modeFour, trade));
            }
        }
    }

    /**
     * 封装并丢出盘口返回后的值
     */
    public final void handleStockSnapshot(byte[] origin, int currProtocal) {
        // 15079 selects the ten-level layout and 15007 the five-level one; every offset after the
        // fifth buy price depends on this flag.
        boolean isTenPrice = false;
        // 是否为十档
        if (currProtocal == 15079) {
            isTenPrice = true;
        }
        // The header matches handleBasicInfo: status at 35 and code at 47. On success the session
        // id is refilled from offset 2 exactly as it is there.
        String key = TeletextUtil.byteToString(origin, 47, 11, "UTF-8");
        int resultCode = TeletextUtil.byteArrayToInt(origin, 35, 4);

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);

        if (resultCode == 0) { // 请求合约成功
            // 返回sessionId
            TeletextUtil.subArray(origin, TeletextGlobal.sessionId, 2);

            StockPriceChildren stock = null;

            int startIndex = 31;
            // Only a body longer than 39 bytes is checked for. Offsets through turnover match
            // handleBasicInfo (prices at 91 to 115); buy prices 1-5 then sit at 119, 123, 127, 131
            // and 135.
            if (startIndex + 8 < origin.length) {
                stock = new StockPriceChildren();
                stock.date = TeletextUtil.byteArrayToInt(origin, startIndex + 8, 4);
                stock.time = TeletextUtil.byteArrayToInt(origin, startIndex + 12, 4);

                stock.code = TeletextUtil.byteToString(origin, startIndex + 16, 11, "UTF-8");
                stock.name = TeletextUtil.byteToString(origin, startIndex + 16 + 11, 32, "UTF-8");

                stock.accuracy = TeletextUtil.byteArrayToInt(origin, startIndex + 59, 1);

                stock.prvClosePrice = TeletextUtil.byteToFloat(origin, startIndex + 60);
                stock.openPrice = TeletextUtil.byteToFloat(origin, startIndex + 64);
                stock.highPrice = TeletextUtil.byteToFloat(origin, startIndex + 68);
                stock.lowPrice = TeletextUtil.byteToFloat(origin, startIndex + 72);
                stock.nominalPrice = TeletextUtil.byteToFloat(origin, startIndex + 76);
                stock.share = TeletextUtil.byteToFloat(origin, startIndex + 80);
                stock.turnover = TeletextUtil.byteToFloat(origin, startIndex + 84);
                stock.buyPrice = TeletextUtil.byteToFloat(origin, startIndex + 88);
                stock.buyPrice2 = TeletextUtil.byteToFloat(origin, startIndex + 92);
                stock.buyPrice3 = TeletextUtil.byteToFloat(origin, startIndex + 96);
                stock.buyPrice4 = TeletextUtil.byteToFloat(origin, startIndex + 100);
                stock.buyPrice5 = TeletextUtil.byteToFloat(origin, startIndex + 104);
                // 十档行情数据
                int buyVolumeIndex = 139;
                // In the ten-level layout, buy prices 6-10 occupy the fixed offsets 139-155, which
                // pushes the buy volumes from 139 to 159.
                if (isTenPrice) {
                    stock.buyPrice6 = TeletextUtil.byteToFloat(origin, 139);
                    stock.buyPrice7 = TeletextUtil.byteToFloat(origin, 143);
                    stock.buyPrice8 = TeletextUtil.byteToFloat(origin, 147);
                    stock.buyPrice9 = TeletextUtil.byteToFloat(origin, 151);
                    stock.buyPrice10 = TeletextUtil.byteToFloat(origin, 155);
                    buyVolumeIndex = 159;
                }
                stock.buyVolume = TeletextUtil.byteToFloat(origin, buyVolumeIndex);
                stock.buyVolume2 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 4);
                stock.buyVolume3 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 8);
                stock.buyVolume4 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 12);
                stock.buyVolume5 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 16);
                // 十档行情数据
                int sellPriceIndex = buyVolumeIndex + 20;
                // Each later block starts where the previous one ends: 20 bytes for five floats
                // and 40 for ten. The local ints named sellPriceIndex, sellVolume, neiPan,
                // buyBrokers6 and tickCount hold offsets, not values.
                if (isTenPrice) {
                    stock.buyVolume6 = TeletextUtil.byteToFloat(origin, sellPriceIndex);
                    stock.buyVolume7 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 24);
                    stock.buyVolume8 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 28);
                    stock.buyVolume9 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 32);
                    stock.buyVolume10 = TeletextUtil.byteToFloat(origin, buyVolumeIndex + 36);
                    sellPriceIndex = buyVolumeIndex + 40;
                }
                stock.sellPrice = TeletextUtil.byteToFloat(origin, sellPriceIndex);
                stock.sellPrice2 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 4);
                stock.sellPrice3 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 8);
                stock.sellPrice4 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 12);
                stock.sellPrice5 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 16);
                // 十档行情数据
                int sellVolume = sellPriceIndex + 20;
                // Ten-level trace: buy volumes run from 159 to 195, sell prices start at 199 with
                // prices 6-10 at 219-235, and sell volumes start at 239.
                if (isTenPrice) {
                    stock.sellPrice6 = TeletextUtil.byteToFloat(origin, sellVolume);
                    stock.sellPrice7 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 24);
                    stock.sellPrice8 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 28);
                    stock.sellPrice9 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 32);
                    stock.sellPrice10 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 36);
                    sellVolume = sellPriceIndex + 40;
                }
                stock.sellVolume = TeletextUtil.byteToFloat(origin, sellVolume);
                stock.sellVolume2 = TeletextUtil.byteToFloat(origin, sellVolume + 4);
                stock.sellVolume3 = TeletextUtil.byteToFloat(origin, sellVolume + 8);
                stock.sellVolume4 = TeletextUtil.byteToFloat(origin, sellVolume + 12);
                stock.sellVolume5 = TeletextUtil.byteToFloat(origin, sellVolume + 16);
                // 十档行情数据
                int neiPan = sellVolume + 20;
                // Five-level trace: buy volumes at 139, sell prices at 159, sell volumes at 179,
                // and the next int at 199. Ten-level: sell volumes 6-10 at 259-275, so that int
                // moves to 279.
                if (isTenPrice) {
                    stock.sellVolume6 = TeletextUtil.byteToFloat(origin, neiPan);
                    stock.sellVolume7 = TeletextUtil.byteToFloat(origin, sellVolume + 24);
                    stock.sellVolume8 = TeletextUtil.byteToFloat(origin, sellVolume + 28);
                    stock.sellVolume9 = TeletextUtil.byteToFloat(origin, sellVolume + 32);
                    stock.sellVolume10 = TeletextUtil.byteToFloat(origin, sellVolume + 36);
                    neiPan = sellVolume + 40;
                }
                // These two 4-byte ints are followed by 2-byte buy broker counts; five-level puts
                // them at 207-215 and ten-level at 287-305.
                stock.neiPan = TeletextUtil.byteArrayToInt(origin, neiPan, 4);

                stock.waiPan = TeletextUtil.byteArrayToInt(origin, neiPan + 4, 4);
                stock.buyBrokers = TeletextUtil.byteArrayToInt(origin, neiPan + 8, 2);
                stock.buyBrokers2 = TeletextUtil.byteArrayToInt(origin, neiPan + 10, 2);
                stock.buyBrokers3 = TeletextUtil.byteArrayToInt(origin, neiPan + 12, 2);
                stock.buyBrokers4 = TeletextUtil.byteArrayToInt(origin, neiPan + 14, 2);
                stock.buyBrokers5 = TeletextUtil.byteArrayToInt(origin, neiPan + 16, 2);
                // 十档行情数据
                int buyBrokers6 = neiPan + 18;
                // Broker counts are 2 bytes each, so the five extra ten-level counts add 10 bytes
                // rather than 20.
                if (isTenPrice) {
                    stock.buyBrokers6 = TeletextUtil.byteArrayToInt(origin, buyBrokers6, 2);
                    stock.buyBrokers7 = TeletextUtil.byteArrayToInt(origin, neiPan + 20, 2);
                    stock.buyBrokers8 = TeletextUtil.byteArrayToInt(origin, neiPan + 22, 2);
                    stock.buyBrokers9 = TeletextUtil.byteArrayToInt(origin, neiPan + 24, 2);
                    stock.buyBrokers10 = TeletextUtil.byteArrayToInt(origin, neiPan + 26, 2);
                    buyBrokers6 = neiPan + 28;
                }
                stock.sellBrokers = TeletextUtil.byteArrayToInt(origin, buyBrokers6, 2);
                stock.sellBrokers2 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 2, 2);
                stock.sellBrokers3 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 4, 2);
                stock.sellBrokers4 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 6, 2);
                stock.sellBrokers5 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 8, 2);
                // 十档行情数据
                int tickCount = buyBrokers6 + 10;
                // Five-level: sell broker counts at 217-225 and tick count at 227, followed by
                // item type 231, the float at 232 and liangBi at 236. Ten-level: sell counts at
                // 307-325 and tick count at 327.
                if (isTenPrice) {
                    stock.sellBrokers6 = TeletextUtil.byteArrayToInt(origin, tickCount, 2);
                    stock.sellBrokers7 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 12, 2);
                    stock.sellBrokers8 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 14, 2);
                    stock.sellBrokers9 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 16, 2);
                    stock.sellBrokers10 = TeletextUtil.byteArrayToInt(origin, buyBrokers6 + 18, 2);
                    tickCount = buyBrokers6 + 20;
                }
                stock.tickCount = TeletextUtil.byteArrayToInt(origin, tickCount, 4);
                stock.itemType = (char) TeletextUtil.byteArrayToInt(origin, tickCount + 4, 1);
                stock.pe = TeletextUtil.byteToFloat(origin, tickCount + 5);
                stock.liangBi = TeletextUtil.byteToFloat(origin, tickCount + 9);
                // 十档行情数据
                if (isTenPrice) {
                    // Only 15079 carries lot size and the 52-week low and high, at 340, 344 and
                    // 348 in the ten-level trace; five-level snapshots leave these fields
                    // untouched.
                    stock.lotSize = TeletextUtil.byteArrayToInt(origin, tickCount + 13, 4);

                    stock.week52_down = TeletextUtil.byteToFloat(origin, tickCount + 17);
                    stock.week52_up = TeletextUtil.byteToFloat(origin, tickCount + 21);
                }
            }

            stockPrice.child = stock;
            // resProtocal 15007 or 15079 is the gate that the bid/ask, simple-price, share and
            // tick handlers check before casting the child to StockPriceChildren.
            stockPrice.resProtocal = currProtocal;
            stockPrice.protocal = currProtocal;
            stockPrice.state = 1;
            postPriceEvent(key, stockPrice, ModeConstants.modeTwo);
        }
    }

    /**
     * 逐笔成交推送
     */
    public final void handleTradeDetail(byte[] origin, int currProtocal) {
        // 11040 adds a 2-byte broker number at offset 35; 11014 omits it.
        boolean isOneProtocal = false;
        if (currProtocal == 11040) {
            isOneProtocal = true;
        }
        // The 11-byte code at 8 must equal the cached Trade's request key, so ticks for codes
        // other than the one last requested are ignored.
        String key = TeletextUtil.byteToString(origin, 8, 11, "UTF-8");

        Trade trade = TeletextCache.getInstance().getTrade(key);

        if (trade != null && TextUtils.equals(trade.reqKey, key)) {
            TradeChildren t = new TradeChildren();

            int timeHHmm = TeletextUtil.byteArrayToInt(origin, 6, 2);
            // The 2-byte read can come back negative; adding 65536 maps it to the unsigned range
            // 0-65535.
            if (timeHHmm < 0) {
                timeHHmm = 256 * 256 + timeHHmm;
            }

            // 时间以 2 秒为单位，换算为 HHmmss
            int min5 = timeHHmm % 1800;
            int hour = timeHHmm / 1800;
            // The value counts 2-second steps from midnight: hour = t/1800, minute = (t%1800)/30,
            // second = (t%30)*2. Example: t = 17137 gives hour 9, minute 937/30 = 31 and second
            // 7*2 = 14, stored as 93114.
            timeHHmm = hour * 100 * 100 + (min5 / 30) * 100 + (timeHHmm % 30) * 2;
            t.time = timeHHmm;

            t.type = TeletextUtil.byteArrayToInt(origin, 19, 1);
            t.price = TeletextUtil.byteToFloat(origin, 20);
            // Share is read here as a 4-byte int, whereas handleTradeList reads it as a float;
            // bytes 32-33 are skipped.
            t.share = TeletextUtil.byteArrayToInt(origin, 24, 4);
            t.turnover = TeletextUtil.byteToFloat(origin, 28);
            t.direction = TeletextUtil.byteArrayToInt(origin, 34, 1);
            // Any direction other than 0 or 1 is normalized to 2, so subscribers see only three
            // values.
            if (t.direction != 0 && t.direction != 1) {
                t.direction = 2;
            }
            if (isOneProtocal) {
                // Without 11040 the broker number keeps whatever default TradeChildren gives it.
                t.brokerNo = TeletextUtil.byteArrayToInt(origin, 35, 2);
            }

            if (EventBus.getDefault().hasSubscriberForEvent(TeletextSocketDataEvent.class)) {
                // Only this single record is posted as modeSeven with its code; it is not appended
                // to the cached trade's subList.
                EventBus.getDefault().post(new TeletextSocketDataEvent(ModeConstants.modeSeven, key, t));
            }
        }
    }

    /**
     * 买卖盘一档
     */
    public final void handleBidAsk1(byte[] origin) {
        // Push layout: the 11-byte code at 10 and two 4-byte ints at 2 and 6 whose values are
        // discarded; the best buy and sell prices follow at 21 and 25.
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        TeletextUtil.byteArrayToInt(origin, 6, 4);

        float buyPrice = TeletextUtil.byteToFloat(origin, 21);
        float sellPrice = TeletextUtil.byteToFloat(origin, 25);

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        // Applied only to entries last filled by a 15007 or 15079 snapshot, whose child is
        // StockPriceChildren. Entries for indexes (15008) or codes never snapshotted are skipped
        // and nothing is posted.
        if (stockPrice != null && (stockPrice.resProtocal == 15007 ||
                stockPrice.resProtocal == 15079)) {
            StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
            child.buyPrice = buyPrice;
            child.sellPrice = sellPrice;

            stockPrice.child = child;
            // The whole cached StockPrice is posted as modeOne, carrying every other field from
            // the snapshot and from earlier pushes.
            postPriceEvent(key, stockPrice, ModeConstants.modeOne);
        }
    }

    /**
     * 买卖盘一档及挂单量
     */
    public final void handleBidAsk1Volume(byte[] origin) {
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        TeletextUtil.byteArrayToInt(origin, 6, 4);

        float buyPrice = TeletextUtil.byteToFloat(origin, 21);
        // Volumes are multiplied by 100 before they are stored; for example a received 12.5 is
        // kept as 1250.0. handleBidAsk2, handleBidAsk5 and handleBidAsk10 apply the same factor.
        float buyVolume = TeletextUtil.byteToFloat(origin, 25);

        float sellPrice = TeletextUtil.byteToFloat(origin, 29);
        float sellVolume = TeletextUtil.byteToFloat(origin, 33);

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (stockPrice != null && (stockPrice.resProtocal == 15007 ||
                stockPrice.resProtocal == 15079)) {
            StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
            child.buyPrice = buyPrice;
            child.buyVolume = buyVolume * 100f;

            child.sellPrice = sellPrice;
            child.sellVolume = sellVolume * 100f;

            stockPrice.child = child;
            postPriceEvent(key, stockPrice, ModeConstants.modeOne);
        }
    }

    /**
     * 买卖盘一档和对应券商个数
     */
    public final void handleBidAsk2(byte[] origin) {
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        TeletextUtil.byteArrayToInt(origin, 6, 4);

        float buyPrice = TeletextUtil.byteToFloat(origin, 21);
        float buyVolume = TeletextUtil.byteToFloat(origin, 25);

        float sellPrice = TeletextUtil.byteToFloat(origin, 29);
        float sellVolume = TeletextUtil.byteToFloat(origin, 33);

        // Broker counts are 2-byte ints at 37 and 39 and are stored without scaling.
        int buyBrokers = TeletextUtil.byteArrayToInt(origin, 37, 2);
        int sellBrokers = TeletextUtil.byteArrayToInt(origin, 39, 2);

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (stockPrice != null && (stockPrice.resProtocal == 15007 ||
                stockPrice.resProtocal == 15079)) {
            StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
            child.buyPrice = buyPrice;
            child.buyVolume = buyVolume * 100f;
            child.buyBrokers = buyBrokers;

            child.sellPrice = sellPrice;
            child.sellVolume = sellVolume * 100f;
            child.sellBrokers = sellBrokers;

            stockPrice.child = child;
            postPriceEvent(key, stockPrice, ModeConstants.modeOne);
        }
    }

    /**
     * 买卖盘5档
     */
    public final void handleBidAsk5(byte[] origin) {
        String code = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        TeletextUtil.byteArrayToInt(origin, 6, 4);

        // Five buy prices at 21-37, buy volumes at 41-57, sell prices at 61-77 and sell volumes at
        // 81-97; a packet needs at least 101 bytes for this layout.
        float buyPrice = TeletextUtil.byteToFloat(origin, 21);
        float buyPrice2 = TeletextUtil.byteToFloat(origin, 25);
        float buyPrice3 = TeletextUtil.byteToFloat(origin, 29);
        float buyPrice4 = TeletextUtil.byteToFloat(origin, 33);
        float buyPrice5 = TeletextUtil.byteToFloat(origin, 37);

        float buyVolume = TeletextUtil.byteToFloat(origin, 41) * 100f;
        float buyVolume2 = TeletextUtil.byteToFloat(origin, 45) * 100f;
        float buyVolume3 = TeletextUtil.byteToFloat(origin, 49) * 100f;
        float buyVolume4 = TeletextUtil.byteToFloat(origin, 53) * 100f;
        float buyVolume5 = TeletextUtil.byteToFloat(origin, 57) * 100f;

        float sellPrice = TeletextUtil.byteToFloat(origin, 61);
        float sellPrice2 = TeletextUtil.byteToFloat(origin, 65);
        float sellPrice3 = TeletextUtil.byteToFloat(origin, 69);
        float sellPrice4 = TeletextUtil.byteToFloat(origin, 73);
        float sellPrice5 = TeletextUtil.byteToFloat(origin, 77);

        float sellVolume = TeletextUtil.byteToFloat(origin, 81) * 100f;
        float sellVolume2 = TeletextUtil.byteToFloat(origin, 85) * 100f;
        float sellVolume3 = TeletextUtil.byteToFloat(origin, 89) * 100f;
        float sellVolume4 = TeletextUtil.byteToFloat(origin, 93) * 100f;
        float sellVolume5 = TeletextUtil.byteToFloat(origin, 97) * 100f;

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(code);
        // Everything is decoded before this check, so a packet for an unsnapshotted code is parsed
        // in full and then discarded.
        if (stockPrice != null && (stockPrice.resProtocal == 15007 ||
                stockPrice.resProtocal == 15079)) {
            StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
            child.buyPrice = buyPrice;
            child.buyPrice2 = buyPrice2;
            child.buyPrice3 = buyPrice3;
            child.buyPrice4 = buyPrice4;
            child.buyPrice5 = buyPrice5;
            child.buyVolume = buyVolume;
            child.buyVolume2 = buyVolume2;
            child.buyVolume3 = buyVolume3;
            child.buyVolume4 = buyVolume4;
            child.buyVolume5 = buyVolume5;

            child.sellPrice = sellPrice;
            child.sellPrice2 = sellPrice2;
            child.sellPrice3 = sellPrice3;
            child.sellPrice4 = sellPrice4;
            child.sellPrice5 = sellPrice5;
            child.sellVolume = sellVolume;
            child.sellVolume2 = sellVolume2;
            child.sellVolume3 = sellVolume3;
            child.sellVolume4 = sellVolume4;
            child.sellVolume5 = sellVolume5;

            stockPrice.child = child;
            postPriceEvent(code, stockPrice, ModeConstants.modeOne);
        }
    }

    /**
     * 买卖盘5档/10档及券商个数
     */
    public final void handleBidAsk10(byte[] origin, int currProtocal) {
        // 11041 selects the ten-level layout, 11022 the five-level one; the levels 6-10 locals
        // below stay 0 in five-level mode and are never copied into the child.
        boolean isTenPrice = false;
        if (currProtocal == 11041) {
            isTenPrice = true;
        }
        String code = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        // Unlike the other bid/ask handlers, this one keeps the time at 6 and stores it on the new
        // child.
        int time = TeletextUtil.byteArrayToInt(origin, 6, 4);

        float buyPrice = TeletextUtil.byteToFloat(origin, 21);
        float buyPrice2 = TeletextUtil.byteToFloat(origin, 25);
        float buyPrice3 = TeletextUtil.byteToFloat(origin, 29);
        float buyPrice4 = TeletextUtil.byteToFloat(origin, 33);
        float buyPrice5 = TeletextUtil.byteToFloat(origin, 37);

        // Ten-level shifts the buy volumes from 41 to 61 because buy prices 6-10 fill 41-57.
        int buyIndex = 41;
        float buyPrice6 = 0;
        float buyPrice7 = 0;
        float buyPrice8 = 0;
        float buyPrice9 = 0;
        float buyPrice10 = 0;
        if (isTenPrice) {
            buyPrice6 = TeletextUtil.byteToFloat(origin, 41);
            buyPrice7 = TeletextUtil.byteToFloat(origin, 45);
            buyPrice8 = TeletextUtil.byteToFloat(origin, 49);
            buyPrice9 = TeletextUtil.byteToFloat(origin, 53);
            buyPrice10 = TeletextUtil.byteToFloat(origin, 57);
            buyIndex = 61;
        }
        float buyVolume = TeletextUtil.byteToFloat(origin, buyIndex) * 100f;
        float buyVolume2 = TeletextUtil.byteToFloat(origin, buyIndex + 4) * 100f;
        float buyVolume3 = TeletextUtil.byteToFloat(origin, buyIndex + 8) * 100f;
        float buyVolume4 = TeletextUtil.byteToFloat(origin, buyIndex + 12) * 100f;
        float buyVolume5 = TeletextUtil.byteToFloat(origin, buyIndex + 16) * 100f;

        int buyVolumeIndex = buyIndex + 20;

        float buyVolume6 = 0;
        float buyVolume7 = 0;
        float buyVolume8 = 0;
        float buyVolume9 = 0;
        float buyVolume10 = 0;
        if (isTenPrice) {
            buyVolume6 = TeletextUtil.byteToFloat(origin, buyVolumeIndex) * 100f;
            buyVolume7 = TeletextUtil.byteToFloat(origin, buyIndex + 24) * 100f;
            buyVolume8 = TeletextUtil.byteToFloat(origin, buyIndex + 28) * 100f;
            buyVolume9 = TeletextUtil.byteToFloat(origin, buyIndex + 32) * 100f;
            buyVolume10 = TeletextUtil.byteToFloat(origin, buyIndex + 36) * 100f;

            buyVolumeIndex = buyIndex + 40;
        }

        // Five-level trace: buy volumes 41-57, sell prices 61-77, sell volumes 81-97, buy broker
        // counts 101-109, sell broker counts 111-119.
        int sellPriceIndex = buyVolumeIndex;

        float sellPrice = TeletextUtil.byteToFloat(origin, sellPriceIndex);
        float sellPrice2 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 4);
        float sellPrice3 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 8);
        float sellPrice4 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 12);
        float sellPrice5 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 16);

        int sellPriceIndex2 = sellPriceIndex + 20;

        float sellPrice6 = 0;
        float sellPrice7 = 0;
        float sellPrice8 = 0;
        float sellPrice9 = 0;
        float sellPrice10 = 0;
        if (isTenPrice) {
            sellPrice6 = TeletextUtil.byteToFloat(origin, sellPriceIndex2);
            sellPrice7 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 24);
            sellPrice8 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 28);
            sellPrice9 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 32);
            sellPrice10 = TeletextUtil.byteToFloat(origin, sellPriceIndex + 36);

            sellPriceIndex2 = sellPriceIndex + 40;
        }

        int sellVolumeIndex = sellPriceIndex2;

        float sellVolume = TeletextUtil.byteToFloat(origin, sellVolumeIndex) * 100f;
        float sellVolume2 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 4) * 100f;
        float sellVolume3 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 8) * 100f;
        float sellVolume4 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 12) * 100f;
        float sellVolume5 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 16) * 100f;

        int sellVolumeIndex2 = sellVolumeIndex + 20;

        float sellVolume6 = 0;
        float sellVolume7 = 0;
        float sellVolume8 = 0;
        float sellVolume9 = 0;
        float sellVolume10 = 0;
        if (isTenPrice) {
            sellVolume6 = TeletextUtil.byteToFloat(origin, sellVolumeIndex2) * 100f;
            sellVolume7 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 24) * 100f;
            sellVolume8 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 28) * 100f;
            sellVolume9 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 32) * 100f;
            sellVolume10 = TeletextUtil.byteToFloat(origin, sellVolumeIndex + 36) * 100f;

            sellVolumeIndex2 = sellVolumeIndex + 40;
        }

        // Ten-level trace: buy volumes 61-97, sell prices 101-137, sell volumes 141-177, buy
        // broker counts from 181, sell broker counts from 201 to 219.
        int buyBrokersIndex = sellVolumeIndex2;

        int buyBrokers = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex, 2);
        int buyBrokers2 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 2, 2);
        int buyBrokers3 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 4, 2);
        int buyBrokers4 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 6, 2);
        int buyBrokers5 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 8, 2);

        int buyBrokersIndex2 = buyBrokersIndex + 10;

        int buyBrokers6 = 0;
        int buyBrokers7 = 0;
        int buyBrokers8 = 0;
        int buyBrokers9 = 0;
        int buyBrokers10 = 0;
        if (isTenPrice) {
            buyBrokers6 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex2, 2);
            buyBrokers7 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 12, 2);
            buyBrokers8 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 14, 2);
            buyBrokers9 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 16, 2);
            buyBrokers10 = TeletextUtil.byteArrayToInt(origin, buyBrokersIndex + 18, 2);

            buyBrokersIndex2 = buyBrokersIndex + 20;
        }

        int sellBrokersIndex = buyBrokersIndex2;

        int sellBrokers = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex, 2);
        int sellBrokers2 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 2, 2);
        int sellBrokers3 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 4, 2);
        int sellBrokers4 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 6, 2);
        int sellBrokers5 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 8, 2);

        int sellBrokers6 = 0;
        int sellBrokers7 = 0;
        int sellBrokers8 = 0;
        int sellBrokers9 = 0;
        int sellBrokers10 = 0;
        if (isTenPrice) {
            // Sell counts 6-10 are read at fixed offsets from sellBrokersIndex, because nothing
            // follows them in this packet.
            sellBrokers6 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 10, 2);
            sellBrokers7 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 12, 2);
            sellBrokers8 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 14, 2);
            sellBrokers9 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 16, 2);
            sellBrokers10 = TeletextUtil.byteArrayToInt(origin, sellBrokersIndex + 18, 2);
        }

        // A fresh child carries the decoded values; it is never posted itself and only feeds the
        // merge below.
        StockPriceChildren child = new StockPriceChildren();
        child.time = time;

        child.buyPrice = buyPrice;
        child.buyPrice2 = buyPrice2;
        child.buyPrice3 = buyPrice3;
        child.buyPrice4 = buyPrice4;
        child.buyPrice5 = buyPrice5;
        if (isTenPrice) {
            child.buyPrice6 = buyPrice6;
            child.buyPrice7 = buyPrice7;
            child.buyPrice8 = buyPrice8;
            child.buyPrice9 = buyPrice9;
            child.buyPrice10 = buyPrice10;
        }
        child.buyVolume = buyVolume;
        child.buyVolume2 = buyVolume2;
        child.buyVolume3 = buyVolume3;
        child.buyVolume4 = buyVolume4;
        child.buyVolume5 = buyVolume5;
        if (isTenPrice) {
            child.buyVolume6 = buyVolume6;
            child.buyVolume7 = buyVolume7;
            child.buyVolume8 = buyVolume8;
            child.buyVolume9 = buyVolume9;
            child.buyVolume10 = buyVolume10;
        }

        child.sellPrice = sellPrice;
        child.sellPrice2 = sellPrice2;
        child.sellPrice3 = sellPrice3;
        child.sellPrice4 = sellPrice4;
        child.sellPrice5 = sellPrice5;
        if (isTenPrice) {
            child.sellPrice6 = sellPrice6;
            child.sellPrice7 = sellPrice7;
            child.sellPrice8 = sellPrice8;
            child.sellPrice9 = sellPrice9;
            child.sellPrice10 = sellPrice10;
        }
        child.sellVolume = sellVolume;
        child.sellVolume2 = sellVolume2;
        child.sellVolume3 = sellVolume3;
        child.sellVolume4 = sellVolume4;
        child.sellVolume5 = sellVolume5;
        if (isTenPrice) {
            child.sellVolume6 = sellVolume6;
            child.sellVolume7 = sellVolume7;
            child.sellVolume8 = sellVolume8;
            child.sellVolume9 = sellVolume9;
            child.sellVolume10 = sellVolume10;
        }

        child.buyBrokers = buyBrokers;
        child.buyBrokers2 = buyBrokers2;
        child.buyBrokers3 = buyBrokers3;
        child.buyBrokers4 = buyBrokers4;
        child.buyBrokers5 = buyBrokers5;
        if (isTenPrice) {
            child.buyBrokers6 = buyBrokers6;
            child.buyBrokers7 = buyBrokers7;
            child.buyBrokers8 = buyBrokers8;
            child.buyBrokers9 = buyBrokers9;
            child.buyBrokers10 = buyBrokers10;
        }

        child.sellBrokers = sellBrokers;
        child.sellBrokers2 = sellBrokers2;
        child.sellBrokers3 = sellBrokers3;
        child.sellBrokers4 = sellBrokers4;
        child.sellBrokers5 = sellBrokers5;
        if (isTenPrice) {
            child.sellBrokers6 = sellBrokers6;
            child.sellBrokers7 = sellBrokers7;
            child.sellBrokers8 = sellBrokers8;
            child.sellBrokers9 = sellBrokers9;
            child.sellBrokers10 = sellBrokers10;
        }

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(code);
        // Unlike the other bid/ask handlers, there is no resProtocal check here. If the cached
        // child is not StockPriceChildren, the merge is skipped but the unchanged entry is still
        // posted as modeOne.
        if (stockPrice != null) {
            Object child2 = stockPrice.child;
            if (child2 instanceof StockPriceChildren) {
                // copyBidAsk5Ext receives the cached child, the new child and the ten-level flag;
                // the posted object is the cached StockPrice.
                StockPriceChildren.copyBidAsk5Ext((StockPriceChildren) child2, child, isTenPrice);
            }
            postPriceEvent(code, stockPrice, ModeConstants.modeOne);
        }
    }

    /**
     * Every cache-update event except the failure event goes through this check or an identical
     * inline one, so with no subscriber no event object is even created.
     */
    public final void postPriceEvent(String code, StockPrice stockPrice, int mode) {
        if (EventBus.getDefault().hasSubscriberForEvent(TeletextSocketDataEvent.class)) {
            EventBus.getDefault().post(new TeletextSocketDataEvent(mode, code, stockPrice));
        }
    }

    /**
     * 处理大盘指数及个股
     */
    public final void handleIndexUpdate(byte[] origin) {
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        int time = TeletextUtil.byteArrayToInt(origin, 6, 4);

        // A 2-byte field id at 21 picks which value the float at 23 replaces. For example, field 4
        // with value 23.5 sets the nominal price to 23.5.
        int field = TeletextUtil.byteArrayToInt(origin, 21, 2);
        float value = TeletextUtil.byteToFloat(origin, 23);

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (stockPrice != null) {
            // Stock entries (15007/15079) accept ids 0-8, where 7 and 8 are the best buy and sell
            // prices; index entries (15008) accept 0-6 only.
            if (stockPrice.resProtocal == 15007 ||
                    stockPrice.resProtocal == 15079) {
                // 个股
                if (stockPrice.child instanceof StockPriceChildren) {
                    StockPriceChildren children = ((StockPriceChildren) stockPrice.child);
                    children.time = time;
                    // An id not listed still updates the time and still posts the entry, with no
                    // other field changed.
                    switch (field) {
                        case 4:
                            children.nominalPrice = value;
                            break;
                        case 5:
                            children.share = value;
                            break;
                        case 6:
                            children.turnover = value;
                            break;
                        case 7:
                            children.buyPrice = value;
                            break;
                        case 8:
                            children.sellPrice = value;
                            break;
                        case 1:
                            children.openPrice = value;
                            break;
                        case 0:
                            children.prvClosePrice = value;
                            break;
                        case 2:
                            children.highPrice = value;
                            break;
                        case 3:
                            children.lowPrice = value;
                            break;
                    }
                    stockPrice.child = children;
                    postPriceEvent(key, stockPrice, ModeConstants.modeOne);
                }
            } else if (stockPrice.resProtocal == 15008) {
                // 指数
                if (stockPrice.child instanceof StockIndexPrice) {
                    // Index entries hold StockIndexPrice children; the instanceof test skips a
                    // null child or a child of another type without posting anything.
                    StockIndexPrice child = ((StockIndexPrice) stockPrice.child);
                    child.time = time;
                    switch (field) {
                        case 4:
                            child.nominalPrice = value;
                            break;
                        case 5:
                            child.share = value;
                            break;
                        case 6:
                            child.turnover = value;
                            break;
                        case 1:
                            child.openPrice = value;
                            break;
                        case 0:
                            child.prvClosePrice = value;
                            break;
                        case 2:
                            child.highPrice = value;
                            break;
                        case 3:
                            child.lowPrice = value;
                            break;
                    }
                    stockPrice.child = child;
                    postPriceEvent(key, stockPrice, ModeConstants.modeOne);
                }
            }
        }
    }

    /**
     * 简单版行情
     */
    public final void handleSimplePrice(byte[] origin) {
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        int time = TeletextUtil.byteArrayToInt(origin, 6, 4);

        // Nominal price, share and turnover are floats at 21, 25 and 29; the time at 6 is stored
        // on the child after the values.
        float nominalPrice = TeletextUtil.byteToFloat(origin, 21);
        float share = TeletextUtil.byteToFloat(origin, 25);
        float turnover = TeletextUtil.byteToFloat(origin, 29);
        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (stockPrice != null) {
            // Unlike handleIndexUpdate, the child is cast without an instanceof test, so it relies
            // on the snapshot having stored a StockPriceChildren.
            if (stockPrice.resProtocal == 15007 ||
                    stockPrice.resProtocal == 15079) {
                StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
                child.nominalPrice = nominalPrice;
                child.share = share;
                child.turnover = turnover;
                stockPrice.child = child;
                ((StockPriceChildren) stockPrice.child).time = time;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            } else if (stockPrice.resProtocal == 15008) {
                // Index entries get the same three values and time through a StockIndexPrice
                // child; entries with any other resProtocal are ignored.
                StockIndexPrice child = ((StockIndexPrice) stockPrice.child);
                child.nominalPrice = nominalPrice;
                child.share = share;
                child.turnover = turnover;
                stockPrice.child = child;
                ((StockIndexPrice) stockPrice.child).time = time;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            }
        }
    }

    /**
     * 成交股本
     */
    public final void handleShareTurnover(byte[] origin) {
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        TeletextUtil.byteArrayToInt(origin, 6, 4);

        float share = TeletextUtil.byteToFloat(origin, 21);
        float turnover = TeletextUtil.byteToFloat(origin, 25);
        // Share and turnover are floats at 21 and 25, and three branches cover every cached entry,
        // not only snapshotted ones.
        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (stockPrice != null) {
            if (stockPrice.resProtocal == 15007 ||
                    stockPrice.resProtocal == 15079) {
                StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
                child.share = share;
                child.turnover = turnover;
                stockPrice.child = child;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            } else if (stockPrice.resProtocal == 15008) {
                // An index entry without a child gets a new StockIndexPrice, so the first share
                // push can create it.
                StockIndexPrice child = ((StockIndexPrice) stockPrice.child);
                if (child == null) {
                    child = new StockIndexPrice();
                }
                child.share = share;
                child.turnover = turnover;
                stockPrice.child = child;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            } else {
                // Entries never filled by a snapshot or index reply are treated as stocks: a
                // StockPriceChildren is created when none exists, so these pushes can build a
                // child from nothing.
                StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
                if (child == null) {
                    child = new StockPriceChildren();
                }
                child.share = share;
                child.turnover = turnover;
                stockPrice.child = child;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            }
        }
    }

    /**
     * 逐笔统计
     */
    public final void handleTickCount(byte[] origin) {
        String key = TeletextUtil.byteToString(origin, 10, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(origin, 2, 4);
        TeletextUtil.byteArrayToInt(origin, 6, 4);

        // A 2-byte field id at 21 and a 4-byte integer at 23; only id 9 is used, and it sets the
        // tick count.
        int field = TeletextUtil.byteArrayToInt(origin, 21, 2);
        int value = TeletextUtil.byteArrayToInt(origin, 23, 4);

        StockPrice stockPrice = TeletextCache.getInstance().getStockPrice(key);
        if (stockPrice != null) {
            if (stockPrice.resProtocal == 15007 ||
                    stockPrice.resProtocal == 15079) {
                StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
                // Any other id changes nothing but still posts the entry as modeOne.
                if (field == 9) {
                    child.tickCount = value;
                }
                stockPrice.child = child;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            } else if (stockPrice.resProtocal != 15008) {
                StockPriceChildren child = ((StockPriceChildren) stockPrice.child);
                if (child == null) {
                    child = new StockPriceChildren();
                }
                if (field == 9) {
                    child.tickCount = value;
                }
                stockPrice.child = child;
                postPriceEvent(key, stockPrice, ModeConstants.modeOne);
            }
        }
    }

    /**
     * 通道内所有券商列表
     */
    public void handleBrokerQueue(byte[] origin) {
        int protocal = TeletextUtil.byteArrayToInt(origin, 0, 2);
        int totalBroker = 52;

        // The 4-byte value at 48 acts as a status; only zero leads to parsing, and otherwise the
        // broker list is left as it was.
        int total = TeletextUtil.byteArrayToInt(origin, 48, 4);
        if (total == 0) {
            // Forty 2-byte buy broker numbers fill offsets 52-131, and the forty sell numbers that
            // follow fill 132-211.
            int[] buyBrokers = new int[40];
            int pos1 = totalBroker;
            for (int j = 0; j < 40; j++) {
                int brokerNo = TeletextUtil.byteArrayToInt(origin, pos1, 2);
                pos1 += 2;
                buyBrokers[j] = brokerNo;
            }
            int[] saleBrokers = new int[40];
            int pos2 = totalBroker + 40 * 2;
            for (int j = 0; j < 40; j++) {
                int brokerNo = TeletextUtil.byteArrayToInt(origin, pos2, 2);
                pos2 += 2;
                saleBrokers[j] = brokerNo;
            }
            BrokerNameRegistry cache = BrokerNameRegistry.getInstance();
            // Names start at 212 as eighty length-prefixed entries: a 2-byte length, then that
            // many bytes of UTF-8. Example: a length of 6 at 212 puts the name at 214-219 and the
            // next length at 220.
            int currentPos = totalBroker + 80 * 2;
            // Names are read only when bytes remain after the number tables; a packet that ends at
            // the tables still replaces the broker list below.
            if (currentPos < origin.length - 1) {
                for (int i = 0; i < 80; i++) {
                    int countLen = TeletextUtil.byteArrayToInt(origin, currentPos, 2);
                    currentPos += 2;
                    String name = TeletextUtil.byteToString(origin, currentPos, countLen, "UTF-8");

                    currentPos += countLen;
                    // Names 0-39 belong to the buy numbers and 40-79 to the sell numbers in the
                    // same order; a slot whose number is 0 or negative is consumed but not
                    // registered.
                    if (i < 40) {
                        if (buyBrokers[i] > 0) {
                            cache.putName(buyBrokers[i], name);
                        }
                    } else {
                        if (saleBrokers[i - 40] > 0) {
                            cache.putName(saleBrokers[i - 40], name);
                        }
                    }
                }
            }
            // The single broker list cached under the key "" is cleared and refilled, buy numbers
            // first, then sell numbers, so its order mirrors the packet.
            BrokerList list = TeletextCache.getInstance().getBrokerList("");
            list.brokers.clear();
            list.addBrokers(buyBrokers);
            list.addBrokers(saleBrokers);
            list.state = 1;
            list.protocal = protocal;

            if (EventBus.getDefault().hasSubscriberForEvent(TeletextSocketDataEvent.class)) {
                EventBus.getDefault().post(new TeletextSocketDataEvent(ModeConstants.modeThree, list));
            }
        }
    }

    /**
     * 通道经纪人编号
     *
     * @param origin
     */
    public void handleBrokerIndex(byte[] origin) {
        // The 11-byte channel code at 8 is decoded with NumberUtil, while the rest of this packet
        // uses TeletextUtil.
        String channel = NumberUtil.byteToString(origin, 8, 11, "UTF-8");

        //是否是重新链接
        boolean isReConn = (byte) TeletextUtil.byteArrayToInt(origin, 8 + 11, 1) == 1;
        // The reconnect flag is the single byte at 19 and counts as set only when it equals 1;
        // forty 2-byte broker indexes then occupy offsets 20-99.
        int index = 8 + 11 + 1;
        int[] brokerIndex = new int[40];
        for (int i = 0; i < 40; i++) {
            brokerIndex[i] = TeletextUtil.byteArrayToInt(origin, index, 2);
            index += 2;
        }
        if (EventBus.getDefault().hasSubscriberForEvent(TeletextSocketDataEvent.class)) {
            // The channel, the forty indexes and the reconnect flag travel together as one
            // modeFive event; no cache is touched.
            EventBus.getDefault().post(new TeletextSocketDataEvent(ModeConstants.modeFive, channel, brokerIndex, isReConn));
        }
    }

    /**
     * 券商盯盘信息
     */
    public final void handleBrokerWatch(byte[] origin) {

        // The header is exchange (2), date (2), time (4) and side (1), all read and discarded,
        // followed by a 4-byte record count at 9.
        int EXCH_LEN = 2;
        int DATE_LEN = 2;
        int TIME_LEN = 4;
        int BATTATYPE = 1;
        int TOTALNUM_LEN = 4;
        int CODE_LEN = 11;
        int GRADE_LEN = 2;
        int PRICE_LEN = 4;

        int startIndex = 0;

        int totalnum = 0;

        ArrayList<BrokerWatchBeans> buy_list = new ArrayList<>();
        ArrayList<BrokerWatchBeans> sale_list = new ArrayList<>();
        ArrayList<String> nameNotExisted = new ArrayList<>();
        SearchStockNameCache stockNameCache = SearchStockNameCache.getInstance();
        // 解析交易所 -2
        TeletextUtil.byteArrayToInt(origin, startIndex, EXCH_LEN);
        // startIndex advances by each field's length, so changing one width shifts every later
        // field.
        startIndex += EXCH_LEN;

        // 解析日期 -2
        TeletextUtil.byteArrayToInt(origin, startIndex, DATE_LEN);
        startIndex += DATE_LEN;

        // 解析时间 -4
        TeletextUtil.byteArrayToInt(origin, startIndex, TIME_LEN);
        startIndex += TIME_LEN;

        // 解析 b, s -1
        TeletextUtil.byteArrayToInt(origin, startIndex, BATTATYPE);
        startIndex += BATTATYPE;

        // 解析总数量 -4
        totalnum = TeletextUtil.byteArrayToInt(origin, startIndex, TOTALNUM_LEN);
        // Records begin at 13, each 18 bytes: code (11), type (1), grade (2), price (4). Example:
        // a count of 2 puts records at 13 and 31, and parsing ends at 49.
        startIndex += TOTALNUM_LEN;
        // A count of 0 or below skips parsing and the name lookup, but the activity still receives
        // the two empty lists.
        if (totalnum > 0) {
            for (int i = 0; i < totalnum; i++) {
                // 初始化一个单体
                brokerWatchBean = new BrokerWatchBeans();
                // 解析股票编号
                String code = TeletextUtil.byteToString(origin, startIndex, CODE_LEN, "GBK");
                // The code is decoded as GBK here, while the other handlers decode their codes as
                // UTF-8.
                brokerWatchBean.setCode(code);
                startIndex += CODE_LEN;

                // 买卖类型
                int btype = TeletextUtil.byteArrayToInt(origin, startIndex, 1);
                // Type 0 puts the record in the buy list, and any other value in the sell list.
                brokerWatchBean.setType(btype + "");
                startIndex += BATTATYPE;

                // 券商等级
                int grade = TeletextUtil.byteArrayToInt(origin, startIndex, GRADE_LEN);
                brokerWatchBean.setGrade(grade);
                startIndex += GRADE_LEN;

                // 价格
                float price = TeletextUtil.byteToFloat(origin, startIndex);
                brokerWatchBean.setPrice(price);
                startIndex += PRICE_LEN;

                if (btype == 0) {
                    buy_list.add(brokerWatchBean);
                } else {
                    sale_list.add(brokerWatchBean);
                }
            }

            fillStockNames(buy_list, sale_list, nameNotExisted, stockNameCache);

            // 请求名字
            Request request = JybApiUtils.putSession(instance.context, new Request());
            // The first fillStockNames pass marks unknown codes with "--" and collects them,
            // without duplicates, into nameNotExisted; those codes are handed to queryStockLimit.
            // The second pass then fills any names the cache holds by that time, and codes it
            // still lacks keep "--".
            MarketSocketUtils.getInstance().queryStockLimit(nameNotExisted, request, 3000, true);

            // string匹配
            fillStockNames(buy_list, sale_list, nameNotExisted, stockNameCache);
        }
        // Results go only to a BrokerWatchStrengthenActivity held in activity; with any other
        // activity, or none, the parsed lists are dropped.
        if (activity != null && activity instanceof BrokerWatchStrengthenActivity) {
            ((BrokerWatchStrengthenActivity) activity).refreshLists(buy_list, sale_list);
        }

    }

    /**
     * Handles buy and sell lists in the same way: each bean gets the cached short name for its
     * code, or "--" when the cache returns null or empty. Such codes are appended to defaultTerms
     * once each, so a code seen in both lists is queued only once.
     */
    public void fillStockNames(ArrayList<BrokerWatchBeans> buy_list,
                               ArrayList<BrokerWatchBeans> sale_list,
                               ArrayList<String> defaultTerms, SearchStockNameCache stockNameCache) {
        for (BrokerWatchBeans b : buy_list) {
            String key = b.getCode();
            String simpleName = stockNameCache.getSimpleName(key);
            if (TextUtils.isEmpty(simpleName)) {
                b.setName("--");
                if (!defaultTerms.contains(key)) {
                    defaultTerms.add(key);
                }
                continue;
            }
            b.setName(simpleName);
        }

        for (BrokerWatchBeans b : sale_list) {
            String key = b.getCode();
            String simpleName = stockNameCache.getSimpleName(key);
            if (TextUtils.isEmpty(simpleName)) {
                b.setName("--");
                if (!defaultTerms.contains(key)) {
                    defaultTerms.add(key);
                }
                continue;
            }
            b.setName(simpleName);
        }
    }
}
