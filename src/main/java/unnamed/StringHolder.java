/*
 * Mutable holder for a single string set at construction.
 */
package unnamed;

/**
 * 携带Text的对象
 */
public class StringHolder {

    public String text;

    public StringHolder(String text) {

        this.text = text;
    }
}
