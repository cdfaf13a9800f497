/*
 * Property delegates for fragment arguments and for activity and fragment extras, plus Bundle
 * helpers that write a value through the put method matching its runtime type and read it back
 * with an unchecked cast. argument and argumentNullable return delegates backed by the fragment's
 * arguments Bundle. The extra factories build ActivityExtras or FragmentExtras, and the activity
 * version with a default wraps the result to give a non-null read.
 */
package com.velverio.market.module.base.delegate

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import unnamed.CheckUtils

fun <T : Any> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate<T>()

fun <T> argumentNullable(): ReadWriteProperty<Fragment, T?> =
    FragmentNullableArgumentDelegate<T>()

fun <T> extraActivity(name: String) = ActivityExtras<T>(name, null)

fun <T> extraFragment(name: String) = FragmentExtras<T>(name, null)

/** With a default the extra is never null: callers declare it non-null (`val x: Int by extraActivity(key, 1)`). */
fun <T : Any> extraActivity(name: String, defaultValue: T): ReadOnlyProperty<Activity, T> {
    val extras = ActivityExtras<T>(name, defaultValue)
    // ActivityExtras can still return null, for example when the extra is missing, so the elvis
    // replaces that null with defaultValue.
    return ReadOnlyProperty { thisRef, property -> extras.getValue(thisRef, property) ?: defaultValue }
}

fun <T> extraFragment(name: String, defaultValue: T) = FragmentExtras<T>(name, defaultValue)

@Suppress("UNCHECKED_CAST")
fun <T> Bundle.put(key: String, value: T) {
    // The order of the branches decides which method is used. String comes before CharSequence,
    // Bundle before Parcelable (a Bundle is Parcelable), and Parcelable before Serializable, so a
    // class implementing both is parceled. A null value matches no branch and reaches
    // CheckUtils.fail.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> CheckUtils.fail("Type of property ", key, " is not supported")
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Bundle.take(key: String): T? {

    // Returns null both for an absent key and for any exception raised while reading, after
    // printing its stack trace.
    try {
        return get(key) as T?
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
