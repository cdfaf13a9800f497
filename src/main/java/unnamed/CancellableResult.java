/*
 * Base holder for a cancelled flag and message, starting false and empty.
 */
package unnamed;

public abstract class CancellableResult {
    public boolean cancelled = false;
    public String message = "";
}
