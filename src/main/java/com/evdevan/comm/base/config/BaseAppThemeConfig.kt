package com.evdevan.comm.base.config

/**
 * Skin and colour choice the modules read: night skin and red-up/green-down colours.
 */
object BaseAppThemeConfig {

    var IS_NIGHT_SKIN: Boolean = false

    /** Red up, green down. */
    var IS_HZLD: Boolean = true

    fun setNightSkinAndHZLD(isNightSkin: Boolean, isHzld: Boolean) {
        IS_NIGHT_SKIN = isNightSkin
        IS_HZLD = isHzld
    }
}
