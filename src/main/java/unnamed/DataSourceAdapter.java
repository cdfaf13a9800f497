/*
 * Abstract ResponseHandler bound to one ChartDataSource fixed at construction; subclasses add
 * listeners, build a query map from a RowItemSnapshot, and release resources.
 */
package unnamed;

import java.util.Map;

public abstract class DataSourceAdapter extends ResponseHandler {
    public final ChartDataSource source;

    public abstract void addListener(ChartDataSource.Listener listener);

    public abstract Map buildQueryMap(RowItemSnapshot snapshot);

    public abstract void release();

    public DataSourceAdapter(ChartDataSource chartDataSource) {
        this.source = chartDataSource;
    }
}
