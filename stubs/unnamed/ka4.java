/*
 * Stand-in for part of alibaba vlayout (not served by Maven Central), under the short name the
 * app's code uses: sizes of a laid-out view with its margins, e() along the list (height in a
 * vertical list) and f() across it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ka4 {
    private final boolean vertical;

    public ka4(boolean vertical) {
        this.vertical = vertical;
    }

    private static ViewGroup.MarginLayoutParams lp(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public int e(View view) {
        ViewGroup.MarginLayoutParams p = lp(view);
        return vertical ? view.getMeasuredHeight() + p.topMargin + p.bottomMargin
                : view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
    }

    public int f(View view) {
        ViewGroup.MarginLayoutParams p = lp(view);
        return vertical ? view.getMeasuredWidth() + p.leftMargin + p.rightMargin
                : view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
    }
}
