/*
 * Converts a JSON array to and from a collection of T. Each element is read and written with
 * elementTypeAdapter, and the collection is created from the type in typeToken. JSON null reads as
 * an empty collection, while a null collection is written as JSON null.
 */
package com.evdevan.comm.http.net.type

import com.google.gson.TypeAdapter
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CollectionTypeAdapter<T, E>(
    private val elementTypeAdapter: TypeAdapter<T>,
    private val typeToken: TypeToken<E>
) : TypeAdapter<Collection<T>>() {

    /**
     * Each call builds a new ConstructorConstructor with no instance creators, so the collection
     * comes from typeToken's own no-arg constructor or from Gson's default for an interface type.
     */
    override fun read(jsonReader: JsonReader): Collection<T> {
//        根据typeToken获取集合的构造器
        val constructor = ConstructorConstructor(HashMap(), false, ArrayList()).get(typeToken)
        //        如果json为null，则直接返回构造出的空集合
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return constructor.construct() as Collection<T>
        } else {
            val collection = constructor.construct() as MutableCollection<T>
            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                val instance = elementTypeAdapter.read(jsonReader)
                collection.add(instance)
            }
            jsonReader.endArray()
            return collection
        }

    }

    override fun write(out: JsonWriter, value: Collection<T>?) {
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
}
