package unnamed;

import android.view.View;

/**
 * Clicking an item position.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the reported position does not follow later item moves.
     */
    public final int expectedPosition;
    public final OnPositionClick callback;

    public PositionClickListener(final OnPositionClick onPositionClick, final int position) {
        this.expectedPosition = position;
        this.callback = onPositionClick;
    }

    @Override
    public void onClick(final View v) {
        // Passes the clicked view, which may be a child of the item.
        this.callback.onItemClick(expectedPosition, v);
    }

    public interface OnPositionClick {
        /**
         * @param position    of the item clicked.
         * @param subComponentClicked the view actually clicked.
         */
        void onItemClick(int position, View subComponentClicked);
    }
}
