/*
 * A Scroller whose every scroll lasts the duration given at construction, whatever duration a
 * caller passes.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    public int duration;
    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;

    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favour of the field, which is public and can be
        // changed between scrolls.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
