/*
 * An immutable tracking entry holding broker code and name, time, radar type text and number,
 * data, trade price and id.
 */
package com.ixnelia.quotes.stock.brokerseat.data.model

data class BrokerSeatTrackingItem(
    val brokerCode: String,
    val brokerName: String,
    val time: String,
    val radarType: String,
    val radarTypeValue: Int,
    val data: String,
    val tradePrice: String,
    val id: Int
)
