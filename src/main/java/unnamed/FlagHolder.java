/*
 * Serializable holder of one boolean flag, whose toString yields "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    public boolean enabled;

    @Override // java.lang.Object
    public String toString() {
        return String.valueOf(this.enabled);
    }
}
