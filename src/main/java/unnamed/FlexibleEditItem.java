package unnamed;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * A row of a FlexibleAdapter list (the library's AbstractFlexibleItem, used raw as the callers'
 * rows bind any view holder): enabled, hidden, selectable, draggable and swipeable flags, its
 * layout and view holder.
 */
@SuppressWarnings("rawtypes")
public abstract class FlexibleEditItem extends AbstractFlexibleItem {
}
