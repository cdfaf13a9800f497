package unnamed;

/**
 * Told which slice a margin pie (Pie, PercentPie) has turned to the front: its item and its index
 * in the data the pie was given.
 */
public interface PieSelectedListener {
    void onPieSelected(PickerItem entry, int position);

    /** The name Pie's animation calls the same notice by. */
    default void onSelected(PickerItem entry, int position) {
        onPieSelected(entry, position);
    }
}
