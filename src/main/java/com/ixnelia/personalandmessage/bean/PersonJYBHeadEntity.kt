/*
 * Expandable, hovering group header whose itemSublist returns itemList itself rather than a copy.
 */
package com.ixnelia.personalandmessage.bean

import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover

class PersonJYBHeadEntity(var titleName: String,
    var itemList: List<PersonJYBContentEntity>,
                          var isExpand: Boolean = true
) : ItemExpand, ItemHover {
    /**
     * Read from isExpand once; later writes to isExpand leave it unchanged.
     */
    override var itemExpand: Boolean = isExpand
    override var itemGroupPosition: Int = 0
    override var itemHover: Boolean = true
    override val itemSublist: List<PersonJYBContentEntity>
        get() = itemList
}
