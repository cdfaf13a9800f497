/*
 * A read-only indexed source: an item count and a lookup of the item at an index.
 */
package unnamed;

public interface IndexedItemSource {
  int getCount();
  Object getItem(int index);
}
