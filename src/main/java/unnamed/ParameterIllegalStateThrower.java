/*
 * Throws an IllegalStateException whose message is the text, then the int, then the object's
 * string form, all joined directly; for example ("index ", 3, "/2") gives "index 3/2".
 */
package unnamed;

public final class ParameterIllegalStateThrower {
    public ParameterIllegalStateThrower() {
    }

    public static void throwIllegalState(final String message, final int invalidParameter, final Object validParameter) {
        throw new IllegalStateException(new StringBuilder(message).append(invalidParameter).append(validParameter).toString());
    }
}
