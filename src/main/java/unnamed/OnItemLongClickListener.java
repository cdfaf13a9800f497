package unnamed;

import android.view.View;

/** A long press on a list row, with the row's adapter position (the replies page's delete). */
public interface OnItemLongClickListener {
    void onItemLongClick(View v, int position);
}
