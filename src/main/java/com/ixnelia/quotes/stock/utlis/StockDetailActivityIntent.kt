/*
 * Builds the Intents that open the stock detail pager activity and the big chart screen, and picks
 * their launch flags. Each detail launcher packs its values into one nested Bundle, stored under
 * BUNDLE_STOCK_INFO, and then either starts the activity itself or hands off to
 * startStockDetailActivity. That router chooses flags from the kind of Context making the call.
 * gotoMainTabActivity returns to the main tab screen, but only in trade-book mode.
 */
package com.ixnelia.quotes.stock.utlis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.activity.RiskMagnifierActivity
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity
import unnamed.MarketQuoteHelper
import unnamed.MarketSpreadCache
import java.util.ArrayList

object StockDetailActivityIntent {
    const val INTENT_STOCKINFOS = "stockInfos"
    const val INTENT_CURPOSITION = "curPosition"
    const val INTENT_DARK_TYPE = "marketDarkType"
    const val ANALYSIS_TAG = "analysis_tag"
    const val DEFAULT_CHECK_TABNAME = "defaultCheckTabName"
    /**
     * Outer extra key. The position, stock list, tab name, analysis tag and dark type keys above
     * are written inside this nested Bundle, not as top-level Intent extras.
     */
    const val BUNDLE_STOCK_INFO = "stock_info"
    /**
     * Fully qualified class name. StockPageStarter uses it both to test whether the caller is the
     * big chart screen and to set the Intent's target class.
     */
    private const val BIG_CHART = "com.ixnelia.quotes.stock.activity.StockBigChartActivity"
    const val BUNDLE_AnPanType = "anPanType" //盘类型

