package com.ixnelia.option.core.data

import com.ixnelia.option.core.model.OptionItemReport
import java.util.concurrent.ConcurrentHashMap

/**
 * Last price (nominal) of the stocks that US options are linked to, by stock code: the stock page
 * stores it as quotes arrive, the option calculator reads it.
 */
object OptionCacheDataManager {
    private val linkCodeNominal = ConcurrentHashMap<String, Float>()
    private val optionItemReports = ConcurrentHashMap<String, OptionItemReport>()

    /** The option's report as its quotes and pushes have filled it so far (a new one at first). */
    @JvmStatic
    fun getOptionItemReportCache(code: String?): OptionItemReport =
        optionItemReports.getOrPut(code ?: "") { OptionItemReport() }

    /** Kept by the option calculator once it has worked out the report's derived figures. */
    @JvmStatic
    fun setOptionItemReportCache(code: String?, report: OptionItemReport) {
        optionItemReports[code ?: ""] = report
    }

    @JvmStatic
    fun setOptionLinkCodeNominalCache(code: String?, nominal: Float) {
        if (!code.isNullOrEmpty()) linkCodeNominal[code] = nominal
    }

    @JvmStatic
    fun getOptionLinkCodeNominalCache(code: String?): Float? = code?.let { linkCodeNominal[it] }
}
