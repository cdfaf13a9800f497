/*
 * Builds the entries of a stock page's "more" bottom menu from feature flags and settings, then
 * shows them as a Compose popup. setConfigData must run before showAddSuccessPop, because the
 * click handlers read the lateinit context and mStockInfo it assigns. The integer id of each entry
 * is the type that handleMoreAction dispatches on. Each id leads to a listener callback, a web
 * page opened only after login, or a watch-list grouping event posted on EventBus. The shared
 * showPop flag drives visibility: showing sets it true, and every click or dismissal sets it
 * false.
 */
package com.ixnelia.quotes.stock.viewholder.report

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.eventbusevent.OnShowWatchListGroupDialogIntentEvent
import com.velverio.market.util.toStr
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.view.popwin.StockMorePopWindowCompose
import org.greenrobot.eventbus.EventBus
import unnamed.H5UrlBuilder
import unnamed.LoginNavigator
import unnamed.MarketQuoteHelper
import unnamed.MoreWindowListener

/**
 * The constructor's context argument is not stored; the context property is assigned only by
 * setConfigData, and rootView is used only to find the Compose host.
 */
class StockBottomMoreWindowViewHolder(context: Context, rootView: View) {
    lateinit var context: Context
    /**
     * If the layout lacks this id, the field is null, so showAddSuccessPop draws nothing and the
     * inset lookup returns 0.
     */
    private val composeView: ComposeView? = rootView.findViewById(R.id.composeView_moreWindow)
    /**
     * Compose state shared between the holder and the popup; the composable keys its local copy on
     * this value, so setting it false removes the popup.
     */
    private val showPop = mutableStateOf(true)

    private var mIsSGT = false
    /**
     * Order of insertion is the display order, and each bean's first argument is the click type
     * handled in handleMoreAction.
     */
    var girdList = ArrayList<StockBottomMoreBean>()
    lateinit var mStockInfo: ItemBaseInfo

    private var isShowFXFDJ = false //是否显示风险放大镜
    private var isHaveEnterprise = false //是否有企业号
    var isShare = false
    /**
     * Only the "notice" and "comment" keys are read, by setConfigData.
     */
    private var moreSettingMap: HashMap<String, Boolean> = HashMap()

    fun setConfigData(
        context: Context,
        isShare: Boolean,
        isSGT: Boolean,
        isShowFXFDJ: Boolean,
        isHaveEnterprise: Boolean,
        mStockAndMarketType: Int,
        mStockInfo: ItemBaseInfo,
        moreSettingMap: HashMap<String, Boolean>
    ) {
        mIsSGT = isSGT
        this.isShare = isShare
        this.isShowFXFDJ = isShowFXFDJ
        this.isHaveEnterprise = isHaveEnterprise
        this.context = context
        this.mStockInfo = mStockInfo
        this.moreSettingMap = moreSettingMap

        // A missing key gives null, which the later `== true` checks treat the same as false.
        val showRemindIcon = moreSettingMap["notice"]
        val showCommentIcon = moreSettingMap["comment"]

        // Because of this guard, later calls still overwrite the fields above but leave the
        // entries from the first call unchanged.
        if (girdList.isNotEmpty()) {
            //以免多次点击，重复添加！！！
            return
        }
        val girdList = girdList
        // Share entry (type 1) needs both the resource flag and the enterprise flag.
        if (context.resources.getBoolean(R.bool.is_show_qiyehao) && isHaveEnterprise) {
            //企业号
            girdList.add(
                StockBottomMoreBean(
                    1,
                    toStr(R.string.share),
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stockmain_bottom_shareicon_night else R.drawable.stockmain_bottom_shareicon
                )
            )
        }

        // 是不是 港股通港股
        if (MarketQuoteHelper.hasGgzdUrl(mIsSGT) && ReportBase.isHK(mStockInfo.m_itemcode)) {
            // The entry (type 2) is added only for Hong Kong codes, when the URL check passes and
            // the trade-book mode is on.
            if (MarketApplication.isTradeBook()) {
                girdList.add(
                    StockBottomMoreBean(
                        2,
                        toStr(R.string.market_ggzd),
                        if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stockmain_bottom_more_zg_icon_night else R.drawable.stockmain_bottom_more_zg_icon
                    )
                )
            }
        }

        // 风险放大镜
        if (isShowFXFDJ && MarketApplication.isTradeBook() && mStockAndMarketType == 4) {
            // Risk entry (type 3) also requires the market type argument to equal 4; any other
            // value skips it.
            girdList.add(
                StockBottomMoreBean(
                    3,
                    toStr(R.string.fengxianfangdajing),
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stockmain_bottom_risk_null_night else R.drawable.stockmain_bottom_risk_null
                )
            )
        }
        // Comment entry is type 4; null or false in the map hides it.
        if (showCommentIcon == true) {
            girdList.add(
                StockBottomMoreBean(
                    4,
                    toStr(R.string.news_comment),
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stockmain_bottom_comment_icon_night else R.drawable.stockmain_bottom_comment_icon
                )
            )
        }
        // Remind entry is type 5.
        if (showRemindIcon == true) {
            //行情提醒
            girdList.add(
                StockBottomMoreBean(
                    5,
                    toStr(R.string.market_remind),
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.stockmain_bottom_set_remind_icon_night else R.drawable.stockmain_bottom_set_remind_icon
                )
            )
        }
        if (!ReportBase.isUSOption(mStockInfo)) {//美股期权 不显示备注
            // Remark entry is type 6, whose click is gated by login.
            girdList.add(
                StockBottomMoreBean(
                    6,
                    toStr(R.string.remark),
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.tockmain_bottom_remarks_icon_night else R.drawable.tockmain_bottom_remarks_icon
                )
            )
        }
        // Grouping entry (type 7) is added unconditionally, so after a first call the list is
        // never empty.
        girdList.add(
            StockBottomMoreBean(
                7,
                toStr(R.string.fenzu),
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.tockmain_bottom_grouping_icon_night else R.drawable.tockmain_bottom_grouping_icon
            )
        )
    }

