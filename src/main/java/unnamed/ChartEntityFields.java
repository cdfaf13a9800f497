/*
 * Static accessors on a BaseChartEntity that ignore the entity and return fixed values. Label,
 * color, symbol, tooltip and suffix return "", while unit, format and every List accessor return
 * null. Each getDisplay* method returns what its plain counterpart returns.
 */
package unnamed;

import com.ixnelia.base.BaseChartEntity;

import java.util.List;

public abstract class ChartEntityFields {

    public static String getLabel(BaseChartEntity entity) {
        return "";
    }

    /**
     * Unlike label, unit returns null, so callers must check it before calling methods on it.
     */
    public static String getUnit(BaseChartEntity entity) {
        return null;
    }

    /**
     * Every List accessor returns null rather than an empty list; iterating the result without a
     * check throws NullPointerException.
     */
    public static List getValues(BaseChartEntity entity) {
        return null;
    }

    /**
     * Format returns null as well, like unit.
     */
    public static String getFormat(BaseChartEntity entity) {
        return null;
    }

    public static String getColor(BaseChartEntity entity) {
        return "";
    }

    public static List getPoints(BaseChartEntity entity) {
        return null;
    }

    public static String getSymbol(BaseChartEntity entity) {
        return "";
    }

    public static List getSeries(BaseChartEntity entity) {
        return null;
    }

    public static String getTooltip(BaseChartEntity entity) {
        return "";
    }

    public static String getSuffix(BaseChartEntity entity) {
        return "";
    }

    public static List getMarkers(BaseChartEntity entity) {
        return null;
    }

    /**
     * The display accessors only forward, so changing a base accessor changes its display form
     * too.
     */
    public static String getDisplayLabel(BaseChartEntity entity) {
        return getLabel(entity);
    }

    public static String getDisplayUnit(BaseChartEntity entity) {
        return getUnit(entity);
    }

    public static List getDisplayValues(BaseChartEntity entity) {
        return getValues(entity);
    }

    public static String getDisplayFormat(BaseChartEntity entity) {
        return getFormat(entity);
    }

    public static String getDisplayColor(BaseChartEntity entity) {
        return getColor(entity);
    }

    public static List getDisplayPoints(BaseChartEntity entity) {
        return getPoints(entity);
    }

    public static String getDisplaySymbol(BaseChartEntity entity) {
        return getSymbol(entity);
    }

    public static List getDisplaySeries(BaseChartEntity entity) {
        return getSeries(entity);
    }

    public static String getDisplayTooltip(BaseChartEntity entity) {
        return getTooltip(entity);
    }

    public static String getDisplaySuffix(BaseChartEntity entity) {
        return getSuffix(entity);
    }

    public static List getDisplayMarkers(BaseChartEntity entity) {
        return getMarkers(entity);
    }
}
