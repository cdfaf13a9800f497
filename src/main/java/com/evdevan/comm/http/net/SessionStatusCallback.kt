/*
 * Parses the string body of a login-status query as JSON. Only when result is -100 does it clear
 * the stored session and post SessionInvalidEvent with the server message. Other result values are
 * ignored, and malformed JSON is logged instead of thrown.
 */
package com.evdevan.comm.http.net

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.lzy.okgo.callback.StringCallback
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.TradeLogger

/**
 * @Desc session查询结果
 */

class SessionStatusCallback : StringCallback() {
    override fun onSuccess(s: String, call: Call, response: Response) {
        try {
            val jsonObject = JSONObject(s)
            // optInt returns 0 for a missing or non-numeric field, so such a reply never counts as
            // expired.
            val result: Int = jsonObject.optInt("result")
            val msg = jsonObject.optString("msg")
            if (result == -100) {
                val logger = TradeLogger.getLogger("MarketHttp")
                // session过期
                logger.e("session失效 查询用户登录状态  $msg $result")
                JYB_User.getInstance(BaseApplication.baseContext).saveSession("")
                EventBus.getDefault().post(SessionInvalidEvent(false, msg))
            }
        } catch (e: JSONException) {
            TradeLogger.getLogger("zhy_http").e("session失效 查询用户登录状态 ", e)
            e.printStackTrace()
        }
    }
}
