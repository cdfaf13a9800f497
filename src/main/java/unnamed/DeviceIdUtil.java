/*
 * Returns the stored device ID, or a fixed constant when the store gives nothing or a blank ID;
 * getDeviceId just delegates.
 */
package unnamed;

import android.content.Context;

public abstract class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        return readDeviceId(context);
    }


    /** 读取设备ID，取不到时返回固定值 ffffffffffffffffffffffff */
    public static String readDeviceId(Context ctx) {
        DeviceIdInfo bundle = DeviceIdStore.load(ctx);
        if (bundle != null && !StringUtil.isBlank(bundle.getDeviceId())) {
            return bundle.getDeviceId();
        }
        return "ffffffffffffffffffffffff";
    }
}
