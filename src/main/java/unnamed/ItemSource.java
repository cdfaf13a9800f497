/*
 * Declares a named source that fills a prepend list and an append list.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    void fill(List prependList, List appendList);
    String getName();
}
