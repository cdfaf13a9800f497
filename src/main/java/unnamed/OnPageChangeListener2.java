package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of a paging banner's page changes and of its list's scrolling (PageIndicatorListener).
 */
public interface OnPageChangeListener2 {
    void onPageSelected(int position);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
