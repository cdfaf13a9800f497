/*
 * Holds the color resource ids of a skin; only textColor666 has a default, chosen by
 * BaseConfig.IS_NIGHT_SKIN when a Theme is built.
 */
package com.evdevan.comm.skin

import androidx.annotation.ColorRes
import com.evdevan.comm.R
import com.evdevan.comm.moduleconfig.BaseConfig

data class Theme(
    // 设置字体颜色
    @ColorRes val textColor333: Int,
    @ColorRes val textColor666: Int = if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666,
    /**
     * 界面分隔线颜色
     */
    @ColorRes val divide: Int,
    /**
     * 界面背景
     */
    @ColorRes val background: Int
)
