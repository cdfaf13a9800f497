package com.evdevan.comm.skin

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig

/**
 * The skin that layouts bind as `appTheme`: their expressions ask it whether the night skin is on.
 */
object AppTheme {
    fun isNight(): Boolean = BaseConfig.IS_NIGHT_SKIN

    /** After a skin change: the colours that layouts bind follow the new skin. */
    fun updateSkin() {
        textColor333.postValue(ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.baseContext,
            if (isNight()) R.color.night_base_text_color_333 else R.color.jyb_base_color_333)))
        background.postValue(ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.baseContext,
            if (isNight()) R.color.night_base_bg else R.color.white)))
    }

    /** The page background of the current skin, for layouts that bind `theme.background`. */
    val background: MutableLiveData<ColorStateList> by lazy {
        MutableLiveData(ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.baseContext,
            if (isNight()) R.color.night_base_bg else R.color.white)))
    }

    /** The 333 text colour of the current skin, for layouts that bind `theme.textColor333`. */
    val textColor333: MutableLiveData<ColorStateList> by lazy {
        MutableLiveData(ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.baseContext,
            if (isNight()) R.color.night_base_text_color_333 else R.color.jyb_base_color_333)))
    }
}
