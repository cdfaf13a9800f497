/*
 * Loading-toast callback that also receives an updated list of items.
 */
package unnamed;

import java.util.List;

public interface ListDataCallback<T> extends LoadingToast {
    void onListUpdated(List<T> items);
}
