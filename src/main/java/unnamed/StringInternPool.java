/*
 * Interns strings by storing each first-seen text as both key and value in a Hashtable, so later
 * equal texts get that first instance back.
 */
package unnamed;

import java.util.Hashtable;

/**
 * 
 * 字符串池。
 * 如果新字符串匹配其中的某个已经存在字符串，则返回匹配到的已存在的字符串，
 * 否则将字符串加入池并返回该字符串
 *
 */
public class StringInternPool implements TextResolverRegistry.StringResolver {

    public final Hashtable pool = new Hashtable();

    @Override
    public String resolve(String text) {
        // Hashtable rejects null keys, so a null text throws NullPointerException.
        String key = text;
        String existedKey = (String) pool.get(key);
        if (existedKey == null) {
            pool.put(key, key);
            return key;
        } else {
            return existedKey;
        }
    }
}
