package com.ixnelia.option.core.utils

import com.evdevan.comm.utils.language.LanguageUtil

/**
 * ODS request settings from the app's state.
 */
object ODSHelper {

    /** The app's language as the requests send it (1 English, 2 simplified, 3 traditional). */
    fun getLang(): Int = LanguageUtil.getInstance().languageType
}
