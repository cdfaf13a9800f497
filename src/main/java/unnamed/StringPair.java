/*
 * Pairs two public, mutable strings; equality and hashing are Object's identity versions.
 */
package unnamed;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
