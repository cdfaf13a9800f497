/*
 * Callbacks a list adapter implements for swipe-dismiss, drag-move with a veto check, and range
 * removal or insertion.
 */
package unnamed;

public interface ItemTouchAdapter {
    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);

    boolean canMoveItem(int fromPosition, int toPosition);

    void onItemRangeRemoved(int positionStart, int itemCount);

    void onItemRangeInserted(int fitPositionStart, int insertNum);
}
