/*
 * Tracks whether the current user is a mainland user and whether they have passed the China
 * A-share agreement check, and offers a dialog that opens the signing H5 page. Both flags start
 * from stored preferences or from the session user. querySignAgreeStatus refreshes them from a
 * user-info query, persisting the pass flag and any returned assessment URL. The public getters
 * prefer MarketStatus once it is initialized and fall back to these fields otherwise. Subclasses
 * supply defaultUrl, which is used when no URL has been stored.
 */
package com.fennoto.module.tradeorder.mvp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.fennoto.module.dataservice.socket.request.QueryUserInfoRequestParams
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo
import com.fennoto.module.tradeorder.R

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.CommonDialog
import unnamed.EmptyFormatter
import unnamed.MarketStatus
import unnamed.MarketCodeUtils
import unnamed.ResourceUtils
import unnamed.ServiceLocator
import unnamed.TradePrefs
import unnamed.TradeServiceRouter
import unnamed.TradeUserSession

/** 中华通 A股 股票 协议风险评估*/
abstract class CommZHTStockSignAgreePresenter : EmptyFormatter() {

    /**
     * Starts from the stored pass flag, which is false when nothing is stored, and is overwritten
     * by each completed query.
     */
    private var signPass  = TradePrefs.isChinaASignPassed(false)
    /**
     * True only when the session user's id_country equals CHN; false when there is no user info.
     */
    private var mainLandUser  = TradeUserSession.getCurrent().userInfo?.let { TextUtils.equals(it.id_country, "CHN") } ?: false
    private val exceptionHandler: CoroutineExceptionHandler by lazy { createExceptionHandler() }

    /** 是否是中国市场的股票代码 ；子类做具体实现*/
    open fun isChinaMarket(jybStockCode: String?, mMarketCode: String?): Boolean {
        return MarketCodeUtils.isAnyChinaMarket(mMarketCode)
    }

    /** 交易联网成功后的用户信息返回 内地用户*/
    open val isMainLandUser: Boolean
        get() {
            return if (MarketStatus.isInitialized()) {
                MarketStatus.isLoggedIn()
            } else {
                mainLandUser
            }
        }

    /** 用户信息 A股协议检测是否通过*/
    open val isSignPass: Boolean
        get() {
            return if (MarketStatus.isInitialized()) {
                MarketStatus.isBusy()
            } else {
                signPass
            }
        }

    /** 查询 A股协议风险评估 地址 请重写 */
    abstract val defaultUrl:String

    /** 查询 A股协议风险评估 检测结果 */
    open fun querySignAgreeStatus() {
        AppLogger.info("查询 A股协议签署 状态")
        // Each call creates a new scope. The supervisor job keeps one failed child from cancelling
        // the scope, and the handler logs any exception that escapes the try block.
        val scope = CoroutineScope(SupervisorJob() + exceptionHandler)
        scope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            try {
                // The network call runs on the IO dispatcher, while the field updates below run
                // back on Main. A null response ends the coroutine and leaves the fields
                // unchanged.
                val response = async(Dispatchers.IO) {
                    return@async TradeServiceRouter.getInstance().queryUserInfo(QueryUserInfoRequestParams())
                }.await() ?: return@launch

                mainLandUser = TextUtils.equals(response.id_country, "CHN")
                signPass = TextUtils.equals(response.trade_cc, "Y")

                TradePrefs.setChinaASignPass(signPass)
                AppLogger.info("查询用户信息,A股协议签署 通过状态:" + response.trade_cc)
                // An empty URL is not stored, so a previously saved URL stays in use.
                if (!TextUtils.isEmpty(response.cc_risk_assess_url)) {
                    //cc_risk_assess_url	中华通风险评估URL
                    TradePrefs.setChinaASignUrl(response.cc_risk_assess_url)
                }
            } catch (e: Exception) {
                AppLogger.error("查询用户信息 requestScope catch:" + e.message)
                // A failed query leaves the user treated as signed, so isSignPass returns true
                // while MarketStatus is not initialized.
                signPass = true
            }
        }
    }

    /** 展示去签署提示框*/
    open  fun showSignAgreeDialog(context: Context) {
        val title = ResourceUtils.getString2(R.string.btrade_zht_sign_title)
        val msg = ResourceUtils.getString2(R.string.btrade_zht_sign_content)
        val confirm = ResourceUtils.getString2(R.string.btrade_zht_sign_confirm_btn)
        val cancel = ResourceUtils.getString2(R.string.btrade_quxiao)
        val dialog = CommonDialog(context, msg, title)
        dialog.setButtonTexts(cancel, confirm)
        dialog.show()
        // The cancel action does nothing here; only confirm opens the signing page.
        dialog.setCancelListener(object : CommonDialog.ConfirmCancelListener {
            override fun cancel() {
            }
            override fun comfirm() {
                val accountId = BrokerAccountSession.getCurrentBrokerKey()
                // The URL saved by querySignAgreeStatus takes priority; defaultUrl is used only
                // when none was saved.
                var signUrl = TradePrefs.getChinaASignUrl("")
                if (TextUtils.isEmpty(signUrl)) {
                    signUrl = defaultUrl
                }
                //跳转签署协议 H5页面
                (ServiceLocator.getInstance().getService(IBTradeRouter::class.java) as IBTradeRouter?)?.let {
                    val bundle = Bundle()
                    bundle.putString("url", signUrl)
                    bundle.putString("title", "")
                    bundle.putString("resourceType", FunctionMenuInfo.Menu_toCommH5)
                    it.startH5BusinessActivity(accountId, bundle)
                }

            }
        })
    }

    companion object {
        /**
         * 协程异常处理器
         */
        private fun createExceptionHandler(): CoroutineExceptionHandler {
            // Only logs the exception message; it does not change signPass or mainLandUser.
            return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    AppLogger.error("ZHTStockSignAgreeRequest:" + exception.message)
                }
            }
        }
    }
}
