package unnamed;

public class StringPair2 {
    /**
     * The constructor does not set flag, so it starts false.
     */
    public boolean flag;
    public String first;
    public String second;

    public StringPair2(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
