package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of a trade table whose rows scroll sideways together; it reports its scrolls. */
public class BaseScrollRecyclerView extends RecyclerView {

    /** A scroll by (dx, dy) from the offsets (oldX, oldY). */
    public interface OnScrollListener {
        void onScroll(int dx, int dy, int oldX, int oldY);
    }

    private OnScrollListener scrollListener;

    public BaseScrollRecyclerView(Context context) {
        super(context);
    }

    public BaseScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScroll(dx, dy, computeHorizontalScrollOffset() - dx, computeVerticalScrollOffset() - dy);
        }
    }
}
