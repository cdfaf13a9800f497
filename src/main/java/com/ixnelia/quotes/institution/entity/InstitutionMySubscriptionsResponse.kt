/*
 * Models a response listing subscribed institutions with their stock lists; every field has a
 * default, so a no-argument instance holds empty strings, empty lists and zero counts.
 */
package com.ixnelia.quotes.institution.entity

import androidx.databinding.BaseObservable

import com.evdevan.comm.http.BaseResponseBean

class InstitutionMySubscriptionsResponse(
    val data: DataX = DataX()
) : BaseResponseBean() {

    data class DataX(
        val outVoList: List<OutVo> = listOf()
    ) {
        /**
         * isSubscribe is the only mutable field and defaults to true; being a constructor
         * property, it takes part in equals and hashCode, so entries differing only in it are
         * unequal.
         */
        data class OutVo(
            val corePositionStockList: List<CorePositionStock> = listOf(),
            val holdDateStr: String = "",
            val increaseStockList: List<IncreaseStock> = listOf(),
            val institutionCode: String = "",
            val institutionId: String = "",
            val nameCn: String = "",
            val numberFall: Int = 0,
            val numberRise: Int = 0,
            var isSubscribe: Boolean = true
        ) : BaseObservable() {

            data class CorePositionStock(
                val changePercent: String = "",
                val stockCode: String = "",
                val stockId: String = "",
                val stockName: String = ""
            )

            /**
             * It has the same four fields as CorePositionStock but is a separate type, so the two
             * lists are not interchangeable.
             */
            data class IncreaseStock(
                val changePercent: String = "",
                val stockCode: String = "",
                val stockId: String = "",
                val stockName: String = ""
            )
        }
    }
}
