package unnamed;

/**
 * Stand-in for the picker library's dismiss listener (Android-PickerView's OnDismissListener, shrunk
 * into the app; not served): told when a picker leaves the screen, with the picker.
 */
public interface PopupDismissListener {
    void onDismiss(Object o);
}
