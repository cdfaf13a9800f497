package unnamed;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Null check that returns the checked object.
 */
public abstract class ObjectChecks {
    /**
     * Assertions should throw NPE when obj == null
     */
    public static Object requireNonNull(Object obj, Supplier<String> messageSupplier) {
        // The supplier runs only when obj is null, and the NPE then carries its message.
        Objects.requireNonNull(obj, messageSupplier);
        // Returned as Object, so callers cast back to their type.
        return obj;
    }


}
