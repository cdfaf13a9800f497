/*
 * Process-wide debounce: a click counts only if at least three seconds have passed since the last
 * accepted click, and rejected clicks don't move that window.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 快速点击的工具类
 */

public abstract class ClickDebounceUtil {

    public static long  lastClickTime = -1;

    public static boolean isFastClick() {
        synchronized (ClickDebounceUtil.class) {
            long current = SystemClock.elapsedRealtime();
            long timeDiff = current - lastClickTime;
            if (timeDiff < 3000) {//3s
                return true;
            }
            lastClickTime = current;
            return false;
        }
    }


}
