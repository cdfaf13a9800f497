package unnamed;

/**
 * Reached where an object of a type that has no implementation is handed on (UnimplementedTypeCheck.release
 * of a non-null object); such an object can't be that type, so the call fails as the cast would.
 */
public abstract class TypeWarning {
    public static void warn() {
        throw new ClassCastException("no implementation of the expected type");
    }
}
