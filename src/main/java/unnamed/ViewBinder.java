/*
 * bind accepts a model, a position and a view, and does nothing with them.
 */
package unnamed;

import android.view.View;

public abstract class ViewBinder {
    public static void bind(ScrollViewHost model, int position, View view) {
    }
}
