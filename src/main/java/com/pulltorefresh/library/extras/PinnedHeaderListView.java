/*
 * Extends ListView and registers itself as its own scroll listener, relaying each scroll callback
 * to a separately stored user listener before doing its own work. On every scroll it clears
 * pinnedHeader and headerOffset and marks each visible child VISIBLE. It records the measure modes
 * from each onMeasure pass. setAdapter clears the pinned header before handing the adapter to
 * ListView.
 */
package com.pulltorefresh.library.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    public View pinnedHeader;
    public float headerOffset;
    public int pinnedPosition=0;
    public boolean pinHeaders = true;
    public int widthMode;
    public int heightMode;
    public android.widget.AbsListView.OnScrollListener userScrollListener;
    public int pinnedViewType =0;


    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses super, because this class's setOnScrollListener only stores the user listener;
        // calling it here would store this view as its own user listener, and onScroll would then
        // call itself without end.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }


    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Saved after ListView has finished measuring.
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The user listener sees the callback before this view changes any child.
        if(userScrollListener!=null)
            userScrollListener.onScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);


        // Reset on every scroll event, so no header state carries over from an earlier position.
        pinnedHeader = null;
        headerOffset = 0f;

        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {


            // Children are indexed from the first visible item; for example, with firstVisibleItem
            // 10 and visibleItemCount 3, children 0 to 2 are visited.
            View itemView = getChildAt(i - firstVisibleItem);
            // A child that is not attached is skipped.
            if (itemView == null) continue;

            // Show the item view.
            itemView.setVisibility(View.VISIBLE);

        }
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(userScrollListener!=null)
            userScrollListener.onScrollStateChanged(view,scrollState);
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView#setAdapter(android.widget.ListAdapter)
     */
    public void setAdapter(ListAdapter adapter) {
        // Release any references to the currently registered header.
        pinnedHeader = null;

        unnamed.UnimplementedTypeCheck.release(adapter);

        // The pinned header is cleared before the adapter is handed to ListView.
        super.setAdapter(adapter);
    }


    public static abstract class ItemClickListener implements OnItemClickListener {

    }

    /**
     * Overload that accepts only ItemClickListener subclasses; plain listeners still go to
     * ListView's own method.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    public void setOnScrollListener(OnScrollListener l) {
        // Only stored, never registered with ListView; this view remains the registered listener
        // and relays each callback, so passing null just stops the relaying.
        userScrollListener = l;
    }

    @SuppressWarnings("unused")
    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
    }
}
