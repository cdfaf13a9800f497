/*
 * Keeps the list view model passed at construction; subclasses implement showing for a row at an
 * index and reacting to visibility changes.
 */
package unnamed;

import android.content.Context;

public abstract class PopupBase extends ResponseHandler {
    public final RefreshableListView model;

    public PopupBase(RefreshableListView model) {
        this.model = model;
    }

    public abstract void show(Context context, RowItemSnapshot target, int index);

    public abstract void onVisibilityChanged(boolean visible);
}
