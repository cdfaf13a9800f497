/*
 * Data source base that owns a DataSetObservable and forwards observer registration to it.
 * notifyDataSetChanged picks the signal from getCount: a positive count sends a change, and zero
 * or less sends an invalidation.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableAdapter implements KLineDataSource {
    public final DataSetObservable observable = new DataSetObservable();

    public void notifyDataSetChanged() {
        int count = getCount();
        if (count > 0) {
            this.observable.notifyChanged();
        } else {
            this.observable.notifyInvalidated();
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }
}
