/*
 * Stand-in for alibaba vlayout's SingleLayoutHelper (not served by Maven Central): the helper of a
 * section that holds a single item. This
 * stand-in's VirtualLayoutManager lays the sections out one after the other, so the helper only
 * keeps its section's count (one) and range.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {

    public SingleLayoutHelper() {
        setItemCount(1);
    }
}
