/*
 * Reports an app bar's expanded and collapsed state. For a CoordinatorLayout it turns off the
 * refresh layout's nested scrolling, then attaches an offset listener to each direct AppBarLayout
 * child, which passes two booleans to the callback. Any Throwable raised while binding is caught
 * and printed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarScrollHelper {

    public static void bindAppBarListener(View osView, RefreshController osAdapter, ToggleListener osCallback) {
        try {
            if (osView instanceof CoordinatorLayout) {
                osAdapter.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup group = (ViewGroup) osView;
                int childCount = group.getChildCount();
                for (int index = childCount - 1; index >= 0; index--) {
                    View child = group.getChildAt(index);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                // reports whether the app bar is fully expanded and whether it is fully collapsed
                                boolean far = offset >= 0;
                                // With a scroll range of 200, offset 0 gives (true, false), -200
                                // gives (false, true) and -100 gives (false, false). A range of 0
                                // makes both true at offset 0.
                                boolean near = appBarLayout.getTotalScrollRange() + offset <= 0;
                                osCallback.onToggled(far, near);
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
