package unnamed;

import java.util.List;

/** The markets the assets page's lists are filtered to changed. */
public class FilteredMarketsEvent {
    public List<String> markets;

    public FilteredMarketsEvent(List<String> markets) {
        this.markets = markets;
    }
}
