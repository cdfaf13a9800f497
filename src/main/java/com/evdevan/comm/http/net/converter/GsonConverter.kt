/*
 * Supplies the parseBody step of IxneLiaJsonConvert by decoding a response body string into the
 * requested type with Gson.
 */
package com.evdevan.comm.http.net.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evdevan.comm.http.net.type.GsonDefaultAdapterFactory
import java.lang.reflect.Type

class GsonConverter : IxneLiaJsonConvert() {

    companion object {
        /**
         * One instance is shared by every converter object. It keeps null fields when serializing
         * and looks up adapters through GsonDefaultAdapterFactory.
         */
        private val gson: Gson =
            GsonBuilder().serializeNulls().registerTypeAdapterFactory(GsonDefaultAdapterFactory()).create()
    }

    override fun <R> String.parseBody(succeed: Type): R {
        return try {
            gson.fromJson(this, succeed)
        } catch (e: Exception) {
            gson.fromJson(this, succeed)
        }
    }

}
