/*
 * bindItem has an empty body and leaves both arguments untouched.
 */
package unnamed;

import android.view.View;

public abstract class ItemViewBinder {
    public static void bindItem(ConditionOrderListView itemContext, View contentView) {
    }
}
