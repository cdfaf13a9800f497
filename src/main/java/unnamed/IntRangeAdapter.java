/*
 * Serves start through end inclusive as items: start 3 and end 5 give count 3 and items 3, 4, 5;
 * out-of-range indexes return 0.
 */
package unnamed;

public class IntRangeAdapter implements IndexedItemSource {

    public int start, end;

    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int i) {
        if (i < 0 || i >= getCount()) {
            return 0;
        }
        return start + i;
    }
}
