/*
 * Always throws IllegalArgumentException naming the position, the spans the item needs and the
 * maximum; it never returns normally.
 */
package unnamed;

public final class GridSpanUtils {

    public static void validateSpanCount(int position, int itemSpanCount, int maxSpanCount){
        throw new IllegalArgumentException("Item at position " + position + " requires "
                + itemSpanCount + " spans but GridLayoutManager has only " + maxSpanCount
                + " spans.");
    }

}
