/*
 * Lists five overflow strategies; any code that relies on ordinal() depends on this declaration
 * order.
 */
package unnamed;

public enum OverflowStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
