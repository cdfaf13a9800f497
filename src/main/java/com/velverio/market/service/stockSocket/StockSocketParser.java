/*
 * Turns binary RDS socket packets into quote data and passes it on, reading fixed byte offsets
 * through TeletextUtil. The push handlers fetch a report with getCacheItemReport, write the
 * decoded fields into it and pass it to sendStockSocketInfoEvent with a tag of 1000100, 1000200 or
 * 1000400. parseIndexPrice and parseRDSStockPrice instead feed a report to the RequestHandle kept
 * for the code in a map the caller supplies, and pushTradeTick returns its ticks to the caller.
 * Trade ticks, VCM and POS data, status strings, warrant and CBBC lists and movement records go
 * out on the default EventBus as their own event types, while parseUSAfterHours updates the
 * snapshot bean from the stock detail cache. Handlers assign only the fields their packet carries
 * and clear nothing else, so whatever the fetched report already held, such as deeper order book
 * levels after a five-level push, goes out with it.
 */
package com.velverio.market.service.stockSocket;

import android.os.SystemClock;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.bean.RDSPushNotificationEvent;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.rds.BaseProtocol;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.POSInfo;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.eventbusevent.RDSUpdateMyStockEvent;
import com.velverio.market.module.base.event.CBBCItemDataEvent;
import com.velverio.market.module.base.event.JNZItemDataEvent;
import com.velverio.market.module.base.event.MarketYiDongPushDataEvent;
import com.velverio.market.module.base.event.WarrantItemDataEvent;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.module.quotes.bean.CBBCItemBean;
import com.velverio.market.module.quotes.bean.JNZDataItemBean;
import com.velverio.market.module.quotes.bean.WarrantItemBean;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.event.StockHQZTEvent;
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.velverio.market.service.stockSocket.event.StockSocketVCMEvent;
import com.velverio.market.service.stockSocket.response.MarketBroadcast;
import com.velverio.market.service.stockSocket.response.RDSNoticeUpdateResponse;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.EventManager;
import com.velverio.market.util.StockDarkManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketQuoteHelper;
import unnamed.MarketSpreadCache;
import unnamed.RequestHandle;

/**
 * Holds only static methods and one constant, so there is no instance state to set up; the state
 * the decoders touch lives outside, in the MarketQuoteHelper caches, the handle maps passed in,
 * BaseRDSConfig.rdsCurrentTime and whoever subscribes on the EventBus.
 */
public class StockSocketParser {
    private static final String DEBUG_STOCK_PUSH_TAG = "DEBUG-STOCK-PUSH";
    /**
     * Builds a fresh report rather than trimming the given one, which is only read; every field
     * not copied here stays at its ItemReport default.
     */
    public static ItemReport cleanReportData(ItemReport report) {
        ItemReport result = new ItemReport();
        result.stockCode = report.stockCode;
        result.exchangetype = report.exchangetype;
        // Date, time, previous close and lot survive the reset only when
        // VersionBConfig.isShowUSClosePrice() is true; otherwise the result carries nothing but
        // the code and exchange type.
        if (VersionBConfig.isShowUSClosePrice()) {
            result.m_date = report.m_date;
            result.m_time = report.m_time;
            result.m_prevclose = report.m_prevclose;
            result.m_lot = report.m_lot;
        }
        return result;
    }

    /**
     * Never returns null: it gives the cached report when there is one and otherwise a new empty
     * ItemReport. Callers in this class write pushed fields into whatever it returns and then
     * broadcast it; only pushStockPrice also writes the result back with cacheItemReport.
     */
    public static ItemReport getCacheItemReport(String _cod) {
        ItemReport cacheRes = MarketQuoteHelper.getInstance().getItemReport(_cod);
        StockDarkManager darkManager = StockDarkManager.INSTANCE;
        // For a dark code, values from the report of its main code are applied to the dark code's
        // report. An uncached dark code gets a new report to hold them.
        if (darkManager.isOtherDarkCode(_cod)) {
            String trueCode = darkManager.returnDarkTrueCode(_cod);
            ItemReport cacheMainRes = MarketQuoteHelper.getInstance().getItemReport(trueCode);
            // A dark code whose main code has no cached report skips the copy, so an uncached dark
            // code then falls through to the empty report returned at the end.
            if (cacheMainRes != null) {
                if (cacheRes == null) {
                    cacheRes = new ItemReport();
                }
                darkManager.setOtherItemReportValueByHuiLi(cacheMainRes, cacheRes);
            }
        }
        if (cacheRes != null) {
            return cacheRes;
        }
        return new ItemReport();
    }

    /**
     * Callers must use the return value, not the argument: the same report comes back while
     * MarketDataAuthorityControl.isConnectRDS accepts the code, and a reduced copy from
     * cleanReportData comes back otherwise.
     */
    public static ItemReport isNeedClearUSReport(ItemReport cacheRes) {
        if (!MarketDataAuthorityControl.isConnectRDS(cacheRes.stockCode)) {
            return cleanReportData(cacheRes);
        }
        return cacheRes;
    }

    /**
     * Decodes an index price reply and hands the report to the RequestHandle registered for the
     * code read at offset 47. Nothing at all happens unless the 4-byte result field at offset 35
     * is 0.
     */
    public static void parseIndexPrice(byte[] byteArray, ItemReport item, ConcurrentHashMap<String, RequestHandle> handleMap) {
        int result = TeletextUtil.byteArrayToInt(byteArray, 35, 4);
        String code = TeletextUtil.byteToString(byteArray, 47, 11, "UTF-8");
        if (result == 0) {
            ItemReport cacheRes;
            // A report passed in by the caller takes priority over the cached one for the decoded
            // code, so the caller decides which object gets filled.
            if (item == null) {
                cacheRes = MarketQuoteHelper.getInstance().getItemReport(code);
            } else {
                cacheRes = item;
            }
            TeletextUtil.subArray(byteArray, TeletextGlobal.sessionId, 2);
            //增加判断代码长度是否符合
            if (39 < byteArray.length) {
                // Layout from here: date at 39, time at 43, 11-byte code at 47, accuracy byte at
                // 90, previous close, open, high, low and nominal floats at 91 to 107, volume at
                // 111, turnover at 115, three 4-byte counts at 119, 123 and 127, and a float at
                // 131.
                cacheRes.m_date = TeletextUtil.byteArrayToInt(byteArray, 39, 4);
                cacheRes.m_time = TeletextUtil.byteArrayToInt(byteArray, 43, 4);
                cacheRes.stockCode = TeletextUtil.byteToString(byteArray, 47, 11, "UTF-8");
                cacheRes.accuracy = TeletextUtil.byteArrayToInt(byteArray, 90, 1);
                cacheRes.m_prevclose = TeletextUtil.byteToFloat(byteArray, 91);
                cacheRes.m_open = TeletextUtil.byteToFloat(byteArray, 95);
                cacheRes.m_high = TeletextUtil.byteToFloat(byteArray, 99);
                cacheRes.m_low = TeletextUtil.byteToFloat(byteArray, 103);
                cacheRes.m_nominal = TeletextUtil.byteToFloat(byteArray, 107);
                TeletextUtil.byteToFloat(byteArray, 107 + 4);
                // For codes where ReportBase.isAStockVolNeedDivide100 holds, the volume is stored
                // divided by 100, so a raw 250000 becomes 2500; other codes keep the raw value.
                float volume = TeletextUtil.byteToFloat(byteArray, 107 + 4);
                if (ReportBase.isAStockVolNeedDivide100(code)) {
                    cacheRes.m_shares = volume / 100;
                } else {
                    cacheRes.m_shares = volume;
                }
                cacheRes.m_turnover = TeletextUtil.byteToFloat(byteArray, 107 + 8);
                // Both turnover fields get the same value here, whereas the push handlers further
                // down add each pushed turnover onto m_total_turnover instead.
                cacheRes.m_total_turnover = cacheRes.m_turnover;//代表成交额

                //数据格式：CSZ(上升数),CPP(无变化数),CXD(下跌数),均为4位整数。
                int csz = TeletextUtil.byteArrayToInt(byteArray, 107 + 12, 4);
                // The rise, flat and fall counts overwrite the report only when positive, so a
                // zero or negative count in this reply keeps the count the report already held.
                if (csz > 0)
                    cacheRes.m_csz = csz;
                int cpp = TeletextUtil.byteArrayToInt(byteArray, 107 + 16, 4);
                if (cpp > 0)
                    cacheRes.m_cpp = cpp;
                int cxd = TeletextUtil.byteArrayToInt(byteArray, 107 + 20, 4);
                if (cxd > 0)
                    cacheRes.m_cxd = cxd;
                // Runs after every raw field is in place; fields assigned after the next call
                // would not be seen by calculateDynamicData.
                cacheRes.m_lb = TeletextUtil.byteToFloat(byteArray, 107 + 24);
                RDSSocketParser.getInstance().calculateDynamicData(cacheRes);
            }
            // Reached even when the length check skipped the field reads, in which case the handle
            // receives the report as it already was; a null or disposed handle is skipped.
            if (handleMap.containsKey(code)) {
                RequestHandle handle = handleMap.get(code);
                if (handle != null && !handle.isDisposed()) {
                    handle.onNext(cacheRes);
                }
            }
        }
    }

