/*
 * Declares no members of its own, so concrete subclasses must implement the IndicatorRenderer
 * methods.
 */
package unnamed;

public abstract class BaseListener implements IndicatorRenderer {
}
