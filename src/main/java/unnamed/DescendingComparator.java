/*
 * Orders PickerItem objects by getValue from largest to smallest. For values 5 and 3, compare
 * returns -1, so 5 sorts first.
 */
package unnamed;

import java.util.Comparator;

public class DescendingComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Because the arguments are raw Objects, any argument that is not a PickerItem throws
        // ClassCastException.
        return compareItems((PickerItem) o1, (PickerItem) o2);
    }

    public int compareItems(PickerItem item, PickerItem anotherItem) {
        if (item.getValue() > anotherItem.getValue()) {
            return -1;
        } else if (item.getValue() < anotherItem.getValue()) {
            return 1;
        }
        return 0;
    }

}
