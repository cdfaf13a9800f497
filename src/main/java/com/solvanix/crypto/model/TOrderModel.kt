package com.solvanix.crypto.model

/**
 * The raw order book (bids and asks, best first) and the number of levels it holds: what the
 * depth chart draws.
 */
class TOrderModel {
    var buy: ArrayList<TestOrderModel>? = ArrayList()
    var sell: ArrayList<TestOrderModel>? = ArrayList()
    var total: Int = 0
}
