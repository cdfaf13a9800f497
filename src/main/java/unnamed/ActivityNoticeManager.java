package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows an activity notice (a title and its description) in a dialog, one at a time.
 */
public final class ActivityNoticeManager {
    private static final ActivityNoticeManager INSTANCE = new ActivityNoticeManager();

    private AlertDialog current;

    private ActivityNoticeManager() {
    }

    public static ActivityNoticeManager getInstance() {
        return INSTANCE;
    }

    /** type tells which notice it is (0: the gifts of the personal centre). */
    public void show(Context context, int type, String title, String description) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
