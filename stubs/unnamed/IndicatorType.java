// Stand-in for the K-line chart library's main-chart indicator choice (not in the first commit,
// served by no registry).
package unnamed;

public enum IndicatorType {
    NONE, SMA, EMA, BOLL, SAR
}
