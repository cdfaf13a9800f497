/*
 * A callback that receives a ListIterator over some list so the caller can walk it.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorCallback {
  void onIterate(ListIterator it);
}
