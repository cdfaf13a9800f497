/*
 * Returns a new platform DecoratedMediaCustomViewStyle for notifications on each call.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {

    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
