/*
 * Holds an institution search result with its IDs and names in several forms. The name property
 * returns nameEn when BaseConfig reports English and nameCn otherwise, so it never returns
 * nameCnTraditional.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.moduleconfig.BaseConfig

data class InstitutionSearchEntity(
    val institutionCode: String = "",
    val institutionId: String = "",
    val nameCn: String = "",
    val nameCnTraditional: String = "",
    val nameEn: String = "",
    val pinYinName: String? = "",
    var isBelongJinGroup: Boolean = false
) {
    // 根据语言环境获取名称
    val name: String
        get() = if (BaseConfig.isEn()) nameEn else nameCn
}
