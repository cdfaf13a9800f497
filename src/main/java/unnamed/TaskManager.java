package unnamed;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The order notices (today's orders, an order traded) that the trade pages show over the page on
 * top; a page going away closes them.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final List<Dialog> notices = new ArrayList<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /** Closes and forgets the notices shown. */
    public void release() {
        for (Dialog notice : notices) {
            if (notice.isShowing()) {
                notice.dismiss();
            }
        }
        notices.clear();
    }
}
