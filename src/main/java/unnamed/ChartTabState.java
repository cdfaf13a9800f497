package unnamed;

/**
 * The chart tab the Stock Connect analysis panels show (1 the holdings chart, 2 the net flow
 * chart), shared by the panels; the analysis tab sets it back to 1 when it is first shown.
 */
public class ChartTabState {
    public static int selectedTab = 1;
}
