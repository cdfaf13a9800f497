/*
 * Mutable serializable holder for one object; toString gives the held value's text, or "null" when
 * it is empty.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
