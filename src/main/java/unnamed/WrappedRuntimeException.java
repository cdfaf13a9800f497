/*
 * Wraps a Throwable by handing it to BaseItemHolder's constructor.
 */
package unnamed;

public class WrappedRuntimeException extends BaseItemHolder {

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