    /**
     * Resets the flag to true before setting content, so a popup hidden by an earlier click can be
     * shown again.
     */
    fun showAddSuccessPop(mItemReport: ItemReport?, actionListener: MoreWindowListener) {
        showPop.value = true
        composeView?.setContentWithLife {
            composeMorePop(this@StockBottomMoreWindowViewHolder, actionListener, mItemReport)
        }
    }

    @Composable
    private fun composeMorePop(holder: StockBottomMoreWindowViewHolder, actionListener: MoreWindowListener, mItemReport: ItemReport?) {
        // The inset is in pixels; converting with the current density gives the dp padding that
        // keeps the menu above the navigation bar.
        val bottomPadding = with(LocalDensity.current) {
            holder.getNavigationBarBottomInset().toDp()
        }

        // When the holder flag changes, this remember key changes, and the local state is
        // recreated with the new value; hidePop flips it false and the popup leaves the
        // composition.
        val showPop = remember(holder.showPop.value) { mutableStateOf(holder.showPop.value) }

        if (showPop.value) {
            StockMorePopWindowCompose(
                holder.girdList,
                bottomPadding,
                function = { hidePop(holder) },
                onItemClick = { type ->
                    handleMoreAction(actionListener, holder, mItemReport, type)
                }
            )
        }
    }

    /**
     * Fallback order: live navigation-bar insets first, then 0 if the config says there is no bar,
     * then the system dimension resource.
     */
    private fun getNavigationBarBottomInset(): Int {
        val composeViewGet = composeView ?: return 0
        val rootInsets = ViewCompat.getRootWindowInsets(composeViewGet)
        val bottomInset = rootInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        if (bottomInset > 0) {
            return bottomInset
        }

        if (!BaseConfig.isHasNavigationBar) {
            return 0
        }

        // getIdentifier returns 0 when the resource is absent, which the check below turns into a
        // 0 inset.
        val resourceId = composeViewGet.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            composeViewGet.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    companion object {
        private fun hidePop(holder: StockBottomMoreWindowViewHolder) {
            holder.showPop.value = false
        }

        private fun handleMoreAction(
            actionListener: MoreWindowListener,
            holder: StockBottomMoreWindowViewHolder,
            mItemReport: ItemReport?,
            type: Int
        ) {
            // Types match the bean ids added in setConfigData; an unmatched type does nothing here
            // but still hides the popup.
            when (type) {
                1 -> {
                    actionListener.onShareClick()
                }
                2 -> {
                    actionListener.onGgzdClick()
                }
                3 -> {
                    actionListener.onRiskClick()
                }
                4 -> {
                    actionListener.onCommentClick()
                }
                5 -> {
                    actionListener.onRemindClick()
                }
                6 -> {
                    // The remark page is opened through the login helper, with the holder's
                    // context from setConfigData.
                    LoginNavigator.runAfterLogin(holder.context) {
                        openRemark(holder)
                    }
                }
                7 -> {
                    // With a null report no event is posted, though the popup is still hidden
                    // below.
                    mItemReport?.let { itemReport ->
                        val s = StockInList().apply {
                            // The event carries a single-item list built from the report's code,
                            // option expiration and name.
                            m_code = itemReport.stockCode
                            option_expiration = itemReport.optionExpirationTime
                            m_name = itemReport.stockName
                        }
                        val showWatchListGroupDialogIntentEvent =
                            OnShowWatchListGroupDialogIntentEvent(arrayListOf(s), 2)
                        EventBus.getDefault().post(showWatchListGroupDialogIntentEvent)
                    }
                }
            }
            // Runs after every branch, so the menu closes on any click, including the login-gated
            // remark action.
            hidePop(holder)
        }

        private fun openRemark(holder: StockBottomMoreWindowViewHolder) {
            // The URL combines the stock's item code with the current account's user id, so
            // setConfigData must have assigned mStockInfo.
            val remarkUrl = H5UrlBuilder.getRemarkUrl(holder.mStockInfo.m_itemcode, AccountUtils.getUserId(holder.context))
            BaseRouteService.WebViewActivityIntentMe(holder.context, remarkUrl)
        }
    }
}
