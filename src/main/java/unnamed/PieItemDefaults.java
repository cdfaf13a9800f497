package unnamed;

import com.velverio.market.view.piechart.IPieChartListItemEntity;

/**
 * The default texts of a pie chart list row (IPieChartListItemEntity): the chart's centre shows
 * the row's value, and the row has no middle value.
 */
public final class PieItemDefaults {

    private PieItemDefaults() {
    }

    public static String defaultCenterTextValue(IPieChartListItemEntity item) {
        return item.getValue();
    }

    public static String defaultMiddleValue(IPieChartListItemEntity item) {
        return "";
    }
}
