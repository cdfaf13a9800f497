/*
 * Models a star-list response whose items carry stock lists, rise and fall counts, and names in
 * two languages. Alternate serialized names let one item class read payloads that use either key,
 * and the shown name follows the language setting.
 */
package com.ixnelia.quotes.institution.entity

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig

data class InstitutionStarListResponse(
    val data: Data = Data(),
) : BaseResponseBean() {

    data class Data(
        val totalHome: String = "",
        val starListVoOutList: MutableList<InstitutionStarListItem> = mutableListOf(),
    ) {

        data class InstitutionStarListItem(
            var corePositionPercent: String = "",

            var stockPositionVosList: MutableList<StarIncreaseStock> = mutableListOf(),
            var increaseStockList: MutableList<StarIncreaseStock> = mutableListOf(),

            var id: String = "",
            var numberRise: Int = 0,

            var publishDate: String = "",
        ) {
            /**
             * Accepts either key; if both appear in one object, Gson keeps the value it reads
             * last.
             */
            @SerializedName(value = "numberFall", alternate = ["numberFail"])
            var numberFail: Int = 0

            @SerializedName(value = "holdDate", alternate = ["publishMonth"])
            var holdDate: String = ""

            var nameCn: String = ""

            @SerializedName(value = "nameEN", alternate = ["stockNameEn"])
            var nameEN: String = ""

            /**
             * Uses the configured language's name and falls back to the other when it is blank.
             * For example, in English mode with nameEN empty and nameCn set, it returns nameCn.
             */
            private val showName: String
                get() =
                    if(BaseConfig.isEn) {
                        nameEN.ifBlank { nameCn }
                    }else{
                        nameCn.ifBlank { nameEN }
                    }

            /**
             * Recomputed on every read, so a change to the language setting applies without
             * parsing again.
             */
            val name get() =  showName
        }
    }
}
