// Stand-in for BGAStickyNavLayout (cn.bingoogolapple:bga-refreshlayout, not served by any Maven
// registry here): the sticky-navigation layout, a vertical LinearLayout of a header, the navigation
// bar and the content view (its last child). isContentViewToTop() tells whether the content view is
// scrolled to its start, as the app's scroll checks call it.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BGAStickyNavLayout extends LinearLayout {

    public BGAStickyNavLayout(Context context) {
        this(context, null);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** True when there is no content view or it can't scroll further up. */
    public boolean isContentViewToTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View content = getChildAt(getChildCount() - 1);
        return !content.canScrollVertically(-1);
    }
}
