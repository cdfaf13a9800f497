package unnamed;

/**
 * Mutable pair with public fields; null keys and values are accepted.
 */
public class StringPair5 {

    public String key, value;

    public StringPair5(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
