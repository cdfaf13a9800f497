/*
 * Stores the value given at construction and returns it from getValue.
 */
package unnamed;

public abstract class ValueHolder implements ValueSource
{
    public Object value;
    
    public ValueHolder(final Object value) {
        this.value = value;
    }
    
    public Object getValue() {
        return this.value;
    }
}
