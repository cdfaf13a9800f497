package unnamed;

import com.ixnelia.base.BaseChartEntity;

import java.util.List;

/**
 * Every getter ignores its entity and returns a constant. String getters return "" or null, and
 * every List getter returns null, so callers must check for null.
 */
public abstract class ChartEntityFields {

    public static String getLabel(BaseChartEntity entity) {
        return "";
    }

    public static String getUnit(BaseChartEntity entity) {
        return null;
    }

    public static List getValues(BaseChartEntity entity) {
        return null;
    }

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
     * The display variants pass the plain getters' results through unchanged, so they return the
     * same constants.
     */
    public static String getDisplayLabel(BaseChartEntity entity) {
        String l = getLabel(entity);
        return l;
    }

    public static String getDisplayUnit(BaseChartEntity entity) {
        String u = getUnit(entity);
        return u;
    }

    public static List getDisplayValues(BaseChartEntity entity) {
        List v = getValues(entity);
        return v;
    }

    public static String getDisplayFormat(BaseChartEntity entity) {
        String f = getFormat(entity);
        return f;
    }

    public static String getDisplayColor(BaseChartEntity entity) {
        String c = getColor(entity);
        return c;
    }

    public static List getDisplayPoints(BaseChartEntity entity) {
        List p = getPoints(entity);
        return p;
    }

    public static String getDisplaySymbol(BaseChartEntity entity) {
        String s = getSymbol(entity);
        return s;
    }

    public static List getDisplaySeries(BaseChartEntity entity) {
        List s = getSeries(entity);
        return s;
    }

    public static String getDisplayTooltip(BaseChartEntity entity) {
        String t = getTooltip(entity);
        return t;
    }

    public static String getDisplaySuffix(BaseChartEntity entity) {
        String s = getSuffix(entity);
        return s;
    }

    public static List getDisplayMarkers(BaseChartEntity entity) {
        List m = getMarkers(entity);
        return m;
    }
}
