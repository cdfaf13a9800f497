package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * What the menu editing list asks its screen to do with the rows: move one (by dragging, or
 * between the "my apps" and the group sections), put a removed one back, remove one, and start
 * dragging a row.
 */
public interface OnChannelDragListener {
    void onItemMove(int starPos, int endPos);

    void onItemDrag(int moveFrom, int moveTo);

    void onItemExchange(int moveFrom, int moveTo);

    /** True when the row could be put back at endPos. */
    boolean onItemAdd(int starPos, int endPos);

    void onItemRemove(int position);

    void onStartDrag(BaseViewHolder viewHolder);
}
