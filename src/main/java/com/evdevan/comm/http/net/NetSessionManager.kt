package com.evdevan.comm.http.net

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.utils.shareprefe.JYB_User
import org.greenrobot.eventbus.EventBus

/**
 * Handles the server's answer that the user's session is no longer valid.
 */
object NetSessionManager {

    /** Result code of an expired or replaced session. */
    const val SESSION_INVALID = -100

    /**
     * For SESSION_INVALID the stored session is cleared and SessionInvalidEvent is posted;
     * any other code is left to the caller.
     */
    fun dealWithSessionInvalid(code: Int, msg: String?) {
        if (code == SESSION_INVALID) {
            sessionInvalid(code, msg)
        }
    }

    fun sessionInvalid(code: Int, msg: String? = "") {
        JYB_User.getInstance(BaseApplication.baseContext).setString("session", "")
        EventBus.getDefault().post(SessionInvalidEvent(false, msg ?: ""))
    }
}
