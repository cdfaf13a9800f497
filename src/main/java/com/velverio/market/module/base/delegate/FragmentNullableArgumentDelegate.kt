package com.velverio.market.module.base.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument stored under the property's name; null when it is absent. Setting null
 * removes it.
 */
class FragmentNullableArgumentDelegate<T> : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.take<T>(property.name)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        if (value == null) args.remove(property.name) else args.put(property.name, value)
    }
}
