/*
 * IllegalStateException subtype that carries only a message string.
 */
package unnamed;

public final class IllegalStateMessageException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public IllegalStateMessageException(String s) {
        super(s);
    }
}
