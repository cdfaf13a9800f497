package unnamed;

import eu.davidea.flexibleadapter.items.IHeader;

/**
 * A section's header row in a FlexibleAdapter list (the library's IHeader).
 */
@SuppressWarnings("rawtypes")
public interface FlexibleSectionHeader extends IHeader {
}
