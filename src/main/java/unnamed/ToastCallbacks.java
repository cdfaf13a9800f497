/*
 * Casts any object to Toast.Callback; any other type throws ClassCastException.
 */
package unnamed;

import android.widget.Toast.Callback;

public abstract class ToastCallbacks {
    public static Callback asToastCallback(Object callback) {
        return (android.widget.Toast.Callback) callback;
    }
}
