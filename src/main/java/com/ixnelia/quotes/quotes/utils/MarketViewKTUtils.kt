/*
 * Market-screen helpers for the quick-buy / dump-sell rank page (the "SHZP" lists) and related
 * quote views, kept in one singleton. Some helpers are pure conversions: trade times, money
 * strings with a trailing unit, dual-counter codes, option exchange codes and rank rows parsed
 * from positional string lists. Others open dialogs, web pages, activities or share screenshots.
 * The two volume helpers find the latest trade minute and write the sum for that minute to
 * TradeVolumeHolder.totalVolume, replacing the old value. The cell order and widths built in
 * getSHZPItemBeanList must match setSHZPHeaderTitles. The mutable fields at the end are
 * process-wide state that any caller can read or change.
 */
package com.ixnelia.quotes.quotes.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.BaseTableRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.bean.ShZPStockContentScrollItemBean
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity
import com.ixnelia.quotes.stock.activity.StockBrokerHoldDetailActivity
import com.ixnelia.quotes.stock.bean.MoneyDanWeiBean
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig

import java.util.Vector

import unnamed.DialogHelper
import unnamed.LoginNavigator
import unnamed.TradeVolumeHolder

object MarketViewKTUtils {

    /**
     * 免责声明dialog
     */
    fun showDisclaimerDialog(context: Context?, view: View?) {
        // A null context makes this a no-op; no dialog is shown.
        context?.run {
            DialogHelper.showMultilineDialog(context, toStr(R.string.saohuozapan_explain), toStr(R.string.shzp_tip_disclaimer), toStr(R.string.iamknow))
        }
    }

    /**
     * 跨天的成交时间减去24小时
     */
    fun dealWithOver24Time(item: TradeTick) {
        val time = item.m_time
        // The 240000 threshold treats m_time as an HHmmss integer, so a trade at 253015 becomes
        // 13015 (01:30:15 the next day). Values below it are left as they are, and the tick is
        // changed in place.
        if (time >= 240000) {
            item.m_time = time - 240000
        }
    }

    /**
     * Splits a money string at its first character that is neither a digit nor '.', returning the
     * numeric prefix and that single character as the unit. For example "12.5K" gives ("12.5",
     * "K"), and "300" gives ("300", ""). Any text after the unit character is dropped, and empty
     * input returns null. A leading '-' counts as the unit, so "-5" gives ("", "-").
     */
    fun deleteLastCn(s: String): MoneyDanWeiBean? {
        if (TextUtils.isEmpty(s)) {
            return null
        }
        // Starting at the length means "no unit found" unless the loop finds a breaking character.
        var lastCn = s.length
        for (index in s.indices) {
            val char = s[index]
            if (!char.isDigit()) {
                if (char != '.') {
                    lastCn = index
                    break
                }
            }
        }
        var strMoney = s
        var strCn = ""
        if (lastCn != strMoney.length) {
            strMoney = s.substring(0, lastCn)
            strCn = s.substring(lastCn, lastCn + 1)
        }
        return MoneyDanWeiBean(strMoney, strCn)
    }

    /**
     * 获取双柜台代码：人民币柜台代码转为港币柜台代码
     */
    fun getHKDualCounterCode(srcCode: String?): String? {
        // Maps only the one cached global item: if srcCode equals its RMB-counter code, the HK
        // code is returned. Any other input, including null or a missing cache, comes back
        // unchanged.
        val codeTemp = srcCode
        val globalItem = StockInfoCacheConfig.globalIemReport
        if (globalItem != null && TextUtils.equals(srcCode, globalItem.codermb)) {
            return globalItem.codehk
        }
        return codeTemp
    }

    fun getItemAnimation(): AlphaAnimation {
        // Fades from full opacity to 20% in 100 ms, plays once, and stays faded because fillAfter
        // is set.
        val animation = AlphaAnimation(1.0f, 0.2f)
        animation.duration = 100
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = 0
        //如果想使ImageView或TextView 在这个动画之后 保持动画状态，加上此属性。
        animation.fillAfter = true
        return animation
    }

