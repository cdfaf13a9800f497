/*
 * Turns market-data socket packets and their JSON payloads into the shared quote model objects
 * (ItemReport, OL_Data, K-line vectors, SnapIndex lists) and notifies listeners through Android
 * Handler messages, RxObserver callbacks or an EventBus post. parseRDSData is the packet entry
 * point: it switches on the protocol number and, for protocol 19101, decodes the payload to JSON
 * and routes on its pkgtype to the K-line, index, price-range or broker parsers. The five-day
 * intraday path runs parseFiveDayOlData, then dealRequestNDaysFSDastas, then
 * dealNDaysResponseReportAndOL. That path builds up one instance-level ResponseReportAndOL and
 * replaces it with a fresh one after each run. Callers reach a single instance through
 * getInstance. State shared across calls includes the static report cache keyed by code or by code
 * plus US period, the US five-day trade sessions held as copies, the last verify value and the
 * five-day reference close.
 */
package com.velverio.market.service.stockSocket.config;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.RecommdZdfBean;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseStockNDayOLData;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.IPEVInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.POSInfo;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.service.reportService.stockdata.VCMInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.stockSocket.StockSocketParser;
import com.velverio.market.service.stockSocket.response.ItemBrokerStatisticsDataResponse;
import com.velverio.market.service.stockSocket.response.RDSBrokerItemDataResponse;
import com.velverio.market.service.stockSocket.response.RDSGoodHistoryList;
import com.velverio.market.service.stockSocket.response.RDSGoodWeakDeal;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse;
import com.velverio.market.service.stockSocket.response.RDSKlineMinuteResponse;
import com.velverio.market.service.stockSocket.response.RDSKlineTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketStaticDataResponse;
import com.velverio.market.service.stockSocket.response.RDSOlHistoryTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeBriefResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse;
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse;
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus;
import com.velverio.market.util.StockDarkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MarketQuoteHelper;
import unnamed.QuoteCommonUtils;
import unnamed.PriceMath;
import unnamed.RequestHandle;
import unnamed.RxObserver;

/**
 * RDS 拓展協議內容解析類
 */

public class RDSSocketParser {
    /**
     * Handler what codes for broker replies. 1400 carries an RDSBrokerItemDataResponse and 1600 an
     * ItemBrokerStatisticsDataResponse in msg.obj, both built from 19101 packets by the parse
     * methods below.
     */
    public static final int MESSAGE_RESPONSE_BROKERITEMDATA = 1400;
    public static final int MESSAGE_RESPONSE_ITEMBROKERSTATISTICSDATA = 1600;


    /**
     * what codes parseRDSData sends to the caller's Handler. 200 follows daily or minute K-line
     * data landing in the ResponseReportAndKLine, 300 follows a snap index update, and 600 follows
     * storing the CAS/POS/IEPV/VCM blocks. 150 follows a price packet that matches the watched
     * code, and 2200 carries a fresh ItemReport for a grey-market price reply.
     */
    public static final int Message_Refresh_Kline = 200;
    public static final int Message_Refresh_SnapIndex = 300;
    public static final int Message_Refresh_VCM = 600;
    public static final int Message_Refresh_Report_HelpOL = 150;
    public static final int Message_RefreshAnPanPrice = 2200;
    /**
     * Also used as a key into the callback map of parseProtocolType19101, where it selects the
     * ResponseUSMarketOpenStatus branch.
     */
    public static final int MESSAGE_ItemsStatus = 1805;
    public static final String TAG = "RDSSocketParser";
    private static final String OL_PUSH_DEBUG_TAG = "OL_PUSH_DEBUG";

    public static ArrayList<String> fiveDayUuid = new ArrayList<>();
    /**
     * Holds the verify values of grey-market price requests. parseRDSData checks each 19101
     * reply's verify against this list before any other pkgtype routing.
     */
    public static ArrayList<String> anPanUuid = new ArrayList<>();

    public static ArrayList<String> JNZUuids = new ArrayList<>();
    public static ArrayList<String> ADRUuids = new ArrayList<>();
    public static ArrayList<String> FutureUuids = new ArrayList<>();
    public static ArrayList<String> WLNXUuids = new ArrayList<>();

    public static boolean isOver = false;
    public  static int needLoadMoreDays;

    /**
     * Lazy holder: the JVM builds the single instance when getInstance first touches this class,
     * and class initialisation runs that construction once even under concurrent first calls.
     */
    public static class InstanceHolder {
        private static final RDSSocketParser instance = new RDSSocketParser();

        private InstanceHolder() {}
    }

    private RDSSocketParser() {}

    public static RDSSocketParser getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Process-wide quote cache read by getReportAndOl. Entries are keyed either by the bare stock
     * code or, for US periods, by the code#period=N form from buildPeriodCacheKey, so writers and
     * the five-day path must use the same key format.
     */
    public static ConcurrentHashMap<String,ResponseReportAndOL> mReportAndOLCacheMap = new ConcurrentHashMap<>();
    /**
     * Accumulator for one five-day grouping run. dealRequestNDaysFSDastas fills its date lists and
     * unit maps; dealNDaysResponseReportAndOL finishes and posts it, then swaps in a fresh object.
     * clearCache also swaps in a fresh one.
     */
    private ResponseReportAndOL nDaysResponseReportAndOL = new ResponseReportAndOL();

    private ResponseReportAndOL mReportAndOLCache = new ResponseReportAndOL();

    /**
     * Session list for US five-day mode. Writers replace the whole Vector with a copy and readers
     * take another copy; volatile makes the latest replacement visible to other threads.
     */
    private volatile Vector<TradeSession> mUSFiveDayTradeSessions = new Vector<>();
    /**
     * Reference close for the five-day chart, set by map5FSData2ListData and handed to each
     * ResponseStockNDayOLData. When a run has no units at all, it keeps the value from the
     * previous run.
     */
    private float close5FSPrice;
    private int daysType = 5;

    /**
     * 計算溢價
     *
     * @param rate   匯率
     * @param hPrice H股價格
     * @param aPrice A股價格
     * @return
     */
    public static float calculatePremium(float rate, float hPrice, float aPrice) {
        // Premium in percent: the H price converted by rate, divided by the A price. Rate 0.9,
        // hPrice 20 and aPrice 15 give (18 / 15 − 1) × 100 = 20. A rate of zero or below returns
        // 0; an aPrice of zero yields an infinite or NaN float rather than 0.
        if (rate > 0) {
            return (hPrice * rate / aPrice - 1) * 100;
        }
        return 0;
    }

