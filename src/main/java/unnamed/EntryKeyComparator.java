package unnamed;

import com.evdevan.comm.moduleconfig.BaseConfig;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by the menu type looked up from each key's title; every key must be a String.
 */
public class EntryKeyComparator implements Comparator {
    public int compareEntries(Map.Entry entry, Map.Entry entry2) {
        String str = (String) entry.getKey();
        String str2 = (String) entry2.getKey();
        if (BaseConfig.isEn()) {
            return -1;
        }
        // Ascending menu type; equal types compare as 0.
        return Integer.compare(HomeMenuHelper.getMenuTypeByTitle(str), HomeMenuHelper.getMenuTypeByTitle(str2));
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareEntries((Map.Entry) obj, (Map.Entry) obj2);
    }
}
