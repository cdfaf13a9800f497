/*
 * Holds one mutable value, set at construction and returned by getValue.
 */
package unnamed;

public abstract class ValueWrapper implements Listener {
    public Object value;

    public ValueWrapper(Object e) {
        this.value = e;
    }

    public Object getValue() {
        return value;
    }
}
