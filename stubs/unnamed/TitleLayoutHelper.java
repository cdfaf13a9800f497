/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: the helper of a title section of one item that sticks to the top. This
 * stand-in's VirtualLayoutManager lays the sections out one after the other, so the title stays in
 * its place, like a SingleLayoutHelper section.
 */
package unnamed;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class TitleLayoutHelper extends SingleLayoutHelper {

    /** The section's background colour (vlayout's setBgColor); kept, not drawn by this stand-in. */
    public int backgroundColor;

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
