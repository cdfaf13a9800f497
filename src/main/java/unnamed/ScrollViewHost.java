package unnamed;

import com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView;

public interface ScrollViewHost {
    /**
     * Called once for each scroll view handed to the host.
     */
    void addScrollView(MarketSHZPRankHScrollView scrollView);

    /**
     * Called with the position of a tapped row.
     */
    void onItemClick(int pos);
}
