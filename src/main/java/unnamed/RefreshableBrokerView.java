/*
 * Same members as RefreshableBrokerList: end a refresh, load more rows, replace data, plus
 * LoadingToast.
 */
package unnamed;

import java.util.List;

public interface RefreshableBrokerView extends LoadingToast {
  void finishRefresh();
  void loadMore();
  void setData(List data);
}
