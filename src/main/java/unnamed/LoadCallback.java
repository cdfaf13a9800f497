/*
 * Callback for a load cycle: start, failure, loaded data and refreshed data.
 */
package unnamed;

import java.util.List;

public interface LoadCallback
{
    void onDataLoaded(List list);

    void onDataRefreshed(List list);

    void onLoadFailed();

    void onLoadStart();
}
