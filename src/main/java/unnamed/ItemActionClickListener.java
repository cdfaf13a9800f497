/*
 * Callback receiving a view, an int position, a string and data.
 */
package unnamed;

import android.view.View;

public interface ItemActionClickListener {
    void onItemAction(View view, int pos, String someStr, Object data);
}
