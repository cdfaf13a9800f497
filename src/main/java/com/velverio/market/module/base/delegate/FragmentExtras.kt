package com.velverio.market.module.base.delegate

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value of the fragment's arguments, read once; the default when the arguments do not carry it.
 */
class FragmentExtras<T>(private val extraName: String, private val defaultValue: T?) :
    ReadOnlyProperty<Fragment, T?> {

    private var extra: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        return extra ?: thisRef.arguments?.take<T>(extraName)?.also { extra = it } ?: defaultValue
    }
}
