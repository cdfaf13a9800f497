/*
 * Callback for a click on a view inside a list item.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {

    public void onItemViewClick(int itemType, int position, int viewType, View view);

}
