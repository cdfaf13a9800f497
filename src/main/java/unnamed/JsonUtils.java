/*
 * Wraps Gson conversion so that failures never propagate: each method creates a new Gson, logs the
 * input with ErrorLog when an exception is thrown, and returns a fallback value instead.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class JsonUtils {
    /**
     * Returns null when the JSON cannot be parsed into clazz.
     */
    public static Object fromJson2(String json, Class clazz) {
        Object result = null;

        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
            ErrorLog.log("fromJson:"+json,e);
        }

        return result;
    }

    public static Object fromJsonType(String json, Type type) {
        Object result = null;

        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, type);
        } catch (Exception e) {
            ErrorLog.log("fromJsonType:"+json,e);
        }

        return result;
    }

    /**
     * Returns an empty string when serialization throws.
     */
    public static String toJson3(Object obj) {
        String result = "";

        try {
            Gson gson = new Gson();
            result = gson.toJson(obj);
        } catch (Exception e) {
            ErrorLog.log("toJson:"+obj.toString(),e);
        }

        return result;
    }
}
