/*
 * Handles the reply to a session-refresh request made for the user held in the given RequestSmart.
 * On success, when the reply has a non-empty session and its uid equals that user's m_userId, the
 * session is saved and the VIP module fetches its token again. On failure, NetSessionManager is
 * told the session is invalid and given the result code.
 */
package com.evdevan.comm.http.net

import android.text.TextUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCallBack
import com.evdevan.comm.service.VipService
import com.evdevan.comm.service.base.RequestSmart
import com.evdevan.comm.service.reportService.response.ResPonseRefreshUserSession
import com.evdevan.comm.utils.shareprefe.JYB_User
import unnamed.TradeLogger

/**
 * @Desc session过期刷新回调
 */

class SessionRefreshCallback(private val requestSmart: RequestSmart) :
    BaseCallBack<ResPonseRefreshUserSession>() {
    override fun onFailure(resultCode: Int, msg: String?, errorMsg: String?) {
        TradeLogger.getLogger("zhy_http").e("session失效 刷新失败  onFailure $msg $resultCode")
        NetSessionManager.sessionInvalid(resultCode)
    }

    override fun onSuccess(baseResponseBean: ResPonseRefreshUserSession) {
        baseResponseBean.data?.also {
            val uid = it.uid
            val userSession = it.userSession
            // Null data, an empty session or a uid that differs from m_userId saves nothing and
            // does not touch the VIP token.
            if (!TextUtils.isEmpty(userSession)
                && TextUtils.equals(requestSmart.m_userId, uid)
            ) {
                val logger = TradeLogger.getLogger("MarketHttp")
                logger.d("session失效 刷新成功  ${requestSmart.m_userId} uid $uid")
                // 保存
                JYB_User.getInstance(BaseApplication.baseContext).saveSession(userSession)
                // 更新vip 模块token信息
                VipService.getInstance().getToken(BaseApplication.baseContext)
            }
        }
    }
}
