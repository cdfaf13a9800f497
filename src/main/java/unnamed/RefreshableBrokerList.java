/*
 * Adds to LoadingToast the calls to end a refresh, load more rows and replace the list data.
 */
package unnamed;

import java.util.List;

public interface RefreshableBrokerList extends LoadingToast {
  void finishRefresh();
  void loadMore();
  void setData(List data);
}
