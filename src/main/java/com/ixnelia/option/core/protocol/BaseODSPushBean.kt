/*
 * Builds the JSON subscription message for a push. toParams writes verify and an stext object that
 * wraps a subscribe object holding code, fields and any non-null trades or books, then returns the
 * JSON text.
 */
package com.ixnelia.option.core.protocol

import org.json.JSONException
import org.json.JSONObject

/**
 *  推送 Bean基类
 */
open class BaseODSPushBean(var verify: String, var code: String, var typeSubscribe: Int, var fields: String? = null,
                           var msgtype: Int = 1, var trades: Int? = null, var books: Int? = null) {

    /**
     * This object is reused by every toParams call, so repeated calls overwrite the same keys.
     */
    var jsonParams: JSONObject = JSONObject()

    fun toParams(): String {
        try {
            jsonParams.put("verify", verify)
            val contract = JSONObject()
            contract.put("code", code)
            contract.put("fields", fields)
            trades?.let { contract.put("trades", it) }
            books?.let { contract.put("books", it) }
            val stext = JSONObject()
            stext.put("subscribe", contract)
            jsonParams.put("stext", stext)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonParams.toString()
    }
}
