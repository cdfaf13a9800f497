/*
 * Callback that receives a JSON object result together with its request's tag.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultListener {
   void onResult(String requestTag, JSONObject result);
}
