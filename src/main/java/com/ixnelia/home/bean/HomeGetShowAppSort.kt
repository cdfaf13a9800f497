/*
 * Wraps a list of module and sort string pairs in one nested data object, alongside a message and
 * a result.
 */
package com.ixnelia.home.bean

data class HomeGetShowAppSort(
    var data: Data = Data(),
    var msg: String = "",
    var result: Int = 0
) {
    data class Data(
        var sortList: List<Sort> = listOf()
    ) {
        data class Sort(
            var module: String = "",
            var sort: String = ""
        )
    }
}
