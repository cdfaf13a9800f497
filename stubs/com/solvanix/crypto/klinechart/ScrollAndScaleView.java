// Stand-in for the K-line chart library's scrolling base view (not in the first commit, served by
// no registry): a View that tells its listener when a horizontal drag reaches the oldest or newest
// side.
package com.solvanix.crypto.klinechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollAndScaleView extends View {

    public interface OnScrollToSideListener {
        void toLeft();

        void toRight();
    }

    private OnScrollToSideListener scrollToSideListener;
    private float downX;

    public ScrollAndScaleView(Context context) {
        super(context);
    }

    public ScrollAndScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollToSideListener(OnScrollToSideListener listener) {
        this.scrollToSideListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && scrollToSideListener != null) {
            // Dragging right shows older bars: the left side; dragging left, the newest.
            if (event.getX() - downX > getWidth() / 3f) {
                scrollToSideListener.toLeft();
            } else if (downX - event.getX() > getWidth() / 3f) {
                scrollToSideListener.toRight();
            }
        }
        return true;
    }
}
