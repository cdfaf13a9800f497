/*
 * Receives a request string, an encode string and the parsed JSON response.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Json数据回调接口
 *
 */
public interface JsonCallback {

	public void onResponse(String request, String encode, JSONObject response);
}
