/*
 * Computes a device id from Build fields alone and caches it in a lazily created singleton, so
 * repeated calls in one process return the same text.
 */
package com.evdevan.comm.utils.system;

import android.os.Build;

import java.util.UUID;

/**
 * 伪设备唯一标识：由设备的硬件和系统信息算出，同一台设备每次得到相同的值，不需要权限
 */
public class PesudoID {
    private static PesudoID instance;
    private String pesudoUniqueID;

    private PesudoID() {
    }

    public static synchronized PesudoID getInstace() {
        if (instance == null) {
            instance = new PesudoID();
        }
        return instance;
    }

    public String getPesudoUniqueID() {
        if (pesudoUniqueID == null) {
            String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                    + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            String serial = Build.FINGERPRINT;
            // The int hashes widen to long, so a negative device hash fills the high bits with
            // ones; a null fingerprint leaves the low 64 bits zero.
            pesudoUniqueID = new UUID(device.hashCode(), serial == null ? 0 : serial.hashCode()).toString();
        }
        return pesudoUniqueID;
    }
}
