/*
 * Holds the shared US-option logic: whether the user has passed the option risk assessment,
 * whether an option is on its expiry day, and the assessment and trade-reminder dialogs. The pass
 * flag and the assessment link start from TradePrefs. queryRiskPassStatus refreshes them from the
 * user-info query on an IO coroutine, and isRiskTestPass, showRiskTestDialog and the dialog's
 * confirm button read them. The expiry check compares the option's expiry date with the quote sync
 * time fetched from ODSQuotesRepository and reports the result through a callback.
 */
package com.fennoto.module.tradebase.mvp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity

import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.fennoto.module.dataservice.socket.request.QueryUserInfoRequestParams
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo
import com.fennoto.module.tradebase.R
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter
import com.fennoto.module.tradebase.mvp.repository.ODSQuotesRepository
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider
import com.fennoto.module.tradebase.utils.USAOptionUtils
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.CommonDialog
import unnamed.DataCallBack
import unnamed.MarketStatus
import unnamed.OnViewBindListener
import unnamed.PlaceOrderData
import unnamed.ResourceUtils
import unnamed.RouterUtils
import unnamed.ServiceLocator
import unnamed.TradeOptionTipDialog
import unnamed.TradePrefs
import unnamed.TradeServiceRouter
import unnamed.TradeSettingsConfig
import unnamed.DateTimeUtils

/**
 * Desc:美股期权通用逻辑
 */
abstract class CommUSOptionPresenter : BaseUSOptionPresenter() {
    /**
     * Assessment page URL. It is empty until loaded from TradePrefs or the user-info reply, and is
     * replaced by getDefaultUrl on a confirm tap if still empty.
     */
    private var link: String = ""
    var optionEvaluationState: Boolean = false // 测评状态（是否通过）

    /**
     * Both fields start from stored values, so a pass recorded earlier counts before any query
     * returns.
     */
    init {
        optionEvaluationState = TradePrefs.isRiskPassTest(false)
        link = TradePrefs.getRiskAssessmentLink("")
    }

    override fun handleDoomsdayOption(holdingStockInfo: TradeHoldStockInfo): Pair<String, String> {
        // No expiry-day text is produced; both parts of the pair are empty.
        return Pair("", "")
    }

    /**
     * TSCI_010_00017 错误码处理：弹出测评说明弹框
     */
    override fun handleTSCI_010_00017(context: Context, errMsg: String) {
        // The error message is not shown; the standard assessment dialog is used instead.
        showDialogTSCI00017(context)
    }

    /**
     * 是否为末日
     */
    fun isDoomsday(expirationDate: String?, syncTimeData: String?): Boolean {

        // The expiry uses a date-only pattern and the sync time a date-time pattern. The result is
        // true only when both fall on the same calendar day, so the sync time of day has no
        // effect.
        val expDate = DateTimeUtils.parseDateWithPattern(expirationDate, "yyyyMMdd")
        val syncDate = DateTimeUtils.parseDateWithPattern(syncTimeData, "yyyyMMddHHmmss")
        return DateTimeUtils.isSameDay(expDate, syncDate)
    }

    override fun isRiskTestPass(): Boolean {
        // Once MarketStatus is initialised, the debug flag also counts as passed. The stored
        // evaluation state is consulted in both cases.
        if (MarketStatus.isInitialized()) {
            val isDebug = MarketStatus.isDebugEnabled()
            return isDebug || optionEvaluationState
        } else {
            return optionEvaluationState
        }
    }

    override fun isUSOptionStock(stockCode: String, marketCode: String): Boolean {
        // Only the market code decides; the stock code is ignored.
        return USAOptionUtils.isUSAOption(marketCode)
    }

    /**
     * 查询行情同步时间，判断期权是否到了末日，回调 "1" 表示末日，"-1" 表示不是
     */
    override fun queryDoomsdayStatus(expirationDate: String, callBack: DataCallBack<Any>) {
        ODSQuotesRepository.getMarketSyncTime {
            reportDoomsdayResult(expirationDate, callBack, it as String?)
        }
    }

    /**
     * 按同步时间判断是否末日并回调结果
     * @param expirationDate 到期日 yyyyMMdd
     * @param callBack 结果回调
     * @param syncTimeData 同步时间 yyyyMMddHHmmss
     */
    private fun reportDoomsdayResult(expirationDate: String?, callBack: DataCallBack<Any>?, syncTimeData: String?) {
        if (isDoomsday(expirationDate, syncTimeData)) {
            // 已到期
            callBack?.onCallBack("1")
        } else {
            // 未到期
            callBack?.onCallBack("-1")
        }
    }

