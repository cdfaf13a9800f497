/*
 * Defines the integer codes used by the filter settings and keeps the saved settings in a
 * persistent store named by the annotation's id. Row-count codes 1 to 7 stand for 6, 8, 10, 20,
 * 30, 40 and 50 rows, and 0 means all rows.
 */
package com.ixnelia.quotes.quotes.kv

import com.drake.serialize.serialize.delegate.SerialDelegate
import unnamed.MmapConfig

@MmapConfig(mmapID = "us_options_config_v001")
object USOptionsConfig {
    //等于0时  T格式， 等于1时  twoFormat
    const val FILTER_LAYOUT_TYPE_T = 0
    const val FILTER_LAYOUT_TYPE_TWO = 1

    //等于2时  typeTag （到期日tag横向一栏），等于3时  typeList（竖向到期日类表）
    const val FILTER_DUEDATE_TYPE_TAG = 2
    const val FILTER_DUEDATE_TYPE_LIST = 3

    //等于0时为全显示
    const val FILTER_SHOW_NUMBER_TYPE_ALL = 0
    const val FILTER_SHOW_NUMBER_TYPE_6 = 1
    const val FILTER_SHOW_NUMBER_TYPE_8 = 2
    const val FILTER_SHOW_NUMBER_TYPE_10 = 3
    const val FILTER_SHOW_NUMBER_TYPE_20 = 4
    const val FILTER_SHOW_NUMBER_TYPE_30 = 5
    const val FILTER_SHOW_NUMBER_TYPE_40 = 6
    const val FILTER_SHOW_NUMBER_TYPE_50 = 7

    const val FILTER_SORT_TYPE_ASC = 4
    const val FILTER_SORT_TYPE_DES = 5

    /**
     * Gives the delegate a default settings object and the bean class; reads and writes of this
     * property go through the delegate.
     */
    var savedFilterOptionDBData: OptionChainFilterOptionBean by SerialDelegate(
        OptionChainFilterOptionBean(), OptionChainFilterOptionBean::class.java, { null }, null
    )
}
