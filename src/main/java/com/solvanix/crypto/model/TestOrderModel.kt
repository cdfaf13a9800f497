/*
 * Mutable holder of a price, quantity and number that supports Java serialization; number defaults
 * to 0.
 */
package com.solvanix.crypto.model

import java.io.Serializable

class TestOrderModel(
    var price: Double,
    var qty: Double,
    var number: Int = -0
) : Serializable
