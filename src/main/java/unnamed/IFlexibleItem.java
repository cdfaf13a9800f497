package unnamed;

import eu.davidea.flexibleadapter.items.IFilterable;

import java.io.Serializable;

/**
 * A row of a FlexibleAdapter list that a search text can filter (the library's IFilterable).
 */
public interface IFlexibleItem extends IFilterable<Serializable> {
}