    /**
     * 計算 AH 股溢價
     *
     * @param itemReport
     * @param otherReport
     * @return
     */
    public static float calculatePremiumH(ItemReport itemReport, ItemReport otherReport) {
        // Decides which of the two reports is the H side and which the A side, then calls
        // calculatePremium. Returns 0 when either report or code is missing or the static CNY/HKD
        // rate is still 0. The report's own hkdcny is preferred; when it is 0, the reciprocal of
        // MarketQuoteHelper.cnyHkdRate is used, so a rate of 1.25 gives 0.8.
        float hPrice = 0;
        if (itemReport == null || otherReport == null)
            return 0;
        if (MarketQuoteHelper.cnyHkdRate == 0)
            return 0;
        String code = itemReport.stockCode;
        String otherCode = otherReport.stockCode;
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(otherCode))
            return 0;
        float hkdcny = itemReport.hkdcny;
        if (hkdcny == 0) {
            hkdcny = 1.0f / MarketQuoteHelper.cnyHkdRate;
        }
        float aPrice;
        // Dual-counter items: the report is taken as the H side unless its codermb equals its own
        // code. In that case it is the A side and the other report supplies the H price.
        if (MarketQuoteHelper.getInstance().hasMarketCode(itemReport)) {
            hPrice = itemReport.m_nominal;
            aPrice = otherReport.m_nominal;
            if (TextUtils.equals(itemReport.codermb, code)) {
                aPrice = itemReport.m_nominal;
                hPrice = otherReport.m_nominal;
            }
        } else {
            // Otherwise the market of the item's code decides. An HK code makes it the H side, an
            // A-share code makes it the A side, and a code in neither market leaves both prices at
            // 0.
            if (ReportBase.isHK(code)) {
                hPrice = itemReport.m_nominal;
                aPrice = otherReport.m_nominal;
            } else {
                aPrice = 0;
            }
            if (ReportBase.isAStock(code)) {
                aPrice = itemReport.m_nominal;
                hPrice = otherReport.m_nominal;
            }
        }
        return calculatePremium(hkdcny, hPrice, aPrice);
    }

    /**
     * 各類動態信息
     *
     * @param itemReport
     */
    public void calculateDynamicData(ItemReport itemReport) {
        // Derives valuation and range figures on the report from its price and the string
        // fundamentals set by parseRDSItemStaticData, then refreshes the change figures through
        // calculateUpDown. The ratio and value blocks use m_nominal when it is non-zero and fall
        // back to m_prevclose, so an untraded stock is valued at the previous close.
        float pre = itemReport.m_prevclose;
        //市盈率
        if (!TextUtils.isEmpty(itemReport.ndmgsy) && JNumber.parseFloat(itemReport.ndmgsy) != 0) {
            // Price over annual earnings per share: price 12 and ndmgsy "2" give m_ssl 6. A zero
            // or empty ndmgsy leaves both m_ssl and m_mgsy untouched.
            if (itemReport.m_nominal == 0)
                itemReport.m_ssl = pre / JNumber.parseFloat(itemReport.ndmgsy);
            else
                itemReport.m_ssl = itemReport.m_nominal / JNumber.parseFloat(itemReport.ndmgsy);

            itemReport.m_mgsy = JNumber.parseFloat(itemReport.ndmgsy);
        }
        // Same ratio against trailing earnings in mgsyttm. m_sslttm keeps its old value when that
        // string is empty or parses to 0.
        if (!TextUtils.isEmpty(itemReport.mgsyttm) && JNumber.parseFloat(itemReport.mgsyttm) != 0) {
            if (itemReport.m_nominal == 0)
                itemReport.m_sslttm = pre / JNumber.parseFloat(itemReport.mgsyttm);
            else
                itemReport.m_sslttm = itemReport.m_nominal / JNumber.parseFloat(itemReport.mgsyttm);

        }
        //计算总股本市值
        if (!TextUtils.isEmpty(itemReport.zgb) && JNumber.parseFloat(itemReport.zgb) > 0) {
            // Total market value is the share count, rounded to two decimals by
            // JNumber.keepTwoDecimal, times the price. With no price and a positive previous
            // close, the close is used instead; a NaN price leaves m_totalValue unchanged.
            double temp = JNumber.keepTwoDecimal(JNumber.parseFloat(itemReport.zgb));
            if (itemReport.m_nominal == 0 && itemReport.m_prevclose > 0) {
                itemReport.m_totalValue =  temp * itemReport.m_prevclose;
            } else if (!Float.isNaN(itemReport.m_nominal)){
                itemReport.m_totalValue =  temp * itemReport.m_nominal;
            }

        }

        //计算流通股本市值
        if (!TextUtils.isEmpty(itemReport.ltgb) && JNumber.parseFloat(itemReport.ltgb) > 0) {
            // Float shares drive both the floating value m_ltz and the turnover rate. An empty or
            // non-positive ltgb skips both, which also keeps the division below away from zero.
            double temp = JNumber.keepTwoDecimal(JNumber.parseFloat(itemReport.ltgb));
            if (itemReport.m_nominal == 0) {
                itemReport.m_ltz =  temp * itemReport.m_prevclose;
            } else {
                itemReport.m_ltz = temp  * itemReport.m_nominal;
            }
            // Turnover rate in percent of float: 5,000,000 traded shares over a float of
            // 1,000,000,000 gives 0.5.
            itemReport.m_hsl = (float) ((itemReport.m_shares / temp) * 100);

            // For codes that ReportBase.isAStockVolNeedDivide100 flags, the rate is multiplied by
            // a further 100.
            if (ReportBase.isAStockVolNeedDivide100(itemReport.stockCode))
                itemReport.m_hsl *= 100;
        }


        //1、如果用股息（gx）来计算股息率
        if (!TextUtils.isEmpty(itemReport.gx)) {
            // Dividend yield from gx: a dividend of 0.5 on a price of 10 gives m_zxl 5. Only
            // emptiness is checked, so with no price and a previous close of 0 the float division
            // gives infinity or NaN.
            if (itemReport.m_nominal == 0)
                itemReport.m_zxl = (float) ((JNumber.keepTwoDecimal(JNumber.parseFloat(itemReport.gx)) / pre) * 100);
            else
                itemReport.m_zxl = (float) ((JNumber.keepTwoDecimal(JNumber.parseFloat(itemReport.gx))  / itemReport.m_nominal) * 100);
        }

        //2、如果用gxttm（股息ttm）来计算股息率
        if (!TextUtils.isEmpty(itemReport.gxttm)) {
            // Trailing yield from gxttm, computed like m_zxl but without rounding the dividend to
            // two decimals.
            float gxttm = JNumber.parseFloat(itemReport.gxttm);
            if (itemReport.m_nominal == 0)
                itemReport.m_zxlttm = (gxttm / pre) * 100;
            else
                itemReport.m_zxlttm = (gxttm / itemReport.m_nominal) * 100;

        }


        //正常时，设置最高与最低价
        if (itemReport.m_nominal > 0) {
            //最新价格>52周最高，而且52周最高>0，才更新52周最高
            if (itemReport.m_nominal > itemReport.m_h52 && itemReport.m_h52 > 0)
                itemReport.m_h52 = itemReport.m_nominal;

            //更新52周最低
            if (itemReport.m_nominal < itemReport.m_l52)
                itemReport.m_l52 = itemReport.m_nominal;

            //更新最高价
            if (itemReport.m_open > 0 && itemReport.m_nominal > itemReport.m_high)
                itemReport.m_high = itemReport.m_nominal;

            //更新最低价
            if (itemReport.m_nominal < itemReport.m_low)
                itemReport.m_low = itemReport.m_nominal;
        }

        /**
         * 计算涨跌额、涨跌幅、振幅
         */
        calculateUpDown(itemReport);
    }

    /**
     * 计算涨跌额、涨跌幅、振幅
     *
     * @param itemReport
     */
    private static void calculateUpDown(ItemReport itemReport) {
        // Change figures need both a positive price and a positive previous close. Otherwise m_chg
        // and m_chgPer are zeroed while m_shakePer keeps whatever it held. Amplitude is the day's
        // range over the previous close: high 11, low 9.5 and previous close 10 give 15.
        if (itemReport.m_nominal > 0 && itemReport.m_prevclose > 0) {
            itemReport.m_chg = (float) PriceMath.calcChange(itemReport.m_nominal, itemReport.m_prevclose);
            itemReport.m_chgPer = (float) PriceMath.calcChangePercent(itemReport.m_nominal, itemReport.m_prevclose);
            itemReport.m_shakePer = (itemReport.m_high - itemReport.m_low) / itemReport.m_prevclose * 100;
            return;
        }
        itemReport.m_chg = 0;
        itemReport.m_chgPer = 0;
    }

    /**
     * 解析经纪商个股数据
     *
     * @param stockSocketByte
     * @param mHandler
     */
    public void parseRDSBrokerItemData(StockSocketByteEvent stockSocketByte, Handler mHandler) {
        // Standalone path for broker item data: only protocol 19101 packets whose pkgtype is the
        // broker item method produce a message, and any other protocol or pkgtype does nothing.
        // The decoded verify is stored in the shared field before the pkgtype check, and mHandler
        // is used without a null check.
        try {
            int protocol = stockSocketByte.protocolType;
            byte[] receive = stockSocketByte.receive;
            // 數據內容
            String json = "";
            if (protocol == 19101) {
                json = BaseRDSConfig.parseRDSToJson(receive);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    String pkgtype = jsonObject.getString("pkgtype");
                    verify = jsonObject.getString("verify");
                    if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_BROKERITEMDATA)) {
                        RDSBrokerItemDataResponse brokerItemDataResponse = new Gson().fromJson(json, RDSBrokerItemDataResponse.class);
                        //更新界面
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_RESPONSE_BROKERITEMDATA;
                        msg.obj = brokerItemDataResponse;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析 RDS 协议数据
     */

    public synchronized void parseRDSData(StockSocketByteEvent stockSocketByte, int what, ResponseReportAndOL responseReportAndOL, ResponseReportAndKLine responseReportAndKLine, Handler mHandler, String stockCode) {
        // Main packet dispatcher. It is synchronized, so packets update the shared report and
        // K-line containers one at a time through this instance. Every exception is printed and
        // swallowed, so a packet that fails to parse simply produces no refresh.
        try {
            int protocol = stockSocketByte.protocolType;
            byte[] receive = stockSocketByte.receive;
            switch (protocol) {

                // Index price packets are parsed into the report in place. A refresh is sent only
                // when the report's code equals the code the caller watches, so updates for
                // another index do not trigger a redraw.
                case 15008:
                    StockSocketParser.parseIndexPrice(receive, responseReportAndOL.m_report, null);

                    if (stockCode.equals(responseReportAndOL.m_report.stockCode)) {
                        mHandler.sendEmptyMessage(Message_Refresh_Report_HelpOL);
                    }
                    break;
                case 15007:
                case 15079:

                    // Stock price packets share one parser; the watched code is passed in and also
                    // checked afterwards.
                    StockSocketParser.parseRDSStockPrice(stockCode, receive, responseReportAndOL.m_report, null);

                    // On a code match, StockDarkManager adjusts the report before the redraw; a
                    // mismatch is only logged.
                    if (stockCode.equals(responseReportAndOL.m_report.stockCode)) {

                       StockDarkManager.INSTANCE.dealWithOtherDarkData(responseReportAndOL.m_report);

                        mHandler.sendEmptyMessage(Message_Refresh_Report_HelpOL);

                    }else{
                        LogUtils.d(stockCode+",STOCK_PRICE_RES_PROTOCAL 代码不一致,"+responseReportAndOL.m_report.stockCode);
                    }
                    break;


                // Extended packets carry JSON whose pkgtype selects the parser and whose verify
                // ties the reply to a request. An empty decode is ignored.
                case 19101:
                    String json = BaseRDSConfig.parseRDSToJson(receive);
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        String pkgtype = jsonObject.getString("pkgtype");
                        verify  = jsonObject.getString("verify");
                        // Grey-market price replies are recognised by verify first. A matching
                        // verify with a pkgtype other than the price method falls through this
                        // else-if chain and is dropped; it never reaches the K-line or index
                        // parsers.
                        if (anPanUuid.contains(verify)){
                                if (TextUtils.equals(pkgtype,RDSPkgTypeMethods.RDS_Method_StockInfoRP)){
                                    RDSStockRPResponse rpResponse = new Gson().fromJson(json, RDSStockRPResponse.class);
                                    ItemReport itemReport = parseRDSPRXJInfo(rpResponse);
                                    Message msg = new Message();
                                    msg.what = Message_RefreshAnPanPrice;
                                    msg.obj = itemReport;
                                    mHandler.sendMessage(msg);
                                }
                        }else   if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockInfoKline)) {
                            parseKlineRDSJson(responseReportAndKLine, json, stockCode);
                            mHandler.sendEmptyMessage(Message_Refresh_Kline);
                            return;
                        } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockMinuteKLine)) {

                            // Minute K-line rows replace the container's units;
                            // parseKlineMinuteResponse decides how zero closes are filled.
                            parseKlineMinuteRDSJson(responseReportAndKLine, json);
                            mHandler.sendEmptyMessage(Message_Refresh_Kline);
                            return;
                        }  else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockIndexData)) {

                            // Index snapshots only update SnapIndex entries already present in
                            // responseReportAndOL.snapIndexs; codes not listed there are ignored.
                            RDSStockIndexResponse rdsStockIndexResponse = new Gson().fromJson(json, RDSStockIndexResponse.class);
                            parseRDSStockIndexInfoData(responseReportAndOL, rdsStockIndexResponse);
                            mHandler.sendEmptyMessage(Message_Refresh_SnapIndex);
                            return;
                        } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_Method_StockInfoRP)) {

                            RDSStockRPResponse rdsStockRPResponse = new Gson().fromJson(json, RDSStockRPResponse.class);
                            // Stores whichever CAS, POS, IEPV and VCM blocks arrived on the
                            // response before the Handler redraws the VCM area.
                            parseRDSPRData(responseReportAndOL, rdsStockRPResponse);
                            mHandler.sendEmptyMessage(Message_Refresh_VCM);
                            return;
                        } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_ITEMBROKERSTATISTICSDATA)) {
                            // Broker statistics and broker item replies are handed over whole in
                            // msg.obj, using a Message from Message.obtain's pool.
                            ItemBrokerStatisticsDataResponse itemBrokerStatisticsDataResponse = new Gson().fromJson(json, ItemBrokerStatisticsDataResponse.class);
                            Message msg = Message.obtain();
                            msg.what = MESSAGE_RESPONSE_ITEMBROKERSTATISTICSDATA;
                            msg.obj = itemBrokerStatisticsDataResponse;
                            mHandler.sendMessage(msg);
                            return;
                        } else if (TextUtils.equals(pkgtype, RDSPkgTypeMethods.RDS_METHOD_BROKERITEMDATA)) {
                            RDSBrokerItemDataResponse brokerItemDataResponse = new Gson().fromJson(json, RDSBrokerItemDataResponse.class);
                            //更新界面
                            Message msg = Message.obtain();
                            msg.what = MESSAGE_RESPONSE_BROKERITEMDATA;
                            msg.obj = brokerItemDataResponse;
                            mHandler.sendMessage(msg);
                            return;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last verify seen by either 19101 parser. It is overwritten on every decoded packet, so it
     * reflects the most recent reply rather than a particular request.
     */
    private String verify;

    /**
     * 解析 19101 协议中按消息类型分发的数据
     *
     * @param json
     * @param messageType
     * @param mCallbackMap
     */
    public static void parseProtocolType19101(String json, int messageType, ConcurrentHashMap<Integer, RequestHandle> mCallbackMap) {
        // Only the final two characters are kept. A json shorter than two characters throws
        // StringIndexOutOfBoundsException here, before any branch runs.
        String lastSixChar = json.substring(json.length() - 2);
        // Each branch builds its result and hands it to the callback registered under messageType,
        // with onNext then onComplete, leaving the map entry in place. With no registered
        // callback, the result is discarded.
        if (messageType == MESSAGE_ItemsStatus) {
            ResponseUSMarketOpenStatus rdsGoodHistoryList = new Gson().fromJson(json,ResponseUSMarketOpenStatus.class);
            if (mCallbackMap.containsKey(messageType)) {
                RxObserver mCallback = mCallbackMap.get(messageType);
                mCallback.onNext(rdsGoodHistoryList);
                mCallback.onComplete();
            }
            return;
        } else if (messageType == 199144) {
            RDSStockRPResponse rpResponse = new Gson().fromJson(json,RDSStockRPResponse.class);
            if (mCallbackMap.containsKey(messageType)) {
                RxObserver mCallback = mCallbackMap.get(messageType);
                mCallback.onNext(rpResponse);
                mCallback.onComplete();
            }
            return;
        } else if (messageType == 199146) {

            // JSON is parsed by hand only when the text does not end in ":}". When it does, an
            // empty RDSGoodHistoryList is still delivered.
            boolean isJsonError = true;
            if (":}".equals(lastSixChar)) {
                isJsonError = false;
            }
            RDSGoodHistoryList rdsGoodHistoryList = new RDSGoodHistoryList();
            if (isJsonError) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject stext = jsonObject.optJSONObject("stext");
                    JSONObject data = stext.optJSONObject("data");

                    String code = data.optString("code");
                    rdsGoodHistoryList.setCode(code);
                    // Each list row is a positional array of date, zgcje, cje, qzb and hzb. Each
                    // value is turned into a string with String.valueOf, so numbers keep their
                    // JSON form such as 100 or 1.5.
                    JSONArray list = data.getJSONArray("list");

                    List<RDSGoodHistoryList.DataBean> datas = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {

                        JSONArray item = (JSONArray) list.get(i);

                        RDSGoodHistoryList.DataBean dataBean = new RDSGoodHistoryList.DataBean();
                        String date = String.valueOf(item.get(0));
                        dataBean.setDate(date);

                        String zgcje = String.valueOf(item.get(1));
                        dataBean.setZgcje(zgcje);


                        String cje = String.valueOf(item.get(2));
                        dataBean.setCje(cje);

                        String qzb = String.valueOf(item.get(3));
                        dataBean.setQzb(qzb);

                        String hzb = String.valueOf(item.get(4));
                        dataBean.setHzb(hzb);

                        datas.add(dataBean);
                    }

                    rdsGoodHistoryList.setData(datas);
                } catch (JSONException e) {
                    // A JSONException leaves whatever was set so far on the object, which is still
                    // delivered below.
                    e.fillInStackTrace();
                }

            }

            if (mCallbackMap.containsKey(messageType)) {
                RxObserver mCallback = mCallbackMap.get(messageType);
                mCallback.onNext(rdsGoodHistoryList);
                mCallback.onComplete();
            }
        } else if (messageType == 199145) {
            boolean isJsonError = true;
            if (":}".equals(lastSixChar)) {
                isJsonError = false;
            }
            // Same ":}" test as above; when it matches, an empty RDSGoodWeakDeal is delivered.
            RDSGoodWeakDeal rdsGoodWeakDeal = new RDSGoodWeakDeal();
            if (isJsonError) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject stext = jsonObject.optJSONObject("stext");

                    // Without stext the object stays empty. Inside data, code, date, time and cje
                    // are read with opt getters, so missing keys give empty strings or 0, while a
                    // missing list throws JSONException into the catch below.
                    if (stext != null) {
                        JSONObject data = stext.optJSONObject("data");
                        String code = data.optString("code");
                        rdsGoodWeakDeal.setCode(code);

                        int date = data.optInt("date");
                        rdsGoodWeakDeal.setDate(date);

                        int time = data.optInt("time");
                        rdsGoodWeakDeal.setTime(time);

                        String cje = data.optString("cje");
                        rdsGoodWeakDeal.setCje(cje);

                        JSONArray list = data.getJSONArray("list");

                        List<RDSGoodWeakDeal.DataBean> datas = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONArray item = (JSONArray) list.get(i);
                            RDSGoodWeakDeal.DataBean dataBean = new RDSGoodWeakDeal.DataBean();
                            // Rows are [index, zcje]. The index must come back as an Integer for
                            // the cast; zcje is kept as a string.
                            Object o1 = item.get(0);
                            int index = (int) o1;
                            dataBean.setIndex(index);

                            String zcje = String.valueOf(item.get(1));
                            dataBean.setZcje(zcje);
                            datas.add(dataBean);
                        }

                        rdsGoodWeakDeal.setList(datas);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (mCallbackMap.containsKey(messageType)) {
                RxObserver mCallback = mCallbackMap.get(messageType);
                mCallback.onNext(rdsGoodWeakDeal);
                mCallback.onComplete();
            }
        }
    }


    /**
     * 解析個股動態數據
     *
     * @param responseReportAndOL
     * @param rdsItemDynamicResponse
     */
    public void parseRDSItemDynamicData(ResponseReportAndOL responseReportAndOL, RDSItemDynamicResponse rdsItemDynamicResponse) {
        // Copies a dynamic quote packet onto the report, base info and market states held by
        // responseReportAndOL. Missing outer layers return early. Inside data, each block (stock,
        // comm, streetgoods, recommend) is applied only when present, so absent blocks leave
        // earlier values.
        if (null == rdsItemDynamicResponse)
            return;
        RDSItemDynamicResponse.StextBean stextBean = rdsItemDynamicResponse.stext;
        if (stextBean == null)
            return;
        RDSItemDynamicResponse.StextBean.DataBean dataBean = stextBean.data;
        if (dataBean == null)
            return;
        RDSItemDynamicResponse.StextBean.DataBean.CommBean commBean = dataBean.comm;
        RDSItemDynamicResponse.StextBean.DataBean.StockBean stockBean = dataBean.stock;
        RDSItemDynamicResponse.StextBean.DataBean.StreetGoodsBean streetGoodsBean = dataBean.streetgoods;
        RDSItemDynamicResponse.StextBean.DataBean.RecommendBean recommendBean = dataBean.recommend;
        MarketStates marketStates = responseReportAndOL.m_marketStates;
        ItemReport itemReport = responseReportAndOL.m_report;
        ItemBaseInfo itemBaseInfo = responseReportAndOL.m_itemBaseInfo;
        // setDarkCodeData reads the code back from itemReport.stockCode, so the code must be set
        // before it runs.
        itemReport.stockCode = dataBean.code;
        setStockName(dataBean.code, itemBaseInfo, dataBean.name, itemReport);
        boolean isDark = false;
        if (stockBean != null) {
            itemReport.m_freeText = stockBean.telemsg;
            RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean hk = stockBean.hk;
            RDSItemDynamicResponse.StextBean.DataBean.StockBean.IndexBean indexBean = stockBean.index;
            if (hk != null) {
                itemReport.shc_msg = hk.ccyd;
                OL_Data ol_data = responseReportAndOL.m_ol;
                itemReport.zbdm = hk.zbdm;
                itemReport.listhotbrokerno = hk.listhotbrokerno;
                // The HK block is handled before comm so that isDark is known when comm decides
                // whether to overwrite the volume ratio.
                isDark = setDarkCodeData(itemReport, dataBean, hk, ol_data);
                parseDarkData(itemReport, hk);
            }
            if (indexBean != null) {
                itemReport.m_csz = JNumber.parseInt(indexBean.csz);
                itemReport.m_cpp = JNumber.parseInt(indexBean.cpp);
                itemReport.m_cxd = JNumber.parseInt(indexBean.cxd);
            }
            // optionDate, optionTime and optionCcl come from hk.option and change only when that
            // sub-block exists.
            RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean hkBean = stockBean.hk;
            if (hkBean != null) {
                RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean.OptionBean optionBean = hkBean.option;
                if (optionBean != null) {
                    itemReport.optionDate = optionBean.date;
                    itemReport.optionTime = optionBean.time;
                    itemReport.optionCcl = optionBean.ccl;
                }
            }
        }
        // comm values are parsed with JNumber, while zs is assigned to m_prevclose as it stands.
        // h52 and l52 set here are the bounds that calculateDynamicData later widens.
        if (commBean != null) {
            RDSItemDynamicResponse.StextBean.DataBean.CommBean.MktStaBean mktStaBean = commBean.mkt_sta;
            itemReport.m_time = commBean.time;
            itemReport.m_date = commBean.date;
            itemReport.m_bs = JNumber.parseFloat(commBean.bs);
            // 暗盤時不覆蓋量比
            if (!isDark) {
                itemReport.m_lb = JNumber.parseFloat(commBean.lb);
            }
            itemReport.m_h52 = JNumber.parseFloat(commBean.h52);
            itemReport.m_l52 = JNumber.parseFloat(commBean.l52);
            itemReport.zt = JNumber.parseFloat(commBean.zt);
            itemReport.dt = JNumber.parseFloat(commBean.dt);
            itemReport.m_prevclose = commBean.zs;
            // Market state flags are copied one by one into the existing MarketStates object, so
            // other holders of that object see the change.
            if (mktStaBean != null) {
                marketStates.A = mktStaBean.A;
                marketStates.B = mktStaBean.B;
                marketStates.C = mktStaBean.C;
                marketStates.E = mktStaBean.E;
                marketStates.F = mktStaBean.F;
                marketStates.N = mktStaBean.N;
                marketStates.X = mktStaBean.X;
                marketStates.EQ = mktStaBean.EQ;
                responseReportAndOL.m_marketStates = marketStates;
            }
        }
        // Street goods figures go through JNumber.getFloat; the cbbc pair is set only when that
        // sub-block is present.
        if (streetGoodsBean != null) {
            itemReport.m_yj = JNumber.getFloat(streetGoodsBean.yj);
            itemReport.m_ggbl = JNumber.getFloat(streetGoodsBean.ggbl);
            itemReport.m_dcz = JNumber.getFloat(streetGoodsBean.dcz);
            itemReport.implvol = JNumber.getFloat(streetGoodsBean.implvol);
            RDSItemDynamicResponse.StextBean.DataBean.StreetGoodsBean.CbbcBean cbbcBean = streetGoodsBean.cbbc;
            if (cbbcBean != null) {
                itemReport.m_nz = cbbcBean.nz;
                itemReport.m_zbl = cbbcBean.zbl;
            }
        }
        // zdfBean is replaced only when the full recommend → derivative → zdfb chain is present.
        if (recommendBean != null) {
            RDSItemDynamicResponse.StextBean.DataBean.RecommendBean.DerivativeBean derivativeBean = recommendBean.derivative;
            if (derivativeBean != null) {
                RecommdZdfBean zdfBean = derivativeBean.zdfb;
                if (zdfBean != null) {
                    itemReport.zdfBean = zdfBean;
                }
            }
        }
    }

    /**
     * 設置暗盤代碼，返回是否為暗盤
     */
    private static boolean setDarkCodeData(ItemReport itemReport, RDSItemDynamicResponse.StextBean.DataBean dataBean, RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean hk, OL_Data responseReportAndOL) {
        // Returns whether the OL data is marked grey (m_grey == 1). For codes that
        // StockDarkManager treats as other-dark codes, m_grey is not refreshed from hk.ap and
        // keeps its previous value, so the result can come from an earlier packet.
        String stockCode = itemReport.stockCode;
        if (!StockDarkManager.INSTANCE.isOtherDarkCode(stockCode))
            responseReportAndOL.m_grey = hk.ap;
        // When the data is grey, two related codes are derived through StockDarkManager; the
        // second lookup takes the first result as its input.
        if (responseReportAndOL.m_grey == 1) {
            itemReport.huiliAnpanStockCode  =  StockDarkManager.INSTANCE.returnDarkTrueCode(stockCode);
            itemReport.futuAnpanStockCode = StockDarkManager.INSTANCE.getDarkCodeByType(itemReport.huiliAnpanStockCode, 2);

        }
        return responseReportAndOL.m_grey == 1;
    }

    /**
     * 获取暗盘给的数据
     *
     * @param itemReport
     * @param hk
     */
    private static void parseDarkData(ItemReport itemReport, RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean hk) {
        // Each non-empty code in hk.darks2 is filed by prefix: E98 fills one code/name pair, E97
        // another, and any other prefix fills the OTC pair. Later entries with the same prefix
        // overwrite earlier ones; a null or empty list changes nothing.
        List<RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean.AnpanBean> anpanBeans = hk.darks2;
        if (anpanBeans != null && !anpanBeans.isEmpty()) {
            for (int i = 0; i < anpanBeans.size(); i++) {
                RDSItemDynamicResponse.StextBean.DataBean.StockBean.HkBean.AnpanBean anPanData = anpanBeans.get(i);
                if (anPanData != null) {
                    String code = anPanData.code;
                    if (!TextUtils.isEmpty(code)) {
                        if (code.startsWith("E98")) {
                            //富途
                            itemReport.futuAnpanStockCode = anPanData.code;
                            itemReport.futuAnpanStockName = anPanData.name;

                        } else if (code.startsWith("E97")) {
                            //耀才
                            itemReport.yaoCaiAnpanStockCode = anPanData.code;
                            itemReport.yaoCaiAnpanStockName = anPanData.name;
                        } else {
                            //辉立
                            itemReport.huiliOTCStockCode = anPanData.code;
                            itemReport.huiliOTCStockName = anPanData.name;
                        }
                    }
                }
            }
        }

    }

    /**
     * For other-dark codes, the name already in the base info wins and the packet's name is
     * ignored. Otherwise the report takes the packet's name, and the base info adopts it only if
     * it had none yet.
     */
    private static void setStockName(String code, ItemBaseInfo snap, String name, ItemReport itemReport) {
        String old_name = snap.m_name;
        LogUtils.d("setDarkStockName: " + code + " " + name + " " + itemReport.stockName + "  m_name " + old_name);
        if (StockDarkManager.INSTANCE.isOtherDarkCode(code)) {
            snap.m_name = old_name;
            itemReport.stockName = old_name;
            LogUtils.d("setDarkStockName: " + old_name);
        } else {
            itemReport.stockName = name;
            LogUtils.d("setDarkStockName: " + name);
            if (TextUtils.isEmpty(old_name))
                snap.m_name = name;
        }
    }

    /**
     * 5日分時數據解析
     *
     * @param rdsKlineMinuteResponse
     * @param selectedKType
     * @return
     */
    public ResponseStockNDayOLData parseFiveDayOlData(String stockCode, int selectedKType, RDSKlineMinuteResponse rdsKlineMinuteResponse) {
        // Five-day entry point. Rows go into a throwaway K-line container, so the caller's
        // containers are untouched. dealRequestNDaysFSDastas then groups them by trade day, and
        // the result is also posted on EventBus.
        ResponseReportAndKLine responseReportAndKLine = new ResponseReportAndKLine();
        parseKlineMinuteResponse(responseReportAndKLine, rdsKlineMinuteResponse);

        return dealRequestNDaysFSDastas(responseReportAndKLine, selectedKType, stockCode);
    }


    /**
     * 解析日線周線月線數據
     * @param responseReportAndKLine
     * @param json
     * @param stockCode
     */
    private void parseKlineRDSJson(ResponseReportAndKLine responseReportAndKLine, String json, String stockCode) {
        // Daily, weekly and monthly replies share one response type; parseKline picks whichever
        // series is present.
        RDSKlineTimeResponse rdsKlineTimeResponse = new Gson().fromJson(json, RDSKlineTimeResponse.class);
        parseKline(responseReportAndKLine, stockCode, rdsKlineTimeResponse);
    }

    /**
     * 解析實時分時的數據
     *
     * @param responseReportAndKLine
     * @param json
     */
    public void parseKlineMinuteRDSJson(ResponseReportAndKLine responseReportAndKLine, String json) {
        RDSKlineMinuteResponse rdsKlineMinuteResponse = new Gson().fromJson(json, RDSKlineMinuteResponse.class);
        parseKlineMinuteResponse(responseReportAndKLine, rdsKlineMinuteResponse);

    }

    /**
     * kline數據解析
     *
     * @param responseReportAndKLine
     * @param rdsKlineTimeResponse
     */
    public void parseKline(ResponseReportAndKLine responseReportAndKLine, String code, RDSKlineTimeResponse rdsKlineTimeResponse) {
        // result and msg are copied to the container even on failure. Any result other than 1
        // stops there and leaves the previous units in place.
        if (null == rdsKlineTimeResponse)
            return;


        RDSKlineTimeResponse.StextBean stextBean = rdsKlineTimeResponse.stext;
        if (stextBean != null) {
            responseReportAndKLine.m_result = stextBean.result;
            responseReportAndKLine.m_msg = stextBean.msg;
            if (stextBean.result != 1)
                return;
            RDSKlineTimeResponse.StextBean.DataBean dataBean = stextBean.data;
            if (dataBean != null) {
                RDSKlineTimeResponse.StextBean.DataBean.TodayBean todayBean1 = dataBean.today;
                if (todayBean1 != null) {
                    // Today's total turnover and volume are set only when their strings are
                    // non-empty.
                    String ze = todayBean1.ze;
                    if (!TextUtils.isEmpty(ze))
                        responseReportAndKLine.todayBean.setZe(JNumber.parseDouble(dataBean.today.ze));
                    String zl = dataBean.today.zl;
                    if (!TextUtils.isEmpty(zl))
                        responseReportAndKLine.todayBean.setZl(JNumber.parseDouble(dataBean.today.zl));
                }
                Vector<KLine_Unit> kLineUnits = responseReportAndKLine.m_units;
                List<List<Double>> dayData = dataBean.day;
                List<List<Double>> weekData = dataBean.week;
                List<List<Double>> monthData = dataBean.month;
                // Only one series is parsed, checked in the order day, week, month; a reply
                // carrying several keeps just the first non-null one.
                if (null != dayData) {
                    //解析日K線数据
                    parseKlineByType(kLineUnits, dayData, code);

                } else if (null != weekData) {
                    //解析周K線数据
                    parseKlineByType(kLineUnits, weekData, code);
                } else if (null != monthData) {
                    //解析月K線数据
                    parseKlineByType(kLineUnits, monthData, code);
                }
            }
        }
    }

    /**
     * kline 實時分時數據解析
     *
     * @param responseReportAndKLine
     * @param rdsKlineMinuteResponse
     */
    public void parseKlineMinuteResponse(ResponseReportAndKLine responseReportAndKLine, RDSKlineMinuteResponse rdsKlineMinuteResponse) {
        // Rebuilds responseReportAndKLine.m_units from minute rows. As in parseKline, a result
        // other than 1 keeps the old units but still records result and msg.
        if (null == rdsKlineMinuteResponse)
            return;

        RDSKlineMinuteResponse.StextBean stextBean = rdsKlineMinuteResponse.stext;
        if (stextBean != null) {

            responseReportAndKLine.m_result = stextBean.result;
            responseReportAndKLine.m_msg = stextBean.msg;

            if (stextBean.result != 1)
                return;

            RDSKlineMinuteResponse.StextBean.DataBean dataBean = stextBean.data;
            if (dataBean != null) {
                List<List<Double>> klineMinuteData = dataBean.list;
                if (klineMinuteData != null) {
                    Vector<KLine_Unit> kLineUnits = responseReportAndKLine.m_units;
                    // Units are cleared only once a data list is present, so a reply without a
                    // list leaves the previous rows.
                    kLineUnits.clear();
                    float lastClose = 0;
                    for (int i = 0; i < klineMinuteData.size(); i++) {
                        //KLineData (日期,時間,開盤價,最高點,最低點,收盤價,量,額)
                        List<Double> klineMinuteDataString = klineMinuteData.get(i);
                        // Row layout is date, minute, open, high, low, close, shares, turnover;
                        // null rows and rows with fewer than 7 entries are skipped.
                        if (null != klineMinuteDataString && klineMinuteDataString.size() >= 7) {
                            KLine_Unit kLineUnit = new KLine_Unit();
                            kLineUnit.m_date = klineMinuteDataString.get(0).intValue();
                            kLineUnit.m_minute = klineMinuteDataString.get(1).intValue();
                            kLineUnit.m_open = (klineMinuteDataString.get(2)).floatValue();
                            kLineUnit.m_high = (klineMinuteDataString.get(3)).floatValue();
                            kLineUnit.m_low = (klineMinuteDataString.get(4)).floatValue();
                            float temp = klineMinuteDataString.get(5).floatValue();
                            // 收盤價為 0 且設置為 5_ol 時沿用上一筆收盤價
                            if (temp != 0 || !QuoteCommonUtils.getKlineType(BaseApplication.baseContext, "ol").equals("5_ol"))
                                lastClose = temp;
                            // When the "ol" K-line type preference is "5_ol", a zero close reuses
                            // the last close: closes 10, 0, 11 become 10, 10, 11. Otherwise zeros
                            // are kept as they arrive.
                            kLineUnit.m_close = lastClose;
                            kLineUnit.m_shares = klineMinuteDataString.get(6).doubleValue();
                            kLineUnit.m_turnover = klineMinuteDataString.get(7).doubleValue();
                            kLineUnits.add(kLineUnit);
                        }
                    }
                }
            }
        }
    }


    /**
     * 解析現價信息
     *
     * @param rdsStockRPResponse
     */
    public ItemReport parseRDSPRXJInfo(RDSStockRPResponse rdsStockRPResponse) {
        // Builds a new ItemReport from a price reply; the two-argument form fills a given report
        // instead.
        return parseRDSPRXJInfo(rdsStockRPResponse, null);
    }
    public ItemReport parseRDSPRXJInfo(RDSStockRPResponse rdsStockRPResponse, ItemReport itemReport) {
        // Fields change only when the whole stext → data → qt chain exists. Otherwise the report
        // comes back as passed in, or blank when none was passed.
        if (null == itemReport) {
            itemReport = new ItemReport();
        }

        if (rdsStockRPResponse != null) {
            RDSStockRPResponse.StextBean rpResponseStext = rdsStockRPResponse.stext;
            if (rpResponseStext != null) {
                RDSStockRPResponse.StextBean.DataBean data = rpResponseStext.data;
                if (data != null) {
                    RDSStockRPResponse.StextBean.DataBean.QtBean qt = data.qt;
                    if (qt != null) {
                        String price = qt.xj;
                        itemReport.stockCode = data.code;
                        // The reply's name is skipped for other-dark codes, which keep their
                        // existing name.
                        if (!StockDarkManager.INSTANCE.isOtherDarkCode(itemReport.stockCode))
                            itemReport.stockName = data.name;
                        // Price, change, change percent, previous close and turnover are taken
                        // from the reply's strings, not recomputed.
                        itemReport.m_nominal = JNumber.parseFloat(price);
                        itemReport.m_chg = JNumber.parseFloat(qt.zd);
                        itemReport.m_chgPer = JNumber.parseFloat(qt.zdf);
                        itemReport.m_prevclose = JNumber.parseFloat(qt.zs);
                        itemReport.m_turnover = JNumber.parseFloat(qt.ze);
                    }
                }
            }
        }
        return itemReport;
    }


    /**
     * Packs a brief intraday reply into a MyStockSimpleOlBean for the small portfolio chart,
     * storing the ts and list lists as received. A null reply, a missing layer or any exception
     * returns null.
     */
    public MyStockSimpleOlBean parseRDSOlTimeBriefForSimpleOlChart(String code,RDSOlTimeBriefResponse rdsOlTimeBriefResponse){
        if (null == rdsOlTimeBriefResponse)
            return null;
        try {
            RDSOlTimeBriefResponse.StextBean stextBean = rdsOlTimeBriefResponse.stext;
            if (null != stextBean) {
                RDSOlTimeBriefResponse.StextBean.DataBean dataBean = stextBean.data;
                if (null != dataBean) {
                    List<List<Integer>> ts = dataBean.ts;
                    List<List<Double>> list = dataBean.list;
                   MyStockSimpleOlBean myStockSimpleOlBean = new  MyStockSimpleOlBean();
                   myStockSimpleOlBean.ts = ts;
                   myStockSimpleOlBean.closePrice = JNumber.parseFloat(dataBean.zs);
                   myStockSimpleOlBean.code = code;
                    myStockSimpleOlBean.list = list;
                    return myStockSimpleOlBean;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析 CAS、POS、IEPV、VCM 數據
     *
     * @param rdsStockRPResponse
     */
    public void parseRDSPRData(ResponseReportAndOL responseReportAndOL, RDSStockRPResponse rdsStockRPResponse) {
        // Each of CAS, POS, IEPV and VCM is copied into a new info object and set on the response
        // only when its block exists; an absent block keeps the previous info.
        if (rdsStockRPResponse != null) {
            RDSStockRPResponse.StextBean rpResponseStext = rdsStockRPResponse.stext;
            if (rpResponseStext != null) {
                RDSStockRPResponse.StextBean.DataBean data = rpResponseStext.data;
                if (data != null) {
                    RDSStockRPResponse.StextBean.DataBean.QtBean qt = data.qt;
                    RDSStockRPResponse.StextBean.DataBean.QtBean.CASBean casBean = qt.CAS;
                    RDSStockRPResponse.StextBean.DataBean.QtBean.POSBean posBean = qt.POS;
                    RDSStockRPResponse.StextBean.DataBean.QtBean.IEPVBean iepvBean = qt.IEPV;
                    RDSStockRPResponse.StextBean.DataBean.QtBean.VCMBean vcmBean = qt.VCM;
                    if (iepvBean != null) {
                        IPEVInfo ipevInfo = new IPEVInfo();
                        ipevInfo.price = iepvBean.price;
                        ipevInfo.volume = iepvBean.volume;
                        responseReportAndOL.setIpevInfo(ipevInfo);
                    }
                    if (casBean != null) {
                        CASInfo casInfo = new CASInfo();
                        casInfo.dir = casBean.dir;
                        casInfo.flag = casBean.flag;
                        casInfo.lower = casBean.lower;
                        casInfo.price = casBean.price;
                        casInfo.turnover = casBean.turnover;
                        casInfo.upper = casBean.upper;
                        responseReportAndOL.setCasInfo(casInfo);
                    }
                    if (posBean != null) {
                        POSInfo posInfo = new POSInfo();
                        posInfo.dir = posBean.dir;
                        posInfo.flag = posBean.flag;
                        posInfo.lower = posBean.lower;
                        posInfo.price = posBean.price;
                        posInfo.turnover = posBean.turnover;
                        posInfo.upper = posBean.upper;
                        responseReportAndOL.setPosInfo(posInfo);
                    }

                    if (vcmBean != null) {
                        VCMInfo vcmInfo = new VCMInfo();
                        vcmInfo.end = vcmBean.end;
                        vcmInfo.flag = vcmBean.flag;
                        vcmInfo.lower = vcmBean.lower;
                        vcmInfo.price = vcmBean.price;
                        vcmInfo.upper = vcmBean.upper;
                        vcmInfo.start = vcmBean.start;
                        responseReportAndOL.setVcmInfo(vcmInfo);
                    }


                }
            }
        }
    }

    /**
     * String forms of OL units, unit lists, K-line units and sessions, used only to build debug
     * log lines; null renders as "null".
     */
    private String formatOlUnit(OL_Unit unit) {
        if (unit == null) {
            return "null";
        }
        return "{date=" + unit.m_date
                + ",time=" + unit.m_time
                + ",price=" + unit.m_price
                + "}";
    }

    /**
     * Lists are summarised by size plus first and last unit to keep log lines short; an empty list
     * gives "size=0".
     */
    private String formatOlUnits(Vector<OL_Unit> units) {
        if (units == null) {
            return "null";
        }
        if (units.isEmpty()) {
            return "size=0";
        }

        OL_Unit first = units.get(0);
        OL_Unit last = units.get(units.size() - 1);
        return "size=" + units.size()
                + ",first=" + formatOlUnit(first)
                + ",last=" + formatOlUnit(last);
    }

    private String formatKLineUnit(KLine_Unit unit) {
        if (unit == null) {
            return "null";
        }
        return "{date=" + unit.m_date
                + ",minute=" + unit.m_minute
                + ",close=" + unit.m_close
                + "}";
    }

    /**
     * Sessions render as begin-end pairs, e.g. [210000-40000,40000-93000].
     */
    private String formatTradeSessions(Vector<TradeSession> tses) {
        if (tses == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < tses.size(); i++) {
            TradeSession ts = tses.get(i);
            if (i > 0) {
                sb.append(",");
            }
            if (ts == null) {
                sb.append("null");
            } else {
                sb.append(ts.m_begin).append("-").append(ts.m_end);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Any Throwable from logging is caught and ignored, so debug output does not interrupt
     * parsing.
     */
    private void debugUSFiveDay(String message) {
        try {
            LogUtils.d(message);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Fills responseReportAndOL.m_ol from an intraday reply. Date and tklastpos are always set,
     * average-price inputs when present, sessions when ts is present and units when list is
     * present. Sessions and units are rebuilt from scratch, so each reply replaces the previous
     * data rather than extending it.
     */
    public void parseRDSOlTime(ResponseReportAndOL responseReportAndOL, RDSOlTimeResponse rdsOlTimeResponse) {
        if (null == rdsOlTimeResponse)
            return;

        RDSOlTimeResponse.StextBean stextBean = rdsOlTimeResponse.stext;
        if (null != stextBean) {
            RDSOlTimeResponse.StextBean.DataBean dataBean = stextBean.data;
            if (null != dataBean) {
                OL_Data ol_data = responseReportAndOL.m_ol;
                //解析日期
                ol_data.m_date = JNumber.parseInt(dataBean.date);
                List ts = dataBean.ts;
                List<List<Double>> list = dataBean.list;
                ol_data.tklastpos = dataBean.tklastpos;
                RDSOlTimeResponse.StextBean.DataBean.AvgPriceBean avgprice = dataBean.avgprice;
                // Each average-price input is set only when its string is non-empty, leaving
                // earlier values otherwise.
                if (avgprice != null) {
                    String cje = avgprice.getCje();
                    if (!TextUtils.isEmpty(cje)) {
                        ol_data.avgPriceBean.setCje(JNumber.parseDouble(cje));
                    }

                    String cjl = dataBean.avgprice.getCjl();
                    if (!TextUtils.isEmpty(cjl)) {
                        ol_data.avgPriceBean.setCjl(JNumber.parseDouble(cjl));
                    }

                    String zsljj = dataBean.avgprice.getZsljj();
                    if (!TextUtils.isEmpty(zsljj))
                        ol_data.avgPriceBean.setZsljj(JNumber.parseDouble(zsljj));

                    String zsljs = dataBean.avgprice.getZsljs();
                    if (!TextUtils.isEmpty(zsljs))
                        ol_data.avgPriceBean.setZsljs(JNumber.parseDouble(zsljs));
                }



                // Each ts entry is a [begin, end] pair; entries with fewer than two values are
                // skipped.
                if (null != ts) {
                    //解析交易阶段
                    Vector<TradeSession> tses = ol_data.m_tses;
                        tses.clear();
                        for (int i = 0; i < ts.size(); i++) {
                            List sessionItem = (List) ts.get(i);
                            if (null != sessionItem && sessionItem.size() >= 2) {
                                TradeSession tradeSession = new TradeSession();
                                Integer integer = (Integer) sessionItem.get(0);
                                Integer integer1 = (Integer) sessionItem.get(1);
                                tradeSession.m_begin = integer;
                                tradeSession.m_end = integer1;
                                tses.add(tradeSession);

                                // The grey session is overwritten for every pair, so it ends up
                                // holding the last session in ts.
                                TradeSession greySession = ol_data.m_greySession;
                                greySession.m_begin = integer;
                                greySession.m_end = integer1;
                            }
                        }
                        // Logged once per reply. The units shown are still the ones from before,
                        // because list is parsed after this point.
                        debugUSFiveDay("[DEBUG-USNIGHT-5DAY] ol ts parsed code=" + responseReportAndOL.m_report.stockCode
                                + " date=" + dataBean.date
                                + " rawTs=" + ts
                                + " parsed=" + formatTradeSessions(ol_data.m_tses)
                                + " firstUnit=" + formatOlUnits(ol_data.m_units));
                }
                if (null != list) {
                    //解析分時數據
                    Vector<OL_Unit> units = ol_data.m_units;
                    units.clear();
                    for (int i = 0; i < list.size(); i++) {
                        //KLineData (時間,當前價,均價,量,額,最高,最低,,日期)* n
                        List<Double> unitItem = list.get(i);
                        // Rows need at least time, price, average, shares and turnover. Seven or
                        // more values add high and low, and nine or more take the date from index
                        // 8, skipping index 7.
                        if (unitItem != null && unitItem.size() >= 5) {
                            OL_Unit unit = new OL_Unit();
                            unit.m_time = unitItem.get(0).intValue();
                            unit.m_price = unitItem.get(1).floatValue();
                            unit.m_avgPrice = unitItem.get(2).floatValue();
                            unit.m_shares = unitItem.get(3).intValue();
                            unit.m_turnover = unitItem.get(4);
                            if (unitItem.size() >= 7) {
                                unit.m_hight = unitItem.get(5).floatValue();
                                unit.m_low = unitItem.get(6).floatValue();
                            }
                            if (unitItem.size() >= 9) {
                                unit.m_date = unitItem.get(8).intValue();
                            }
                            units.add(unit);
                        }
                    }
                    if (!units.isEmpty()) {
                        OL_Unit lastUnit = units.lastElement();
                        String stockCode = responseReportAndOL.m_report.stockCode;
                        int lastDate = lastUnit.m_date;
                        ol_data.avgPriceBean.getCjl();
                        ol_data.avgPriceBean.getCje();
                        ol_data.avgPriceBean.getZsljj();
                        ol_data.avgPriceBean.getZsljs();
                    }
                }
            }
        }
    }

    /**
     * History variant of parseRDSOlTime. The data sits under get_$2(), and its zs becomes the
     * previous close of the K-line container's report. Sessions and units are rebuilt the same
     * way, but without the grey session, average-price inputs or per-unit dates.
     */
    public void parseRDSOlHistoryTime(ResponseReportAndOL responseReportAndOL, ResponseReportAndKLine responseReportAndKLine, RDSOlHistoryTimeResponse rdsOlHistoryTimeResponse) {
        if (null == rdsOlHistoryTimeResponse)
            return;

        RDSOlHistoryTimeResponse.StextBean stextBean = rdsOlHistoryTimeResponse.getStext();
        if (null != stextBean) {
            RDSOlHistoryTimeResponse.StextBean.DataBean dataBean = stextBean.getData();
            if (null != dataBean && dataBean.get_$2() != null) {
                OL_Data ol_data = responseReportAndOL.m_ol;
                //解析日期
                ol_data.m_date = dataBean.getDate();
                List<List<Integer>> ts = dataBean.get_$2().getTs();
                List<List<Double>> list = dataBean.get_$2().getList();
                String zs = dataBean.get_$2().getZs();
                responseReportAndKLine.m_report.m_prevclose = JNumber.parseFloat(zs);

                if (null != ts) {
                    //解析交易阶段
                    Vector<TradeSession> tses = ol_data.m_tses;
                    tses.clear();
                    for (int i = 0; i < ts.size(); i++) {
                        List sessionItem = (List) ts.get(i);
                        if (null != sessionItem && sessionItem.size() >= 2) {
                            TradeSession tradeSession = new TradeSession();
                            Integer integer = (Integer) sessionItem.get(0);
                            Integer integer1 = (Integer) sessionItem.get(1);
                            tradeSession.m_begin = integer;
                            tradeSession.m_end = integer1;
                            tses.add(tradeSession);
                        }
                    }
                }
                if (null != list) {
                    //解析分時數據
                    Vector<OL_Unit> units = ol_data.m_units;
                    units.clear();
                    for (int i = 0; i < list.size(); i++) {
                        //KLineData (時間,當前價,均價,量,額,最高,最低)* n
                        List<Double> unitItem = list.get(i);
                        if (unitItem != null && unitItem.size() >= 5) {
                            OL_Unit unit = new OL_Unit();
                            unit.m_time = unitItem.get(0).intValue();
                            unit.m_price = unitItem.get(1).floatValue();
                            unit.m_avgPrice = unitItem.get(2).floatValue();
                            unit.m_shares = unitItem.get(3).intValue();
                            unit.m_turnover = unitItem.get(4);
                            if (unitItem.size() >= 7) {
                                unit.m_hight = unitItem.get(5).floatValue();
                                unit.m_low = unitItem.get(6).floatValue();
                            }
                            units.add(unit);
                        }
                    }
                }
            }
        }
    }


    /**
     * Updates only the SnapIndex entries whose code equals the reply's _Code. The percent sign is
     * stripped from ChgPer, and turnover goes through JNumber.getCJEByUnit.
     */
    public void parseRDSStockIndexInfoData(ResponseReportAndOL responseReportAndOL,
                                           RDSStockIndexResponse rdsStockIndexResponse) {

        ArrayList<SnapIndex> snapIndexs = responseReportAndOL.snapIndexs;

            RDSStockIndexResponse.StextBean rpResponseStext = rdsStockIndexResponse.stext;
            if (rpResponseStext != null) {
                if (null != snapIndexs) {
                    for (int i = 0; i < snapIndexs.size(); i++) {
                        SnapIndex snapIndex = snapIndexs.get(i);
                        String _code = rpResponseStext._Code;
                        if (TextUtils.equals(snapIndex.code,_code)){
                            String ChgPer = rpResponseStext.ChgPer;
                            ChgPer =  getInstance().removeChgPerPercent(ChgPer);
                            snapIndex.zdf = ChgPer;
                            snapIndex.now = rpResponseStext.Nominal;
                            snapIndex.zde = rpResponseStext.Ch;
                            String prevClose = rpResponseStext.PrvClose;
                            snapIndex.closePrice = prevClose;
                            snapIndex.ze = JNumber.getCJEByUnit(rpResponseStext.Turnover);
                        }
                    }
                }
            }
    }


    /**
     * Portfolio variant. Besides updating matching SnapIndex entries (including the name), it
     * writes the figures into the report that MyStockUtils caches for that code and saves it back.
     */
    public void parseRDSStockIndexInfoDataForMyStock(ArrayList<SnapIndex> snapIndexs,
                                                     RDSStockIndexResponse rdsStockIndexResponse) {

        RDSStockIndexResponse.StextBean rpResponseStext = rdsStockIndexResponse.stext;
        if (rpResponseStext != null) {

            if (null != snapIndexs) {
                for (int i = 0; i < snapIndexs.size(); i++) {
                    SnapIndex snapIndex = snapIndexs.get(i);
                    String _code = rpResponseStext._Code;
                    if (TextUtils.equals(snapIndex.code,_code)){
                        String ChgPer = rpResponseStext.ChgPer;
                        ChgPer =  removeChgPerPercent(ChgPer);
                        snapIndex.name = rpResponseStext._Name;
                        snapIndex.zdf = ChgPer;
                        snapIndex.now = rpResponseStext.Nominal;
                        snapIndex.ze = JNumber.getCJEByUnit(rpResponseStext.Turnover);
                        snapIndex.zde = rpResponseStext.Ch;


                        // Each report field changes only when its string is non-empty, except
                        // turnover, which is always overwritten.
                        ResponseReportAndOL cacheResponseReportAndOL = MyStockUtils.getReportOLCache(_code);
                        cacheResponseReportAndOL.m_report.stockCode = _code;

                        if (!TextUtils.isEmpty(rpResponseStext.Nominal))
                        cacheResponseReportAndOL.m_report.m_nominal = JNumber.parseFloat(rpResponseStext.Nominal);

                        cacheResponseReportAndOL.m_report.m_turnover = JNumber.getCJEByUnit(rpResponseStext.Turnover);

                        if (!TextUtils.isEmpty(rpResponseStext.High))
                        cacheResponseReportAndOL.m_report.m_high = JNumber.parseFloat(rpResponseStext.High);

                        if (!TextUtils.isEmpty(rpResponseStext.Low))
                        cacheResponseReportAndOL.m_report.m_low = JNumber.parseFloat(rpResponseStext.Low);

                        if (!TextUtils.isEmpty(rpResponseStext.Open))
                        cacheResponseReportAndOL.m_report.m_open = JNumber.parseFloat(rpResponseStext.Open);
                        if (!TextUtils.isEmpty(rpResponseStext.PrvClose))
                        cacheResponseReportAndOL.m_report.m_prevclose = JNumber.parseFloat(rpResponseStext.PrvClose);

                        if (!TextUtils.isEmpty(rpResponseStext.Ch))
                        cacheResponseReportAndOL.m_report.m_chg = JNumber.parseFloat(rpResponseStext.Ch);

                        if (!TextUtils.isEmpty(ChgPer))
                        cacheResponseReportAndOL.m_report.m_chgPer = JNumber.parseFloat(ChgPer);


                        //缓存 cacheResponseReportAndOL


                        MyStockUtils.saveReportOLCache(_code,cacheResponseReportAndOL);


                    }
                }
            }
        }
    }



    /**
     * Returns the percent text without its % sign, so "-1.25%" becomes "-1.25"; null or empty
     * input becomes "0.00".
     */
    public String removeChgPerPercent(String ChgPer) {
        if (TextUtils.isEmpty(ChgPer))
            ChgPer = "0.00";
        if (ChgPer.contains("%")) {
            ChgPer = ChgPer.replace("%", "");
        }
        return ChgPer;
    }

    /**
     * Period-specific cache key: code X with period 3 gives "X#period=3".
     */
    private static String buildPeriodCacheKey(String code, int period) {
        return code + "#period=" + period;
    }

    /**
     * A value of -1 from getCurrentPanHouType means there is no current choice, so the locally
     * stored type is used.
     */
    private static int getSelectedUSPeriod() {
        int panHouType = StockUtil.getCurrentPanHouType();
        return panHouType == -1 ? StockUtil.getLocalPanHouType() : panHouType;
    }

    /**
     * US codes try the key for the selected period first and fall back to the bare code. When
     * neither exists, a new empty response is returned and is not put into the cache.
     */
    private static ResponseReportAndOL getReportAndOl(String code) {
        ResponseReportAndOL ret = null;
        if (ReportBase.isUS(code)) {
            ret = mReportAndOLCacheMap.get(buildPeriodCacheKey(code, getSelectedUSPeriod()));
        }
        if (ret == null) {
            ret = mReportAndOLCacheMap.get(code);
        }
        if (ret == null) {
            return new ResponseReportAndOL();
        } else {
            return ret;
        }
    }

    /**
     * Stores a copy, so later changes to the caller's Vector or its sessions do not reach this
     * state.
     */
    public void setUSFiveDayTradeSessions(Vector<TradeSession> tradeSessions) {
        mUSFiveDayTradeSessions = copyTradeSessions(tradeSessions);
    }

    public void clearUSFiveDayTradeSessions() {
        mUSFiveDayTradeSessions = new Vector<>();
    }

    /**
     * Returns a fresh copy; changing it does not affect the stored sessions.
     */
    public Vector<TradeSession> getUSFiveDayTradeSessionsSnapshot() {
        return copyTradeSessions(mUSFiveDayTradeSessions);
    }

    /**
     * Uses the current five-day sessions; getFiveDayTradeDate holds the rollover rule.
     */
    public int resolveUSFiveDayTradeDate(int date, int time) {
        return resolveUSFiveDayTradeDate(date, time, getUSFiveDayTradeSessionsSnapshot());
    }

    /**
     * Turns the date string from getFiveDayTradeDate back into an int through JNumber.getInteger.
     */
    public int resolveUSFiveDayTradeDate(int startDate, int startTime, Vector<TradeSession> tses) {
        return JNumber.getInteger(getFiveDayTradeDate(startDate, startTime, tses));
    }

    /**
     * Plain-code entries are what getReportAndOl uses directly for non-US codes and falls back to
     * for US codes.
     */
    public void setReportAndOLToCache(String stockCode, ResponseReportAndOL responseReportAndOL){
        mReportAndOLCacheMap.put(stockCode,responseReportAndOL);
    }

    /**
     * Period entries are looked up only for US codes, under the period returned by
     * getSelectedUSPeriod.
     */
    public void setReportAndOLToCache(String stockCode, ResponseReportAndOL responseReportAndOL,int period){
         String cacheKey = buildPeriodCacheKey(stockCode, period);
        mReportAndOLCacheMap.put(cacheKey,responseReportAndOL);
    }

    /**
     * The unit's minute is scaled by 100 for comparison with session bounds, so m_minute 2130
     * becomes 213000.
     */
    private String getFiveDayTradeDate(KLine_Unit unit, Vector<TradeSession> tses) {
        return getFiveDayTradeDate(unit.m_date, unit.m_minute * 100, tses);
    }

    /**
     * With no sessions, the unit's own date is returned as a string.
     */
    private String getFiveDayTradeDate(int date, int time, Vector<TradeSession> tses) {
        String tradeDate = "" + date;
        if (tses == null || tses.isEmpty()) {
            return tradeDate;
        }

        for (TradeSession tradeSession : tses) {
            if (tradeSession == null) {
                continue;
            }
            // 跨日時段開始後的數據歸入下一交易日
            if (tradeSession.m_begin > tradeSession.m_end && time >= tradeSession.m_begin) {
                // A session whose begin exceeds its end crosses midnight, and data at or after its
                // begin belongs to the next trading day. With a 210000–40000 session, a unit at
                // 213000 on day D is filed under D+1, while one at 30000 stays on D.
                return JDate.getFormatDate(
                        JDate.datePlusByDay(JDate.getDate(date), 1),
                        "yyyyMMdd"
                );
            }
        }
        return tradeDate;
    }

    /**
     * Groups minute rows into the five most recent trade days plus the day before them. Rows are
     * walked newest to oldest, and each new trade date opens the next bucket (0 = newest) and is
     * appended to dateAllArr and dateArr. Units are inserted at the front, so each bucket ends up
     * in time order.
     */
    private synchronized ResponseStockNDayOLData dealRequestNDaysFSDastas(ResponseReportAndKLine responseReportAndKLine, int selectedKType, String code) {
        String oldVal = "";
        String newVal = null;
        List<Vector<OL_Unit>> nOL_UnitList = new ArrayList<>();
        // Five buckets, one per day, indexed in the order the dates are met.
        for (int i = 0; i < 5; i++) {
            nOL_UnitList.add(new Vector<OL_Unit>());
        }

        // Cross-midnight rollover applies only in US five-day mode; otherwise tses is null and
        // each row keeps its calendar date.
        boolean shouldUseUSFiveDaySession = isUseUSFiveDayTradeDate(code, selectedKType);
        Vector<TradeSession> usFiveDaySessionsSnapshot = getUSFiveDayTradeSessionsSnapshot();
        Vector<TradeSession> tses = shouldUseUSFiveDaySession ? usFiveDaySessionsSnapshot : null;
        Vector<OL_Unit> todayOL_Unit = new Vector<>();

        int index = -1;
        for (int i = responseReportAndKLine.m_units.size() - 1; i >= 0; i--) {
            KLine_Unit line_unit = responseReportAndKLine.m_units.get(i);
            OL_Unit today = new OL_Unit();
            today.m_date = line_unit.m_date;
            today.m_time = line_unit.m_minute * 100;// KLine的分時单位是分鐘OL是秒单位
            today.m_hight = line_unit.m_high;
            today.m_low = line_unit.m_low;
            today.m_price = line_unit.m_close;
            today.m_shares = (int) line_unit.m_shares;
            today.m_turnover = line_unit.m_turnover;

            String tradeDate = getFiveDayTradeDate(line_unit, tses);

            // Once five dates are collected, the sixth date's rows go to todayOL_Unit for the
            // reference close, and the first row of a seventh date stops the walk. With seven days
            // D1..D7, D7..D3 fill buckets 0..4, D2 fills todayOL_Unit and D1 is never read.
            if (newVal != null) {
                // 只收集五日之前那一个交易日的分时
                if (newVal.equals(tradeDate)) {
                    todayOL_Unit.add(0, today);
                } else {
                    break;
                }
            } else {
                if (!oldVal.equals(tradeDate)) {
                    // 推算最近五个交易日
                    if (nDaysResponseReportAndOL.m_ol.dateAllArr.size() == 5) {
                        todayOL_Unit.add(0, today);
                        newVal = tradeDate;
                        continue;
                    }
                    index += 1;
                    nDaysResponseReportAndOL.m_ol.dateAllArr.add(tradeDate);
                    nDaysResponseReportAndOL.m_ol.dateArr.add(tradeDate);
                    // 重置日期
                    oldVal = tradeDate;
                }
                // Every row of the five days is also prepended to m_allUnitsArr, which becomes the
                // combined series in map5FSData2ListData.
                nOL_UnitList.get(index).add(0, today);
                nDaysResponseReportAndOL.m_ol.m_allUnitsArr.add(0, today);

            }

        }
        // Each date in dateArr maps to the bucket with the same index; fewer than five dates leave
        // the remaining buckets unmapped.
        for (int i = 0; i < nDaysResponseReportAndOL.m_ol.dateArr.size(); i++) {
            nDaysResponseReportAndOL.m_ol.m_moreUnitsDic.put(nDaysResponseReportAndOL.m_ol.dateArr.get(i), nOL_UnitList.get(i));
        }
        // Grouped dates are logged only for US codes whose selected period is 3.
        if (ReportBase.isUS(code) && getSelectedUSPeriod() == 3) {
            debugUSFiveDay("[DEBUG-USNIGHT-5DAY] parse five day grouped code=" + code
                    + " dateArr=" + nDaysResponseReportAndOL.m_ol.dateArr
                    + " firstDayUnits=" + formatOlUnits(nOL_UnitList.isEmpty() ? null : nOL_UnitList.get(0)));
        }


        // The session snapshot is passed on, so the finishing step uses the same sessions as the
        // grouping.
        return dealNDaysResponseReportAndOL(selectedKType, code, todayOL_Unit, usFiveDaySessionsSnapshot);
    }
    /**
     * 處理 n 數據成list存放
     *
     */
    private ResponseStockNDayOLData dealNDaysResponseReportAndOL(int selectedKType, String code, Vector<OL_Unit> todayOL_Unit, Vector<TradeSession> usFiveDaySessionsSnapshot) {
        //获取报价缓存
        ResponseReportAndOL responseReportAndOLCache = getReportAndOl(code);

        // Finishes a five-day run. Base info, market states and report come from the cached quote,
        // and the sessions are chosen. Every branch then runs per-day splitting, average price,
        // gap filling, the EventBus post and the accumulator reset, in that order.
        nDaysResponseReportAndOL.m_itemBaseInfo = responseReportAndOLCache.m_itemBaseInfo;
        nDaysResponseReportAndOL.m_marketStates = responseReportAndOLCache.m_marketStates;
        nDaysResponseReportAndOL.m_report = responseReportAndOLCache.m_report;
        boolean shouldUseUSFiveDaySession = isUseUSFiveDayTradeDate(code, selectedKType);
        // US five-day mode with a non-empty snapshot uses the snapshot. Other US cases with a
        // selected period other than 0 use the snapshot, or four default sessions when it is
        // empty. US quotes with more than two cached sessions keep only the regular session, and
        // everything else shares the cached quote's session Vector.
        if (shouldUseUSFiveDaySession && !usFiveDaySessionsSnapshot.isEmpty()) {
            nDaysResponseReportAndOL.m_ol.m_tses = usFiveDaySessionsSnapshot;
            debugUSFiveDay("[DEBUG-USNIGHT-5DAY] final five day sessions from N__ code=" + code
                    + " selectedPeriod=" + getSelectedUSPeriod()
                    + " final=" + formatTradeSessions(nDaysResponseReportAndOL.m_ol.m_tses));
            map5FSData2ListData(nDaysResponseReportAndOL, todayOL_Unit, usFiveDaySessionsSnapshot);
            dealNDaysAvgPrice(nDaysResponseReportAndOL, responseReportAndOLCache.m_report.stockCode, selectedKType);
            dealNotAddKData(nDaysResponseReportAndOL);
            ResponseStockNDayOLData responseStockNDayOLData = new ResponseStockNDayOLData(nDaysResponseReportAndOL,close5FSPrice);
            EventBus.getDefault().post(responseStockNDayOLData);
            // A new accumulator is created before returning, so the next run starts without this
            // run's dates.
            nDaysResponseReportAndOL = new ResponseReportAndOL();
            return responseStockNDayOLData;
        } else if (ReportBase.isUS(code) && getSelectedUSPeriod()!=0) {
            nDaysResponseReportAndOL.m_ol.m_tses = buildFullUSDaySessions(usFiveDaySessionsSnapshot);
            debugUSFiveDay("[DEBUG-USNIGHT-5DAY] final five day sessions code=" + code
                    + " source=" + formatTradeSessions(responseReportAndOLCache.m_ol.m_tses)
                    + " final=" + formatTradeSessions(nDaysResponseReportAndOL.m_ol.m_tses));
            map5FSData2ListData(nDaysResponseReportAndOL, todayOL_Unit, usFiveDaySessionsSnapshot);
            dealNDaysAvgPrice(nDaysResponseReportAndOL, responseReportAndOLCache.m_report.stockCode, selectedKType);
            dealNotAddKData(nDaysResponseReportAndOL);
            ResponseStockNDayOLData responseStockNDayOLData = new ResponseStockNDayOLData(nDaysResponseReportAndOL,close5FSPrice);
            EventBus.getDefault().post(responseStockNDayOLData);
            nDaysResponseReportAndOL = new ResponseReportAndOL();
            return responseStockNDayOLData;

        }else if (ReportBase.isUS(code) && responseReportAndOLCache.m_ol.m_tses.size() > 2) {
            // 只保留美股盘中时段
            if (responseReportAndOLCache.m_ol.m_tses.size() > 3) {
                // With four or more cached sessions the third is kept; with exactly three, the
                // second.
                nDaysResponseReportAndOL.m_ol.m_tses.clear();
                nDaysResponseReportAndOL.m_ol.m_tses.add(responseReportAndOLCache.m_ol.m_tses.get(2));
            } else {
                nDaysResponseReportAndOL.m_ol.m_tses.clear();
                nDaysResponseReportAndOL.m_ol.m_tses.add(responseReportAndOLCache.m_ol.m_tses.get(1));
            }
        } else {
            // This assigns the cached Vector itself, so later changes through either object affect
            // both.
            nDaysResponseReportAndOL.m_ol.m_tses = responseReportAndOLCache.m_ol.m_tses;

        }
        map5FSData2ListData(nDaysResponseReportAndOL, todayOL_Unit, usFiveDaySessionsSnapshot);
        dealNDaysAvgPrice(nDaysResponseReportAndOL, responseReportAndOLCache.m_report.stockCode, selectedKType);
        dealNotAddKData(nDaysResponseReportAndOL);
        ResponseStockNDayOLData responseStockNDayOLData = new ResponseStockNDayOLData(nDaysResponseReportAndOL,close5FSPrice);
        EventBus.getDefault().post(responseStockNDayOLData);
        nDaysResponseReportAndOL = new ResponseReportAndOL();
        return responseStockNDayOLData;
    }

    /**
     * 无交易时段时使用美股夜盘、盘前、盘中、盘后的默认时段
     */
    public Vector<TradeSession> buildFullUSDaySessions(Vector<TradeSession> tradeSessions) {
        // A non-empty list is returned as the same Vector. The defaults begin with a session that
        // wraps midnight, so getFiveDayTradeDate rolls late-evening data to the next day.
        if (!tradeSessions.isEmpty()) {
            return tradeSessions;
        }
        Vector<TradeSession> fullSessions = new Vector<>();
        fullSessions.add(buildTradeSession(210000, 40000));
        fullSessions.add(buildTradeSession(40000, 93000));
        fullSessions.add(buildTradeSession(93000, 160000));
        fullSessions.add(buildTradeSession(160000, 200000));
        return fullSessions;
    }

    /**
     * 为首日分时补齐缺失分钟的数据
     */
    private void dealNotAddKData(ResponseReportAndOL responseReportAndOL ){
        // Fills minute gaps in the newest day's units (ol_datas.get(0), since map5FSData2ListData
        // sorts dates newest first). Between neighbours, it adds one fewer filler than the minute
        // distance JDate.getMinuteDistance3 reports, so a distance of 3 adds two. Each filler
        // starts as unit.clone() of the earlier unit, with its time advanced one minute per step
        // and shares set to 0.
        try{
            ArrayList<OL_Data> ol_dataArrayList =  responseReportAndOL.ol_datas;
            String code = responseReportAndOL.m_report.stockCode;
            if (ol_dataArrayList.size() != 0) {
                OL_Data data =  ol_dataArrayList.get(0);
                Vector<OL_Unit> olLists2=new  Vector<>();
                Vector<OL_Unit> olLists =  data.m_units;
                // A day with a single unit or none has no gaps and is left alone. Exceptions are
                // printed and swallowed; if one occurs before the final replace, the units stay as
                // they were.
                if (!olLists.isEmpty() && data.m_units.size() != 1) {
                    for (int m = 0; m < olLists.size()-1; m ++) {
                        OL_Unit  unit = olLists.get(m );  //拿时间

                        if(m==0){
                            olLists2.add(olLists.get(0));
                        }

                        OL_Unit  nextUint = olLists.get(m + 1);
                        int unitTime = unit.m_time;
                        int distance = JDate.getMinuteDistance3(unitTime, nextUint.m_time)-1;
                        for (int j = 1; j <= distance; j ++) {
                            OL_Unit  oneUint = unit.clone();
                            int oneUintTime = JDate.addMinuteInDay(unitTime,1);
                            oneUint.m_time = oneUintTime;
                            unitTime = oneUintTime;
                            //  港股休市期間(12:00 ~ 13:00)去除該段時間空開盤收盤數據
                            if (ReportBase.isHK(code)) {
                                // Fillers inside the lunch break are dropped: after 120000 and
                                // before 130000 for HK, after 113000 and before 130000 for
                                // A-shares. unitTime still advances through the dropped minutes,
                                // so later fillers keep the right times.
                                if (oneUint.m_time > 120000 && oneUint.m_time < 130000) {
                                    continue;
                                }
                            } else if (ReportBase.isAStock(code)){
                                if (oneUint.m_time > 113000 && oneUint.m_time < 130000) {
                                    continue;
                                }
                            } else  if(ReportBase.isUS(code)){

                            }

                            oneUint.m_shares = 0;
                            olLists2.add(oneUint);
                        }
                        // The next unit itself is appended after its fillers, so the rebuilt list
                        // keeps every original unit in order.
                        olLists2.add(nextUint);
                    }
                    // Clearing and refilling the same Vector means holders of data.m_units see the
                    // filled list.
                    data.m_units.clear();
                    data.m_units.addAll(olLists2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算 n 日分时均价
     *
     * @param code
     */
    private void dealNDaysAvgPrice(ResponseReportAndOL responseReportAndOL, String code, int selectedKType) {
        // Runs dealOneAvgPrice on each non-null day; the null padding added by map5FSData2ListData
        // is skipped.
        ArrayList<OL_Data> ol_dataArrayList =  responseReportAndOL.ol_datas;
        if (null == ol_dataArrayList || ol_dataArrayList.size() == 0)
            return;
        for (int i = 0; i < ol_dataArrayList.size(); i++) {
            OL_Data oL_Data = ol_dataArrayList.get(i);
            if (oL_Data == null)
                continue;
            dealOneAvgPrice(oL_Data,code,selectedKType);
        }
    }

    /**
     * Recomputes m_avgPrice for each unit of one day as a running average from that day's first
     * unit. Stock index types, type 12 and US option types use the running mean of prices. Other
     * types use cumulative turnover over cumulative shares, with shares multiplied by 100 for
     * A-share codes.
     */
    private void dealOneAvgPrice(OL_Data oL_Data,String code,  int selectedKType) {
        Vector<OL_Unit> units;
        units =  oL_Data.m_units;
        boolean isOption = ReportBase.isUSOption(selectedKType);
        boolean isStockIndex = ReportBase.isStockIndex(selectedKType);
        // 指数等按价格平均，其余按成交额/成交量计算均价
        boolean isAStock = true;
        boolean isTurnoverAvg;
        boolean isAStockSpecial;
        if (!isStockIndex && selectedKType != 12) {
            isAStock = false;
            isTurnoverAvg = true;
            isAStockSpecial = ReportBase.isAStock(code);
        } else {
            isTurnoverAvg = false;
            isAStockSpecial = false;
        }
        float sum = 0;
        float turnover = 0;
        float sh = 0;
        for (int k = 0; k < units.size(); k++) {
            OL_Unit oL_Unit = units.get(k);
            // Prices 10 and 12 give averages 10 and 11.
            if (isAStock){
                sum += oL_Unit.m_price;
                oL_Unit.m_avgPrice = sum / (k + 1);
            }
            if (isOption){
                sum += oL_Unit.m_price;
                oL_Unit.m_avgPrice = sum / (k + 1);
            }else  if (isTurnoverAvg){
                // Units of (100 shares, 1000) then (300 shares, 3300) give 10 and then 4300 / 400
                // = 10.75. While cumulative shares are 0, the float division gives NaN or
                // infinity.
                sh += (float) (isAStockSpecial ? oL_Unit.m_shares * 100 : oL_Unit.m_shares);
                turnover = (float) (turnover + oL_Unit.m_turnover);
                oL_Unit.m_avgPrice = turnover / sh;
            }
        }
    }

    /**
     * 清除 n 日分时缓存
     */
    public void clearCache() {
        // Drops a partly built five-day accumulator, so the next grouping starts from an empty
        // date list.
        nDaysResponseReportAndOL = new ResponseReportAndOL();
    }

    private TradeSession buildTradeSession(int begin, int end) {
        TradeSession tradeSession = new TradeSession();
        tradeSession.m_begin = begin;
        tradeSession.m_end = end;
        return tradeSession;
    }

    /**
     * Only begin < end is accepted, so a session that wraps midnight is never added through this
     * helper.
     */
    private void addTradeSessionIfValid(Vector<TradeSession> tradeSessions, int begin, int end) {
        if (begin < end) {
            tradeSessions.add(buildTradeSession(begin, end));
        }
    }

    /**
     * Begin of the first session, or 0 when the response, its OL data or its sessions are missing.
     */
    private int getNightSessionBegin(ResponseReportAndOL responseReportAndOL) {
        int begin = 0;
        if (responseReportAndOL != null) {
            OL_Data ol_data = responseReportAndOL.m_ol;
            if (ol_data != null) {
                Vector<TradeSession> tses = ol_data.m_tses;
                if (tses != null && !tses.isEmpty()) {
                    begin = responseReportAndOL.m_ol.m_tses.get(0).m_begin;
                }
            }
        }
        return begin;
    }

    /**
     * Scans every unit and keeps the last one, in list order, whose time falls in the session.
     * Returns null when none does or the inputs are missing.
     */
    private  OL_Unit  getLastUnitInSession(Vector<OL_Unit> allUnits, TradeSession tradeSession) {
        if (allUnits == null || allUnits.isEmpty() || tradeSession == null) {
            return null;
        }

        OL_Unit lastUnit = null;
        for (OL_Unit unit : allUnits) {
            if (unit == null || !isTimeInSession(unit.m_time, tradeSession)) {
                continue;
            }
            lastUnit = unit;
        }
        return lastUnit;
    }

    /**
     * The regular session is the middle one of three or the third of four; any other count gives
     * null.
     */
    private  TradeSession getUSRegularSession(Vector<TradeSession> tradeSessions) {
        if (tradeSessions == null) {
            return null;
        }
        if (tradeSessions.size() == 3) {
            return tradeSessions.get(1);
        }
        if (tradeSessions.size() == 4) {
            return tradeSessions.get(2);
        }
        return null;
    }

    /**
     * Non-wrapping sessions include both ends. A wrapping one such as 210000–40000 matches 230000
     * and 30000 but not 100000.
     */
    private  boolean isTimeInSession(int time, TradeSession session) {
        if (session.m_begin <= session.m_end) {
            return time >= session.m_begin && time <= session.m_end;
        }
        return time >= session.m_begin || time <= session.m_end;
    }

    /**
     * True only for base info that ReportBase.isUSZhengGuCode accepts while the US pre/post
     * five-day preference is on; a null snap gives false.
     */
    private  boolean isUSCommonStockWithPrePostEnabled(ItemBaseInfo snap) {
        return snap != null
                && ReportBase.isUSZhengGuCode(snap)
                && JPreferences.getInstance(BaseApplication.baseContext).getBoolean("flag_select_kline_uspanqian_5fs_status", false);
    }
    /**
     * 将五日分时按日期拆分成列表，并计算五日前收价
     * @param otheUinitList
     * @param
     * @return
     */
    private void map5FSData2ListData(ResponseReportAndOL nDaysResponseReportAndOL, Vector<OL_Unit> otheUinitList,Vector<TradeSession> m_tses) {
        // Splits the grouped buckets into per-day OL_Data entries in ol_datas, sets the five-day
        // reference close and pads ol_datas to five entries.
        if (nDaysResponseReportAndOL == null)
            return;

        OL_Data m_ol = nDaysResponseReportAndOL.m_ol;
        Map<String, Vector<OL_Unit>> map = m_ol.m_moreUnitsDic;
        Vector<String> dateList = m_ol.dateArr;
        if (map != null && dateList != null && !map.isEmpty() && !dateList.isEmpty()) {
            // Dates are compared as integers, newest first, so ol_datas.get(0) is the latest day.
            // A date string that is not a number makes Integer.parseInt throw
            // NumberFormatException.
            Collections.sort(dateList, new Comparator<String>() {
                @Override
                public int compare(String date_0, String date_1) {
                    return Integer.parseInt(date_1) - Integer.parseInt(date_0);
                }
            });
            ArrayList<OL_Data> ol_datas = nDaysResponseReportAndOL.ol_datas;
            for (String date : dateList) {
                Vector<OL_Unit> dayUnits = map.get(date);
                if (dayUnits == null || dayUnits.size() == 0) {
                    continue;
                } else {
                    OL_Data data = new OL_Data();
                    // Each day shares the parent's session Vector and grey session object rather
                    // than holding copies.
                    data.m_tses = m_ol.m_tses;
                    data.m_greySession = m_ol.m_greySession;
                    data.m_grey = m_ol.m_grey;
                    data.m_date = JNumber.getInteger(date);
                    data.m_units.addAll(dayUnits);
                    ol_datas.add(data);
                }

            }
        }

        Vector<OL_Unit> allUnitList = nDaysResponseReportAndOL.m_ol.m_allUnitsArr;
        // With no prior-day units, the reference close is the price of the oldest unit in the
        // window. Otherwise it is the prior day's last unit. For US common stocks with pre/post
        // enabled, it is instead the last unit inside the regular session, falling back to the
        // last unit when none matches.
        if (otheUinitList == null || otheUinitList.isEmpty()) {
            if (!allUnitList.isEmpty()) {
                close5FSPrice = allUnitList.get(0).m_price;
            }

        } else {
            OL_Unit lastRegularUnit = null;
            if (isUSCommonStockWithPrePostEnabled(nDaysResponseReportAndOL.m_itemBaseInfo)) {
                TradeSession regularSession = getUSRegularSession(m_tses);
                lastRegularUnit = getLastUnitInSession(otheUinitList, regularSession);
            }
            if (lastRegularUnit == null) {
                lastRegularUnit = otheUinitList.lastElement();
            }
            close5FSPrice = lastRegularUnit.m_price;
        }
        int mDaysTimeListLen = nDaysResponseReportAndOL.ol_datas.size();
        // Padding with nulls keeps ol_datas at five slots: three days yield two null entries at
        // the end.
        int addNum = 5 - mDaysTimeListLen;
        if (mDaysTimeListLen < 5) {
            for (int i = 0; i < addNum; i++) {
                nDaysResponseReportAndOL.ol_datas.add(null);
            }
        }
        // The combined series of all five days becomes the main unit list.
        nDaysResponseReportAndOL.m_ol.m_units = allUnitList;
    }

    /**
     * 按距交易时段起点的分钟数排序分时
     *
     * @param olData
     */
    private void sortOlUnitsBySession(OL_Data olData) {
        // Sorts a day's units by minutes since the first session's begin, so with a night session
        // starting at 210000, late-evening units come before early-morning ones. Lists of one unit
        // or none, and data without sessions, are left as they are.
        if (olData == null || olData.m_units == null || olData.m_units.size() <= 1) {
            return;
        }
        if (olData.m_tses == null || olData.m_tses.isEmpty()) {
            return;
        }
        final int sessionBegin = olData.m_tses.get(0).m_begin;
        Collections.sort(olData.m_units, new Comparator<OL_Unit>() {
            @Override
            public int compare(OL_Unit p1, OL_Unit p2) {
                int t1 = RDSSocketParser.this.getSessionMinuteOffset(p1.m_time, sessionBegin);
                int t2 = RDSSocketParser.this.getSessionMinuteOffset(p2.m_time, sessionBegin);
                return t1 - t2;
            }
        });
    }

    /**
     * A time of day earlier than the start is moved to the next day. A start of 1260 minutes and a
     * time of 60 minutes give 60 + 1440 − 1260 = 240.
     */
    private int getSessionMinuteOffset(int time, int sessionBegin) {
        int value = JDate.getHour(time) * 60 + JDate.getMinute(time);
        int start = JDate.getHour(sessionBegin) * 60 + JDate.getMinute(sessionBegin);
        if (value < start) {
            value += 24 * 60;
        }
        return value - start;
    }

    /**
     * Rollover to the next trade date applies only to US codes and non-option types, and only
     * while the pre/post five-day preference is on.
     */
    private boolean isUseUSFiveDayTradeDate(String code, int selectedKType) {
        return ReportBase.isUS(code)&&!ReportBase.isUSOption(selectedKType)&&JPreferences.getInstance(BaseApplication.baseContext).getBoolean("flag_select_kline_uspanqian_5fs_status", false);
    }

    /**
     * Copies through buildTradeSession. Null entries are dropped, and a null or empty source gives
     * an empty Vector.
     */
    private Vector<TradeSession> copyTradeSessions(Vector<TradeSession> source) {
        Vector<TradeSession> copy = new Vector<>();
        if (source == null || source.isEmpty()) {
            return copy;
        }

        for (TradeSession tradeSession : source) {
            if (tradeSession == null) {
                continue;
            }
            copy.add(buildTradeSession(tradeSession.m_begin, tradeSession.m_end));
        }
        return copy;
    }

    /**
     * k线日分线数据解析
     *
     * @param list
     * @param rows
     */
    private void parseKlineByType(Vector<KLine_Unit> list, List<List<Double>> rows, String valueCode) {
        // Replaces the list with rows of date, open, high, low, close, shares, turnover and an
        // optional previous close. A null rows list leaves the existing units untouched.
        if (rows == null) {
            return;
        }
        list.clear();
        for (int i = 0; i < rows.size(); i++) {
            //KLineData (日期,開,高,低,收,量,额,[昨收])* n
            List<Double> row = rows.get(i);
            if (row != null && row.size() >= 6) {
                KLine_Unit kLineUnit = new KLine_Unit();
                kLineUnit.m_date = row.get(0).intValue();
                kLineUnit.m_open = row.get(1).floatValue();
                kLineUnit.m_high = row.get(2).floatValue();
                kLineUnit.m_low = row.get(3).floatValue();
                kLineUnit.m_close = row.get(4).floatValue();
                kLineUnit.m_shares = row.get(5);

                kLineUnit.m_turnover = row.get(6);
                // An eighth value, when present, is the bar's previous close.
                if (row.size() > 7) {
                    float prevClose = row.get(7).floatValue();
                    kLineUnit.m_prevclose = prevClose;
                }
                list.add(kLineUnit);
            }
        }
    }

    /**
     * Rebuilds the related-index list and resolves the index–future pairing from a static market
     * data reply.
     */
    public void parseRDSMarketStaticData(ResponseReportAndOL responseReportAndOL, RDSMarketStaticDataResponse marketStaticDataResponse) {
        ArrayList<SnapIndex> snapIndexs = responseReportAndOL.snapIndexs;
        RDSMarketStaticDataResponse.StextBean stextBean1 = marketStaticDataResponse.stext;
        if (stextBean1 != null) {
            RDSMarketStaticDataResponse.StextBean.DataBean data = stextBean1.data;
            if (data != null) {
                RDSMarketStaticDataResponse.StextBean.DataBean.LinkBean link = data.link;
                if (link != null) {
                    RDSMarketStaticDataResponse.StextBean.DataBean.LinkBean.IndexstocklistBean indexstocklist = link.indexstocklist;
                    List<RDSMarketStaticDataResponse.StextBean.DataBean.LinkBean.IndexfuturelistBean> indexfuturelist = link.indexfuturelist;

                    ItemBaseInfo itemBaseInfo = responseReportAndOL.m_itemBaseInfo;

                    // snapIndexs is cleared as soon as a link block exists, so a link without
                    // indexstocklist leaves the list empty.
                    snapIndexs.clear();
                    if (null != indexstocklist) {
                        List<List<String>> a_arr = indexstocklist.A;
                        List<List<String>> e_arr = indexstocklist.E;
                        List<List<String>> n_arr = indexstocklist.N;
                        // Items that are themselves stock indexes get no related indexes. Others
                        // get the group matching their market: A for A-shares, E for HK and N for
                        // US.
                        if (!ReportBase.isStockIndex(MarketsConstants.getStockAndMarketType(itemBaseInfo))) {
                            if (null != a_arr && ReportBase.isAStock(itemBaseInfo.m_itemcode))
                                addSnapIndex(snapIndexs, a_arr);
                            if (null != e_arr && ReportBase.isHK(itemBaseInfo.m_itemcode))
                                addSnapIndex(snapIndexs, e_arr);
                            if (null != n_arr && ReportBase.isUS(itemBaseInfo.m_itemcode))
                                addSnapIndex(snapIndexs, n_arr);
                        }
                    }

                    ItemBaseInfo snap = responseReportAndOL.snap;
                    // 股指与期货互相关联
                    if (null != indexfuturelist){
                        for (int i = 0; i < indexfuturelist.size();i++){
                            RDSMarketStaticDataResponse.StextBean.DataBean.LinkBean.IndexfuturelistBean indexfuturelistBean = indexfuturelist.get(i);
                            if (indexfuturelistBean == null)
                                continue;
                            List<String> indexs = indexfuturelistBean.index;
                            List<String> futures = indexfuturelistBean.future;
                            // Each pair needs [code, name] for both the index and the future;
                            // shorter or missing entries are skipped.
                            if (futures == null || indexs == null || indexs.size() < 2 || futures.size()<2)
                                continue;
                            String indexCode = indexs.get(0);
                            String indexName = indexs.get(1);
                            String futureCode = futures.get(0);
                            String futureName = futures.get(1);
                            // When the item is the index, snap is pointed at the paired future;
                            // when snap already holds the future, it is pointed back at the index.
                            // The first test uses the item's code, the second snap's own code.
                            if (TextUtils.equals(itemBaseInfo.m_itemcode,indexCode)){
                                snap.m_name = futureName;
                                snap.m_itemcode = futureCode;
                            }else if (TextUtils.equals(snap.m_itemcode,futureCode)){
                                snap.m_itemcode = indexCode;
                                snap.m_name = indexName;
                            }


                        }

                    }
                }
            }
        }
    }

    /**
     * Every row is added, even one too short for parseSnapIndex, which then contributes an empty
     * SnapIndex.
     */
    private void addSnapIndex(ArrayList<SnapIndex> snapIndexs, List<List<String>> a_arr) {
        for (int i = 0; i < a_arr.size(); i++) {
            List<String> list = a_arr.get(i);
            snapIndexs.add(parseSnapIndex(list));
        }
    }

    /**
     * Rows carry code, name and abbreviated name at indices 0 to 2; extra values are ignored.
     */
    private SnapIndex parseSnapIndex(List<String> list) {
        SnapIndex snapIndex = new SnapIndex();
        if (null != list && list.size() >= 3) {
            snapIndex.code = list.get(0);
            snapIndex.name = list.get(1);
            snapIndex.abbrname = list.get(2);
        }
        return snapIndex;
    }
    /**
     * 解析個股靜態數據
     *
     * @return
     */
    public ResponseReportAndOL parseRDSItemStaticData(ResponseReportAndOL responseReportAndOL, ResponseReportAndKLine responseReportAndKLine, RDSItemStaticResponse data) {
        // Fills base info and report from a static item reply and returns the same response object
        // in every case. Missing layers or a result other than 1 return early, after result and
        // msg have been recorded so callers can see the failure.
        if (data == null)
            return responseReportAndOL;
        RDSItemStaticResponse.StextBean stextBean = data.stext;
        if (stextBean == null)
            return responseReportAndOL;

        responseReportAndOL.m_result = stextBean.result;
        responseReportAndOL.m_msg = stextBean.msg;

        if (stextBean.result != 1) {
            return responseReportAndOL;
        }
        RDSItemStaticResponse.StextBean.DataBean dataBean = stextBean.data;

        if (dataBean == null)
            return responseReportAndOL;
        RDSItemStaticResponse.StextBean.DataBean.CommBean commBean = dataBean.comm;
        RDSItemStaticResponse.StextBean.DataBean.StockBean stockBean = dataBean.stock;
        RDSItemStaticResponse.StextBean.DataBean.StreetGoodsBean streetGoodsBean = dataBean.streetgoods;
        RDSItemStaticResponse.StextBean.DataBean.FundBean fundBean = dataBean.fund;
        ItemBaseInfo itemBaseInfo = responseReportAndOL.m_itemBaseInfo;
        String code = dataBean.code;
        // Code and type are set before any optional block, so base info and report agree on the
        // code even when every block is missing.
        itemBaseInfo.m_itemcode = code;
        itemBaseInfo.m_type = dataBean.type;
        ItemReport itemReport = responseReportAndOL.m_report;
        itemReport.stockCode = code;


        if (commBean != null) {
            if (!TextUtils.isEmpty(commBean.sszt)) {
                itemBaseInfo.status = JNumber.getInteger(commBean.sszt);
            }

            // A lot size of 0 is treated as absent and leaves m_lot unchanged.
            int lotsize = commBean.mssl;
            if (lotsize != 0)
                itemReport.m_lot = lotsize;
            //设置币种
            if (!TextUtils.isEmpty(commBean.jyhb)) {
                itemReport.jyhb = commBean.jyhb;
            }
        }
        //街货信息
        parseStaticStreetGood(itemReport, streetGoodsBean);
        // Street goods and fund blocks are applied before the stock block; each helper ignores a
        // null block.
        parseStaticFund(itemReport, fundBean);

        if (stockBean != null) {
            String date = stockBean.ssrq;
            // ssrq goes through Integer.parseInt, so an empty or non-numeric listing date throws
            // NumberFormatException out of this method.
            itemBaseInfo.m_listingdate = Integer.parseInt(date);

            // The K-line container gets the same base-info object, so later changes through either
            // reference are shared.
            responseReportAndKLine.m_itemBaseInfo = itemBaseInfo;


            //静态信息
            RDSItemStaticResponse.StextBean.DataBean.StockBean.MarkBean markBean = stockBean.mark;
            RDSItemStaticResponse.StextBean.DataBean.StockBean.AH ahBean = stockBean.ah;
            RDSItemStaticResponse.StextBean.DataBean.StockBean.HK hkBean = stockBean.hk;
            RDSItemStaticResponse.StextBean.DataBean.StockBean.US usBean = stockBean.us;

            RDSItemStaticResponse.StextBean.DataBean.StockBean.FinanceBean financeBean = stockBean.finance;
            RDSItemStaticResponse.StextBean.DataBean.StockBean.RelationBean relationBean = stockBean.relation;

            if (markBean != null) {
                itemReport.m_hgt = markBean.hgt;
                itemReport.m_sgt = markBean.sgt;
                itemReport.m_rzrq = markBean.rzrq;
                itemReport.m_gk = JNumber.getInteger(markBean.gk);
                itemReport.yspnx = JNumber.getInteger(markBean.yspnx);
                itemReport.yspwl = JNumber.getInteger(markBean.yspwl);
                itemReport.yspjnz = JNumber.getInteger(markBean.yspjnz);
            }

            //港股价差类型
            if (hkBean != null){
                itemBaseInfo.spreadtype=hkBean.spreadtype;
            }

            // AH pairs: snap is pointed at the paired listing, with its name and rate, and
            // isAhStock is set.
            if (ahBean != null) {
                responseReportAndOL.isAhStock = true;
                ItemBaseInfo snap = responseReportAndOL.snap;
                snap.m_itemcode = ahBean.code;
                snap.m_name = ahBean.name;
                float hkdcny = JNumber.parseFloat(ahBean.hkdcny);
                snap.hkdcny = hkdcny;
            }
            //交易所类型
            if (usBean != null) {
                itemReport.exchangetype = usBean.exchangetype;
            }
            //财务信息
            if (financeBean != null) {
                //每股收益
                if (!TextUtils.isEmpty(financeBean.ndmgsy)) {
                    itemReport.ndmgsy = financeBean.ndmgsy;

                }

                //流通股本
                if (!TextUtils.isEmpty(financeBean.ltgb)) {
                    // A zero or negative float share count keeps the previous ltgb.
                    double ltgb=JNumber.parseFloat(financeBean.ltgb);
                    if (ltgb>0){
                        itemReport.ltgb = financeBean.ltgb;
                    }
                }

                //总股本
                if (!TextUtils.isEmpty(financeBean.zgb)) {
                    itemReport.zgb = financeBean.zgb;
                }

                //股息ttm
                if (!TextUtils.isEmpty(financeBean.gxttm)) {
                    itemReport.gxttm = financeBean.gxttm;
                }

                //每股收益ttm
                if (!TextUtils.isEmpty(financeBean.mgsyttm)) {
                    itemReport.mgsyttm = financeBean.mgsyttm;
                }

                //每股净资产
                itemReport.mgjzc = financeBean.mgjzc;
                //股息
                itemReport.gx = financeBean.gx;
                itemReport.zzcsy = financeBean.zzcsy;
                itemReport.jzcsy = financeBean.jzcsy;

                // Derived figures are computed only when a finance block arrived, after all its
                // strings are set, using whatever price the report holds at that moment.
                calculateDynamicData(itemReport);
            }
            RDSItemStaticResponse.StextBean.DataBean.StockBean.AH ahBeanReal = stockBean.ah;
            // The AH block is read again to copy code, name and rate onto the report itself, where
            // calculatePremiumH reads hkdcny.
            if (ahBeanReal != null) {
                responseReportAndOL.isAhStock = true;
                itemReport.ahCode = ahBeanReal.code;
                itemReport.ahName = ahBeanReal.name;
                float hkdcny =JNumber.parseFloat(ahBeanReal.hkdcny);

                itemReport.hkdcny = hkdcny;
                itemReport.hkdcny = JNumber.getFloat(ahBeanReal.hkdcny);

            }
            //关联信息
            if (relationBean != null) {
                // The related index list, HK future, HK/US rates and dual-counter codes are each
                // set only when their sub-block exists. codermb is what calculatePremiumH compares
                // with the item's code.
                itemReport.jybindexlist = relationBean.jybindexlist;
                //关联期货信息
                RDSItemStaticResponse.StextBean.DataBean.StockBean.RelationBean.HkFutureBean hkFuture = relationBean.hkfuture;
                if (hkFuture != null) {
                    itemReport.hkfutureCode = hkFuture.code;
                    itemReport.hkfutureName = hkFuture.name;
                }

                //港股和美股关联汇率信息
                RDSItemStaticResponse.StextBean.DataBean.StockBean.RelationBean.HKUSBean hkUSBean = relationBean.hkus;
                if (hkUSBean != null) {
                    itemReport.hkus_Code = hkUSBean.code;
                    itemReport.hkus_Ratehk = JNumber.getFloat(hkUSBean.ratehk);
                    itemReport.hkus_Rateus = JNumber.getFloat(hkUSBean.rateus);
                }

                //双柜台代码
                RDSItemStaticResponse.StextBean.DataBean.StockBean.RelationBean.HKDualCounterBean hkDualCounterBean = relationBean.hkdualcounter;
                if (hkDualCounterBean != null) {
                    itemReport.codehk = hkDualCounterBean.codehk;
                    itemReport.codermb = hkDualCounterBean.codermb;
                }
            }
        }
        return responseReportAndOL;

    }

    /**
     * 收集基金关联数据
     *
     * @param m_itemReport
     * @param fundBean
     */
    private void parseStaticFund(ItemReport m_itemReport, RDSItemStaticResponse.StextBean.DataBean.FundBean fundBean) {
        // Fund scale, shares, net value, benchmark, expense ratio and asset style are copied as
        // sent, and only when the block exists.
        if (fundBean != null) {
            m_itemReport.zcgm = fundBean.zcgm;//规模
            m_itemReport.zfxl = fundBean.zfxl;//份额
            m_itemReport.dwjz = fundBean.dwjz;//单位净值
            m_itemReport.yjzr = fundBean.yjzr;//业绩基准
            m_itemReport.fyzb = fundBean.fyzb;//费用占比
            m_itemReport.zclb = fundBean.zclb;//资产风格
        }


    }

    /**
     * 解析街货静态数据
     *
     * @param m_itemReport
     * @param streetGoodsBean
     */
    private void parseStaticStreetGood(ItemReport m_itemReport, RDSItemStaticResponse.StextBean.DataBean.StreetGoodsBean streetGoodsBean) {
        // Copies warrant and CBBC terms onto the report; nothing changes when the block is null.
        if (streetGoodsBean != null) {
            RDSItemStaticResponse.StextBean.DataBean.StreetGoodsBean.LinkBean linkBean = streetGoodsBean.link;
            if (linkBean != null) {
                m_itemReport.streetGoodLinkCode = linkBean.code;
                m_itemReport.streetGoodLinkNameCode = linkBean.name;
            }
            //到期日
            m_itemReport.m_dq = streetGoodsBean.dqrq;
            //行使价
            m_itemReport.m_xsj = JNumber.parseFloat(streetGoodsBean.xsj);
            //敲出价（向上）
            m_itemReport.limited_price_up = JNumber.parseFloat(streetGoodsBean.xsj2);
            //敲入价（向下）
            m_itemReport.limited_price_down = JNumber.parseFloat(streetGoodsBean.xsj);

            // jhlb is written to both m_jhlb and jhlb.
            m_itemReport.m_rkgs = JNumber.getFloat(streetGoodsBean.rkgs);

            float callput = streetGoodsBean.jhlb;
            m_itemReport.m_jhlb = callput;
            //接合率
            m_itemReport.m_jhl = JNumber.getDouble(streetGoodsBean.jhl);
            //接合率类型
            m_itemReport.m_jhlx = JNumber.getInteger(streetGoodsBean.jhlx);
            //最后到期日期
            m_itemReport.m_dq = streetGoodsBean.dqrq;
            //最后交易日期
            m_itemReport.m_zhjyrq = streetGoodsBean.zhjyrq;
            //涡轮，认购认售
            m_itemReport.jhlb = callput;
            //牛熊证信息
            RDSItemStaticResponse.StextBean.DataBean.StreetGoodsBean.CbbcBean cbbcBean = streetGoodsBean.cbbc;
            // The cbbc recall price is set only when that sub-block exists.
            if (cbbcBean != null) {
                //收回价
                m_itemReport.m_shj = JNumber.parseFloat(cbbcBean.shj);
            }
        }


    }


}
