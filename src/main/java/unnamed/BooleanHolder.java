/*
 * Boxes one public, mutable boolean so code sharing the reference sees each change.
 */
package unnamed;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
