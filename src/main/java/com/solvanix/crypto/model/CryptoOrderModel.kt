package com.solvanix.crypto.model

/**
 * The order book as the list shows it: its rows, how many levels were asked for, the largest bid
 * and ask quantity among the rows (the depth bars are drawn against them) and the pair.
 */
class CryptoOrderModel {
    var list: ArrayList<OrderModel> = ArrayList()
    var total: Int = 0
    var buyMax: Double = 0.0
    var sellMax: Double = 0.0
    var stockCode: String = ""
}
