/*
 * Returns the current process name: Application.getProcessName on API 28 and later, otherwise the
 * first argument of /proc/self/cmdline, and "" if that read fails.
 */
package com.evdevan.comm.utils.system;

import android.app.Application;

import java.io.FileInputStream;

/**
 * Name of the running process.
 */
public class ProcessUtils {

    public static String getCurrentProcessNameInternal() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // cmdline holds NUL-separated arguments, so the name ends at the first NUL within 256
        // bytes; an empty read gives len -1 and returns "".
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int len = in.read(buf);
            int end = 0;
            while (end < len && buf[end] != 0) {
                end++;
            }
            return new String(buf, 0, end);
        } catch (Exception e) {
            return "";
        }
    }
}
