/*
 * Callback reporting a state change as two flags, foreground and visibility.
 */
package unnamed;

public interface StateChangeListener {
    public void onStateChanged(boolean isForeground, boolean isVisible);
}