    /**
     * 查询用户信息，trade_us_opt 为 Y 表示测评已通过
     */
    override fun queryRiskPassStatus() {
        // This returns early once the user counts as passed, so a query starts only while the
        // state is unpassed.
        if (isRiskTestPass()) {
            // 通过了测评 不需要执行 评测流程
            AppLogger.warn("美股期权 已通过测评 不请求查询测评")
        } else {
            // The flag is set before the request starts. Until the reply arrives, isRiskTestPass
            // reports a pass, showRiskTestDialog shows nothing, and a repeated call does not start
            // a second query.
            optionEvaluationState = true
            AppLogger.info("美股期权,查询测评")
            CoroutineScope(Dispatchers.IO).launch {

                val responseDeferred = async {
                    TradeServiceRouter.getInstance().queryUserInfo(QueryUserInfoRequestParams())
                }
                val response = responseDeferred.await()
                response?.let {


                    // The "local_error_9" result leaves the flag true and stops before anything is
                    // stored; the log text treats it as a timeout.
                    if (it.result == "local_error_9") {
                        optionEvaluationState = true
                        AppLogger.warn("查询用户信息,美股期权测评接口应答超时咯！${it.errMsg}")

                        return@launch
                    }
                    // Only an explicit "Y" records a pass; any other value clears both the flag
                    // and the stored preference.
                    if (TextUtils.equals(it.trade_us_opt, "Y")) {
                        TradePrefs.setRiskPassTest(true)
                        optionEvaluationState = true
                    } else {
                        optionEvaluationState = false
                        TradePrefs.setRiskPassTest(false)
                    }
                    AppLogger.info("查询用户信息,美股期权测评通过状态:${it.trade_us_opt}")
                    // The link is replaced only by a non-empty URL, so an empty reply keeps the
                    // earlier link.
                    if (!TextUtils.isEmpty(it.us_op_risk_assess_url)) {
                        link = it.us_op_risk_assess_url
                        TradePrefs.setRiskAssessmentLink(link)
                    }
                } ?: kotlin.run {
                    // A null response also leaves the user treated as passed, without touching the
                    // stored preference.
                    optionEvaluationState = true

                }
            }
        }
    }

    override fun registerOption(tag: String, holdStockStrList: ArrayList<String>) {
        // An empty list sends no subscription; the tag is used only in the log line.
        if (!holdStockStrList.isNullOrEmpty()) {
            ODSQuotesRepository.registerODSPrice(holdStockStrList)
            AppLogger.info("${tag},订阅期权ODS价格 持仓股票List=${holdStockStrList.size}")
        }
    }


    /**
     * TSCI_010_00017 弹出测评说明弹框
     */
    open fun showDialogTSCI00017(context: Context) {
        val title = ResourceUtils.getString2(R.string.btrade_yanshengping_jiaoyi_ceping_shuoming)
        val desc = ResourceUtils.getString2(R.string.btrade_yanshengping_jiaoyi_ceping_shuoming_content)
        val cancel = ResourceUtils.getString2(R.string.btrade_quxiao)
        val assessment = ResourceUtils.getString2(R.string.btrade_pinggu)


        val commonDialog = CommonDialog(context, desc, title)
        commonDialog.setButtonTexts(cancel, assessment)
        commonDialog.setContentGravity(Gravity.LEFT)
        commonDialog.show()
        // The listener is attached after show(); confirm opens the assessment page, and cancel
        // does nothing.
        commonDialog.setCancelListener(object : CommonDialog.ConfirmCancelListener {
            override fun comfirm() {
                //链接为空时使用默认地址
                if (TextUtils.isEmpty(link)) {
                    // The default URL is stored in link, so later taps reuse it.
                    link = getDefaultUrl()
                }
                //弹出 美股期权评测 H5
                val iTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter::class.java) as IBTradeRouter?
                if (iTradeRouter == null) {
                    // Without a router service, the tap does nothing.
                    return
                }

                val bundle = Bundle()
                bundle.putString("url", link)
                bundle.putString("title", "")
                bundle.putString("resourceType", FunctionMenuInfo.Menu_toCommH5)
                // Opens the assessment URL as a common H5 screen for the current broker's account,
                // with an empty title.
                iTradeRouter.startH5BusinessActivity(BrokerAccountSession.getCurrentBrokerKey(), bundle)
            }

            override fun cancel() {

            }
        })

    }

    override fun showOptionTradeTips(context: Context, orderInfo: PlaceOrderData, clickListener: OnViewBindListener?): Boolean {
        val requestParams = orderInfo.requestParams
        val stockCode = requestParams.stock_code
        val marketCode = requestParams.market_code

        val usOption = isUSOptionStock(stockCode, marketCode)
        // The reminder appears only for a US option when the settings provider exists and
        // isTradeEnabled is true. A true return means the dialog is showing with clickListener
        // attached.
        if (usOption) {
            //设置中开启了提醒才弹框
            val configPath = TradeSettingsConfig.getInstance().commConfigPath
            val settingsProvider =
                RouterUtils.getProvider(configPath) as ISettingsModConfigProvider?
            if (settingsProvider != null && settingsProvider.isTradeEnabled()) {
                // 弹出 【期权交易提醒】弹窗
                val dialog = TradeOptionTipDialog(context)
                dialog.show()
                dialog.setClickListener(clickListener)
                return true
            }
            AppLogger.info("不显示【期权交易提醒】弹窗")
        }
        return false
    }

    override fun showRiskTestDialog(context: Context, orderInfo: PlaceOrderData?): Boolean {
        // orderInfo must not be null; the !! throws NullPointerException otherwise.
        val requestParams = orderInfo!!.requestParams
        val stockCode = requestParams.stock_code
        val marketCode = requestParams.market_code
        if (!isUSOptionStock(stockCode, marketCode)) {
            // 不是美股期权
            return false
        }
        // 判断用户是否已通过风险评估
        if (isRiskTestPass()) {
            return false
        }
        // Returns true only when the assessment dialog was shown, that is, for a US option whose
        // user has not passed.
        showDialogTSCI00017(context)
        return true
    }


}
