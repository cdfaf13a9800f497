/*
 * Declares the display contract for one option cell: content is the only required member, while
 * size, alignment, width, secondary text, colour and visibility have defaults (14, centre, 0,
 * null, 0, visible), and the size and alignment setters discard assigned values.
 */
package com.ixnelia.quotes.option.bean

import android.view.Gravity

interface OptionSingleContentItemEntity{

    /**
     * 字体大小
     */
    var textSizeDp:Float
        get() = 14F
        set(value) {}

    /**
     * 对齐方式
     */
    var gravity:Int
        get() = Gravity.CENTER
        set(value) {}

    /**
     * 宽度
     */
    val widthDp:Int get() = 0

    /**
     * 内容
     */
    val content:String

    /**
     * 副字段内容
     */
    val secondContent:String? get() = null

    /**
     * 字体颜色
     */
    val textColor:Int get() = 0

    /**
     * 是否可见
     */
    val isVisible:Boolean get() = true

}
