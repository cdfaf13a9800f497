/*
 * Declares two callbacks, handle and process, and each receives an Android Context and a
 * JSONObject.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonActionHandler {
    void handle(Context ctx, JSONObject json);
    void process(Context ctx, JSONObject json);
}
