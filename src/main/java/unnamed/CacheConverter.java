package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns cached values into JSON text and back.
 */
public class CacheConverter {
    private final Gson gson = new Gson();

    public String write(Object value) {
        return gson.toJson(value);
    }

    public <T> T read(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
