/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: the helper of a section that holds a single item (SingleLayoutHelper). This
 * stand-in's VirtualLayoutManager lays the sections out one after the other, so the helper only
 * keeps its section's count (one) and range.
 */
package unnamed;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {

    public SingleLayoutHelper() {
        setItemCount(1);
    }
}
