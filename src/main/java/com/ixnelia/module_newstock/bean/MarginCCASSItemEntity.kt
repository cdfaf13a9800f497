/*
 * Response model for a paged CCASS list: items carry delivery, rate, margin figures and a name.
 */
package com.ixnelia.module_newstock.bean

import com.evdevan.comm.http.BaseResponseBean

data class MarginCCASSItemEntity(val data: Data) : BaseResponseBean() {
    data class Data(val list: ArrayList<Bean>, val total: Int, val updateDate: String) {
        data class Bean(val ccassDelivery: String, val ccassDeliveryRate: String, val marginMoney: String, val name: String?) {
            /**
             * zm is declared outside the constructor, so data-class equals and copy ignore it.
             */
            var zm: String? = "A"
        }
    }

}
