/*
 * Returns the gateway endpoint: the pre-sandbox and sandbox checks come first, and every other
 * case yields GatewayDefaults.DEFAULT_URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class GatewayUrlProvider {
    public static String getGatewayUrl(Context context) {
        if (MarketEnvironment.isPreSandbox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        if (MarketEnvironment.isSandbox()) {
            return "https://mobilegw.dl.alipaydev.com/mgw.htm";
        }
        // The context is only null-checked. Both branches return the same default constant.
        if (context != null) {
            String sp = GatewayDefaults.DEFAULT_URL;
            return TextUtils.isEmpty(sp) ? GatewayDefaults.DEFAULT_URL : sp;
        }
        return GatewayDefaults.DEFAULT_URL;
    }
}
