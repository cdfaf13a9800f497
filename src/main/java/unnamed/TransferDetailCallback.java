/*
 * Extends LoadingToast with onListLoaded, which receives the loaded list.
 */
package unnamed;

import java.util.List;

public interface TransferDetailCallback extends LoadingToast {
    void onListLoaded(List list);
}
