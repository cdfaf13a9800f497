/*
 * Position-indexed data source giving an item and a date string per position, with DataSetObserver
 * registration for change notice.
 */
package unnamed;

import android.database.DataSetObserver;

public interface DateSource {
    int getCount();

    String getDate(int position);

    Object getItem(int position);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
