/*
 * Sorted TreeMap whose put rejects a key already present, throwing a RuntimeException formatted
 * from messageFormat with that key. The existing value is never overwritten.
 */
package unnamed;

import java.util.TreeMap;

public class UniqueKeyMap extends TreeMap {

    public String messageFormat;

    public UniqueKeyMap(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    @Override
    public Object put(Object key, Object value) {
        if (containsKey(key)) {
            throw new RuntimeException(String.format(messageFormat, key));
        }
        return super.put(key, value);
    }
}
