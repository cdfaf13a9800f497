/*
 * Models the response listing individual stocks held by an institution, with defaulted fields so
 * absent keys give empty strings or an empty list. Two properties in the class body turn raw
 * values into display text on each read.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig

/**
 * 机构 => 个股
 */
data class InstitutionFenJieIndividualStocksResponse(
    val data: Data = Data()
) : BaseResponseBean() {

    data class Data(
        val shareOfIndividualStocksVoOutList: MutableList<IndividualStocksEntity> = mutableListOf()
    ) {

        data class IndividualStocksEntity(
            val changePercentInstitute: String = "",
            val nameCn: String = "",
            val positionPercent: String = "",
            val stockCode: String = "",
            val putOrCall: String = ""
        ) {

            // 变动为 0 或无法解析时显示 "--"
            val changeValue: String = ""
                get() {
                    // Text that cannot be parsed counts as zero, so "0.00" or "abc" shows "--",
                    // while "-1.5" is shown unchanged.
                    return if ((field.toDoubleOrNull() ?: 0.0) == 0.0) {
                        "--"
                    } else {
                        field
                    }
                }

            val stockName: String = ""
                get() {
                    // In English this reads the property's own backing field; in any other
                    // language it shows nameCn.
                    return if (BaseConfig.isEn()) {
                        field
                    } else {
                        nameCn
                    }
                }
        }
    }

}
