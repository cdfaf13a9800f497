/*
 * Handles a kick-out message by tearing down both the market session and the broker trading
 * session, then returning the user to the main screen. rdsKickOut first posts a session-invalid
 * event, then runs logoutMarket and logoutTrade in that order, brings up MainTabActivity and shows
 * a notice. logoutMarket clears the push alias and the stored user, then starts an anonymous login
 * through the IO thread helper. The anonymous login saves its login info and the local stock list
 * only when the result code is 1.
 */
package com.velverio.market.service.marketSocketService.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.account.impl.IJYB_Account_Impl
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.R
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import org.greenrobot.eventbus.EventBus
import unnamed.FlashStartupHelper
import unnamed.ServiceLocator

object MarketRDSLoginOutUtils {
    @JvmStatic
    fun loginAnonymously(account: IJYB_Account_Impl) {
        val logout = account.anonymousLogin(AccountUtils.getRequestSmart(BaseApplication.baseContext))
        // Only a result code of 1 counts as success; any other result saves nothing and leaves the
        // just-cleared user store empty.
        if (logout.m_result == 1) {
            JYB_User.getInstance(BaseApplication.baseContext)
                    .saveLoginInfo(logout)
            PortfolioLogic.getInstance(BaseApplication.baseContext).saveMyStockListLocal()
            FlashStartupHelper.loadUserServicePkgs()
        }
    }

    private fun anLogin(account: IJYB_Account_Impl) {
        // Hands loginAnonymously to RxJavaUtils.doOnIOThread instead of calling it directly on the
        // calling thread.
        RxJavaUtils.doOnIOThread { loginAnonymously(account) }
    }

    private fun logoutMarket(message: ByteArray?, userId: String) {
        // Local identity is cleared before the server logout and the anonymous login, so the new
        // anonymous session is saved into an emptied user store.
        BaseRouteService.deleteAliasAndResetTag(userId)
        JYB_User.getInstance(BaseApplication.baseContext).clear(true, true)
        val account = IJYB_Account_Impl.getInstance()
        // The server logout request is sent only for a non-null message; rdsKickOut always passes
        // one.
        if (null != message) {
            account.logout(JybApiUtils.getRequestLogout(BaseApplication.baseContext))
        }
        anLogin(account)
    }

    private fun logoutTrade(userId: String) {
        var broker: String
        // Non-trade-book builds take the broker from the broker_key resource, while trade-book
        // builds use the last broker saved for this user under my_last_broker_h, defaulting to an
        // empty string.
        if (!MarketApplication.isTradeBook()) {
            broker = BaseApplication.baseContext.resources.getString(R.string.broker_key)
            BaseTradeAgent.logOutBrokerTrade(broker)
        } else {
            broker = JPreferences.getInstance(BaseApplication.baseContext)
                    .getString("my_last_broker_h", userId, "")
            BaseTradeAgent.logOutBrokerTrade(broker)
        }
        // Re-read whichever branch ran, so the router logout below always uses the stored broker
        // and not the resource key.
        broker = JPreferences.getInstance(BaseApplication.baseContext).getString("my_last_broker_h", userId, "")
        val tradeService = ServiceLocator.getInstance()
                .getService(IBTradeRouter::class.java)
        // The trade router service is optional; without it only the BaseTradeAgent logout happens.
        if (null != tradeService) {
            tradeService.logoutBrokerTrade(broker, "RDSlogOut")
        }
    }

    // 踢出操作
    fun rdsKickOut(message: ByteArray) {
        // Read before logoutMarket clears the user store, because both logout steps still need the
        // old id.
        val userId: String = AccountUtils.getUserId(BaseApplication.baseContext)
        EventBus.getDefault().post(SessionInvalidEvent(true, ""))
        logoutMarket(message, userId)
        logoutTrade(userId)
        LogUtils.d("userId  responseUserOut" + userId)
        val intent = Intent()
        intent.setClass(BaseApplication.baseContext, MainTabActivity::class.java)
        // The last tracked activity launches MainTabActivity; a null or empty list skips
        // navigation but still shows the toast.
        val activityList = BaseApplication.getActivityList()
        if (activityList != null) {
            val size = activityList.size
            if (size > 0) {
                val activity = BaseApplication.getActivityList()[size - 1]
                activity?.startActivity(intent)
            }
        }

        var context_language: Context = BaseApplication.context_language
        // The toast is shown on the main thread, so the calling thread needs no Looper of its own.
        Handler(Looper.getMainLooper()).post {
            JToast.toastCenter(context_language, context_language.getString(R.string.login_remind_market))
        }
    }
}
