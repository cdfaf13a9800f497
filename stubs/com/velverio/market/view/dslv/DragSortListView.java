package com.velverio.market.view.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for the drag-sort list view the app carried as its own copy (DragSortListView, not
 * in the first commit and not served by a registry): a ListView whose rows are dragged by their
 * drag handle (the view with id drag_handle) or after a long press. While a row is dragged the
 * drag listener hears each new position under the finger; on release the drop listener gets the
 * row's old and new positions (the adapter moves the item itself).
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface DragListener {
        void drag(int from, int to);
    }

    private DropListener dropListener;
    private DragListener dragListener;
    private int dragFrom = INVALID_POSITION;
    private int dragOver = INVALID_POSITION;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            startDrag(position);
            return true;
        });
    }

    public void setDropListener(DropListener l) {
        dropListener = l;
    }

    public void setDragListener(DragListener l) {
        dragListener = l;
    }

    /** Moves the checked state of row from to row to, the rows between shifting by one. */
    public void moveCheckState(int from, int to) {
        SparseBooleanArray checked = getCheckedItemPositions();
        if (checked == null || from == to) {
            return;
        }
        boolean moved = checked.get(from);
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            setItemChecked(i, checked.get(i + step));
        }
        setItemChecked(to, moved);
    }

    private void startDrag(int position) {
        dragFrom = position;
        dragOver = position;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            View handle = row == null ? null : row.findViewById(com.ixnelia.quotes.R.id.drag_handle);
            if (handle != null && handle.isShown() && ev.getX() >= row.getLeft() + handle.getLeft()
                    && ev.getX() <= row.getLeft() + handle.getRight()) {
                startDrag(position);
                return true;
            }
        }
        return dragFrom != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int over = positionAt(ev.getY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (over != dragOver) {
                    dragOver = over;
                    if (dragListener != null) {
                        dragListener.drag(dragFrom, over);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                int from = dragFrom;
                dragFrom = INVALID_POSITION;
                if (dropListener != null) {
                    dropListener.drop(from, over);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragFrom = INVALID_POSITION;
                return true;
            default:
                return true;
        }
    }

    /** The row under y; above the first row the first, below the last the last. */
    private int positionAt(float y) {
        int count = getCount();
        if (count == 0) {
            return INVALID_POSITION;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y < child.getBottom()) {
                return Math.max(0, getFirstVisiblePosition() + i);
            }
        }
        return count - 1;
    }
}
