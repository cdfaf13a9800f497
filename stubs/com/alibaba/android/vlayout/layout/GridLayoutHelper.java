/*
 * Stand-in for alibaba vlayout's GridLayoutHelper (not served by Maven Central): the helper of a
 * grid section with its span count. This
 * stand-in's VirtualLayoutManager lays the sections out one after the other, so the helper keeps
 * its span count but the cells stand one under the other.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
