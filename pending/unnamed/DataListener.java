package unnamed;

import java.util.List;

public interface DataListener {

  /**
   * Receives updated data together with its result holder.
   */
  void onDataUpdate(Object data, ResultHolder resultHolder);

  void onItemsChanged(KeyPath keyPath, int tierDepth, List items,
      KeyPath bounds);
}
