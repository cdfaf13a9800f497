/*
 * A letter index entry for the institution search list, with mutable highlight, position and group
 * flags.
 */
package com.ixnelia.quotes.institution.entity

import com.drake.brv.item.ItemHover

class InstitutionSearchLetterEntity(
    var letter: String,
    var isHighLight: Boolean = false,
    var position: Int = 0,
    var isBelongJinGroup: Boolean = true
): ItemHover {
    /**
     * Required by ItemHover and starts false.
     */
    override var itemHover = false

}
