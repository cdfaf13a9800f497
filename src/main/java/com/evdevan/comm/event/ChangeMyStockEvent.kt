/*
 * Event with one mutable add flag, false unless given; @JvmOverloads also gives Java callers a
 * no-argument constructor.
 */
package com.evdevan.comm.event

class ChangeMyStockEvent @JvmOverloads constructor(
    var add: Boolean = false
)
