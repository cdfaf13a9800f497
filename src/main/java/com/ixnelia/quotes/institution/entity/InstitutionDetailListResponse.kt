/*
 * Models an institution-detail list response: a total, a modification time and a mutable list of
 * items, with each field defaulting to an empty string, zero or an empty list when absent. Each
 * item works out its display name on every read from the BaseConfig language flag.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig

/**
 * 机构详情列表
 */
data class InstitutionDetailListResponse(
    val data: Data = Data(),
) : BaseResponseBean() {
    data class Data(
        val total: Int = 0,
        val modifyTime: String = "",
        val agencyDetailsVoOutList: MutableList<InstitutionDetailItem> = mutableListOf(),
    ) {
        data class InstitutionDetailItem(
            var institutionNameEn: String = "",
            var institutionId: String = "",
            var nameCn: String = "",
            var numberTotal: Int = 0,
            var holdDate: String = "",
            var publishDate: String = "",
            var value: String = "",
            var valueChange: String = "",
            var volume: String = "",
            var publishMonth: String = "",
        ) {
            // 英文环境或中文名为空时使用英文名
            val institutionName: String = ""
                get() {
                    // Being declared in the class body, this property is left out of the data
                    // class equals, hashCode, toString and copy.
                    when (BaseConfig.isEn()){
                        true -> {
                            return institutionNameEn
                        }
                        false -> {
                            // A blank check also rejects values made only of whitespace.
                            if (field.isNotBlank()){
                                return field
                            }
                            return institutionNameEn
                        }
                    }
                }
        }
    }
}
