/*
 * Ties a fixed list position to a click listener, so one shared callback can tell which item's
 * view was tapped; each click passes on that position and the view.
 */
package unnamed;

import android.view.View;

public final class BindingPositionClickListener implements View.OnClickListener {

    public final int position;
    public final ItemClickCallback listener;

    public BindingPositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }


    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

}
