package unnamed;

import java.util.List;

/**
 * Extends LoadingToast, so implementers must also provide its members.
 */
public interface StockListCallback2 extends LoadingToast {
    void onListLoaded(List list);
}