    fun getJYSNameUSOption(charCode: String): String {
        // The map is rebuilt on every call. An unknown code such as "199" is returned as given,
        // not as an empty string.
        val map: MutableMap<String, String> = HashMap()
        map["101"] = "AMEX"
        map["102"] = "BOX"
        map["103"] = "CBOE"
        map["104"] = "EMERALD"
        map["105"] = "EDGX"
        map["106"] = "GEMX"
        map["107"] = "ISE"
        map["108"] = "MRX"
        map["109"] = "MIAX"
        map["110"] = "NYSE"
        map["111"] = "PEARL"
        map["112"] = "NASD"
        map["113"] = "BX"
        map["114"] = "MEMX"
        map["115"] = "C2"
        map["116"] = "PHLX"
        map["117"] = "BATS"
        val jysName = map[charCode]
        return  jysName ?: charCode
    }


    /**
     * Each inner list is one rank row of positional string fields. Every row is stamped with the
     * response's shared date, time and total. A null list gives an empty result.
     */
    fun getSHZPItemBeanList(list: List<List<String>>?, data: RDSMarketSHZPResponse.Stext.Data, mShzpType: Int, isStock: Boolean): ArrayList<MarketSHZPRankItem> {
        val mListTemp = ArrayList<MarketSHZPRankItem>()
        list?.withIndex()?.forEach {
            val item = it.value
            val rankItem = MarketSHZPRankItem()
            rankItem.run {
                //表格行数据
                date = data.date
                time = data.time
                total = data.total
                this.isStock = isStock
                shzpType = mShzpType

                // Positions: 0 code, 1 name, 2 count, 3 shares, 4 amount, 5 average price for
                // stocks or price otherwise, 6 zdf. Position 9, when present, overwrites avgPrice.
                // Positions 7 and 8 are ignored, and numbers that fail to parse become null.
                item.forEachIndexed { itemIndex, itemValue ->
                    when (itemIndex) {
                        0 -> code = itemValue
                        1 -> name = itemValue
                        2 -> count = itemValue
                        3 -> shares = itemValue
                        4 -> amount = itemValue
                        5 -> {
                            if (isStock) {
                                avgPrice = itemValue.toFloatOrNull()
                            } else {
                                price = itemValue.toFloatOrNull()
                            }
                        }
                        6 -> zdf = itemValue.toFloatOrNull()
                        9 -> avgPrice = itemValue.toFloatOrNull()
                    }
                    //表格行详情，内容部分-滚动部分
                    val cellContainers = ArrayList<IBaseTableViewMoveItemContentEntity>()
                    // Missing or non-numeric shares and amount are formatted as 0.
                    val volumeVol = JNumber.volumeFormatChina(rankItem.shares.toDoubleOrNull() ?: 0.0, true)
                    val bigTradePrice = JNumber.volumeFormatChina(rankItem.amount.toDoubleOrNull() ?: 0.0,true)
                    // Non-stock rows get an empty scroll-cell list. Stock cells go in the order
                    // shares, amount, average price, count, at 100, 83, 73 and 75 dp, matching the
                    // header columns in setSHZPHeaderTitles.
                    if (isStock) {
                        cellContainers.add(ShZPStockContentScrollItemBean(volumeVol, widthDp = 100.getDp()))
                        cellContainers.add(ShZPStockContentScrollItemBean(bigTradePrice, widthDp = 83.getDp()))
                        //均价
                        val format = ReportBase.formatPrice(rankItem.code, rankItem.avgPrice ?: 0f)
                        cellContainers.add(ShZPStockContentScrollItemBean(format, widthDp = 73.getDp()))
                        //次数
                        cellContainers.add(ShZPStockContentScrollItemBean(rankItem.count, widthDp = 75.getDp()))
                    }
                    childItemList = cellContainers
                }
            }
            mListTemp.add(rankItem)
        }
        return mListTemp
    }

    /**
     * A null item gives the localized "update" prefix followed by "--".
     */
    fun getSHZPUpdateString(marketSHZPRankItem: MarketSHZPRankItem?) =
            "${BaseApplication.context_language.getString(R.string.geng_xin)}${marketSHZPRankItem?.run { getSHZPUpdateTime(this) } ?: "--"}"

