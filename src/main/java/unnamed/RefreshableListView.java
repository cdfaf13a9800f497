/*
 * View contract for a refreshable list: show loading, show a raw list of items, end the refresh,
 * plus LoadingToast's members.
 */
package unnamed;

import java.util.List;

public interface RefreshableListView extends LoadingToast{
    void showLoading();
    void showItems(List item);
    void finishRefresh();
}
