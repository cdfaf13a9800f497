/*
 * Contract for a scrollable list item. It exposes its main view and pinned view, and takes header
 * views from a RefreshController. It scrolls by an offset over a duration, reports scrolling and
 * animation state, and supplies animator update listeners for a start position.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface ScrollableItemHolder {

    View getView();

    View getPinnedView();

    void bindHeaderViews(RefreshController adapter, View listHeader, View pinnedHeader);

    boolean isScrolling();

    boolean isAnimating();

    void scrollBy(int offsetY, int scrollDuration, int startPos);

    void setScrollEnabled(boolean enabled);

    void setScrollListener(LoadRefreshChecker scrollListener);

    void dispatchTouchEvent(MotionEvent event);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdater(int startPos);
}
