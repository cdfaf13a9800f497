package unnamed;

import android.view.View;

/**
 * Click on a list row: the row's view and its position.
 */
public interface OnRecycleViewItemListener {
    void onItemClick(View view, int position);
}
