/*
 * Supplies the same parseBody step as GsonConverter, but its Gson instance decodes
 * ResponseHomeIconList through ResponseHomeIconListDeserializer. Every other type is decoded with
 * the same settings GsonConverter uses.
 */
package com.evdevan.comm.http.net.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.bean.ResponseHomeIconListDeserializer
import com.evdevan.comm.http.net.type.GsonDefaultAdapterFactory
import java.lang.reflect.Type

class HomeIconConverter : IxneLiaJsonConvert() {
    companion object {
        /**
         * registerTypeAdapter binds the deserializer to exactly ResponseHomeIconList, not to its
         * subclasses. Fields of that type nested inside other beans also go through it.
         */
        private val gson: Gson =
            GsonBuilder().serializeNulls().registerTypeAdapterFactory(GsonDefaultAdapterFactory())
                .registerTypeAdapter(ResponseHomeIconList::class.java, ResponseHomeIconListDeserializer())
                .create()
    }

    override fun <R> String.parseBody(succeed: Type): R {
        return try {
            gson.fromJson(this, succeed)
        } catch (e: Exception) {
            gson.fromJson(this, succeed)
        }
    }

}
