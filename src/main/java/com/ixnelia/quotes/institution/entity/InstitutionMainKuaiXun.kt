/*
 * Holds a response whose data wraps a list of per-institution entries, each giving a holding year
 * and quarter and value figures as strings.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.http.BaseResponseBean

class InstitutionMainKuaiXun : BaseResponseBean() {

    /**
     * Because it is lateinit, reading data before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: DataBean

    data class DataBean(var list: ArrayList<ListBean>)

    data class ListBean(
            var holdQuarter: Int,
            var holdYear: Int,
            var institutionId: Int,
            var institutionName: String,
            var publishDate: String,
            var value: String,
            var valueChange: String,
            var valueChangePercent: String
    )

}
