package unnamed;

import android.content.Context;

/** The device id kept in the app's preferences ("device_id_store"), as DeviceIdUtil reads it. */
public final class DeviceIdStore {
    private DeviceIdStore() {
    }

    /** The stored id, or null when none is stored. */
    public static DeviceIdInfo load(Context context) {
        String id = context.getSharedPreferences("device_id_store", Context.MODE_PRIVATE).getString("device_id", null);
        return id != null ? new DeviceIdInfo(id) : null;
    }
}
