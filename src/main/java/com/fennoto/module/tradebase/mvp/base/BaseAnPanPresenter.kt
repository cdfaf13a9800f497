/*
 * Declares the AnPan contract as an abstract ResponseHandler; it holds no state or logic of its
 * own. Its methods classify an OrderInfoResp or a stock and market pair as AnPan (general, TGM,
 * HuiLi, FuTu), report which AnPan trading is supported, convert stock codes between the JYB, CMS
 * and no-prefix forms, resolve the market from a Bundle, and supply tip text. Each code conversion
 * returns a non-null String, so an implementation must return some code even for input it cannot
 * match.
 */
package com.fennoto.module.tradebase.mvp.base

import android.content.Context
import android.os.Bundle

import com.fennoto.module.dataservice.socket.response.OrderInfoResp

import unnamed.DataCallBack
import unnamed.ResponseHandler

/**
 * None of the members below has a body, so a subclass must implement every one.
 */
abstract class BaseAnPanPresenter : ResponseHandler() {
    /**
     * 判断订单是不是闇盘订单
     */
    abstract fun isAnPanOrder(orderInfo: OrderInfoResp): Boolean

    /**
     * 获取支持的交易类型
     */
    abstract fun getSupportTradeType(): Array<Array<String>>

    /**
     * 获取闇盘的股票代码
     */
    abstract fun getJYBAnPanStockCode(mStockCode_cms: String, marketCode_cms: String): String

    /**
     * 获取非闇盘的股票代码
     */
    abstract fun getJYBStockCodeNoAnPan(stockCode_jyb: String?, marketCode_cms: String?): String

    /**
     * 是否支持该市场下的交易类型
     */
    abstract fun isSupportTradeType(marketCode: String, tradeType: String): Boolean

    /**
     * 是否支持TGM闇盘的交易
     */
    abstract fun isSupportTGMTrade(): Boolean

    /**
     * 是否TGM闇盘的委托
     */
    abstract fun isTGMAnPanOrder(orderInfo: OrderInfoResp): Boolean

    /**
     * 是否支持该券商闇盘的交易
     */
    abstract fun isSupportHuiLiTrade(): Boolean

    /**
     * 是否该券商闇盘的委托
     */
    abstract fun isHuiLiAnPanOrder(orderInfo: OrderInfoResp): Boolean

    /**
     * 是否该券商闇盘的委托
     */
    abstract fun isFuTuAnPanOrder(orderInfo: OrderInfoResp): Boolean

    /**
     * 是否支持该券商闇盘的交易
     */
    abstract fun isSupportFuTuTrade(): Boolean

    /**
     * 是否支持闇盘的交易
     */
    abstract fun isSupportAnPanTrade(): Boolean

    /**
     * 是否独立闇盘
     */
    abstract fun isAloneAnPan(): Boolean

    /**
     * 是否是闇盘股票
     */
    abstract fun isAnPanStock(stockCode_cms: String?, marketCode_cms: String?): Boolean

    /**
     * 是否该券商的闇盘股票
     */
    abstract fun isFuTuAnPanStock(stockCode_cms: String, marketCode: String): Boolean

    /**
     * 是否该券商的闇盘股票
     */
    abstract fun isHuiLiAnPanStock(stockCode_cms: String, marketCode: String): Boolean

    /**
     * 是否TGM的闇盘股票
     */
    abstract fun isTGMAnPanStock(stockCode_cms: String, marketCode: String): Boolean

    /**
     * 是否需要展示闇盘市场
     */
    abstract fun showAnPanMarket(): Boolean

    /**
     * 根据JYB股票代码获取CMS股票代码
     */
    abstract fun getCMSStockCodeByJyb(stockCode_jyb: String): String

    /**
     * 根据无前缀的股票代码获取CMS股票代码
     */
    abstract fun getCMSStockCodeByNoPreFix(stockCode_NoPrefixjyb: String): String

    /**
     * 根据订单获取JYB股票代码
     */
    abstract fun getStockCodeJybByOrderInfo(orderInfo_cms: OrderInfoResp): String

    /**
     * 处理闇盘交易的市场代码
     */
    abstract fun handleAnPanMarketCode(bundle: Bundle, mMarketCode: String, currentSelectMarket: String?): String

    /**
     * 处理闇盘交易选择的市场
     */
    abstract fun handleAnPanSelectMarket(bundle: Bundle, marketCode: String, currentSelectMarket: String?): String

    /**
     * Builds tip text from an anPanPowerType value; the result is non-null, so an implementation
     * always returns a string.
     */
    abstract fun showAnPanTipsByAssets(anPanPowerType: String): String

    /**
     * Takes no input, so the tip can depend only on the implementation's own state.
     */
    abstract fun showAnPanTipsByOverview(): String

    /**
     * The nullable result, like getAnPanOrderTips, lets an implementation give no tip for a stock
     * and market pair, so callers must check for null.
     */
    abstract fun showAnPanTipsByOrder(mStockCode_cms: String, mMarketCode: String): String?

    abstract fun getAnPanOrderTips(): String?

    abstract fun isQueryDark(mktType: String): Boolean

    /**
     * Decides from a trade type and market code whether a tip is due, separately from building the
     * tip text.
     */
    abstract fun isNeedShowAnPanTips(tradeType: String, marketCode: String): Boolean

    /**
     * mBundle is nullable, so implementations must cope without one; besides the Boolean result,
     * the stock code is handed to callBack when the user declines.
     */
    abstract fun showUnSupportAnPanTip(context: Context, mBundle: Bundle, marketCode: String, stockCode_cms: String, callBack: DataCallBack<String>?) : Boolean

    //刷新用户当天的闇盘股票列表
    abstract fun requestTodayDarkList()
}
