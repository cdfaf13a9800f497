/*
 * Holds shared constants for stock types, chart keys, K-line periods and minute intervals, plus
 * static helpers that read and write chart preferences. Period strings map to integer codes
 * through the klineTypeWapper table, which a static block fills once. The chart style and
 * long-press display mode are stored per user through JYB_User, while the cost-price and
 * current-price line switches are read from JPreferences. Each getter falls back to a default when
 * nothing is stored.
 */
package com.evdevan.comm.mapper;

import android.content.Context;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import java.util.concurrent.ConcurrentHashMap;

public class StockTypeMapper {

    public static final int STOCK_TYPE_HSI = 0x01;

    /**
     * 沪深A股类型
     */
    public static final int STOCK_TYPE_HSA = 0x02;

    /**
     * HKI and HKA are written in decimal while their neighbours use hex, but the stock type values
     * still cover 1 to 14 with no gaps.
     */
    public static final int STOCK_TYPE_HKI = 3;

    public static final int STOCK_TYPE_HKA = 4;

    /**
     * 香港轮证类型
     */
    public static final int STOCK_TYPE_HKW = 0x05;

    public static final int STOCK_TYPE_HKN = 0x06;

    /**
     * 美股指数类型
     */
    public static final int STOCK_TYPE_USI = 0x07;

    /**
     * 美股类型
     */
    public static final int STOCK_TYPE_USA = 0x08;

    public static final int STOCK_TYPE_SB = 9;

    /**
     * 期货
     */
    public static final int STOCK_TYPE_GF = 10;

    /**
     * 港股类型 期货
     */
    public static final int STOCK_TYPE_HKF = 11;

    public static final int STOCK_TYPE_JNZ = 13;

    /**
     * 科创板
     */
    public static final int STOCK_TYPE_KECHUANG = 14;

    /**
     * 黄金类型
     */
    public static final int STOCK_TYPE_GC = 12;
    /**
     * 美股期权
     */
    public static final int STOCK_TYPE_USA_OPTION = 101;

    /**
     * 美股OTC
     */
    public static final int STOCK_TYPE_USA_OTC = 81;

    public static final String XIANJIA = "xianjia";
    public static final String CHENGBEN = "chengben";
    public static final String DUOKONG = "duoKong";
    public static final String PANQIAN = "panqian";
    public static final String QUEKOU = "quekou";

    /**
     * LONGPRESSTYPE has the same value as XIANJIA, so the two cannot be told apart by value.
     */
    public static final String LONGPRESSTYPE = "xianjia";

    public static final String CHARTTYPE = "charttype";


    /**
     * 101 is also the value of STOCK_TYPE_USA_OPTION; the two constants only coincide in number.
     */
    public static final int KLINE_TYPE_USAllOL = 101;//美股盘中盘前盘后夜盘四色图

    /**
     * These four codes run from 0 to 3 and do not overlap the combined code 101 above.
     */
    public static final int KLINE_TYPE_USPanZhongOL = 0;
    public static final int KLINE_TYPE_USPanQianOL = 1;
    public static final int KLINE_TYPE_USPanHouOL = 2;
    public static final int KLINE_TYPE_USNightOL = 3;

    /**
     * 日K
     */
    public static final String KLINE_TYPE_RK = "day";
    /**
     * 3日K
     */
    public static final String KLINE_TYPE_3RK = "3day";
    /**
     * 周K
     */
    public static final String KLINE_TYPE_ZK = "week";
    /**
     * 月K
     */
    public static final String KLINE_TYPE_YK = "month";

    public static final String KLINE_TYPE_MINUTE = "minute";

    public static final String KLINE_TYPE_FS = "ol";
    /**
     * 多日
     */
    public static final String KLINE_TYPE_5_FS = "5_ol";

    /**
     * 交易详情
     */
    public static final String KLINE_TYPE_TRADE_DETAIL = "trade_detail";


    /**
     * 1分钟
     */
    public static final int STOCK_MINTUE_ONE= 0x01;

    /**
     * 5分钟
     */
    public static final int STOCK_MINTUE_FIVE = 0x05;
    /**
     * 15分钟
     */
    public static final int STOCK_MINTUE_FIFTEEN= 0x0f;
    /**
     * 30分钟
     */
    public static final int STOCK_MINTUE_THIRTY = 0x1e;
    /**
     * 60分钟
     */
    public static final int STOCK_MINTUE_SIXTY = 0x3c;

    /**
     * Maps period strings to integer codes: day to 3, 3day to 100, week to 4 and month to 5.
     * Minute, ol, 5_ol and trade_detail have no entry, so get returns null for them, and unboxing
     * that null into an int throws.
     */
    public static final ConcurrentHashMap<String, Integer> klineTypeWapper = new ConcurrentHashMap<String, Integer>();
    static {
        klineTypeWapper.put(KLINE_TYPE_RK, 3);
        klineTypeWapper.put(KLINE_TYPE_3RK, 100);
        klineTypeWapper.put(KLINE_TYPE_ZK, 4);
        klineTypeWapper.put(KLINE_TYPE_YK, 5);
    }

    /**
     * 判断是否需要显示成本价格线
     */
    public static boolean isShowCostPriceLine(Context context){
        // Returns true when nothing has been stored under this key, so the cost-price line is
        // shown by default. This flag lives in JPreferences, not in the JYB_User store used below.
        return  JPreferences.getInstance(context).getBoolean("flag_select_kline_chengben_status", true);
    }


    /**
     * 判断是否需要显示现价线
     */
    public static boolean isShowNowPriceLine(Context context){
        // Like the cost-price flag, this defaults to true when the key has never been written.
        return JPreferences.getInstance(context).getBoolean("flag_select_kline_xianjia_status", true);
    }

    public static int getKLineType(Context context) {
        // The default depends on BaseConfig.isIxneLia8(): mountain (1) when true, candle (2)
        // otherwise. A value stored by setKLineType overrides either default.
        if (BaseConfig.isIxneLia8()) {
            return JYB_User.getInstance(context).getInt("chart_mountain_type", KLINE_TYPE_MOUNTAIN);
        }
        return JYB_User.getInstance(context).getInt("chart_mountain_type", KLINE_TYPE_CANDLE);
    }

    /**
     * Declared after getKLineType, but as compile-time constants they can still be used there.
     */
    public static final int KLINE_TYPE_MOUNTAIN = 1; // 山峰图
    public static final int KLINE_TYPE_CANDLE = 2; // K线蜡烛图

    /**
     * K线长按类型
     */
    public static final int KLINE_LONG_PRESS_TYPE_TOPLAYER = 1; // 结果显示在顶层
    public static final int KLINE_LONG_PRESS_TYPE_DIALOG = 2; // 结果用dialog显示

    /**
     * Writes the same chart_mountain_type key that getKLineType reads, so a stored value replaces
     * the config-dependent default. The value is not checked against 1 or 2.
     */
    public static void setKLineType(Context context,int type){
        JYB_User.getInstance(context).setInt("chart_mountain_type", type);
    }

    public static void setKLineLongPressType(Context context,int type){
        JYB_User.getInstance(context).setInt("SP_CHART_KLINE_LONGPRESS_TYPE_KEY", type);
    }

    /**
     * Returns KLINE_LONG_PRESS_TYPE_DIALOG (2) until setKLineLongPressType stores another value
     * under the same key.
     */
    public static int getKlineLongPressType(Context context) {

        return JYB_User.getInstance(context).getInt("SP_CHART_KLINE_LONGPRESS_TYPE_KEY", KLINE_LONG_PRESS_TYPE_DIALOG);
    }
}
