/*
 * Callback contract reporting a toggle with two boolean values.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean first, boolean second);
}
