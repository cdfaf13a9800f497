/*
 * Holds a list header title; itemHover starts true and stays reassignable.
 */
package com.ixnelia.option.core.response

import com.drake.brv.item.ItemHover

/**
 * 期權異動日期
 */
data class OptionMovementListHeaderData (
    var title: String = "",
) : ItemHover {

    override var itemHover = true
}
