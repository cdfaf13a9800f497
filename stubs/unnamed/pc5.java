/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: the helper of a one-item section (the broker queue's title row on the stock
 * page). This stand-in's VirtualLayoutManager lays the sections out one after the other, so it is
 * a single-item section like SingleLayoutHelper.
 */
package unnamed;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class pc5 extends SingleLayoutHelper {
}
