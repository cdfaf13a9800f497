/*
 * Holds one ODS request's parameters and builds its stext query string. The string starts with
 * ods.do?, joins key=value pairs with &, and ends with the language from ODSHelper. A setStext
 * overload must run before the bean is passed to BaseODSRequestProtocol, which reads stext in its
 * constructor.
 */
package com.ixnelia.option.core.protocol

import com.ixnelia.option.core.utils.ODSHelper

/**
 *  ODS请求Bean基类
 */
open class BaseODSRequestBean(
    var stockCode: String?,
    var verify: String  //头部验证码
) {

    var dtype: Int? = null
    var fields: String? = null
    var stext: String? = null    //请求体
    var lang = 1
    var sub: String? = null   //要订阅的请求body
    var tradetick: String?=null //退订的请求body

    var pkgtype = ""  //请求类型
    private val ods_do = "ods.do?"

    /**
     * 设置语言
     */
    private fun setLang() {
        lang = ODSHelper.getLang()
    }

    /**
     * @param pkgtype KK协议对应的数字 ---> ods.do?开头
     * @param stockCode
     * @param fields    -- 字段 -- 默认空
     * @param count     --默认-1
     */

    open fun setStext(
        pkgtype: String,
        stockCode: String,
        fields: String = "",
        count: Int = -1
    ) {
        setLang()
        // Example: pkgtype 5, code A, empty fields, count -1 and lang 1 give
        // ods.do?pkgtype=5&code=A&lang=1, because fields and count are left out at their defaults.
        stext = ArrayList<String>().let {
            it.add("pkgtype=$pkgtype")
            it.add("code=$stockCode")
            if (fields.isNotEmpty()) it.add("fields=$fields")
            if (count != -1) it.add("count=$count")
            it.add("lang=$lang")
            ods_do + it.joinToString("&")
        }
    }

    /**
     * 拼接body的字符串
     */
    open fun setStext(vararg keyValues: Pair<String, Any?>) {
        setLang()
        stext = ArrayList<String>().let {
            // Null values are left out of the query, but a pkgtype key still sets the pkgtype
            // property, which becomes the text null when its value is null.
            keyValues.forEach { (key, value) ->
                value?.let { _ -> it.add("$key=$value") }
                if (key == "pkgtype") pkgtype = value.toString()
            }
            it.add("lang=$lang")
            ods_do + it.joinToString("&")
        }
    }
}
