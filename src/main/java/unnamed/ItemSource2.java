package unnamed;

/**
 * Exposes an item count and index-based item lookup for callers that walk items.
 */
public interface ItemSource2 {
  int getCount();
  Object getItem(int index);
}
