/*
 * Nested response in which result and msg wrap a Data holding a userid and a list of per-code
 * broker entries.
 */
package com.velverio.market.service.stockSocket.response

/**
 * Every level has a non-null default, so constructing without arguments gives empty lists and
 * strings and a zero result.
 */
data class RDSBrokerSeatSubscribeResponse(val data: Data = Data(), val msg: String = "", val result: Int = 0) {

    data class Data(val list: List<Brokers> = emptyList(), val userid: String = "") {
        /**
         * Each entry pairs one code with its list of broker strings.
         */
        data class Brokers(val brokers: List<String> = emptyList(), val code: String = "")
    }
}
