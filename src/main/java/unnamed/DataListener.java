/*
 * Two-hook listener: one receives new data with a value callback, the other receives changed items
 * for a key path at a depth.
 */
package unnamed;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public interface DataListener {

  void onDataUpdate(Object data, LottieValueCallback resultHolder);

  void onItemsChanged(KeyPath keyPath, int tierDepth, List items,
      KeyPath bounds);
}
