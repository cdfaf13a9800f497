package com.ixnelia.quotes.option.bean

import android.view.Gravity

/**
 * Cell contract. The textSizeDp and gravity setters discard values, so implementers must override
 * the property to change size or alignment.
 */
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
    fun getWidthDp():Int = 0

    /**
     * 内容
     */
    fun getContent():String

    /**
     * 副字段内容
     */
    fun getSecondContent():String? = null

    /**
     * 字体颜色
     */
    fun getTextColor():Int = 0

    /**
     * 是否可见
     */
    fun isVisible():Boolean = true

}
