package unnamed;

import android.widget.HorizontalScrollView;

/**
 * Keeps the horizontally scrolling rows of a trade table in step (the header's and every row's
 * scroll views register with one instance).
 */
public class RecyclerConfig {
    /** The header's scroll view. */
    public HorizontalScrollView scrollView;
}
