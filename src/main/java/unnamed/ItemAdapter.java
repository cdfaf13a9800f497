package unnamed;

/**
 * Items a picker wheel shows, by position (IntRangeWheelAdapter: the numbers of a range).
 */
public interface ItemAdapter {
    int getItemCount();

    Object getItem(int index);

    /** The position of item, or -1 when it is not one of the items. */
    int indexOf(Object item);
}
