package com.ixnelia.home.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnChannelDragListener;

/**
 * Dragging in the menu editing list: only the user's own menus ("my apps" rows, view type 3) move,
 * among themselves, and never onto the default menus that lead the section (the header row, then
 * defaultCount default menus). The screen moves the row (onItemDrag).
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    private static final int TYPE_MY_APP = 3;

    private final OnChannelDragListener listener;
    private int defaultCount;

    public ItemDragHelperCallBack(OnChannelDragListener listener) {
        this.listener = listener;
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != TYPE_MY_APP) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (target.getItemViewType() != TYPE_MY_APP || target.getAdapterPosition() <= defaultCount) {
            return false;
        }
        listener.onItemDrag(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /** Dragging starts from the row's long press (the list asks the screen), not from the helper. */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
