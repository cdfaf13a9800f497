/*
 * Contract for building item views and for reporting the view class of an item at a position, both
 * given ClassBindings, plus an enabled flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewProvider {
    View createItemView(ViewGroup parent, int viewType, Object item, ClassBindings bindings);

    Class getItemViewClass(Object item, int position, ClassBindings bindings);

    boolean isEnabled();
}
