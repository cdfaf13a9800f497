/*
 * Stand-in for the Serialize library's property delegate (com.drake.serialize, served only by
 * JitPack). Each read and write goes to MMKV: the store is the one the owning object's @MmapConfig
 * names (or kv), the key the given name or else the property's name. Serializable values are kept
 * by Java serialization, others as Gson JSON of the declared type; null removes the key.
 */
package com.drake.serialize.serialize.delegate

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import unnamed.MmapConfig

class SerialDelegate<V>(
    private val default: V,
    private val clazz: Class<V>,
    private val name: () -> String?,
    private val kv: MMKV?,
    private val type: Type = clazz
) : ReadWriteProperty<Any, V> {

    private fun store(thisRef: Any): MMKV =
        kv ?: MMKV.mmkvWithID(thisRef.javaClass.getAnnotation(MmapConfig::class.java)?.mmapID ?: "serialize")

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val bytes = store(thisRef).decodeBytes(name() ?: property.name) ?: return default
        val data = bytes.copyOfRange(1, bytes.size)
        return when (bytes[0]) {
            SERIALIZED -> ObjectInputStream(ByteArrayInputStream(data)).use { it.readObject() as V }
            else -> Gson().fromJson(String(data, Charsets.UTF_8), type)
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val kv = store(thisRef)
        val key = name() ?: property.name
        if (value == null) {
            kv.removeValueForKey(key)
            return
        }
        val bytes = (value as? Serializable)?.let { serialized(it) }
            ?: byteArrayOf(JSON) + Gson().toJson(value, type).toByteArray(Charsets.UTF_8)
        kv.encode(key, bytes)
    }

    /** Null when some object in the graph is not Serializable. */
    private fun serialized(value: Serializable): ByteArray? = try {
        val out = ByteArrayOutputStream()
        out.write(SERIALIZED.toInt())
        ObjectOutputStream(out).use { it.writeObject(value) }
        out.toByteArray()
    } catch (e: NotSerializableException) {
        null
    }

    private companion object {
        const val SERIALIZED: Byte = 'S'.code.toByte()
        const val JSON: Byte = 'J'.code.toByte()
    }
}
