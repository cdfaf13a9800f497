/*
 * Builds a ResponseHomeIconList by hand from the reply's JSON tree. It copies result and msg when
 * they are primitives, then reads data in whichever of its two shapes it arrives. A reply that is
 * not an object yields an empty response with default fields rather than an error.
 */
package com.evdevan.comm.bean;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the home icon list reply. Its "data" comes either as an object holding "list" or as the
 * list itself; anything else (empty string, null) leaves data null.
 */
public class ResponseHomeIconListDeserializer implements JsonDeserializer<ResponseHomeIconList> {

    /**
     * A plain Gson with no custom adapters, so the data object and the list are bound by field
     * names alone.
     */
    private static final Gson GSON = new Gson();

    @Override
    public ResponseHomeIconList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        ResponseHomeIconList response = new ResponseHomeIconList();
        if (json == null || !json.isJsonObject()) {
            return response;
        }
        JsonObject object = json.getAsJsonObject();
        // A result that is a non-numeric string would make getAsInt throw.
        if (object.has("result") && object.get("result").isJsonPrimitive()) {
            response.result = object.get("result").getAsInt();
        }
        if (object.has("msg") && object.get("msg").isJsonPrimitive()) {
            response.msg = object.get("msg").getAsString();
        }
        JsonElement data = object.get("data");
        if (data != null && data.isJsonObject()) {
            response.data = GSON.fromJson(data, ResponseHomeIconList.DataBean.class);
        } else if (data != null && data.isJsonArray()) {
            // For an array, e.g. "data":[{"IconNo":"1"}], a DataBean is made to hold it, giving
            // data.list with one ListBean.
            response.data = new ResponseHomeIconList.DataBean();
            response.data.list = GSON.fromJson(data,
                    new TypeToken<List<ResponseHomeIconList.DataBean.ListBean>>() { }.getType());
        }
        return response;
    }
}
