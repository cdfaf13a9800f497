/*
 * Holds the option-chain filter settings: layout, due-date display, strike-price sort order, how
 * many strike rows to show, and the ordered list of column settings. The defaults are T layout,
 * tag due dates, ascending sort (4) and all rows (0). The class is serializable so the config
 * object can store it.
 */
package com.ixnelia.quotes.quotes.kv

import java.io.Serializable
import java.util.ArrayList

/********
 * 美股过滤条件配置 存储DB
 * 1. 布局格式：T格式、twoFormat
 * 2. 行权价排序：升序、降序
 * 3. 到期日（typeTag、typeList）
 * 4. 行权价显示条数：ALL、6条、8条、10条、20条、30条、40条、50条
 * 5. 浮动界面字段显示：使用List保持字段顺序
 * **/
data class OptionChainFilterOptionBean(

    //等于0时  T格式， 等于1时  twoFormat
    var layoutType: Int = 0,

    //等于2时  typeTag （到期日tag横向一栏），等于3时  typeList（竖向到期日类表）
    var dueDateType: Int = 2,

    //默认升序
    var exercisePriceSortType: Int = 4,

    //等于0时 全显示，其余取值见 USOptionsConfig.FILTER_SHOW_NUMBER_TYPE_*
    var exercisePriceShowNumber: Int = 0,

    var optionList: ArrayList<OptionChainFieldSettingBean> = getOptionListData()
) : Serializable{

    /**
     * Compares all five fields. The column lists are compared element by element in order, so
     * reordering columns or changing any column's id, title or visibility makes the settings
     * unequal. hashCode is not overridden here, so the data-class version is kept.
     */
    override fun equals(other: Any?): Boolean {
        val otherData = (other as? OptionChainFilterOptionBean) ?: return false
        if (layoutType != otherData.layoutType) return false
        if (dueDateType != otherData.dueDateType) return false
        if (exercisePriceSortType != otherData.exercisePriceSortType) return false
        if (exercisePriceShowNumber != otherData.exercisePriceShowNumber) return false
        if (optionList != otherData.optionList) return false
        return true
    }

}