    /**
     * Parses a JSON broadcast and schedules a reload of the spread table when it carries an HK
     * entry with a non-empty date. Any exception from parsing is printed and swallowed, so a bad
     * payload never reaches the caller.
     */
    public static void parseMarketSpreadTable(byte[] byteArray) {
        try {
            String respose = BaseRDSConfig.parseRDSToJson(byteArray);
            if (!TextUtils.isEmpty(respose)) {
                MarketBroadcast marketBroadcast = new Gson().fromJson(respose, MarketBroadcast.class);
                // Each link of the stext, brd and HK chain is checked for null, so a broadcast
                // lacking any of them simply does nothing.
                if (marketBroadcast != null && marketBroadcast.getStext() != null && marketBroadcast.getStext().getBrd() != null && marketBroadcast.getStext().getBrd().getHK() != null) {
                    if (!TextUtils.isEmpty(marketBroadcast.getStext().getBrd().getHK().getDate())) {
                        // nextInt(10 * 1000) yields 0 to 9999, so
                        // MarketSpreadCache.requestMarketSpreadTable runs at a random moment
                        // within ten seconds of the broadcast rather than at once.
                        RxJavaUtils.delayTime(new Random().nextInt(10 * 1000), new RxJavaUtils.IRxNext() {
                            @Override
                            public void doNext(long time) {
                                //获取差价表数据
                                MarketSpreadCache.requestMarketSpreadTable();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a JSON notice and posts RDSUpdateMyStockEvent through EventManager only when its
     * type equals selstockchg; other types are just logged.
     */
    public static void parseMyStockPush(byte[] byteArray) {
        try {
            int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);//2字节公共协议类型comm
            int messageType = TeletextUtil.byteArrayToInt(byteArray, 2, 2);
            int result = TeletextUtil.byteArrayToInt(byteArray, 4, 4);
            // The JSON begins right after the 2-byte comm type, 2-byte message type and 4-byte
            // result, hence offset 8.
            String pushContent = BaseRDSConfig.parseRDSToJson(byteArray, 8);
            RDSNoticeUpdateResponse rdsUpdateMyStockResponse = new Gson().fromJson(pushContent, RDSNoticeUpdateResponse.class);
            // Gson yields null for empty input, which makes getType throw; that, like any other
            // exception here, ends in the catch, which prints it and returns normally.
            if (TextUtils.equals(rdsUpdateMyStockResponse.getType(), "selstockchg")) {
                EventManager.INSTANCE.sendEventBus(new RDSUpdateMyStockEvent());
            }
            LogUtils.d(pushContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a pushed record with the 11-byte code at offset 10, a status byte at 21 and 4-byte
     * floats at 22, 26 and 30, then sends the code's report with tag 1000400.
     */
    public static void parsePushRDSKCBPanHou(byte[] byteArray, String _cod) {
        LogUtils.d("parseRDSKCBPanHouResponse rds");
        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);//2字节公共协议类型comm
        TeletextUtil.byteArrayToInt(byteArray, 10, 4);
        String stockCode = TeletextUtil.byteToString(byteArray, 10, 11, "UTF-8");
        int status = TeletextUtil.byteArrayToChar(byteArray, 21);
        float straing = TeletextUtil.byteToFloat(byteArray, 22);//成交价
        float tradingvolume = TeletextUtil.byteToFloat(byteArray, 26);//4字节成交量
        float tradingAmount = TeletextUtil.byteToFloat(byteArray, 30);//4字节成交额
        // getCacheItemReport never returns null, so even an unknown code yields a report, holding
        // just these three fields, that is broadcast.
        ItemReport newCacheRes = getCacheItemReport(stockCode);
        newCacheRes.kcPanHouCJL = tradingvolume;
        newCacheRes.kcPanHouCJE = tradingAmount;
        newCacheRes.kcPanHouStatus = status;
        sendStockSocketInfoEvent(newCacheRes, 1000400, stockCode);
    }

    //处理RDS推送的数据，协议类型：11048、11074
    public static void parsePushVcm(byte[] byteArray, int commType) {
        // Shared layout for both protocol types: 4-byte length at 2, 2-byte type at 6, 11-byte
        // code at 8, flag byte at 19, state byte at 20, price, lower and upper floats at 21, 25
        // and 29, a direction char at 33 and an 8-byte double turnover at 34.
        int dataLen = TeletextUtil.byteArrayToInt(byteArray, 2, 4);
        int caType = TeletextUtil.byteArrayToInt(byteArray, 6, 2);
        String ca_stockCode = TeletextUtil.byteToString(byteArray, 8, 11, "UTF-8");
        int flag = TeletextUtil.byteArrayToChar(byteArray, 19);
        int state = TeletextUtil.byteArrayToChar(byteArray, 20);
        float price = TeletextUtil.byteToFloat(byteArray, 21);
        float lower = TeletextUtil.byteToFloat(byteArray, 21 + 4);
        float upper = TeletextUtil.byteToFloat(byteArray, 21 + 8);
        char dir = TeletextUtil.byteArrayToChar(byteArray, 21 + 12);
        double turnover = TeletextUtil.byteArrayToDouble(byteArray, 21 + 13);
        // 11048 builds a CASInfo and 11074 a POSInfo with the same fields; any other comm type
        // reaches neither branch and posts nothing. Both go out as StockSocketVCMEvent carrying
        // the comm type, which is how subscribers tell them apart.
        if (commType == 11048) {
            CASInfo caInfo = new CASInfo();
            caInfo.dir = String.valueOf(dir);

            // The flag is set to C only when the flag byte is 1; for any other byte the CASInfo
            // keeps its default.
            if (flag == 1)
                caInfo.flag = "C";
            caInfo.lower = String.valueOf(lower);
            caInfo.price = String.valueOf(price);
            caInfo.upper = String.valueOf(upper);

            // Two decimals via String.format, so 1234.567 becomes 1234.57; the format uses the
            // default locale, so the decimal separator follows the device setting.
            caInfo.turnover = String.format("%.2f", turnover);
            caInfo.stockCode = ca_stockCode;

            caInfo.toString();
            EventBus.getDefault().post(new StockSocketVCMEvent(ca_stockCode, caInfo, commType));

        } else if (commType == 11074) {
            POSInfo pos = new POSInfo();
            pos.dir = String.valueOf(dir);

            // Same flag rule as the 11048 branch, with P in place of C.
            if (flag == 1)
                pos.flag = "P";
            pos.lower = String.valueOf(lower);
            pos.price = String.valueOf(price);
            pos.upper = String.valueOf(upper);

            pos.turnover = String.format("%.2f", turnover);
            pos.stockCode = ca_stockCode;
            pos.toString();
            EventBus.getDefault().post(new StockSocketVCMEvent(ca_stockCode, pos, commType));
        }
    }

    //解析RDS协议返回 (1000100 快照)
    public static void parseRDSComm(byte[] byteArray, String _cod) {
        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);
        String stockCode = TeletextUtil.byteToString(byteArray, 10, 11, "UTF-8");
        // Of this reply only the code at offset 10 and the 4-byte ints at 415 and 419 are used;
        // each int is divided by 1000 in integer arithmetic, so a raw 12345 becomes 12 and the
        // fraction is dropped before it reaches the limit fields.
        int mLowerPrice = TeletextUtil.byteArrayToInt(byteArray, 415, 4) / 1000;
        int mHigherPrice = TeletextUtil.byteArrayToInt(byteArray, 419, 4) / 1000;
        ItemReport newCacheRes = getCacheItemReport(stockCode);
        newCacheRes.limited_price_up = mHigherPrice;
        newCacheRes.limited_price_down = mLowerPrice;
        // Sent with tag 1000100 although only the two limit fields were written into the report.
        sendStockSocketInfoEvent(newCacheRes, 1000100, stockCode);
        LogUtils.d("comm rds" + stockCode + "  " + mHigherPrice + " " + mLowerPrice);
    }

    //解析RDS协议返回 (1000400)
    public static void parseRDSKCBPanHouResponse(byte[] byteArray, String _cod) {
        // Reply form of the record handled by parsePushRDSKCBPanHou: a 14-byte header of comm
        // type, session, error code and reserve moves every field four bytes later, so the code is
        // at 14, status at 25 and the floats at 26, 30 and 34.
        LogUtils.d("parseRDSKCBPanHouResponse rds");
        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);//2字节公共协议类型comm
        int _login_session = TeletextUtil.byteArrayToInt(byteArray, 2, 4);
        int _error_code = TeletextUtil.byteArrayToInt(byteArray, 6, 4);
        int _reserve = TeletextUtil.byteArrayToInt(byteArray, 10, 4);
        String stockCode = TeletextUtil.byteToString(byteArray, 14, 11, "UTF-8");
        int status = TeletextUtil.byteArrayToChar(byteArray, 25);
        float straing = TeletextUtil.byteToFloat(byteArray, 26);//成交价
        float tradingvolume = TeletextUtil.byteToFloat(byteArray, 30);//4字节成交量
        float tradingAmount = TeletextUtil.byteToFloat(byteArray, 34);//4字节成交额
        // Unlike the push form, this reply copies volume and turnover into the report but leaves
        // kcPanHouStatus as it was.
        ItemReport newCacheRes = getCacheItemReport(stockCode);
        newCacheRes.kcPanHouCJL = tradingvolume;
        newCacheRes.kcPanHouCJE = tradingAmount;
        sendStockSocketInfoEvent(newCacheRes, 1000400, stockCode);
    }

    /**
     * Decodes a full quote reply for _cod and hands the report to the RequestHandle for that code.
     * Only protocol types 15007, with five price levels, and 15079, with ten levels plus a lot
     * field, are accepted; anything else returns at once.
     */
    public static void parseRDSStockPrice(String _cod, byte[] byteArray, ItemReport item, ConcurrentHashMap<String, RequestHandle> handleMap) {


        int commType = BaseProtocol.parseProtocolType(byteArray);

        if (15079 != commType && 15007 != commType)
            return;
        boolean isExtended = false;
        if (15079 == commType) {
            isExtended = true;
        }
        String key = TeletextUtil.byteToString(byteArray, 47, 11, "UTF-8");

        // A reply whose code at offset 47 differs from _cod is ignored entirely, handle included.
        if (TextUtils.equals(_cod, key)) {

            int result = TeletextUtil.byteArrayToInt(byteArray, 35, 4);
            ItemReport cacheRes;
            // itemLength divides the order book volumes: 100 for codes ReportBase.isAStock
            // accepts, 1 for all others.
            int itemLength = 1;
            String newcode = key;
            if (ReportBase.isAStock(newcode))
                itemLength = 100;

            if (item == null) {
                cacheRes = MarketQuoteHelper.getInstance().getItemReport(newcode);
            } else {
                cacheRes = item;
            }
            // Field reads happen only for a zero result at offset 35, but the handle below is fed
            // either way.
            if (result == 0) {
                TeletextUtil.subArray(byteArray, TeletextGlobal.sessionId, 2);
                //增加判断代码长度是否符合
                if (39 < byteArray.length) {
                    cacheRes.m_date = TeletextUtil.byteArrayToInt(byteArray, 39, 4);
                    // Besides the report, the quote time is written to the shared
                    // BaseRDSConfig.rdsCurrentTime, so every accepted reply moves that global
                    // time.
                    BaseRDSConfig.rdsCurrentTime = cacheRes.m_time = TeletextUtil.byteArrayToInt(byteArray, 43, 4);
                    cacheRes.stockCode = TeletextUtil.byteToString(byteArray, 47, 11, "UTF-8");
                    cacheRes.accuracy = TeletextUtil.byteArrayToInt(byteArray, 90, 1);
                    cacheRes.m_prevclose = TeletextUtil.byteToFloat(byteArray, 91);
                    cacheRes.m_open = TeletextUtil.byteToFloat(byteArray, 95);
                    cacheRes.m_high = TeletextUtil.byteToFloat(byteArray, 99);
                    cacheRes.m_low = TeletextUtil.byteToFloat(byteArray, 103);

                    // Nominal sits at 107, volume at 111 and turnover at 115, after which the
                    // first five buy prices run from 119 to 135 in 4-byte steps.
                    cacheRes.m_nominal = TeletextUtil.byteToFloat(byteArray, 107);
                    float temp12 = TeletextUtil.byteToFloat(byteArray, 111);

                    //港股的成交量处理为单位手，所以30分钟台的成交量不需要处理。但是A股预警、选股模块需要，因此这里需要判断股票代码进行区分，A股的成交量处理为单位股。
                    if (ReportBase.isAStockVolNeedDivide100(newcode)) {
                        cacheRes.m_shares = temp12 / 100;
                    } else {
                        cacheRes.m_shares = temp12;
                    }

                    cacheRes.m_total_turnover = cacheRes.m_turnover = TeletextUtil.byteToFloat(byteArray, 115);
                    cacheRes.m_buyPrice[0] = TeletextUtil.byteToFloat(byteArray, 119);
                    cacheRes.m_buyPrice[1] = TeletextUtil.byteToFloat(byteArray, 123);
                    cacheRes.m_buyPrice[2] = TeletextUtil.byteToFloat(byteArray, 127);
                    cacheRes.m_buyPrice[3] = TeletextUtil.byteToFloat(byteArray, 131);
                    cacheRes.m_buyPrice[4] = TeletextUtil.byteToFloat(byteArray, 135);
                    // From here offsets depend on the level count and are chained through nextPOS
                    // to nextPOS7. Five levels: buy volumes 139, sell prices 159, sell volumes
                    // 179, two 4-byte ints 199 and 203, buy broker counts 207, sell broker counts
                    // 217, floats at 232 and 236. Ten levels: 159, 199, 239, 279 and 283, 287,
                    // 307, floats at 332 and 336, lot at 340.
                    int nextPOS = 0;
                    if (isExtended) {
                        cacheRes.m_buyPrice[5] = TeletextUtil.byteToFloat(byteArray, 139);
                        cacheRes.m_buyPrice[6] = TeletextUtil.byteToFloat(byteArray, 143);
                        cacheRes.m_buyPrice[7] = TeletextUtil.byteToFloat(byteArray, 147);
                        cacheRes.m_buyPrice[8] = TeletextUtil.byteToFloat(byteArray, 151);
                        cacheRes.m_buyPrice[9] = TeletextUtil.byteToFloat(byteArray, 155);
                        nextPOS = 159;
                    } else {
                        nextPOS = 139;
                    }
                    // Buy volumes are divided by itemLength as floats and then rounded, so with
                    // itemLength 100 a raw 12350 gives 123.5 and is stored as 124.
                    cacheRes.m_buyVol[0] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS) / itemLength);
                    cacheRes.m_buyVol[1] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 4) / itemLength);
                    cacheRes.m_buyVol[2] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 8) / itemLength);
                    cacheRes.m_buyVol[3] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 12) / itemLength);
                    cacheRes.m_buyVol[4] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 16) / itemLength);
                    int nextPOS2 = 0;
                    if (isExtended) {
                        cacheRes.m_buyVol[5] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 20) / itemLength);
                        cacheRes.m_buyVol[6] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 24) / itemLength);
                        cacheRes.m_buyVol[7] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 28) / itemLength);
                        cacheRes.m_buyVol[8] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 32) / itemLength);
                        cacheRes.m_buyVol[9] = Math.round(TeletextUtil.byteToFloat(byteArray, nextPOS + 36) / itemLength);
                        nextPOS2 = nextPOS + 40;
                    } else {
                        nextPOS2 = nextPOS + 20;
                    }
                    cacheRes.m_sellPrice[0] = TeletextUtil.byteToFloat(byteArray, nextPOS2);
                    cacheRes.m_sellPrice[1] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4);
                    cacheRes.m_sellPrice[2] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 8);
                    cacheRes.m_sellPrice[3] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 12);
                    cacheRes.m_sellPrice[4] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 16);
                    int nextPOS3 = 0;
                    if (isExtended) {
                        cacheRes.m_sellPrice[5] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 20);
                        cacheRes.m_sellPrice[6] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 24);
                        cacheRes.m_sellPrice[7] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 28);
                        cacheRes.m_sellPrice[8] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 32);
                        cacheRes.m_sellPrice[9] = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 36);
                        nextPOS3 = nextPOS2 + 40;
                    } else {
                        nextPOS3 = nextPOS2 + 20;
                    }
                    // The cast applies before the division, so the float becomes an int and is
                    // then divided in integer arithmetic; with itemLength 100 a raw 12350 is
                    // stored as 123, while the buy side above gives 124.
                    cacheRes.m_sellVol[0] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3) / itemLength;
                    cacheRes.m_sellVol[1] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4) / itemLength;
                    cacheRes.m_sellVol[2] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 8) / itemLength;
                    cacheRes.m_sellVol[3] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 12) / itemLength;
                    cacheRes.m_sellVol[4] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 16) / itemLength;

                    int nextPOS4 = 0;
                    if (isExtended) {
                        cacheRes.m_sellVol[5] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 20) / itemLength;
                        cacheRes.m_sellVol[6] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 24) / itemLength;
                        cacheRes.m_sellVol[7] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 28) / itemLength;
                        cacheRes.m_sellVol[8] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 32) / itemLength;
                        cacheRes.m_sellVol[9] = (int) TeletextUtil.byteToFloat(byteArray, nextPOS3 + 36) / itemLength;
                        nextPOS4 = nextPOS3 + 40;
                    } else {
                        nextPOS4 = nextPOS3 + 20;
                    }
                    // These two ints are kept raw until after calculateDynamicData and only then
                    // divided by 100 for qualifying codes, so that call works on the undivided
                    // values.
                    cacheRes.m_lp = TeletextUtil.byteArrayToInt(byteArray, nextPOS4, 4);
                    cacheRes.m_wp = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 4, 4);
                    // Broker counts are 2-byte ints, taking ten bytes per side with five levels
                    // and twenty with ten.
                    cacheRes.m_buyBrokersCount[0] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 8, 2);
                    cacheRes.m_buyBrokersCount[1] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 10, 2);
                    cacheRes.m_buyBrokersCount[2] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 12, 2);
                    cacheRes.m_buyBrokersCount[3] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 14, 2);
                    cacheRes.m_buyBrokersCount[4] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 16, 2);
                    int nextPOS5 = 0;
                    if (isExtended) {
                        cacheRes.m_buyBrokersCount[5] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 18, 2);
                        cacheRes.m_buyBrokersCount[6] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 20, 2);
                        cacheRes.m_buyBrokersCount[7] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 22, 2);
                        cacheRes.m_buyBrokersCount[8] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 24, 2);
                        cacheRes.m_buyBrokersCount[9] = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 26, 2);
                        nextPOS5 = nextPOS4 + 28;
                    } else {
                        nextPOS5 = nextPOS4 + 18;
                    }
                    cacheRes.m_sellBrokersCount[0] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5, 2);
                    cacheRes.m_sellBrokersCount[1] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 2, 2);
                    cacheRes.m_sellBrokersCount[2] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 4, 2);
                    cacheRes.m_sellBrokersCount[3] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 6, 2);
                    cacheRes.m_sellBrokersCount[4] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 8, 2);
                    int nextPOS6 = 0;
                    if (isExtended) {
                        cacheRes.m_sellBrokersCount[5] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 10, 2);
                        cacheRes.m_sellBrokersCount[6] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 12, 2);
                        cacheRes.m_sellBrokersCount[7] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 14, 2);
                        cacheRes.m_sellBrokersCount[8] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 16, 2);
                        cacheRes.m_sellBrokersCount[9] = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 18, 2);
                        nextPOS6 = nextPOS5 + 20;
                    } else {
                        nextPOS6 = nextPOS5 + 10;
                    }
                    // Five bytes after the sell broker counts are skipped before the floats for
                    // m_ssl and m_lb; nextPOS7 then points just past m_lb, where the ten-level
                    // form keeps its lot.
                    cacheRes.m_ssl = TeletextUtil.byteToFloat(byteArray, nextPOS6 + 5);
                    cacheRes.m_lb = TeletextUtil.byteToFloat(byteArray, nextPOS6 + 9);
                    int nextPOS7 = nextPOS6 + 13;
                    //计算交易量
                    RDSSocketParser.getInstance().calculateDynamicData(cacheRes);

                    if (ReportBase.isAStockVolNeedDivide100(cacheRes.stockCode)) {
                        cacheRes.m_lp = cacheRes.m_lp / 100;
                        cacheRes.m_wp = cacheRes.m_wp / 100;
                    }

                    // Only the ten-level reply carries a lot, and a zero or negative value leaves
                    // the existing m_lot in place.
                    if (isExtended) {

                        int temptlot = TeletextUtil.byteArrayToInt(byteArray, nextPOS7, 4);
                        if (temptlot > 0) {
                            cacheRes.m_lot = temptlot;
                        }

                    }
                }
            }
            // Reached whatever the result field held, so a failed reply still pushes the unchanged
            // report to a live handle.
            if (handleMap.containsKey(key)) {
                RequestHandle handle = handleMap.get(key);
                if (handle != null && !handle.isDisposed()) {
                    handle.onNext(cacheRes);
                }
            }
        }

    }

    //逐笔成交推送，协议类型11040时带经纪号
    public static void parseTradeTick(byte[] byteArray, String _cod, int commType) {
        // Decodes one pushed trade tick and posts it as StockSocketTradeDetailEvent with tag
        // 1000300. It returns before reading anything when no subscriber listens for that event
        // class, so ticks arriving while nobody listens are dropped, not buffered.
        if (!EventBus.getDefault().hasSubscriberForEvent(StockSocketTradeDetailEvent.class)) {
            return;
        }
        // Only protocol 11040 carries the 2-byte broker number at offset 35, and even then it is
        // read only for non-US codes.
        boolean isExtended = commType == 11040;
        TradeTick t = new TradeTick();
        int timestamp = TeletextUtil.byteArrayToInt(byteArray, 6, 2);
        // The 2-byte field can come back negative; adding 65536 moves it into the unsigned 0 to
        // 65535 range, so a read of -1 becomes 65535.
        if (timestamp < 0) {
            timestamp = timestamp + 65536;
        }
        // Each unit is two seconds, 30 units make a minute and 1800 an hour, giving an HHMMSS
        // number: 18930 becomes 10 * 10000 + 31 * 100 + 0 * 2 = 103100.
        t.m_time = timestamp / 1800 * 10000 + timestamp % 1800 / 30 * 100 + (timestamp % 30) * 2;
        String stockCode = TeletextUtil.byteToString(byteArray, 8, 11, "UTF-8");
        // For US codes the broker is the single char at offset 18, the last byte of the 11-byte
        // code field, stored as a one-character string.
        if (ReportBase.isUS(stockCode)) {
            TeletextUtil.byteToString(byteArray, 8, 11, "UTF-8");
            t.m_usBrokerNumber = String.valueOf(TeletextUtil.byteArrayToChar(byteArray, 18));
        }
        // Trade type is the byte at 19, price the float at 20, volume the 4-byte int at 24 and
        // turnover the float at 28.
        t.m_tradeType = (char) TeletextUtil.byteArrayToInt(byteArray, 19, 1);
        t.m_price = TeletextUtil.byteToFloat(byteArray, 20);
        int vol = TeletextUtil.byteArrayToInt(byteArray, 24, 4);
        // The divide-by-100 rule uses integer arithmetic here, so a raw 250 becomes 2 for
        // qualifying codes.
        t.m_vol = ReportBase.isAStockVolNeedDivide100(stockCode) ? vol / 100 : vol;
        t.turnover = TeletextUtil.byteToFloat(byteArray, 28);
        // Last position gets the same unsigned correction as the time field.
        int lastpos = TeletextUtil.byteArrayToInt(byteArray, 32, 2);
        t.m_lastpos = lastpos;
        if (lastpos < 0) {
            t.m_lastpos = lastpos + 65536;
        }
        int dir = TeletextUtil.byteArrayToInt(byteArray, 34, 1);
        t.m_dir = dir;
        // Direction is normalized to 0, 1 or 2: any byte other than 0 or 1 is stored as 2.
        if (dir != 0 && dir != 1) {
            t.m_dir = 2;
        }
        if (isExtended && !ReportBase.isUS(stockCode)) {
            t.m_brokerNumber = TeletextUtil.byteArrayToInt(byteArray, 35, 2);
        }
        EventBus.getDefault().post(new StockSocketTradeDetailEvent(1000300, stockCode, t));
    }

    /**
     * Reads the 11-byte code at offset 6 and the 4-byte status string at 17 and posts them as
     * StockHQZTEvent; nothing is written into any report.
     */
    public static void parseZQXX(byte[] byteArray) {
        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);//2字节公共协议类型comm
        TeletextUtil.byteArrayToInt(byteArray, 2, 4);
        String stockCode = TeletextUtil.byteToString(byteArray, 6, 11, "UTF-8");
        String stockStatus = TeletextUtil.byteToString(byteArray, 17, 4, "UTF-8");


        LogUtils.d("protocol=" + commType + "," + stockCode + ",hqzt = " + stockStatus);
        EventBus.getDefault().post(new StockHQZTEvent(stockStatus, stockCode));
    }

    //解析窝轮或牛熊
    public static void parserWarrantCBBC(byte[] byteArray) {
        // Decodes a list reply into WarrantItemBean (query type 666), JNZDataItemBean (888) or
        // CBBCItemBean (999), with the 4-byte query type at offset 128, the record count at 132
        // and records packed from 136. Each list goes out as one event; any other query type posts
        // nothing, and a count of 0 posts an empty list.
        String showlangauge = TeletextUtil.byteToString(byteArray, 27, 1, "UTF-8");
        int commType = TeletextUtil.byteArrayToInt(byteArray, 128, 4);//查询类型
        //记录数
        int count_rec = TeletextUtil.byteArrayToInt(byteArray, 132, 4);
        if (commType == 666 || commType == 888) {
            ArrayList<WarrantItemBean> mList = new ArrayList<WarrantItemBean>();
            ArrayList<JNZDataItemBean> mJNZList = new ArrayList<JNZDataItemBean>();
            int mPosition = 136;
            // A 666 or 888 record is 119 bytes: code 11, name 32, Issue 16, a 4-byte type,
            // thirteen 4-byte floats and a 4-byte expiry, so the second record starts at 136 + 119
            // = 255. mPosition is the only cursor, so every field read must advance it by its
            // width.
            for (int l = 0; l < count_rec; l++) {
                // Both beans are created each round, but only the one matching the query type is
                // filled and added to its list.
                WarrantItemBean item = new WarrantItemBean();
                JNZDataItemBean itemljl = new JNZDataItemBean();
                String ItemCode = TeletextUtil.byteToString(byteArray, mPosition, 11, "UTF-8");
                mPosition = mPosition + 11;
                String ItemName = TeletextUtil.byteToString(byteArray, mPosition, 32, "UTF-8");
                mPosition = mPosition + 32;
                String Issue = TeletextUtil.byteToString(byteArray, mPosition, 16, "UTF-8");
                mPosition = mPosition + 16;
                int CallPutType = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                float Nominal = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Chg = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ChgPer = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Shares = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Turnover = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float PremiumPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float EffGearRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Delta = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ImplVol = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Strike = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float BreakEven = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ConvRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ShrInMarkPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                int ExpiryDate = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                // 666 and 888 share one layout; only the bean class, the target list and the event
                // type differ.
                if (commType == 666) {
                    item.setM_ItemCode(ItemCode)
                            .setM_ItemName(ItemName)
                            .setM_Issue(Issue)
                            .setM_CallPutType(CallPutType)
                            .setM_Nominal(Nominal)
                            .setM_Chg(Chg)
                            .setM_ChgPer(ChgPer)
                            .setM_Shares(Shares)
                            .setM_Turnover(Turnover)
                            .setM_PremiumPerc(PremiumPerc)
                            .setM_EffGearRatio(EffGearRatio)
                            .setM_Delta(Delta)
                            .setM_ImplVol(ImplVol)
                            .setM_Strike(Strike)
                            .setM_BreakEven(BreakEven)
                            .setM_ConvRatio(ConvRatio)
                            .setM_ShrInMarkPerc(ShrInMarkPerc)
                            .setM_ExpiryDate(ExpiryDate);

                    // The bean's limit fields are filled from the BreakEven and Strike floats of
                    // the record, which carries no separate limit values.
                    item.limitUpPrice = BreakEven;
                    item.limitDownPrice = Strike;

                    mList.add(item);
                } else {
                    itemljl.setM_ItemCode(ItemCode)
                            .setM_ItemName(ItemName)
                            .setM_Issue(Issue)
                            .setM_CallPutType(CallPutType)
                            .setM_Nominal(Nominal)
                            .setM_Chg(Chg)
                            .setM_ChgPer(ChgPer)
                            .setM_Shares(Shares)
                            .setM_Turnover(Turnover)
                            .setM_PremiumPerc(PremiumPerc)
                            .setM_EffGearRatio(EffGearRatio)
                            .setM_Delta(Delta)
                            .setM_ImplVol(ImplVol)
                            .setM_Strike(Strike)
                            .setM_BreakEven(BreakEven)
                            .setM_ConvRatio(ConvRatio)
                            .setM_ShrInMarkPerc(ShrInMarkPerc)
                            .setM_ExpiryDate(ExpiryDate);
                    itemljl.limitUpPrice = BreakEven;
                    itemljl.limitDownPrice = Strike;
                    mJNZList.add(itemljl);
                }


            }
            // The lists are posted after the loop, so subscribers get the whole reply at once, not
            // one event per record.
            if (commType == 666) {
                EventBus.getDefault().post(new WarrantItemDataEvent(mList));
            } else {
                EventBus.getDefault().post(new JNZItemDataEvent(mJNZList));
            }
        } else if (commType == 999) {
            ArrayList<CBBCItemBean> mList = new ArrayList<CBBCItemBean>();
            int mPosition = 136;
            // A CBBC record is 131 bytes: the same 59-byte text head, a 4-byte type, sixteen
            // 4-byte floats and a 4-byte expiry, so records start at 136, 267, 398 and so on.
            for (int l = 0; l < count_rec; l++) {
                CBBCItemBean item = new CBBCItemBean();

                String ItemCode = TeletextUtil.byteToString(byteArray, mPosition, 11, "UTF-8");
                mPosition = mPosition + 11;
                String ItemName = TeletextUtil.byteToString(byteArray, mPosition, 32, "UTF-8");
                mPosition = mPosition + 32;
                String Issue = TeletextUtil.byteToString(byteArray, mPosition, 16, "UTF-8");
                mPosition = mPosition + 16;
                int CBBC_Type = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                float Nominal = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Chg = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ChgPer = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Shares = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Turnover = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float CallPrice = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float DisCallPrice = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float DifCallPrice = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float DTNZJZ = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ZBL = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float GearRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Strike = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float PremiumPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float BreakEven = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ConvRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ShrInMarkPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                int ExpiryDate = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                item.setM_ItemCode(ItemCode)
                        .setM_ItemName(ItemName)
                        .setM_Issue(Issue)
                        .setM_CBBC_Type(CBBC_Type)
                        .setM_Nominal(Nominal)
                        .setM_Chg(Chg)
                        .setM_ChgPer(ChgPer)
                        .setM_Shares(Shares)
                        .setM_Turnover(Turnover)
                        .setM_CallPrice(CallPrice)
                        .setM_DisCallPrice(DisCallPrice)
                        .setM_DifCallPrice(DifCallPrice)
                        .setM_DTNZJZ(DTNZJZ)
                        .setM_ZBL(ZBL)
                        .setM_GearRatio(GearRatio)
                        .setM_Strike(Strike)
                        .setM_PremiumPerc(PremiumPerc)
                        .setM_BreakEven(BreakEven)
                        .setM_ConvRatio(ConvRatio)
                        .setM_ShrInMarkPerc(ShrInMarkPerc)
                        .setM_ExpiryDate(ExpiryDate);
                mList.add(item);
            }
            EventBus.getDefault().post(new CBBCItemDataEvent(mList));
        }

    }

    /**
     * Same dispatch and header as parserWarrantCBBC, but every record carries two more 4-byte
     * fields after the expiry date, an int marketTime and a float zf, so warrant records are 127
     * bytes and CBBC records 139. Reading one layout with the other parser would shift every
     * record after the first.
     */
    public static void parserWarrantNewCBBC(byte[] byteArray) {
        String showlangauge = TeletextUtil.byteToString(byteArray, 27, 1, "UTF-8");
        int commType = TeletextUtil.byteArrayToInt(byteArray, 128, 4);//查询类型
        //记录数
        int count_rec = TeletextUtil.byteArrayToInt(byteArray, 132, 4);
        if (commType == 666 || commType == 888) {
            ArrayList<WarrantItemBean> mList = new ArrayList<WarrantItemBean>();
            ArrayList<JNZDataItemBean> mJNZList = new ArrayList<JNZDataItemBean>();
            int mPosition = 136;
            for (int l = 0; l < count_rec; l++) {
                WarrantItemBean item = new WarrantItemBean();
                JNZDataItemBean itemljl = new JNZDataItemBean();
                String ItemCode = TeletextUtil.byteToString(byteArray, mPosition, 11, "UTF-8");
                mPosition = mPosition + 11;
                String ItemName = TeletextUtil.byteToString(byteArray, mPosition, 32, "UTF-8");
                mPosition = mPosition + 32;
                String Issue = TeletextUtil.byteToString(byteArray, mPosition, 16, "UTF-8");
                mPosition = mPosition + 16;
                int CallPutType = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                float Nominal = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Chg = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ChgPer = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Shares = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Turnover = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float PremiumPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float EffGearRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Delta = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ImplVol = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Strike = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float BreakEven = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ConvRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ShrInMarkPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                int ExpiryDate = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;

                // These eight trailing bytes are what set this layout apart; mPosition has to step
                // past them so the next record lines up.
                int marketTime = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition += 4;

                float zf = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition += 4;

                // Apart from the two extra setters, the 666 and 888 beans are filled exactly as in
                // parserWarrantCBBC.
                if (commType == 666) {
                    item.setM_ItemCode(ItemCode)
                            .setM_ItemName(ItemName)
                            .setM_Issue(Issue)
                            .setM_CallPutType(CallPutType)
                            .setM_Nominal(Nominal)
                            .setM_Chg(Chg)
                            .setM_ChgPer(ChgPer)
                            .setM_Shares(Shares)
                            .setM_Turnover(Turnover)
                            .setM_PremiumPerc(PremiumPerc)
                            .setM_EffGearRatio(EffGearRatio)
                            .setM_Delta(Delta)
                            .setM_ImplVol(ImplVol)
                            .setM_Strike(Strike)
                            .setM_BreakEven(BreakEven)
                            .setM_ConvRatio(ConvRatio)
                            .setM_ShrInMarkPerc(ShrInMarkPerc)
                            .setM_ExpiryDate(ExpiryDate)
                            .setM_marketTime(marketTime)
                            .setM_zf(zf);

                    item.limitUpPrice = BreakEven;
                    item.limitDownPrice = Strike;

                    mList.add(item);
                } else {
                    itemljl.setM_ItemCode(ItemCode)
                            .setM_ItemName(ItemName)
                            .setM_Issue(Issue)
                            .setM_CallPutType(CallPutType)
                            .setM_Nominal(Nominal)
                            .setM_Chg(Chg)
                            .setM_ChgPer(ChgPer)
                            .setM_Shares(Shares)
                            .setM_Turnover(Turnover)
                            .setM_PremiumPerc(PremiumPerc)
                            .setM_EffGearRatio(EffGearRatio)
                            .setM_Delta(Delta)
                            .setM_ImplVol(ImplVol)
                            .setM_Strike(Strike)
                            .setM_BreakEven(BreakEven)
                            .setM_ConvRatio(ConvRatio)
                            .setM_ShrInMarkPerc(ShrInMarkPerc)
                            .setM_ExpiryDate(ExpiryDate)
                            .setM_marketTime(marketTime)
                            .setM_zf(zf);

                    itemljl.limitUpPrice = BreakEven;
                    itemljl.limitDownPrice = Strike;
                    mJNZList.add(itemljl);
                }


            }
            if (commType == 666) {
                EventBus.getDefault().post(new WarrantItemDataEvent(mList));
            } else {
                EventBus.getDefault().post(new JNZItemDataEvent(mJNZList));
            }
        } else if (commType == 999) {
            ArrayList<CBBCItemBean> mList = new ArrayList<CBBCItemBean>();
            int mPosition = 136;
            // Records start at 136, 275, 414 and so on, 139 bytes apart, because of the two extra
            // trailing fields.
            for (int l = 0; l < count_rec; l++) {
                CBBCItemBean item = new CBBCItemBean();

                String ItemCode = TeletextUtil.byteToString(byteArray, mPosition, 11, "UTF-8");
                mPosition = mPosition + 11;
                String ItemName = TeletextUtil.byteToString(byteArray, mPosition, 32, "UTF-8");
                mPosition = mPosition + 32;
                String Issue = TeletextUtil.byteToString(byteArray, mPosition, 16, "UTF-8");
                mPosition = mPosition + 16;
                int CBBC_Type = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                float Nominal = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Chg = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ChgPer = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Shares = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Turnover = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float CallPrice = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float DisCallPrice = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float DifCallPrice = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float DTNZJZ = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ZBL = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float GearRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float Strike = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float PremiumPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float BreakEven = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ConvRatio = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                float ShrInMarkPerc = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition = mPosition + 4;
                int ExpiryDate = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition = mPosition + 4;
                int marketTime = TeletextUtil.byteArrayToInt(byteArray, mPosition, 4);
                mPosition += 4;
                float zf = TeletextUtil.byteToFloat(byteArray, mPosition);
                mPosition += 4;

                //距离到期日天数
                String getcountdown = JDate.getCurrentDateFormat("yyyyMMdd");

                String s1 = "" + ExpiryDate;
                String s2 = getcountdown;
                // Days to expiry are the absolute gap between the expiry int, turned into a
                // yyyyMMdd string, and today's date, so an expiry ten days ahead and one ten days
                // past both give 10.
                int result = Math.abs(JDate.getIntervalDays2(s1, s2, "yyyyMMdd"));

                item.setM_ItemCode(ItemCode)
                        .setM_ItemName(ItemName)
                        .setM_Issue(Issue)
                        .setM_CBBC_Type(CBBC_Type)
                        .setM_Nominal(Nominal)
                        .setM_Chg(Chg)
                        .setM_ChgPer(ChgPer)
                        .setM_Shares(Shares)
                        .setM_Turnover(Turnover)
                        .setM_CallPrice(CallPrice)
                        .setM_DisCallPrice(DisCallPrice)
                        .setM_DifCallPrice(DifCallPrice)
                        .setM_DTNZJZ(DTNZJZ)
                        .setM_ZBL(ZBL)
                        .setM_GearRatio(GearRatio)
                        .setM_Strike(Strike)
                        .setM_PremiumPerc(PremiumPerc)
                        .setM_BreakEven(BreakEven)
                        .setM_ConvRatio(ConvRatio)
                        .setM_ShrInMarkPerc(ShrInMarkPerc)
                        .setM_ExpiryDate(ExpiryDate)
                        .setM_marketTime(marketTime)
                        .setM_zf(zf)
                        .setM_jldqr(result);
                mList.add(item);
            }
            EventBus.getDefault().post(new CBBCItemDataEvent(mList));
        }

    }


    /**
     * Decodes a five-level order book push: date at 2, time at 6, code at 10, then 4-byte floats
     * for buy prices from 21, buy volumes from 41, sell prices from 61 and sell volumes from 81.
     * Only levels 0 to 4 of the report are written, and the report goes out with tag 1000200.
     */
    public static void pushBidAsk5(byte[] byteArray, String _cod, int commType) {
        String stockCode = TeletextUtil.byteToString(byteArray, 2 + 8, 11, "UTF-8");
        // Volumes are multiplied here, not divided: by 100 when
        // ReportBase.isAStockVolNeedDivide100 is false and by 1 when it is true, so a pushed 12.5
        // becomes 1250 for a code of the first kind.
        int itemLength = 1;
        if (!ReportBase.isAStockVolNeedDivide100(stockCode))
            itemLength = 100;
        int rdsdate = TeletextUtil.byteArrayToInt(byteArray, 2 + 0, 4);
        int rdstime = TeletextUtil.byteArrayToInt(byteArray, 2 + 4, 4);

        float buyprice_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11);

        float buyprice_02 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4);

        float buyprice_03 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4);
        float buyprice_04 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4);
        float buyprice_05 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4);
        float buy_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float buy_02 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float buy_03 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float buy_04 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float buy_05 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;


        float sellprice_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);
        float sellprice_02 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);
        float sellprice_03 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);
        float sellprice_04 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);
        float sellprice_05 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);

        float sell_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float sell_02 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float sell_03 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float sell_04 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        float sell_05 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4) * itemLength;
        ItemReport cacheRes;
        // The report is fetched only after every field has been decoded, and the date and time
        // read above are not copied into it.
        cacheRes = getCacheItemReport(stockCode);
        cacheRes.m_buyPrice[0] = buyprice_01;
        cacheRes.m_buyPrice[1] = buyprice_02;
        cacheRes.m_buyPrice[2] = buyprice_03;
        cacheRes.m_buyPrice[3] = buyprice_04;
        cacheRes.m_buyPrice[4] = buyprice_05;
        // The int cast truncates the float products, so a product of 99.9 is stored as 99.
        cacheRes.m_buyVol[0] = (int) buy_01;
        cacheRes.m_buyVol[1] = (int) buy_02;
        cacheRes.m_buyVol[2] = (int) buy_03;
        cacheRes.m_buyVol[3] = (int) buy_04;
        cacheRes.m_buyVol[4] = (int) buy_05;

        cacheRes.m_sellPrice[0] = sellprice_01;
        cacheRes.m_sellPrice[1] = sellprice_02;
        cacheRes.m_sellPrice[2] = sellprice_03;
        cacheRes.m_sellPrice[3] = sellprice_04;
        cacheRes.m_sellPrice[4] = sellprice_05;
        cacheRes.m_sellVol[0] = (int) sell_01;
        cacheRes.m_sellVol[1] = (int) sell_02;
        cacheRes.m_sellVol[2] = (int) sell_03;
        cacheRes.m_sellVol[3] = (int) sell_04;
        cacheRes.m_sellVol[4] = (int) sell_05;

        sendStockSocketInfoEvent(cacheRes, 1000200, stockCode);
    }

    /**
     * Decodes a volume and turnover push, with the floats at 21 and 25 after the date, time and
     * code, into the code's report, stores date, time and code too, and sends it with tag 1000100.
     */
    public static void pushMarketShareTurnover(byte[] byteArray) {

        String stockCode = TeletextUtil.byteToString(byteArray, 2 + 8, 11, "UTF-8");
        int rdsdate = TeletextUtil.byteArrayToInt(byteArray, 2 + 0, 4);
        int rdstime = TeletextUtil.byteArrayToInt(byteArray, 2 + 4, 4);

        float m_shares = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11);
        float m_turnover = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4);

        ItemReport cacheRes;
        cacheRes = getCacheItemReport(stockCode);

        // Volume replaces the previous value, divided by 100 for qualifying codes.
        if (ReportBase.isAStockVolNeedDivide100(stockCode))
            cacheRes.m_shares = m_shares / 100;
        else
            cacheRes.m_shares = m_shares;
        // The nested assignment sets m_turnover to the pushed value and adds that same value onto
        // m_total_turnover, so a total of 1000 followed by a push of 200 leaves m_turnover at 200
        // and m_total_turnover at 1200.
        cacheRes.m_total_turnover += cacheRes.m_turnover = m_turnover;

        cacheRes.m_date = rdsdate;
        cacheRes.m_time = rdstime;
        cacheRes.stockCode = stockCode;

        sendStockSocketInfoEvent(cacheRes, 1000100, stockCode);
    }


    /**
     * Decodes nominal, volume and turnover floats at 21, 25 and 29, refreshes time, date and the
     * change fields, runs calculateDynamicData and sends the report with tag 1000100.
     */
    public static void pushMarketSnapShot(byte[] byteArray) {

        String stockCode = TeletextUtil.byteToString(byteArray, 2 + 8, 11, "UTF-8");
        int rdsdate = TeletextUtil.byteArrayToInt(byteArray, 2 + 0, 4);
        int rdstime = TeletextUtil.byteArrayToInt(byteArray, 2 + 4, 4);

        float mnominal = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11);
        float m_shares = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4);
        float m_turnover = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 8);

        ItemReport cacheRes;
        cacheRes = getCacheItemReport(stockCode);
        cacheRes.m_time = rdstime;
        cacheRes.m_date = rdsdate;
        cacheRes.m_nominal = mnominal;
        if (ReportBase.isAStockVolNeedDivide100(stockCode))
            cacheRes.m_shares = m_shares / 100;
        else
            cacheRes.m_shares = m_shares;
        // Turnover accumulates onto m_total_turnover exactly as in pushMarketShareTurnover.
        cacheRes.m_total_turnover += cacheRes.m_turnover = m_turnover;
        // Change is recomputed only with a positive previous close, which keeps the division away
        // from zero; close 10 and nominal 10.5 give m_chg 0.5 and m_chgPer 5.
        if (cacheRes.m_prevclose > 0) {
            cacheRes.m_chgPer = (cacheRes.m_nominal - cacheRes.m_prevclose) / cacheRes.m_prevclose * 100;
            cacheRes.m_chg = cacheRes.m_nominal - cacheRes.m_prevclose;
        }
        cacheRes.stockCode = stockCode;

        // Runs after nominal, volume, turnover and change are set, so the derived values reflect
        // this push.
        RDSSocketParser.getInstance().calculateDynamicData(cacheRes);
        sendStockSocketInfoEvent(cacheRes, 1000100, stockCode);
    }


    /**
     * Applies one pushed field to the code's report: the 2-byte id at 21 picks which value the
     * float at 23 replaces. The report is always written back to the MarketQuoteHelper cache, but
     * an event with tag 1000100 is sent only when isUpdate stays true.
     */
    public static void pushStockPrice(byte[] byteArray) {

        int rdsdate = TeletextUtil.byteArrayToInt(byteArray, 2 + 0, 4);
        int rdstime = TeletextUtil.byteArrayToInt(byteArray, 2 + 4, 4);
        String stockCode = TeletextUtil.byteToString(byteArray, 2 + 8, 11, "UTF-8");
        int rdsF = TeletextUtil.byteArrayToInt(byteArray, 2 + 8 + 11, 2);
        float rdsV = TeletextUtil.byteToFloat(byteArray, 2 + 8 + 11 + 2);

        ItemReport cacheRes;
        cacheRes = getCacheItemReport(stockCode);
        cacheRes.m_time = rdstime;
        cacheRes.m_date = rdsdate;
        // isUpdate starts true; ids 0 to 4 clear it when the value equals the one already held, id
        // 5 leaves it true, and id 6 and any unknown id clear it through default.
        boolean isUpdate = true;
        switch (rdsF) {
            case 0://昨收
                if (cacheRes.m_prevclose == rdsV) {
                    isUpdate = false;
                } else {
                    isUpdate = true;
                }
                cacheRes.m_prevclose = rdsV;
                break;
            case 1://开市
                if (cacheRes.m_open == rdsV) {
                    isUpdate = false;
                } else {
                    isUpdate = true;
                }
                cacheRes.m_open = rdsV;
                break;
            case 2://最高
                if (cacheRes.m_high == rdsV) {
                    isUpdate = false;
                } else {
                    isUpdate = true;
                }
                cacheRes.m_high = rdsV;
                break;
            case 3://最低
                if (cacheRes.m_low == rdsV) {
                    isUpdate = false;
                } else {
                    isUpdate = true;
                }
                cacheRes.m_low = rdsV;
                break;
            case 4://当前价
                if (cacheRes.m_nominal == rdsV) {
                    isUpdate = false;
                } else {
                    isUpdate = true;
                }
                cacheRes.m_nominal = rdsV;
                break;
            case 5://数量（手）
                // Volume changes always count as an update, even when the value did not change.
                if (ReportBase.isAStockVolNeedDivide100(stockCode)) {
                    cacheRes.m_shares = rdsV / 100;
                } else
                    cacheRes.m_shares = rdsV;
                break;
            case 6://总成交金额
                // Turnover accumulates onto m_total_turnover as in the other push handlers, and
                // the change still reaches the cache below although no event follows.
                cacheRes.m_total_turnover += cacheRes.m_turnover = rdsV;
                // 不发送更新，继续执行 default
            default:
                isUpdate = false;
                break;
        }
        cacheRes.setStockCode(stockCode);
        // Change fields are refreshed on every push, whichever field it carried, once a positive
        // previous close is known.
        if (cacheRes.m_prevclose > 0) {
            float nowPrice = cacheRes.m_nominal;
            float prePrice = cacheRes.m_prevclose;
            cacheRes.m_chgPer = (nowPrice - prePrice) / prePrice * 100;
            cacheRes.m_chg = (nowPrice - prePrice);
        }
        // Runs before the report is cached, so the stored report already holds the derived values.
        RDSSocketParser.getInstance().calculateDynamicData(cacheRes);
        cacheRes.stockCode = stockCode;
        // Unlike the other handlers, this one hands the report to cacheItemReport, including a
        // report newly created for a code that was not cached yet.
        MarketQuoteHelper.getInstance().cacheItemReport(cacheRes.stockCode, cacheRes);
        //发送 行情
        if (isUpdate) {
            // Skipped for unchanged prices, turnover pushes and unknown ids, though the cache was
            // updated in every case.
            sendStockSocketInfoEvent(cacheRes, 1000100, stockCode);
        }
    }

    /***
     * 随机延迟1~60秒后发送推送通知事件
     */
    public static void pushNotificationData(byte[] byteArray) {
        // nextInt(60) gives 0 to 59, so the delay is 1000 to 60000 ms, in whole seconds.
        int ranDelayTime = (new Random().nextInt(60) + 1) * 1000;
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                // The sleep happens inside the IOTask handed to RxJavaUtils.doOnIOThread, not in
                // this method's own body.
                SystemClock.sleep(ranDelayTime);
                EventBus.getDefault().post(new RDSPushNotificationEvent());
            }
        });
    }

    /**
     * Decodes an index statistics push with the code at offset 2, seven floats from 13 to 37, time
     * at 41, date at 45 and the rise, flat and fall counts at 49, 53 and 57.
     */
    public static void pushIndexData(byte[] byteArray) {
        int rdscommtype = TeletextUtil.byteArrayToInt(byteArray, 0, 2);
        String stockCode = TeletextUtil.byteToString(byteArray, 2, 11, "UTF-8");
        float rdsAmplitude = TeletextUtil.byteToFloat(byteArray, 2 + 11);
        float rdsHigh = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 4);
        float rdsLow = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 8);
        float rdsNominal = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 12);
        float rdsPrevclose = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 16);
        float rdsShares = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 20);
        float rdsTurnover = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 24);

        int time = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 28, 4);
        int date = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 28 + 4, 4);

        int nShangzhang = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 28 + 4 + 4, 4);
        int nPingpan = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 28 + 4 + 4 + 4, 4);
        int nXiadie = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 28 + 4 + 4 + 4 + 4, 4);


        ItemReport cacheRes;
        cacheRes = getCacheItemReport(stockCode);
        // Only the three counts and the code are written into the report; unlike parseIndexPrice,
        // a zero count here overwrites the old one.
        cacheRes.m_csz = nShangzhang;
        cacheRes.m_cxd = nXiadie;
        cacheRes.m_cpp = nPingpan;
        cacheRes.stockCode = stockCode;

        LogUtil.i("marketindex", "code:" + stockCode + ",nShangzhang:" + nShangzhang + ",nXiadie");
        sendStockSocketInfoEvent(cacheRes, 1000100, stockCode);
    }

    /**
     * Decodes a top-of-book push with buy price, buy volume, sell price and sell volume floats at
     * 21, 25, 29 and 33; only level 0 of each side changes, and the report goes out with tag
     * 1000200.
     */
    public static void pushBidAskOne(byte[] byteArray, String _cod) {
        String stockCode = TeletextUtil.byteToString(byteArray, 2 + 8, 11, "UTF-8");
        int rdsdate = TeletextUtil.byteArrayToInt(byteArray, 2 + 0, 4);
        int rdstime = TeletextUtil.byteArrayToInt(byteArray, 2 + 4, 4);

        float buyprice_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11);
        // Both volumes are multiplied by 100 for every code, with no market check, then truncated
        // to int, so a pushed 3.5 is stored as 350.
        float buy_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4) * 100;
        float sellprice_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4);
        float sell_01 = TeletextUtil.byteToFloat(byteArray, 2 + 4 + 4 + 11 + 4 + 4 + 4) * 100;

        ItemReport cacheRes;
        cacheRes = getCacheItemReport(stockCode);
        cacheRes.m_date = rdsdate;
        cacheRes.m_time = rdstime;

        cacheRes.m_buyPrice[0] = buyprice_01;
        cacheRes.m_buyVol[0] = (int) buy_01;
        cacheRes.m_sellPrice[0] = sellprice_01;
        cacheRes.m_sellVol[0] = (int) sell_01;

        sendStockSocketInfoEvent(cacheRes, 1000200, stockCode);
    }

    /**
     * Decodes an order book push with per-level broker counts: ten levels for comm type 11041,
     * five for any other type. Five levels: buy prices 21, buy volumes 41, sell prices 61, sell
     * volumes 81, buy brokers 101, sell brokers 111; ten levels: 21, 61, 101, 141, 181 and 201.
     * The report goes out with tag 1000200.
     */
    public static void pushBidAskTenAndFiveExt(byte[] byteArray, String _cod, int commType) {

        boolean isExtended = false;
        if (11041 == commType) {
            isExtended = true;
        }
        String stockCode = TeletextUtil.byteToString(byteArray, 2 + 8, 11, "UTF-8");
        // This multiplier uses ReportBase.isAStock, whereas pushBidAsk5 uses
        // isAStockVolNeedDivide100: 100 for codes isAStock rejects, 1 for the rest.
        int itemLength = 1;
        if (!ReportBase.isAStock(stockCode))
            itemLength = 100;

        int rdsdate = TeletextUtil.byteArrayToInt(byteArray, 2 + 0, 4);
        int rdstime = TeletextUtil.byteArrayToInt(byteArray, 2 + 4, 4);
        int pos = 2 + 4 + 4 + 11;
        float buyprice_01 = TeletextUtil.byteToFloat(byteArray, pos);//buyprice_01

        float buyprice_02 = TeletextUtil.byteToFloat(byteArray, pos + 4);//buyprice_02

        float buyprice_03 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4);//buyprice_03
        float buyprice_04 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4);//buyprice_04
        float buyprice_05 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4 + 4);//buyprice_05
        // The deeper-level locals start at 0 but are copied into the report only inside the
        // isExtended blocks, so those zeros never overwrite anything.
        float buyprice_06 = 0;
        float buyprice_07 = 0;
        float buyprice_08 = 0;
        float buyprice_09 = 0;
        float buyprice_10 = 0;
        int nextPOS1 = 0;
        // Each extended block adds 20 bytes before the next group, which is why every later offset
        // is chained from the one before it.
        if (isExtended) {
            buyprice_06 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4 + 4 + 4);//buyprice_06
            buyprice_07 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4 + 4 + 4 + 4);//buyprice_07
            buyprice_08 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4 + 4 + 4 + 4 + 4);//buyprice_08
            buyprice_09 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);//buyprice_09
            buyprice_10 = TeletextUtil.byteToFloat(byteArray, pos + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4);//buyprice_10
            nextPOS1 = pos + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4;
        } else {
            nextPOS1 = pos + 4 + 4 + 4 + 4 + 4;
        }
        float buy_01 = TeletextUtil.byteToFloat(byteArray, nextPOS1) * itemLength;//buyVol_01

        float buy_02 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4) * itemLength;//buyVol_02

        float buy_03 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 2) * itemLength;//buyVol_03
        float buy_04 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 3) * itemLength;//buyVol_04
        float buy_05 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 4) * itemLength;//buyVol_05

        float buy_06 = 0;
        float buy_07 = 0;
        float buy_08 = 0;

        float buy_09 = 0;
        float buy_10 = 0;

        int nextPOS2 = 0;
        if (isExtended) {
            buy_06 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 5) * itemLength;//buyVol_06
            buy_07 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 6) * itemLength;//buyVol_07
            buy_08 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 7) * itemLength;//buyVol_08

            buy_09 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 8) * itemLength;//buyVol_09
            buy_10 = TeletextUtil.byteToFloat(byteArray, nextPOS1 + 4 * 9) * itemLength;//buyVol_10
            nextPOS2 = nextPOS1 + 4 * 10;
        } else {
            nextPOS2 = nextPOS1 + 4 * 5;
        }
        float sellprice_01 = TeletextUtil.byteToFloat(byteArray, nextPOS2);
        float sellprice_02 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4);
        float sellprice_03 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 2);
        float sellprice_04 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 3);
        float sellprice_05 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 4);

        float sellprice_06 = 0;
        float sellprice_07 = 0;
        float sellprice_08 = 0;
        float sellprice_09 = 0;
        float sellprice_10 = 0;
        int nextPOS3 = 0;
        if (isExtended) {
            sellprice_06 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 5);
            sellprice_07 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 6);
            sellprice_08 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 7);
            sellprice_09 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 8);
            sellprice_10 = TeletextUtil.byteToFloat(byteArray, nextPOS2 + 4 * 9);
            nextPOS3 = nextPOS2 + 4 * 10;
        } else {
            nextPOS3 = nextPOS2 + 4 * 5;
        }
        float sell_01 = TeletextUtil.byteToFloat(byteArray, nextPOS3) * itemLength;
        float sell_02 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4) * itemLength;
        float sell_03 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 2) * itemLength;
        float sell_04 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 3) * itemLength;
        float sell_05 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 4) * itemLength;

        float sell_06 = 0;
        float sell_07 = 0;
        float sell_08 = 0;

        float sell_09 = 0;
        float sell_10 = 0;
        int nextPOS4 = 0;
        if (isExtended) {
            sell_06 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 5) * itemLength;
            sell_07 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 6) * itemLength;
            sell_08 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 7) * itemLength;

            sell_09 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 8) * itemLength;
            sell_10 = TeletextUtil.byteToFloat(byteArray, nextPOS3 + 4 * 9) * itemLength;
            nextPOS4 = nextPOS3 + 4 * 10;
        } else {
            nextPOS4 = nextPOS3 + 4 * 5;
        }

        // Broker counts are 2-byte ints after the last sell volume; the sell counts start ten
        // bytes after the buy counts with five levels and twenty with ten.
        int buyBrokers1 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4, 2);
        int buyBrokers2 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 2, 2);
        int buyBrokers3 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 4, 2);
        int buyBrokers4 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 6, 2);
        int buyBrokers5 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 8, 2);

        int buyBrokers6 = 0;
        int buyBrokers7 = 0;
        int buyBrokers8 = 0;
        int buyBrokers9 = 0;
        int buyBrokers10 = 0;
        int nextPOS5 = 0;
        if (isExtended) {
            buyBrokers6 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 10, 2);
            buyBrokers7 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 12, 2);
            buyBrokers8 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 14, 2);
            buyBrokers9 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 16, 2);
            buyBrokers10 = TeletextUtil.byteArrayToInt(byteArray, nextPOS4 + 18, 2);
            nextPOS5 = nextPOS4 + 20;
        } else {
            nextPOS5 = nextPOS4 + 10;
        }
        int sellBrokers1 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5, 2);
        int sellBrokers2 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 2, 2);
        int sellBrokers3 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 4, 2);
        int sellBrokers4 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 6, 2);
        int sellBrokers5 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 8, 2);

        int sellBrokers6 = 0;
        int sellBrokers7 = 0;
        int sellBrokers8 = 0;
        int sellBrokers9 = 0;
        int sellBrokers10 = 0;
        if (isExtended) {
            sellBrokers6 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 10, 2);
            sellBrokers7 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 12, 2);
            sellBrokers8 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 14, 2);
            sellBrokers9 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 16, 2);
            sellBrokers10 = TeletextUtil.byteArrayToInt(byteArray, nextPOS5 + 18, 2);
        }

        // The report is fetched only after everything has been decoded from the array.
        ItemReport cacheRes;
        cacheRes = getCacheItemReport(stockCode);

        cacheRes.m_buyPrice[0] = buyprice_01;
        cacheRes.m_buyPrice[1] = buyprice_02;

        cacheRes.m_buyPrice[2] = buyprice_03;
        cacheRes.m_buyPrice[3] = buyprice_04;
        cacheRes.m_buyPrice[4] = buyprice_05;
        // Levels 5 to 9 are written only for the ten-level form, so a five-level push leaves
        // whatever the report held there.
        if (isExtended) {
            cacheRes.m_buyPrice[5] = buyprice_06;
            cacheRes.m_buyPrice[6] = buyprice_07;
            cacheRes.m_buyPrice[7] = buyprice_08;

            cacheRes.m_buyPrice[8] = buyprice_09;
            cacheRes.m_buyPrice[9] = buyprice_10;
        }
        cacheRes.m_buyVol[0] = (int) buy_01;
        cacheRes.m_buyVol[1] = (int) buy_02;
        cacheRes.m_buyVol[2] = (int) buy_03;
        cacheRes.m_buyVol[3] = (int) buy_04;
        cacheRes.m_buyVol[4] = (int) buy_05;
        if (isExtended) {
            cacheRes.m_buyVol[5] = (int) buy_06;
            cacheRes.m_buyVol[6] = (int) buy_07;
            cacheRes.m_buyVol[7] = (int) buy_08;

            cacheRes.m_buyVol[8] = (int) buy_09;
            cacheRes.m_buyVol[9] = (int) buy_10;
        }
        cacheRes.m_sellPrice[0] = sellprice_01;
        cacheRes.m_sellPrice[1] = sellprice_02;
        cacheRes.m_sellPrice[2] = sellprice_03;
        cacheRes.m_sellPrice[3] = sellprice_04;
        cacheRes.m_sellPrice[4] = sellprice_05;
        if (isExtended) {
            cacheRes.m_sellPrice[5] = sellprice_06;
            cacheRes.m_sellPrice[6] = sellprice_07;
            cacheRes.m_sellPrice[7] = sellprice_08;

            cacheRes.m_sellPrice[8] = sellprice_09;
            cacheRes.m_sellPrice[9] = sellprice_10;
        }
        cacheRes.m_sellVol[0] = (int) sell_01;
        cacheRes.m_sellVol[1] = (int) sell_02;
        cacheRes.m_sellVol[2] = (int) sell_03;
        cacheRes.m_sellVol[3] = (int) sell_04;
        cacheRes.m_sellVol[4] = (int) sell_05;
        if (isExtended) {
            cacheRes.m_sellVol[5] = (int) sell_06;
            cacheRes.m_sellVol[6] = (int) sell_07;
            cacheRes.m_sellVol[7] = (int) sell_08;

            cacheRes.m_sellVol[8] = (int) sell_09;
            cacheRes.m_sellVol[9] = (int) sell_10;
        }
        cacheRes.m_buyBrokersCount[0] = buyBrokers1;
        cacheRes.m_buyBrokersCount[1] = buyBrokers2;

        cacheRes.m_buyBrokersCount[2] = buyBrokers3;


        cacheRes.m_buyBrokersCount[3] = buyBrokers4;
        cacheRes.m_buyBrokersCount[4] = buyBrokers5;
        if (isExtended) {
            cacheRes.m_buyBrokersCount[5] = buyBrokers6;
            cacheRes.m_buyBrokersCount[6] = buyBrokers7;

            cacheRes.m_buyBrokersCount[7] = buyBrokers8;
            cacheRes.m_buyBrokersCount[8] = buyBrokers9;
            cacheRes.m_buyBrokersCount[9] = buyBrokers10;
        }
        cacheRes.m_sellBrokersCount[0] = sellBrokers1;
        cacheRes.m_sellBrokersCount[1] = sellBrokers2;
        cacheRes.m_sellBrokersCount[2] = sellBrokers3;

        cacheRes.m_sellBrokersCount[3] = sellBrokers4;
        cacheRes.m_sellBrokersCount[4] = sellBrokers5;
        if (isExtended) {
            cacheRes.m_sellBrokersCount[5] = sellBrokers6;
            cacheRes.m_sellBrokersCount[6] = sellBrokers7;

            cacheRes.m_sellBrokersCount[7] = sellBrokers8;
            cacheRes.m_sellBrokersCount[8] = sellBrokers9;
            cacheRes.m_sellBrokersCount[9] = sellBrokers10;
        }
        // Sent once after every level and broker count is in place.
        sendStockSocketInfoEvent(cacheRes, 1000200, stockCode);
    }

    //分笔
    public static Vector<TradeTick> pushTradeTick(byte[] byteArray, int commType) {

        //2字节dataCode
        int datatype = TeletextUtil.byteArrayToInt(byteArray, 0, 2);
        // Decodes a tick list reply into a Vector and returns it instead of posting events.
        // Records start at offset 54 and are 18 bytes: time int, type byte, price, volume and
        // turnover floats, direction byte.
        TeletextUtil.byteToString(byteArray, 35, 11, "UTF-8");
        TeletextUtil.byteArrayToInt(byteArray, 46, 2);
        TeletextUtil.byteArrayToInt(byteArray, 48, 2);
        TeletextUtil.byteArrayToInt(byteArray, 50, 4);
        TeletextUtil.subArray(byteArray, TeletextGlobal.sessionId, 2);

        int posm = 54;
        Vector<TradeTick> posArray = new Vector<TradeTick>();
        int startIndex = posm;
        // The loop runs while 18 more bytes remain, so a 90-byte array yields ticks at 54 and 72,
        // and an array of 54 bytes or fewer yields an empty Vector.
        while (startIndex + 18 <= byteArray.length) {
            TradeTick t = new TradeTick();
            t.m_time = TeletextUtil.byteArrayToInt(byteArray, startIndex, 4);
            t.m_tradeType = (char) TeletextUtil.byteArrayToInt(byteArray, startIndex + 4, 1);
            t.m_price = TeletextUtil.byteToFloat(byteArray, startIndex + 5);
            // Unlike parseTradeTick, volume is the float cast to int with no divide-by-100 rule,
            // time is kept as the raw 4-byte value and direction is not normalized.
            t.m_vol = (int) TeletextUtil.byteToFloat(byteArray, startIndex + 9);
            t.turnover = TeletextUtil.byteToFloat(byteArray, startIndex + 9 + 4);
            t.m_dir = TeletextUtil.byteArrayToInt(byteArray, startIndex + 9 + 4 + 4, 1);
            startIndex = startIndex + 9 + 4 + 4 + 1;
            // For 15070 each record carries a 2-byte broker number after the direction byte, so
            // the cursor moves 20 bytes per record.
            if (commType == 15070) {
                t.m_brokerNumber = TeletextUtil.byteArrayToInt(byteArray, startIndex, 2);
                startIndex += 2;
            }

            posArray.add(t);
        }
        // Ticks are in packet order, as appended.
        return posArray;
    }

    /***
     * 发送事件
     * @param item
     */
    public static void sendStockSocketInfoEvent(ItemReport item, int commType, String stockCode) {
        // Builds two separate event objects: one posted on the default EventBus only when a
        // subscriber for StockInfoSocketReceiveEvent exists, and one handed to
        // EventManager.sendEventBus every time.
        if (EventBus.getDefault().hasSubscriberForEvent(StockInfoSocketReceiveEvent.class)) {
            EventBus.getDefault().post(new StockInfoSocketReceiveEvent(commType, stockCode, item));
        }
        EventManager.INSTANCE.sendEventBus(new StockInfoSocketReceiveEvent(commType, stockCode, item));
    }

    public static void parseYiDongData(byte[] byteArray) {

        // Decodes one movement record: code at 2, an 8-byte sequence at 13, a 4-byte seconds
        // timestamp at 21, tag byte at 25, direction byte at 26, price float at 27, 4-byte
        // quantity at 31, 8-byte double turnover at 35 and a float at 43.
        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);

        String stockCode = TeletextUtil.byteToString(byteArray, 2, 11, "UTF-8");
        long seq = TeletextUtil.byteToLong(byteArray, 2 + 11);
        int timestamp = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 8, 4);
        int cTag = TeletextUtil.byteArrayToChar(byteArray, 2 + 11 + 8 + 4);
        int dir = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 8 + 4 + 1, 1);
        // Direction is normalized the same way as in parseTradeTick, with anything but 0 or 1
        // stored as 2.
        if (dir != 0 && dir != 1) {
            dir = 2;
        }
        float price = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 8 + 4 + 1 + 1);
        int qty = TeletextUtil.byteArrayToInt(byteArray, 2 + 11 + 8 + 4 + 1 + 1 + 4, 4);
        double turnover = TeletextUtil.byteArrayToDouble(byteArray, 2 + 11 + 8 + 4 + 1 + 1 + 4 + 4);
        float weapre = TeletextUtil.byteToFloat(byteArray, 2 + 11 + 8 + 4 + 1 + 1 + 4 + 4 + 8);

        // The cast to long binds before the multiplication, so seconds become milliseconds without
        // int overflow before JDate.stampToHMS formats them and JNumber.getInteger turns the
        // result into an int.
        int hms = JNumber.getInteger(JDate.stampToHMS((long) timestamp * 1000));
        // No event object is built without a subscriber, and nothing is cached.
        if (EventBus.getDefault().hasSubscriberForEvent(MarketYiDongPushDataEvent.class)) {
            MarketYiDongPushDataEvent yiDongPushData = new MarketYiDongPushDataEvent(stockCode, hms, cTag, dir, price, qty, turnover, weapre);
            EventBus.getDefault().post(yiDongPushData);
        }


    }

    /**
     * 解析价位减量数据
     *
     * @param byteArray
     */
    public static void parseYiDongDataLeve2(byte[] byteArray) {
        //解析价位减量数据
        //0~1            J
        //2~5            J
        //6~7            J
        //8~18           A(s-11)
        //19~19          J
        //20~23          F
        //24~27          J
        //28~31          J
        //32~33          J(*)
        //34~34          T

        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);
        // Decodes one price-level quantity change by the layout listed above and posts it as
        // MarketYiDongPushDataEvent when a subscriber exists; nothing is cached.
        int requestId = TeletextUtil.byteArrayToInt(byteArray, 2, 4);
        int timestamp = TeletextUtil.byteArrayToInt(byteArray, 6, 2);
        // Negative 2-byte reads are lifted by 65536 before the two-second decoding used in
        // parseTradeTick; for example 36000 units give 200000.
        if (timestamp < 0) {
            timestamp = timestamp + 65536;
        }
		/*HHMMSSMI se=MI*2
		*/
        int hms = timestamp / 1800 * 10000 + timestamp % 1800 / 30 * 100 + (timestamp % 30) * 2;
        String stockCode = TeletextUtil.byteToString(byteArray, 8, 11, "UTF-8");
        int ttype = TeletextUtil.byteArrayToChar(byteArray, 8 + 11);
        float price = TeletextUtil.byteToFloat(byteArray, 8 + 11 + 1);
        // Quantity is read with a 4-byte width but as a long, matching the long parameter of the
        // six-argument event constructor.
        long qty = TeletextUtil.byteArrayToLong(byteArray, 8 + 11 + 1 + 4, 4);
        int houseQty = TeletextUtil.byteArrayToInt(byteArray, 8 + 11 + 1 + 4 + 4, 4);
        // The 2-byte type at 32 takes the argument position that parseYiDongData fills with its
        // tag byte.
        int AddReduceType = TeletextUtil.byteArrayToInt(byteArray, 8 + 11 + 1 + 4 + 4 + 4, 2);
        int dir = TeletextUtil.byteArrayToInt(byteArray, 8 + 11 + 1 + 4 + 4 + 4 + 2, 1);
        if (dir != 0 && dir != 1) {
            dir = 2;
        }

        if (EventBus.getDefault().hasSubscriberForEvent(MarketYiDongPushDataEvent.class)) {
            MarketYiDongPushDataEvent yiDongPushData = new MarketYiDongPushDataEvent(stockCode, hms, AddReduceType, dir, price, qty);
            EventBus.getDefault().post(yiDongPushData);
        }
    }

    /**
     * 美国盘前盘后数据
     */

    public static void parseUSAfterHours(byte[] byteArray) {
        // Applies a push to the snapshot bean that getStockDetailCache returns for the code, with
        // the element type at offset 3 picking one of seven layouts. Types 2, 3, 5 and 6 put date
        // and time before the code at 19, types 1 and 4 put the code first at 11, and type 7
        // carries one trade tick.
        int commType = TeletextUtil.byteArrayToInt(byteArray, 0, 2);//公共协议类型comm

        // This period byte is what the bean and any tick receive, except for type 5, which
        // replaces it with the byte at 31.
        int snapTimePeriod = TeletextUtil.byteArrayToChar(byteArray, 2);//时段
        int elemType = TeletextUtil.byteArrayToInt(byteArray, 3, 4);//要素类型
        int updateItem = TeletextUtil.byteArrayToInt(byteArray, 7, 4);
        // stockCode stays empty for an element type outside 1 to 7, so no bean is updated and no
        // event is posted.
        String stockCode = "";
        USPanHouSnapshotItemBean snapshotItemBean;
        // Type 1 refreshes only code, date and time.
        if (elemType == 1) {
            stockCode = TeletextUtil.byteToString(byteArray, 11, 11, "UTF-8");
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.setCode(stockCode);
            snapshotItemBean.setDate(TeletextUtil.byteArrayToInt(byteArray, 22, 4));
            snapshotItemBean.setTime(TeletextUtil.byteArrayToInt(byteArray, 26, 4));

            TeletextUtil.byteArrayToInt(byteArray, 41, 2);
            TeletextUtil.byteArrayToInt(byteArray, 43, 4);

        } else if (elemType == 2) {
            int mDate = TeletextUtil.byteArrayToInt(byteArray, 11, 4);
            int mTime = TeletextUtil.byteArrayToInt(byteArray, 15, 4);
            stockCode = TeletextUtil.byteToString(byteArray, 19, 11, "UTF-8");
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.setCode(stockCode);
            snapshotItemBean.setDate(mDate);
            snapshotItemBean.setTime(mTime);

            int itemId = TeletextUtil.byteArrayToInt(byteArray, 30, 2);
            float value = TeletextUtil.byteToFloat(byteArray, 32);

            // Type 2 carries one field: the 2-byte id at 30 picks which setter gets the float at
            // 32, from 0 for setZs through 8 for setSellPrice; any other id updates only code,
            // date and time.
            if (itemId == 0) {
                snapshotItemBean.setZs(value);
            } else if (itemId == 1) {
                snapshotItemBean.setJk(value);
            } else if (itemId == 2) {
                snapshotItemBean.setHi(value);
            } else if (itemId == 3) {
                snapshotItemBean.setLo(value);
            } else if (itemId == 4) {
                snapshotItemBean.setXj(value);
            } else if (itemId == 5) {
                snapshotItemBean.setZl(value);
            } else if (itemId == 6) {
                snapshotItemBean.setZe(value);
            } else if (itemId == 7) {
                snapshotItemBean.setBuyPrice(value);
            } else if (itemId == 8) {
                snapshotItemBean.setSellPrice(value);
            }
        } else if (elemType == 3) {
            int mDate = TeletextUtil.byteArrayToInt(byteArray, 11, 4);
            int mTime = TeletextUtil.byteArrayToInt(byteArray, 15, 4);
            stockCode = TeletextUtil.byteToString(byteArray, 19, 11, "UTF-8");
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.setCode(stockCode);
            snapshotItemBean.setDate(mDate);
            snapshotItemBean.setTime(mTime);

            // Type 3 updates only the two floats at 30 and 34.
            snapshotItemBean.setZl(TeletextUtil.byteToFloat(byteArray, 30));
            snapshotItemBean.setZe(TeletextUtil.byteToFloat(byteArray, 34));

        } else if (elemType == 4) {
            stockCode = TeletextUtil.byteToString(byteArray, 11, 11, "UTF-8");
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.setCode(stockCode);
            snapshotItemBean.setDate(TeletextUtil.byteArrayToInt(byteArray, 22, 4));
            snapshotItemBean.setTime(TeletextUtil.byteArrayToInt(byteArray, 26, 4));
            // The floats at 34 and 42 are multiplied by 100 before storing, as in type 6.
            snapshotItemBean.setMj0(TeletextUtil.byteToFloat(byteArray, 30));
            snapshotItemBean.setMl0(TeletextUtil.byteToFloat(byteArray, 34) * 100);
            snapshotItemBean.setMj1(TeletextUtil.byteToFloat(byteArray, 38));
            snapshotItemBean.setMl1(TeletextUtil.byteToFloat(byteArray, 42) * 100);

        } else if (elemType == 5) {
            int mDate = TeletextUtil.byteArrayToInt(byteArray, 11, 4);
            int mTime = TeletextUtil.byteArrayToInt(byteArray, 15, 4);
            stockCode = TeletextUtil.byteToString(byteArray, 19, 11, "UTF-8");
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.setCode(stockCode);
            snapshotItemBean.setDate(mDate);
            snapshotItemBean.setTime(mTime);

            // Type 5 is the full snapshot: trigger byte at 30, period at 31, eleven floats from 32
            // to 72 and two bytes at 76 and 77.
            snapshotItemBean.setTrigger(TeletextUtil.byteArrayToChar(byteArray, 30));
            snapTimePeriod = TeletextUtil.byteArrayToChar(byteArray, 31);
            snapshotItemBean.setPeriod(snapTimePeriod);
            snapshotItemBean.setZs(TeletextUtil.byteToFloat(byteArray, 32));
            snapshotItemBean.setJk(TeletextUtil.byteToFloat(byteArray, 36));
            float hi = TeletextUtil.byteToFloat(byteArray, 40);
            // High and low are written only when non-zero, so a zero in the push keeps the
            // previous value.
            if (hi != 0) {
                snapshotItemBean.setHi(hi);
            }

            float lo = TeletextUtil.byteToFloat(byteArray, 44);
            if (lo != 0) {
                snapshotItemBean.setLo(lo);
            }

            snapshotItemBean.setXj(TeletextUtil.byteToFloat(byteArray, 48));
            snapshotItemBean.setZl(TeletextUtil.byteToFloat(byteArray, 52));
            snapshotItemBean.setZe(TeletextUtil.byteToFloat(byteArray, 56));
            snapshotItemBean.setBuyPrice(TeletextUtil.byteToFloat(byteArray, 60));
            snapshotItemBean.setBuyVolume(TeletextUtil.byteToFloat(byteArray, 64));
            snapshotItemBean.setSellPrice(TeletextUtil.byteToFloat(byteArray, 68));
            snapshotItemBean.setSellVolume(TeletextUtil.byteToFloat(byteArray, 72));
            snapshotItemBean.setBuyRPC(TeletextUtil.byteArrayToChar(byteArray, 76));
            snapshotItemBean.setSellRPC(TeletextUtil.byteArrayToChar(byteArray, 77));


        } else if (elemType == 6) {
            int mDate = TeletextUtil.byteArrayToInt(byteArray, 11, 4);
            int mTime = TeletextUtil.byteArrayToInt(byteArray, 15, 4);
            stockCode = TeletextUtil.byteToString(byteArray, 19, 11, "UTF-8");
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.setCode(stockCode);
            snapshotItemBean.setDate(mDate);
            snapshotItemBean.setTime(mTime);

            // Type 6 carries the same two price and volume pairs as type 4 plus the two bytes at
            // 46 and 47, with the code after date and time.
            snapshotItemBean.setMj0(TeletextUtil.byteToFloat(byteArray, 30));
            snapshotItemBean.setMl0(TeletextUtil.byteToFloat(byteArray, 34) * 100);
            snapshotItemBean.setMj1(TeletextUtil.byteToFloat(byteArray, 38));
            snapshotItemBean.setMl1(TeletextUtil.byteToFloat(byteArray, 42) * 100);
            snapshotItemBean.setBuyRPC(TeletextUtil.byteArrayToChar(byteArray, 46));
            snapshotItemBean.setSellRPC(TeletextUtil.byteArrayToChar(byteArray, 47));
        } else if (elemType == 7) {
            // Type 7 is a single trade tick laid out like parseTradeTick's but behind the date:
            // time at 15, code at 17, broker char at 27 as the code's last byte, type at 28, price
            // 29, volume 33, turnover 37, last position 41 and direction 43.
            TradeTick t = new TradeTick();
            int mDate = TeletextUtil.byteArrayToInt(byteArray, 11, 4);
            int timestamp = TeletextUtil.byteArrayToInt(byteArray, 11 + 4, 2);
            if (timestamp < 0) {
                timestamp = timestamp + 65536;
            }
            // Same two-second decoding as parseTradeTick, after the unsigned correction above.
            t.m_time = timestamp / 1800 * 10000 + timestamp % 1800 / 30 * 100 + (timestamp % 30) * 2;
            stockCode = TeletextUtil.byteToString(byteArray, 11 + 4 + 2, 11, "UTF-8");
            String adp = TeletextUtil.byteToString(byteArray, 11 + 4 + 2, 11, "UTF-8");
            t.m_usBrokerNumber = String.valueOf(TeletextUtil.byteArrayToChar(byteArray, 11 + 4 + 2 + 10));
            t.m_tradeType = (char) TeletextUtil.byteArrayToInt(byteArray, 11 + 4 + 2 + 11, 1);
            t.m_price = TeletextUtil.byteToFloat(byteArray, 11 + 4 + 2 + 11 + 1);
            int vol = TeletextUtil.byteArrayToInt(byteArray, 11 + 4 + 2 + 11 + 1 + 4, 4);
            // The divide-by-100 rule uses integer arithmetic, as in parseTradeTick.
            t.m_vol = ReportBase.isAStockVolNeedDivide100(stockCode) ? vol / 100 : vol;

            t.turnover = TeletextUtil.byteToFloat(byteArray, 11 + 4 + 2 + 11 + 1 + 4 + 4);

            int lastpos = TeletextUtil.byteArrayToInt(byteArray, 11 + 4 + 2 + 11 + 1 + 4 + 4 + 4, 2);
            t.m_lastpos = lastpos;
            if (lastpos < 0) {
                t.m_lastpos = lastpos + 65536;
            }
            int dir = TeletextUtil.byteArrayToInt(byteArray, 11 + 4 + 2 + 11 + 1 + 4 + 4 + 4 + 2, 1);
            t.m_dir = dir;
            if (dir != 0 && dir != 1) {
                t.m_dir = 2;
            }
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            // The tick also moves the bean's last price and carries the current period in
            // mUSPanStatus; the bean update always happens, while the tick event needs a
            // subscriber.
            snapshotItemBean.setXj(t.m_price);
            //设置盘口状态
            t.mUSPanStatus = snapTimePeriod;
            if (EventBus.getDefault().hasSubscriberForEvent(StockSocketTradeDetailEvent.class)) {
                EventBus.getDefault().post(new StockSocketTradeDetailEvent(1000300, stockCode, t));
            }
        }

        // For every recognized type the bean gets the element type and period here, after the
        // type-specific setters ran.
        if (!TextUtils.isEmpty(stockCode)) {
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;

            snapshotItemBean.elemType = elemType;
            snapshotItemBean.setPeriod(snapTimePeriod);
            // The event is posted only when the bean holds a code and a subscriber for
            // StockSocketUSAfterEvent exists.
            if (!TextUtils.isEmpty(snapshotItemBean.getCode())) {
                if (EventBus.getDefault().hasSubscriberForEvent(StockSocketUSAfterEvent.class)) {
                    EventBus.getDefault().post(new StockSocketUSAfterEvent(commType, stockCode));
                }
            }
        } else {
            snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode).snapshotItemBean;
        }

    }

}
