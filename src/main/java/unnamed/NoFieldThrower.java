/*
 * Throws NoSuchFieldException whose message is the class name followed directly by the object's
 * string form.
 */
package unnamed;

public final class NoFieldThrower {
    public static void throwNoField(final String pClassName, final Object pObject) throws NoSuchFieldException {
        throw new NoSuchFieldException(new StringBuilder(pClassName).append(pObject).toString());
    }
}
