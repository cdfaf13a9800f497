/*
 * Always throws IllegalArgumentException, with all five arguments joined without separators; for
 * example g,3,c,2,v gives "g3c2v".
 */
package unnamed;

public final class FourValueArgumentThrowUtils {

    public static void throwWithDetails(String gridId, int rowIndex, Object columnId, int columnIndex,
            Object cellValue) {
        StringBuilder sb = new StringBuilder(gridId);
        sb.append(rowIndex).append(columnId).append(columnIndex).append(cellValue);
        throw new IllegalArgumentException(sb.toString());
    }
}
