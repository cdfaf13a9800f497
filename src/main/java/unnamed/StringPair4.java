package unnamed;

/**
 * A mutable pair of public string fields. The constructor accepts any values, null included.
 */
public class StringPair4 {
    public String first;
    public String second;

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
