/*
 * Writes log lines to xlog. Empty text is replaced with a fixed placeholder, and a null tag with
 * "TradeXLog".
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

public class TradeXLogAdapter implements LogPrinter {

    @Override
    public void onSelected(int level, String tag, String log) {

        if (TextUtils.isEmpty(log)) {
            log = "log msg = isEmpty";
        }

        if (tag == null) {
            tag = "TradeXLog";
        }

        // Level 2 is dropped, 3 and 4 go to info, 5 to warn and 6 to error. Any other value goes
        // to info.
        if (level == 2) {
            // level 2 is not written
        } else if (level == 3) {
            Log.i(tag, log);
        } else if (level == 4) {
            Log.i(tag, log);
        } else if (level == 6) { // 错误日志
            Log.e(tag, log);
        } else if (level == 5) {
            Log.w(tag, log);
        } else {
            Log.i(tag, log);
        }

    }
}
