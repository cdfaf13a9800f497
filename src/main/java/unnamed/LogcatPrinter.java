/*
 * Sends log events to logcat, substituting a default tag for a null tag and a placeholder for a
 * null or empty message.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class LogcatPrinter implements LogListener {
    
    @Override
    public void onEvent(int priority, String tag, String msg) {
        if (tag == null) {
            tag = "MarketXLog";
        }
        if (TextUtils.isEmpty(msg)) msg = "log msg = isEmpty";
        Log.println(priority, tag, msg);
    }
}