    fun getSHZPUpdateTime(marketSHZPRankItem: MarketSHZPRankItem) =
            "${JDate.getFormatDate(marketSHZPRankItem.date, "MM/dd")}${JDate.getFormatTime(marketSHZPRankItem.time, " HH:mm")}"

    /**
     * The numeric part is passed through keepTwoDecimal and the unit character is re-appended.
     * Empty input gives "--", and any exception returns the input unchanged.
     */
    fun getTwoDecimalMoneyValue(money: String): String {
        try {
            val stockdwBean = deleteLastCn(money)
            return stockdwBean?.run {
                "${JNumber.keepTwoDecimal(stockdwBean.money)}${stockdwBean.danwei}"
            } ?: "--"
        } catch (e: Exception) {
            e.printStackTrace()
            return money
        }
    }


    /**
     * 打开权益披露H5
     */
    fun gotoQuanYiPiLuH5(mStockCode: String, mContext: Context) {
        // The URL is built right away, but the web page is opened only from the block passed to
        // LoginNavigator.runAfterLogin.
        val url = BaseRouteConfig.getPrimarySecondaryAnalysisUrl(mStockCode,1)
        LoginNavigator.runAfterLogin(mContext) {
            BaseRouteService.WebViewActivityIntentMe(mContext, url)
        }
    }

    /**
     * 卖空数据H5打开
     */
    fun gotoShortSellingH5() {
        var hotLocateUrl = ServerManager.getInstance().getFinalCouldH5Server()
        // Ensures exactly one separator before the fixed path, whether or not the configured
        // server ends in '/'.
        if (!hotLocateUrl.endsWith("/")) {
            hotLocateUrl += "/"
        }
        BaseRouteConfig.startWebViewActivity("${hotLocateUrl}yellowPages/shortSelling?hideNavBar=1", "")
    }

    fun onStockShzpItemClick(context: Context, currentTongJiType: Int, itemBaseInfo: ItemBaseInfo, it: MarketSHZPRankItem) {
        // 统计类型1：经纪商
        if (currentTongJiType == 1) {
            MarketActivityStartUtils.startBrokerWatchStrengthenActivity(context, it.name, it.code)
        } else {
            StockBrokerHoldDetailActivity.intentMe(context, itemBaseInfo, it.code, it.name)
        }
    }

    fun setCurrentHeaderName(baseTableRecycleView: BaseTableRecycleView, currentTongJiType: Int) {
        // Uses the same 1-versus-anything-else split as onStockShzpItemClick, so header labels and
        // click targets stay consistent.
        if (currentTongJiType == 1) {
            baseTableRecycleView.setFistColumnHeaderName(toStr(R.string.broker_code_xiegang_name))
        } else {
            baseTableRecycleView.setFistColumnHeaderName(toStr(R.string.mingcheng))
        }
    }


    /**
     * Column order and widths here must stay aligned with the cells built in getSHZPItemBeanList;
     * reordering one without the other shifts the values under the wrong headers.
     */
    fun setSHZPHeaderTitles(): ArrayList<IBaseTableViewHeaderItemEntity> {
        return arrayListOf<IBaseTableViewHeaderItemEntity>(
                //滚动列表的表头：股数、金额、均价、次数
                ShZPStockHeaderTitleEntity(toStr(R.string.gushu),
                        true,
                        true,
                        0,
                        34,
                        100.getDp()),
                ShZPStockHeaderTitleEntity(toStr(R.string.ark_jine),
                        true,
                        sortType = 35,
                        widthDp = 83.getDp()),
                ShZPStockHeaderTitleEntity(toStr(R.string.jun_jia_only),
                        true,
                        sortType = 38,
                        widthDp = 73.getDp()),

                ShZPStockHeaderTitleEntity(toStr(R.string.cishu),
                        true,
                        sortType = 33,
                        widthDp = 75.getDp())
        )
    }


