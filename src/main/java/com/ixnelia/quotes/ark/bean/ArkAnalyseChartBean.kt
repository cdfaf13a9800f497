/*
 * Mutable chart entry with a name and an optional code; its string fields start empty and ccList
 * starts null until the caller assigns them.
 */
package com.ixnelia.quotes.ark.bean

import com.ixnelia.base.BaseChartEntity

class ArkAnalyseChartBean(override var name: String, override var code: String?) : BaseChartEntity {
    override var aa: String = ""
    override var bb: String = ""
    override var cc: String = ""
    override var dd: String = ""
    override var date: String = ""
    override var aaTop: String? = ""
    override var ccList: List<String>? = null
}
