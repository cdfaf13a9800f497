/*
 * View callbacks extending LoadingToast: messages, warnings, dialogs, loading end, filter updates,
 * positioning, refresh, title and empty state.
 */
package unnamed;

import java.util.HashMap;

public interface TradeCallbacks extends LoadingToast {

    void showMessage(String message);

    void showWarning(String message);

    void showDialog(String title, String message);

    void hideLoading(String message);

    void updateFilters(HashMap params);

    void setPosition(int position, int offsets, int coverDiff);

    void refresh();

    void setTitle(String title);

    void showEmpty(String emptyMsg);
}
