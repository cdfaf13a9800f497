package unnamed;

/**
 * The price line the Stock Connect holdings charts draw with the holdings (1 the close, 2 the
 * holders' average cost), shared by the analysis tab's panels; the tab sets it back to 1 when it is
 * first shown.
 */
public class ChartTabState {
    public static int selectedTab = 1;
    /** The tab a Stock Connect holdings page starts on (1, the close price; 2 the holders' cost). */
    public static final int DEFAULT = 1;
}
