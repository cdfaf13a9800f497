/*
 * Mutable record of code, name and brokers, with checked and visibility flags starting false.
 */
package com.ixnelia.personalandmessage.bean

import androidx.databinding.BaseObservable

data class MySeatReminderBean(
        var code: String,
        var name: String,
        var brokers: List<String>,
        var checked: Boolean = false,
        var visibility: Boolean = false
):BaseObservable()