    /**
     * 统计最新一分钟内的成交量
     */
    fun setTotalVol(tradeTickList: Vector<TradeTick>) {
        // Resetting first means an empty list leaves the total at 0.
        TradeVolumeHolder.totalVolume = 0.0
        var latestItem: TradeTick? = null
        for( t in tradeTickList){
            // The strict '<' keeps the first of several ticks that share the latest time.
            if(latestItem == null || latestItem.m_time < t.m_time){
                latestItem = t
            }
        }
        // Dropping the last two digits of HHmmss gives an HHmm minute key. For example, a latest
        // tick at 93512 gives 935, so ticks from 93500 to 93559 are summed.
        val filterTimeOne = (latestItem?.m_time ?: 0) / 100
        val filterArray = ArrayList<TradeTick>()
        tradeTickList?.forEach {
            if(filterTrick(it, filterTimeOne)) {
                filterArray.add(it)
            }
        }
        var sum: Double = 0.0

        for(item in filterArray) {
            sum += item.m_vol.toDouble()
        }
        TradeVolumeHolder.totalVolume = sum
        LogUtils.d("setTotalVol:  $sum")
    }
    //成交时间是否与最新一笔在同一分钟
    private fun filterTrick(it: TradeTick, latestTimeOne: Int): Boolean {
        val trickTypeString = it.m_tradeType.toString()
        return it.m_time / 100 == latestTimeOne
    }

    /**
     * Works like setTotalVol but for pushed ticks: it uses time and nShare and writes no log.
     */
    fun setTotalVolForFullTick(tradeTickList: List<com.evdevan.comm.service.reportService.stockdata.StPushTradeTick>) {
        TradeVolumeHolder.totalVolume = 0.0
        var latestItem: com.evdevan.comm.service.reportService.stockdata.StPushTradeTick? = null
        for( t in tradeTickList){
            if(latestItem == null || latestItem.time < t.time){
                latestItem = t
            }
        }
        // Same grouping as setTotalVol: time with its last two decimal digits removed.
        val filterTimeOne = (latestItem?.time ?: 0) / 100
        val filterArray = ArrayList<com.evdevan.comm.service.reportService.stockdata.StPushTradeTick>()
        tradeTickList?.forEach {
            if(it.time / 100 == filterTimeOne) {
                filterArray.add(it)
            }
        }
        // The sum is kept as Int and converted only at the end, so totals above Int.MAX_VALUE
        // would wrap before reaching totalVolume.
        var sum: Int = 0

        for(item in filterArray) {
            sum += item.nShare
        }
        TradeVolumeHolder.totalVolume = sum.toDouble()
    }


    /**
     * The view is captured as a bitmap at call time and then handed to ShareUtils. With a null
     * activity nothing is shared, and onFinish is never invoked.
     */
    fun share(shareView: View, activity: Activity?, titleText: String, subTitle: String = "", onFinish: () -> Unit) {
            activity?.let {
                val sp = ShareParam()
                sp.orgBitmap = JImageUtil.getCanvasShotView(shareView)
                ShareUtils.shareBitmap(sp, titleText, subTitle, activity, onFinish)
            }
    }

    fun showSHZPTipDialog(imageView: ImageView, context: Context?) {
        // The context is captured when the listener is set, and each click opens the disclaimer
        // dialog with it.
        imageView.setOnClickListener { view: View? ->  showDisclaimerDialog(context, view) }
    }
    fun startStockMainActivityForSHZPType(context: Context?, code: String, name: String) {
        // The third ItemBaseInfo argument is empty. The page origin is tagged "shzp_rank" before
        // the stock detail screen opens.
        val itemReport = ItemBaseInfo(code, name, "")
        itemReport.m_pageComeFrom = "shzp_rank"
        MarketActivityStartUtils.startStockDetailActivity(context, itemReport)
    }

    /** 扫货砸盘当前类型*/
    var SHZP_Current_Type: Int = 0

    /** 扫货砸盘当前统计类型*/
    var SHZP_Current_TongJiType: Int = 0


    //未上市
    const val Spac_Progress_WeiShangShi = 0
    //上市后
    const val Spac_Progress_ShangShiHou = 1
    //公告后
    const val Spac_Progress_GongGaoHou = 2
    //并购后
    const val Spac_Progress_BingGouHou = 3
    //清算后
    const val Spac_Progress_QingSuanHou = 4
    //1为投向
    const val Spac_Progress_IntentType_TouXiang = 1

    /** 现价的key*/
    var KEY_NowPrice = "price"
}
