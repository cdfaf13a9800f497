package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Sorts a warrant/CBBC/inline-warrant list by its items' own order (WarrantItemBean and its
 * siblings compare by the column and direction in MarketSpreadCache). Stands in no first-commit
 * file; written from the pages' use.
 */
public final class SortUtil {
    private SortUtil() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sort(List list) {
        Collections.sort(list);
    }
}
