/*
 * Presents the inclusive integer range start to end as an indexed list, where position i maps to
 * start + i and indexOf maps back.
 */
package unnamed;

public class IntRangeWheelAdapter implements ItemAdapter {
    public int start;
    public int end;

    public IntRangeWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemCount() {
        // Both ends count, so start 3 and end 5 gives 3 items.
        return this.end - this.start + 1;
    }

    @Override
    public Object getItem(int i) {
        if (i >= 0 && i < getItemCount()) {
            return Integer.valueOf(this.start + i);
        }
        return Integer.valueOf(0);
    }

    @Override
    public int indexOf(Object obj) {
        try {
            // A null or non-Integer argument throws inside the try and yields -1; out-of-range
            // values are not checked.
            return ((Integer) obj).intValue() - this.start;
        } catch (Exception e) {
            return -1;
        }
    }
}
