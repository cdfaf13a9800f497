package com.velverio.market.service.stockSocket.request

/**
 * The user's broker-seat subscriptions as they are uploaded (RDSRequestUtils.upBrokerSeatData):
 * for each stock code the subscribed brokers' numbers; the download answers the same shape
 * (RDSBrokerSeatSubscribeResponse).
 */
class RequestRDSBrokerSeatSetJsonBean {
    val list: ArrayList<Data> = ArrayList()

    class Data {
        var code: String = ""
        var brokers: List<String> = emptyList()
    }
}
