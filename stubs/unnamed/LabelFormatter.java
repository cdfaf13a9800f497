package unnamed;

/**
 * Stand-in for the picker library's option-change listener (Android-PickerView's
 * OnOptionsSelectChangeListener, shrunk into the app under this name; not served): told the three
 * wheels' indices whenever one of them moves.
 */
public interface LabelFormatter {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
