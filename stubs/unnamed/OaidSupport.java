// Stand-in for the OAID SDK's device-id service (the Mobile Security Alliance's MSA SDK, served by no
// registry here): the service runs on Chinese handsets only, so on this host no OAID is supported and
// none is given. OaidProvider asks it.
package unnamed;

import android.content.Context;

public final class OaidSupport {
    private OaidSupport() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
