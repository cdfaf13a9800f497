package com.velverio.market.module.base.delegate

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An extra of the activity's intent, read once; the default when the intent does not carry it.
 */
class ActivityExtras<T>(private val extraName: String, private val defaultValue: T?) :
    ReadOnlyProperty<Activity, T?> {

    private var extra: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T? {
        return extra ?: thisRef.intent?.extras?.take<T>(extraName)?.also { extra = it } ?: defaultValue
    }
}
