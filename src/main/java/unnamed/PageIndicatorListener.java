/*
 * A page-change listener that highlights the dot for the selected page. It passes every callback
 * on to an optional second listener set through setOnPageChangeListener.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 翻页时切换页数指示器圆点的监听器
 */
public class PageIndicatorListener implements OnPageChangeListener2 {

    public ArrayList dots;
    public int[] dotDrawables;
    public OnPageChangeListener2 listener;

    public PageIndicatorListener(ArrayList dots, int[] dotDrawables) {
        this.dots = dots;
        this.dotDrawables = dotDrawables;
    }

    @Override
    public void onPageSelected(int position) {
        // dotDrawables[1] is the selected image and dotDrawables[0] the image for every other dot,
        // so the array needs two entries and position must index dots. An empty dots list changes
        // no image, but the call is still forwarded.
        for (int i = 0; i < dots.size(); i++) {
            ((ImageView) dots.get(position)).setImageResource(dotDrawables[1]);
            if (position == i) {
                continue;
            }
            ((ImageView) dots.get(i)).setImageResource(dotDrawables[0]);
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener2 listener) {
        this.listener = listener;
    }

}
