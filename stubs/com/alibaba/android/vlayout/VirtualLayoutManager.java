/*
 * Stand-in for alibaba vlayout (com.alibaba.android:vlayout), which Maven Central does not serve.
 * Written from the app's calls: the layout manager of a DelegateAdapter list. It lays the sections
 * out one after the other in a vertical list (a LinearLayoutManager); the section helpers describe
 * their sections but do not place views themselves.
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends LinearLayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    private RecyclerView recyclerView;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    /** The view holder of a child view of the list. */
    public RecyclerView.ViewHolder getChildViewHolder(android.view.View view) {
        return recyclerView == null ? null : recyclerView.getChildViewHolder(view);
    }

    /** How far the list is scrolled from its start, in pixels. */
    public int getOffsetToStart() {
        return recyclerView == null ? 0 : recyclerView.computeVerticalScrollOffset();
    }

    /** The layout state handed to a helper: getCurrentPosition(), getLayoutDirection() (1 to the
     *  end, -1 to the start), getOffset() the offset the next view starts at. */
    public static class LayoutStateWrapper {
        int position;
        int direction = 1;
        int offset;

        public int getCurrentPosition() {
            return position;
        }

        public int getLayoutDirection() {
            return direction;
        }

        public int getOffset() {
            return offset;
        }

        /** The view at the current position; moves on by one in the layout direction. */
        public android.view.View next(RecyclerView.Recycler recycler) {
            android.view.View view = recycler.getViewForPosition(position);
            position += direction;
            return view;
        }
    }

    /** The anchor a layout pass starts from. */
    public static class AnchorInfoWrapper {
        public int position;
        public int coordinate;
    }

    /** Item layout parameters; mAspectRatio is the item's aspect ratio (NaN when none). */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public float mAspectRatio = Float.NaN;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
