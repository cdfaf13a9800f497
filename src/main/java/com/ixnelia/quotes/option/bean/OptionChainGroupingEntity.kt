/*
 * Groups option chain items under one header for a BRV list, letting the group expand into
 * itemList and hover as a header.
 */
package com.ixnelia.quotes.option.bean

import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover

class OptionChainGroupingEntity(
    var titleGroupName: String,
    var titleDate: String,
    var titleGroupNameType: String,
    var titlepCode: String?,
    var itemList: MutableList<OptionChainItemBean>,
    var originalList: List<OptionChainItemBean>,
    var timeDay:Int,
    var isExpand: Boolean = false,
    var isVisible:Boolean = true) : ItemExpand, ItemHover {

    // Expansion is tracked through isExpand; writes here are ignored.
    override var itemExpand: Boolean
        get() = isExpand
        set(value) {}

    /**
     * Starts true, so each group can hover unless set otherwise.
     */
    override var itemHover: Boolean = true

    override var itemGroupPosition: Int = 0
    /**
     * Returns itemList itself on each read, so changes to itemList show through; originalList is
     * not read here.
     */
    override val itemSublist: List<OptionChainItemBean?>?
        get() = itemList
}
