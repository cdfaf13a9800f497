package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Whether a content view lets refresh or load-more start: SmartRefreshLayout's checks, given the
 * touch event (null when there is none) whose point picks the touched child.
 */
public abstract class ScrollBoundaryUtils {

    public static boolean canRefresh(View view, MotionEvent event) {
        return SmartUtil.canRefresh(view, touchPoint(event));
    }

    public static boolean canLoadMore(View view, MotionEvent event) {
        return SmartUtil.canLoadMore(view, touchPoint(event), false);
    }

    /** The view itself, not a touched child, can still scroll its content up to show more below. */
    public static boolean canScrollDown(View view, MotionEvent event) {
        return view.canScrollVertically(1);
    }

    private static PointF touchPoint(MotionEvent event) {
        return event == null ? null : new PointF(event.getX(), event.getY());
    }
}
