/*
 * Decides whether a view may refresh or load more. When a delegate is set, it answers both
 * questions. Otherwise ScrollBoundaryUtils checks the view against the stored touch event, which
 * stays null until setEvent is called.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class CompositeRefreshHandler implements LoadRefreshChecker {
    public MotionEvent event;
    public boolean direct;
    public LoadRefreshChecker delegate;

    public void setEvent(MotionEvent event) {
        this.event = event;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public void setDelegate(LoadRefreshChecker delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean canLoadMore(View view) {
        if (this.delegate != null) {
            return this.delegate.canLoadMore(view);
        }
        // With direct set, load-more is allowed exactly when the view cannot scroll down any
        // further. Otherwise the utility's own load-more test decides.
        return direct ? !ScrollBoundaryUtils.canScrollDown(view, event) : ScrollBoundaryUtils.canLoadMore(view, event);
    }

    @Override
    public boolean canRefresh(View view) {
        if (this.delegate != null) {
            return this.delegate.canRefresh(view);
        }
        return ScrollBoundaryUtils.canRefresh(view, event);
    }
}
