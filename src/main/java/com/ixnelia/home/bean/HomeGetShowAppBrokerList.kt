/*
 * Holds a list of broker entries with a message and an integer result; every field has a default,
 * so an instance can be built with no arguments.
 */
package com.ixnelia.home.bean

data class HomeGetShowAppBrokerList(
    var data: List<Data> = listOf(),
    var msg: String = "",
    var result: Int = 0
) {
    data class Data(
        var brokerLogoUrl: String = "",
        var brokerName: String = "",
        var code: String = "",
        var brokerId: String = "",
        var modifyTime: String = "",
        var title: String = "",
        var sign: Int = 0
    )
}
