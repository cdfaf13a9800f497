package unnamed;

/**
 * Called when a popup (the big chart's minute-period popup) is dismissed.
 * Written: it stands nowhere in the first commit; its one method is what the popup calls.
 */
public interface OnDismissCallback {
    void onDismiss();
}
