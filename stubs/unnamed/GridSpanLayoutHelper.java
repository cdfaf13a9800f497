/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the name the broker
 * queue's code-and-name adapter uses: a grid section's helper (GridLayoutHelper) with its span
 * count, the same as xz1 here.
 */
package unnamed;

public class GridSpanLayoutHelper extends xz1 {

    public GridSpanLayoutHelper(int spanCount) {
        super(spanCount);
    }
}
