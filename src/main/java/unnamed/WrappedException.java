/*
 * Exception subclass that wraps a throwable by passing it to WrappedRuntimeException.
 */
package unnamed;

public class WrappedException extends WrappedRuntimeException {

    public WrappedException(Throwable e) {
        super(e);
    }
}
