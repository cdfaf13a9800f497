package unnamed;

/**
 * Two public, mutable string fields. Null values are accepted as given.
 */
public class StringPair22 {
    public String first;
    public String second;

    public StringPair22(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
