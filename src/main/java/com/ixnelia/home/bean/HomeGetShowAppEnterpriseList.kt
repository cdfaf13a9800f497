/*
 * Holds a list of company entries with a message and an integer result, each field defaulting to
 * empty or zero.
 */
package com.ixnelia.home.bean

data class HomeGetShowAppEnterpriseList(
    var data: List<Data> = listOf(),
    var msg: String = "",
    var result: Int = 0
) {
    data class Data(
        var companyLogoUrl: String = "",
        var companyName: String = "",
        var enterpriseCode: String = "",
        var title: String = ""
    )
}
