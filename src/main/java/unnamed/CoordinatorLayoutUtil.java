/*
 * When the view is a CoordinatorLayout, disables the refresh layout's nested scrolling and makes
 * each direct AppBarLayout child report its offset changes to the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CoordinatorLayoutUtil {
   public static void bindNestedScroll(View view, RefreshController refresh, StateChangeListener listener) {
      // Every Throwable is swallowed, so a failed binding never reaches the caller.
      try {
         if (view instanceof CoordinatorLayout) {
            refresh.getRefreshLayout().setEnableNestedScroll(false);
            bindAppBarListeners((ViewGroup) view, refresh.getRefreshLayout(), listener);
         }
      } catch (Throwable ignored) {
      }
   }

   public static void bindAppBarListeners(ViewGroup root, RefreshLayout refreshLayout, StateChangeListener listener) {
      for (int i = root.getChildCount() - 1; i >= 0; i--) {
         View child = root.getChildAt(i);
         if (child instanceof AppBarLayout) {
            ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
               @Override
               public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                  // First flag is true at offset 0, fully expanded. Second is true when refreshing
                  // while fully collapsed; a range of 300 and offset -300 sum to 0, so it is true.
                  listener.onStateChanged(offset >= 0, refreshLayout.isRefreshing() && appBarLayout.getTotalScrollRange() + offset <= 0);
               }
            });
         }
      }
   }
}
