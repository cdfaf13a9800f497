/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: the helper of a grid section (GridLayoutHelper) with its span count. This
 * stand-in's VirtualLayoutManager lays the sections out one after the other, so the helper keeps
 * its span count but the cells stand one under the other.
 */
package unnamed;

import com.alibaba.android.vlayout.LayoutHelper;

public class xz1 extends LayoutHelper {

    private final int spanCount;

    public xz1(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
