/*
 * Supplies Gson adapters for String and for any type that implements java.util.Collection, and
 * gives null for every other type. create checks String first; for a collection it resolves the
 * element adapter from the same gson and wraps it in CollectionTypeAdapter together with the
 * requested type token.
 */
package com.evdevan.comm.http.net.type

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonDefaultAdapterFactory : TypeAdapterFactory {

    private fun <T> createCollectionAdapter(type: TypeToken<T>, gson: Gson): TypeAdapter<T>? {

        if (!MutableCollection::class.java.isAssignableFrom(type.rawType)) {
            return null;
        }

        val elementType = `$Gson$Types`.getCollectionElementType(type.type, type.rawType);

        val elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any?>;
        val adapter = object : TypeAdapter<Collection<Any?>>() {
            override fun write(out: JsonWriter, value: Collection<Any?>?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                out.beginArray()
                for (element in value) {
                    elementTypeAdapter.write(out, element)
                }
                out.endArray()
            }

            override fun read(reader: JsonReader): Collection<Any?> {
                val collection = ArrayList<Any?>()
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return collection
                }
                reader.beginArray()
                while (reader.hasNext()) {
                    collection.add(elementTypeAdapter.read(reader))
                }
                reader.endArray()
                return collection
            }
        }
        return adapter as TypeAdapter<T>
    }

    private fun <T> createStringAdapter(): TypeAdapter<T> {
        val stringAdapter = object : TypeAdapter<String>() {
            // A null String is written as JSON null, but read returns an empty string for JSON
            // null, so a null value does not round-trip.
            override fun write(out: JsonWriter, value: String?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                out.value(value)
            }

            // json为null时返回空字符串
            override fun read(reader: JsonReader): String {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return ""
                }
                // nextString also accepts a JSON number and returns its text, so 42 reads as "42",
                // while a JSON boolean makes it throw IllegalStateException.
                return reader.nextString()
            }
        }
        // The unchecked cast holds only because create calls this method when rawType is String.
        return stringAdapter as TypeAdapter<T>
    }

    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val rawType = typeToken.rawType
        if (rawType == String::class.java) {
            return createStringAdapter()
        }
        // MutableCollection maps to java.util.Collection at runtime, so List, Set and ArrayList
        // all match here and Map does not.
        if (MutableCollection::class.java.isAssignableFrom(rawType)) {
            val type = typeToken.type
            val elementType = `$Gson$Types`.getCollectionElementType(type, rawType)

            // getAdapter also goes through this factory, so a List<String> read from ["a", null]
            // yields ["a", ""].
            val elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any?>
            // Passing typeToken makes the result match the requested collection class, so a
            // LinkedList target is filled as a LinkedList.
            val adapter = CollectionTypeAdapter<Any?, T>(elementTypeAdapter, typeToken)
            return adapter as TypeAdapter<T>
        }

        return null //返回null则gson框架会使用默认的typeAdapter
    }
}
