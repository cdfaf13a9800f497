package unnamed;

/**
 * Told by the quote tab's chart block (StockChartAndDetailAdapter) when the user picks a chart
 * type: klineType ("ol" time-sharing, or a K-line period) and, for minute K-lines, the minute
 * period. The quote tab (StockMainFragment) implements it and reloads the chart's data.
 */
public interface KlineTypeSelectedListener {
    void onKlineTypeSelected(String klineType, int minuteType);
}
