package com.ixnelia.option.core.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Last price (nominal) of the stocks that US options are linked to, by stock code: the stock page
 * stores it as quotes arrive, the option calculator reads it.
 */
object OptionCacheDataManager {
    private val linkCodeNominal = ConcurrentHashMap<String, Float>()

    @JvmStatic
    fun setOptionLinkCodeNominalCache(code: String?, nominal: Float) {
        if (!code.isNullOrEmpty()) linkCodeNominal[code] = nominal
    }

    @JvmStatic
    fun getOptionLinkCodeNominalCache(code: String?): Float? = code?.let { linkCodeNominal[it] }
}
