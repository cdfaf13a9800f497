/*
 * Gets the device OAID from OaidSupport, or returns null when the context is null or OaidSupport
 * reports no support; the support result is logged.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements OaidSource {
    @Override
    public String getOaid(Context context)
    {
        if(null==context){
            return  null;
        }
        boolean isSupported = OaidSupport.isSupported(context);
        LogHelper.log("getOAID", "isSupported", isSupported);
        if(!isSupported){
            return  null;
        }
        String oaid = OaidSupport.getOaid(context);
        return  oaid;
    }
}
