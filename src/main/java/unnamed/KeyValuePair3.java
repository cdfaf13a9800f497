package unnamed;

/**
 * Both fields are public and mutable, and either may be null.
 */
public class KeyValuePair3 {

    public String key;

    public String value;

    public KeyValuePair3(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
