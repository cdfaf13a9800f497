package unnamed;

import android.view.View;

/**
 * A list inside a pull-to-refresh view whose own setEmptyView hands the empty view to the outer
 * view; the outer view sets it on the list through setEmptyViewInternal.
 */
public interface EmptyViewAccessor {

    void setEmptyView(View emptyView);

    void setEmptyViewInternal(View emptyView);
}
