/*
 * Mutable holder pairing a public string key with a public string value.
 */
package unnamed;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
