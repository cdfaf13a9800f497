/*
 * Builds a new JSON object that holds every key of both inputs, so on a duplicate key the second
 * input's value wins because it is put last; a null input is skipped.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两个JSON对象合并为一个JSON对象
 */
public abstract class JsonMerger {

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject mergeJsonObject = new JSONObject();

        try {
            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};

            for (JSONObject obj : jsonObjects) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        mergeJsonObject.put(key, obj.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            // The error is logged and not rethrown, so callers always get a non-null object
            // holding whatever was copied before the failure.
            SilentLogHelper.logThrowable(e);
        }

        return mergeJsonObject;
    }
}
