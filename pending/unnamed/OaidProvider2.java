/*
 * Returns the device OAID from OaidHelper, or null when the context is null or the helper reports
 * no support; the support check is logged.
 */
package unnamed;

import android.content.Context;

public class OaidProvider2 implements OaidProvider {
    @Override
    public String getOaid(Context context) {
        if(context == null)
            return null;

        boolean isSupported = OaidHelper.isSupported();

        LogUtils.logBoolean("getOAID", "isSupported", isSupported);

        if (!isSupported)
            return null;

        return OaidHelper.getOaidValue(context);
    }
}
