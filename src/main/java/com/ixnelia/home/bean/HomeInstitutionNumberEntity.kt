/*
 * Models a response that adds a data payload to BaseResponseBean, holding recommended
 * organisations, popular entries and a count.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class HomeInstitutionNumberEntity(
    val data: Data = Data()
) : BaseResponseBean() {
    data class Data(
        val orgRecommendRespVO: List<OrgRecommendRespVO> = arrayListOf(),
        var popularVOS: List<PopularVOS> = arrayListOf(),
        val tatol: Int = 0
    )

    data class PopularVOS(
        val brokerId: String = "",
        val code: String = "",
        val logo: String = "",
        val newId: String = "",
        val title: String = ""
    )
}