    /**
     * Routing rule: a caller that is the risk magnifier or the big chart always gets CLEAR_TOP.
     * The pager itself gets CLEAR_TOP when isNeedKillStockPage is true, else NEW_TASK. Any other
     * Activity keeps the Intent's flags unchanged. A non-Activity context gets NEW_TASK, because
     * Android needs that flag to start an activity from outside an Activity.
     */
    private fun startStockDetailActivity(context: Context, intent: Intent, isNeedKillStockPage: Boolean) {
        if (context is RiskMagnifierActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        } else if (StockPageStarter.`is`(context, BIG_CHART)) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        } else if (context is StockDetailsViewPagerActivity) {
            if (isNeedKillStockPage) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            // Passing 0, 0 turns off the transition animation when the pager replaces itself
            // through CLEAR_TOP.
            if (isNeedKillStockPage)
                context.overridePendingTransition(0, 0)
        } else if (context is Activity) {
            context.startActivity(intent)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * startActivityMode replaces the whole flag set. NEW_TASK is not added here for a non-Activity
     * context, so the caller must include it in startActivityMode.
     */
    fun intentMe(context: Context, curPosition: Int, stockInfos: ArrayList<ItemBaseInfo>?, isNeedKillStockPage: Boolean, startActivityMode: Int) {
        val intent = Intent(context, StockDetailsViewPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(INTENT_CURPOSITION, curPosition)
        bundle.putParcelableArrayList(INTENT_STOCKINFOS, stockInfos)
        intent.putExtra(BUNDLE_STOCK_INFO, bundle)
        intent.flags = startActivityMode
        context.startActivity(intent)
    }

    /**
     * Adds NEW_TASK only when the context is not an Activity. An Activity caller sends the Intent
     * with its default flags.
     */
    fun intentMe(context: Context, curPosition: Int, defaultCheckTabName: String?, stockInfos: ArrayList<ItemBaseInfo>?) {
        val intent = Intent(context, StockDetailsViewPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(INTENT_CURPOSITION, curPosition)
        bundle.putString(DEFAULT_CHECK_TABNAME, defaultCheckTabName)
        bundle.putParcelableArrayList(INTENT_STOCKINFOS, stockInfos)
        intent.putExtra(BUNDLE_STOCK_INFO, bundle)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun intentMe(context: Context, curPosition: Int, defaultCheckTabName: String?, stockInfos: ArrayList<ItemBaseInfo>?, analysisTagType: Int) {
        val intent = Intent(context, StockDetailsViewPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(INTENT_CURPOSITION, curPosition)
        bundle.putString(DEFAULT_CHECK_TABNAME, defaultCheckTabName)
        bundle.putInt(ANALYSIS_TAG, analysisTagType)
        bundle.putParcelableArrayList(INTENT_STOCKINFOS, stockInfos)
        intent.putExtra(BUNDLE_STOCK_INFO, bundle)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // This adds to the flag set above. When the default tab equals the
        // market_yidong string, FLAG_ACTIVITY_CLEAR_TOP is also sent.
        if (TextUtils.equals(defaultCheckTabName, context.getString(R.string.market_yidong)))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)

    }

    /**
     * The flags are set to CLEAR_TOP alone, whatever kind of Context is passed.
     */
    fun intentMeClearTop(context: Context, curPosition: Int, stockInfos: ArrayList<ItemBaseInfo>?) {
        val intent = Intent(context, StockDetailsViewPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(INTENT_CURPOSITION, curPosition)
        bundle.putParcelableArrayList(INTENT_STOCKINFOS, stockInfos)
        intent.putExtra(BUNDLE_STOCK_INFO, bundle)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    /**
     * Wraps a single stock in a one-item list opened at position 0 and always asks for the
     * kill-self route. A null type is stored as an empty string.
     */
    fun intentMeKillMySelf(context: Context, name: String, code: String, type: String?, darkType: Int) {
        val arrayList = ArrayList<ItemBaseInfo>()
        val itemBaseInfo = ItemBaseInfo()
        itemBaseInfo.m_itemcode = code
        itemBaseInfo.m_name = name
        itemBaseInfo.m_type = type ?: ""
        arrayList.add(itemBaseInfo)
        intentMeWithKillSelfPage(context, 0, arrayList, true, darkType)
    }

    /**
     * Same as the overload below, but also stores darkType in the nested Bundle.
     */
    fun intentMeWithKillSelfPage(context: Context, curPosition: Int, stockInfos: ArrayList<ItemBaseInfo>?, isNeedKillStockPage: Boolean, darkType: Int) {
        val intent = Intent(context, StockDetailsViewPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(INTENT_CURPOSITION, curPosition)
        bundle.putInt(INTENT_DARK_TYPE, darkType)
        bundle.putParcelableArrayList(INTENT_STOCKINFOS, stockInfos)
        intent.putExtra(BUNDLE_STOCK_INFO, bundle)
        startStockDetailActivity(context, intent, isNeedKillStockPage)
    }

    /**
     * Leaves INTENT_DARK_TYPE out of the Bundle, so the receiver sees no dark type key.
     */
    fun intentMeWithKillSelfPage(context: Context, curPosition: Int, stockInfos: ArrayList<ItemBaseInfo>?, isNeedKillStockPage: Boolean) {
        val intent = Intent(context, StockDetailsViewPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(INTENT_CURPOSITION, curPosition)
        bundle.putParcelableArrayList(INTENT_STOCKINFOS, stockInfos)
        intent.putExtra(BUNDLE_STOCK_INFO, bundle)
        startStockDetailActivity(context, intent, isNeedKillStockPage)
    }

    /**
     * Sets the global spreadRequesting flag before launching. Unlike the detail launchers, it
     * writes its extras at the top level of the Intent rather than in a nested Bundle.
     */
    fun intentMeBigChartActivity(context: Context, mStockInfo: ItemBaseInfo?, mCurKLineType: String?, from: String?) {
        MarketSpreadCache.spreadRequesting = true
        val intent = StockPageStarter.setClass(Intent(), context, BIG_CHART) // StockBigChartActivity, by name until it is in the build
        // The cast picks the Parcelable overload of putExtra, and a null stock info passes through
        // as null.
        intent.putExtra("stockInfo", mStockInfo as android.os.Parcelable?)
        intent.putExtra("curKLineType", mCurKLineType)
        intent.putExtra("from", from)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (context !is Activity) {
            // Added on top of CLEAR_TOP, so a non-Activity caller sends both flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // The launch animation is suppressed only when the call comes from an Activity and from
        // equals MarketQuoteHelper.searchKey.
        if (TextUtils.equals(from, MarketQuoteHelper.searchKey) && context is Activity) {
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Does nothing unless isTradeBook is true. Otherwise it brings MainTabActivity forward with
     * CLEAR_TOP and SINGLE_TOP, which clears the activities above it and reuses the existing
     * instance, then finishes the calling Activity.
     */
    fun gotoMainTabActivity(context: Activity) {
        if (MarketApplication.isTradeBook()) {
            var intent = Intent(context, MainTabActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            context.finish()
        }
    }
}
