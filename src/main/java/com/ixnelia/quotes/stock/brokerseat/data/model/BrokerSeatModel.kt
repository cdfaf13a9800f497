/*
 * Broker code and name, with mutable checked and subscribed flags that default to false.
 */
package com.ixnelia.quotes.stock.brokerseat.data.model

data class BrokerSeatModel(
    val code: String,
    val brokerName: String,
    var isChecked: Boolean = false,
    var isHasSubscribe: Boolean = false)
