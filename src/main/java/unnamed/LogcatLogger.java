/*
 * Prints each message to Logcat at the given level, substituting a default tag for null and
 * placeholder text for empty messages.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class LogcatLogger implements LogPrinter {

    @Override
    public void onSelected(int level, String tag, String message2) {
        if(tag == null) tag = "TradeXLog";
        if(TextUtils.isEmpty(message2)) message2 = "log msg = isEmpty";
        Log.println(level, tag, message2);
    }

}
