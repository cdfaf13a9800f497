/*
 * Builds an ActivityManager.TaskDescription from a label, an icon resource id and a primary color.
 */
package unnamed;

import android.app.ActivityManager;

public abstract class TaskDescriptionFactory {

    public static android.app.ActivityManager.TaskDescription create(String title, int icon, int color) {
        return new ActivityManager.TaskDescription(title, icon, color);
    }

}
