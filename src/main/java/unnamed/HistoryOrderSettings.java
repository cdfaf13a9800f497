package unnamed;

/**
 * Written (stood nowhere): the history condition-order list's settings: its type filter applies
 * (filterEnabled) and the filter's entries show their counts (hideCount off).
 */
public class HistoryOrderSettings {
    private static final HistoryOrderSettings INSTANCE = new HistoryOrderSettings();

    public boolean filterEnabled = true;
    public boolean hideCount;

    public static HistoryOrderSettings getInstance() {
        return INSTANCE;
    }
}
