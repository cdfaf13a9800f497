/*
 * Holds one letter entry for the broker search list; itemHover lets the list pin it as a header.
 */
package com.ixnelia.module_newstock.bean

import com.drake.brv.item.ItemHover

class MarginBrokerSearchLetteEntity(
    var letter: String,
    var isHighLight: Boolean = false,
    var position:Int=0,
    var isBelongJinGroup:Boolean=true
) : ItemHover {
    override var itemHover: Boolean = false
}
