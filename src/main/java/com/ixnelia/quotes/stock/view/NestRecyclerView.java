package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView nested in a scrolling page (the big chart's trade detail list) that reports its
 * touches: down, move (past the touch slop), up, and a tap (up without a move).
 * Written: it stands nowhere in the first commit; only the members its caller uses.
 */
public class NestRecyclerView extends RecyclerView {

    public interface TouchListener {
        void up();

        void onClick();

        void onTouchMove();

        void onTouchDown();
    }

    private TouchListener clickListener;
    private float downY;
    private boolean moved;

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClickListener(TouchListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (clickListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    moved = false;
                    clickListener.onTouchDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                        clickListener.onTouchMove();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    clickListener.up();
                    if (!moved) {
                        clickListener.onClick();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
