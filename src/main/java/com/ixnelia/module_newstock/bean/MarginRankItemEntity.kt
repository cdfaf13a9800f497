/*
 * Models the margin rank response: broker margin rows with a total and update date inside data, on
 * top of the shared fields from BaseResponseBean.
 */
package com.ixnelia.module_newstock.bean

import com.evdevan.comm.http.BaseResponseBean

data class MarginRankItemEntity(
    val data: Data,
) : BaseResponseBean() {

    data class Data(
        val list: ArrayList<Bean>,
        val total: Int,
        val updateDate: String,
    ) {
        data class Bean(
            var id: Int = 1,
            val marginMoney: String,
            val brokerRate: String? = "0",
            val brokers: String,
            val name: String
        ) {
            /**
             * Reads of index always return id; a write goes to a field that the getter never
             * reads.
             */
            var index = 1
                get() = id

            var zm = "A"

        }
    }
}
