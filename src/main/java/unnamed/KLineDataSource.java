/*
 * Declares what a K-line chart reads from its data: load state, counts, per-index timestamps,
 * dates, values and items, selection, refresh state and DataSetObserver registration.
 */
package unnamed;

import android.database.DataSetObserver;

public interface KLineDataSource {
   boolean isLoaded();

   void setRefreshing(boolean refreshing);

   boolean hasTimestamp(long timestamp);

   long getTimestampAt(int index);

   int getIndexOf(int value);

   int getCount();

   Object getItem(int index);

   int getDate(int index);

   double getValueAt(int index);

   int getVisibleCount();

   void registerDataSetObserver(DataSetObserver observer);

   void setSelectedIndex(int index);

   void unregisterDataSetObserver(DataSetObserver observer);
}
