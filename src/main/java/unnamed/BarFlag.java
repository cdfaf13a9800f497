/*
 * Four constants naming bar hide and show modes.
 */
package unnamed;

public enum BarFlag {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
