/*
 * Turns the JSON reply of an initialization request into an InitBean, stores it on success and
 * reports the outcome through the callback. The full bean is built first. The status string then
 * decides between saving plus handleResult and an error whose code comes from that status.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInfoParser implements InitClient.ApiCallback {

    public final AppInfoStore store;
    public final InitBeanCallback callback;

    public AppInfoParser(AppInfoStore store, InitBeanCallback callback) {

        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject obj = (JSONObject) data;

        if (obj == null) {
            callback.handleError(ErrorFactory.create(55557, "初始化接口obj为null"));
            return;
        }

        obj.toString();

        InitBean cache = new InitBean();
        cache.status = obj.optString("status");
        cache.msg = obj.optString("msg");

        // A missing info array leaves an empty list rather than null.
        JSONArray infoArr = obj.optJSONArray("info");

        ArrayList<InitBean.Info> infoList = new ArrayList<>();
        cache.info = infoList;

        if (infoArr != null) {
            for (int i = 0; i < infoArr.length(); i++) {
                InitBean.Info info = new InitBean.Info();
                JSONObject infoObj = infoArr.optJSONObject(i);
                info.appId = infoObj.optString("appId");
                info.appSecret = infoObj.optString("appSecret");
                // optInt yields 0 when serviceType is absent.
                info.serviceType = infoObj.optInt("serviceType");
                info.rsaKey = infoObj.optString("rsaKey");
                infoList.add(info);
            }
        }

        // Only the exact string "0" counts as success, and the bean is saved before the callback
        // runs.
        if ("0".equals(cache.status)) {
            //success
            store.save(cache);
            callback.handleResult(cache);
        } else {
            String errorCodeStr = obj.optString("status");
            // Example: status "1001" gives error code 1001 with the reply's msg. An absent status
            // reads as an empty string and falls back to code 50016.
            if (!TextUtils.isEmpty(errorCodeStr)) {
                callback.handleError(ErrorFactory.create(Integer.parseInt(errorCodeStr), obj.optString("msg")));
            } else {
                callback.handleError(ErrorFactory.create(50016, obj.optString("msg")));
            }

        }
    }

}
