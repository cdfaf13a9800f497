/*
 * Route task whose parameters come from buildParams with "cashier" and "main", and which needs no
 * login.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标题：收银台主界面
 */


public class CashierMainTask extends JsonRouteTask {


    @Override
    public JSONObject getParams() throws JSONException {
        return buildParams("cashier", "main");
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

}
