/*
 * Holds one public mutable string set by the constructor, which may be null.
 */
package unnamed;

public class SingleValueHolder {
    public String value;

    public SingleValueHolder(String str) {
        this.value = str;
    }
}
