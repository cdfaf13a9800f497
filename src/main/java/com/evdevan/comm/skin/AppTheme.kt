package com.evdevan.comm.skin

import com.evdevan.comm.moduleconfig.BaseConfig

/**
 * The skin that layouts bind as `appTheme`: their expressions ask it whether the night skin is on.
 */
object AppTheme {
    fun isNight(): Boolean = BaseConfig.IS_NIGHT_SKIN
}
