/*
 * Backs a non-null fragment property with the fragment's arguments Bundle, keyed by the property
 * name, and fails through ReadChecks when the read gives no value.
 */
package com.velverio.market.module.base.delegate

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import unnamed.ReadChecks

class FragmentArgumentDelegate<T : Any>() : ReadWriteProperty<Fragment, T> {

    constructor(parcel: Parcel) : this()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = property.name
        return thisRef.arguments?.get(key) as? T
            ?: ReadChecks.fail("Property ", property.name, " could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also(thisRef::setArguments)).put(property.name, value)
    }
}
