package unnamed;

import eu.davidea.flexibleadapter.items.ISectionable;

/**
 * A row that belongs to a header's section (the library's ISectionable).
 */
@SuppressWarnings("rawtypes")
public interface ISectionableItem extends ISectionable {
}
