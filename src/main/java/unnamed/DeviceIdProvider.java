package unnamed;

import android.content.Context;

/**
 * A maker's device-ID service as the app asks it (SamsungDeviceIdProvider is one); null when the
 * service gives none.
 */
public interface DeviceIdProvider {
    String getDeviceId(Context context);
}
