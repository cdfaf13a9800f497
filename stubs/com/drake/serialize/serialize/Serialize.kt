/*
 * Stand-in for the Serialize library's `serial` delegate (com.drake.serialize, served only by
 * JitPack): a SerialDelegate of the property's full type, default value and optional key name.
 */
package com.drake.serialize.serialize

import com.drake.serialize.serialize.delegate.SerialDelegate
import com.tencent.mmkv.MMKV
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified V> serial(default: V, name: String? = null, kv: MMKV? = null): SerialDelegate<V> =
    SerialDelegate(default, V::class.java, { name }, kv, typeOf<V>().javaType)
