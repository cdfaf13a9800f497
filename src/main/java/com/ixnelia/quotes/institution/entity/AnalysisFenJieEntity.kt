/*
 * Holds one industry-breakdown entry as parsed by Gson. getName returns the English name only when
 * the app is set to English and that name is non-empty; otherwise it returns industryName. Each
 * annotated body property accepts either of two JSON keys.
 */
package com.ixnelia.quotes.institution.entity

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.moduleconfig.BaseConfig

/**
 *  <p>机构分析-行业分解 实体</p>
 */

data class AnalysisFenJieEntity(
    val percent: Float = 0f,
    val value: String = "",
    val positionPercent: Float = 0f,
    val industryName: String = "",
    val industryNameEn: String = "",
    val percentInstitute: Float = 0f,
    val industryCode: String = "",
) {
    fun getName(): String {
        return if (BaseConfig.isEn()) {
            if (industryNameEn.isNullOrEmpty()) industryName else industryNameEn
        } else {
            industryName
        }
    }

    /**
     * The setter is private, so only deserialization fills this value, which starts at 0.
     */
    @SerializedName(value = "positionType", alternate = ["type"])
    var positionType = 0
        private set

    @SerializedName(value = "number", alternate = ["stockTotal"])
    val number: String = ""

    @SerializedName(value = "modifyTime", alternate = ["publishMonth"])
    val modifyTime: String = ""
}
