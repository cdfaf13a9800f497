/*
 * Orders rows of strings by the sum of their elements 1 to 3, largest sum first.
 */
package unnamed;

import com.evdevan.comm.utils.JNumber;

import java.util.Comparator;
import java.util.List;

/**
 * Element 0 is ignored, and each list needs at least four elements.
 */
public class ListSumComparator implements Comparator<List<String>> {
    @Override
    public int compare(List<String> lhs, List<String> rhs) {
        double left = JNumber.getDouble(lhs.get(1)) + JNumber.getDouble(lhs.get(2)) + JNumber.getDouble(lhs.get(3));
        double right = JNumber.getDouble(rhs.get(1)) + JNumber.getDouble(rhs.get(2)) + JNumber.getDouble(rhs.get(3));
        // Arguments are swapped to sort descending. For example, sums 6 and 4 give compare(4, 6) <
        // 0, so the list with sum 6 sorts first.
        return Double.compare(right, left);
    }
}
