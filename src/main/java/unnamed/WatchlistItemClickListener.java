/*
 * Receives item clicks by position; long clicks also carry the view.
 */
package unnamed;

import android.view.View;

public interface WatchlistItemClickListener {
    void onItemClick(int pos);
    void onItemLongClick(int pos,View view);
}
