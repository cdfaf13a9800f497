package unnamed;

import android.content.Context;

import com.evdevan.comm.utils.JToast;
import com.velverio.market.R;

/**
 * Tells the user that a text was copied to the clipboard, or shows a short notice.
 */
public final class ClipHelper {

    private ClipHelper() {
    }

    public static void notifyCopied(Context context) {
        JToast.toast(context, context.getString(R.string.about_copied));
    }

    public static void show(Context context, String text) {
        JToast.toast(context, text);
    }
}
