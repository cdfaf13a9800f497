/*
 * Holds a response with agency holdings: a publish date, total scale and percent, and a list of
 * agencies. Each agency has getters that choose a name by BaseConfig.isEn and pass text through
 * toNotNullText2.
 */
package com.ixnelia.quotes.quotes.bean.response

import android.text.TextUtils
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.toNotNullText2

data class USStockCompanyFollowResponse(
        val data: StarAgencyData
) : BaseResponseBean() {
    data class StarAgencyData(
            val publishDate: String = "",
            val starAgencyVoOuts : ArrayList<StarAgencyVoOut> = ArrayList(),
            /**
             * 总仓位
             */
            val totalScale: String = "",
            /**
             * 总占比
             */
            val totalPercent: String = "",
    )
    data class StarAgencyVoOut(
            val id: String = "",
            val nameCn: String = "",
            val nameEn: String = "",
            val percentStock: String = "",
    ) {
        /**
         * Recomputed on each read. When isEn is false and nameCn is "", this falls through to the
         * English name.
         */
        val nameHK: String
            get() {
                return if (BaseConfig.isEn) {
                    nameEn.toNotNullText2()
                }
                else if (!TextUtils.isEmpty(nameCn)) {
                    // Returned as is, without toNotNullText2, because the check above has already
                    // ruled out an empty value.
                    nameCn
                }
                else {

                    nameEn.toNotNullText2()
                }
            }

        /**
         * Recomputed from percentStock on each read.
         */
        val percent: String
            get() = percentStock.toNotNullText2()
    }


}
