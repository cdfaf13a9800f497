package com.solvanix.crypto.model

/**
 * One row of the order book: the i-th bid and the i-th ask side by side, their quantities and
 * prices as shown (formatted) and the quantities as numbers (for the depth bars), and the level
 * number.
 */
class OrderModel {
    var num: String = ""
    var buyAmount: String = ""
    var bAmount: Double = 0.0
    var buyprice: String = ""
    var sellAmount: String = ""
    var sAmount: Double = 0.0
    var sellprice: String = ""
}
