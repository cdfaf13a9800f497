package com.evdevan.comm.http.net

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.shareprefe.JYB_User
import org.greenrobot.eventbus.EventBus

/**
 * Handles the server's answers that the user's session is no longer good: -1000 (expired) asks
 * the server for a fresh session (SessionRefreshCallback), -605 (no longer valid) asks the server
 * whether the user is still logged in (SessionStatusCallback, which ends the session on -100).
 */
object NetSessionManager {

    /** Result code of an expired session: refreshed. */
    const val SESSION_EXPIRED = -1000

    /** Result code of a session that is no longer valid: the login status is checked. */
    const val SESSION_CHECK = -605

    /** When the last refresh was sent: the refresh's own -1000 answer doesn't start another at once. */
    private var lastRefreshAt = 0L

    fun dealWithSessionInvalid(code: Int, msg: String?) {
        val requestSmart = JybApiUtils.getRequestSmart()
        when (code) {
            SESSION_EXPIRED -> if (System.currentTimeMillis() - lastRefreshAt > 10_000) {
                lastRefreshAt = System.currentTimeMillis()
                BaseService.getInstance().refreshUserSession(requestSmart, SessionRefreshCallback(requestSmart))
            }
            SESSION_CHECK -> BaseService.getInstance().getLoginStatus(requestSmart, SessionStatusCallback())
        }
    }

    /** The stored session is cleared and SessionInvalidEvent is posted. */
    fun sessionInvalid(code: Int, msg: String? = "") {
        JYB_User.getInstance(BaseApplication.baseContext).saveSession("")
        EventBus.getDefault().post(SessionInvalidEvent(false, msg ?: ""))
    }
}
