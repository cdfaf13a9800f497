/*
 * Returns its argument unchanged, and throws NullPointerException through Objects.requireNonNull
 * when it is null.
 */
package unnamed;

import java.util.Objects;

public abstract class NullCheck {

    public static Object checkNotNull(Object parameter) {
        return Objects.requireNonNull(parameter);
    }
}
