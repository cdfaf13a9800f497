/*
 * Holds one entry of a selectable pop-up list: a type code, a label, and selected, divider and
 * locked flags.
 */
package com.velverio.market.module.bean

data class BaseSelectListPopBean (val type:Int,val name:String,val isSelected:Boolean = false ,val isNeedLine:Boolean = true,val isLocked:Boolean = false) {

    constructor(type: Int, name: String, isSelected: Boolean, isNeedLine: Boolean) : this(type, name, isSelected, isNeedLine, false)
}
