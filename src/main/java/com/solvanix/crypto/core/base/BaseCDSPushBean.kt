/*
 * Builds the JSON text of a subscribe request for the socket. toParams puts verify at the top
 * level and nests code, fields and the optional trades and books under stext.subscribe, for
 * example {"verify":v,"stext":{"subscribe":{"code":c,"fields":f,"trades":5}}}.
 */
package com.solvanix.crypto.core.base

import org.json.JSONException
import org.json.JSONObject

open class BaseCDSPushBean(
    pushVerify: String,
    pushCode: String,
    push_type: Int,
    push_fields: String? = null,
    push_trades: Int? = null,
    push_books: Int? = null,
    push_msgtype: Int = 1
) {

    var code: String = pushCode
    var verify: String = pushVerify
    /**
     * Reused across toParams calls; put replaces the verify and stext keys each time.
     */
    var jsonParams: JSONObject = JSONObject()
    var typeSubscribe: Int = push_type
    var fields: String? = push_fields
    var trades: Int? = push_trades
    var books: Int? = push_books
    var msgtype: Int = push_msgtype
    fun toParams(): String {
        try {
            jsonParams.put("verify", verify)
            val json1 = JSONObject()
            json1.put("code", code)
            // With org.json, putting a null fields value removes the key, so it is left out.
            json1.put("fields", fields)
            if (trades != null) {
                json1.put("trades", trades)
            }
            if (books != null) {
                json1.put("books", books)
            }
            val json0 = JSONObject()
            json0.put("subscribe", json1)

            jsonParams.put("stext", json0)

        } catch (e: JSONException) {
            // On a JSON error, whatever was written so far is still returned.
            e.printStackTrace()
        }
        return jsonParams.toString()
    }

}
