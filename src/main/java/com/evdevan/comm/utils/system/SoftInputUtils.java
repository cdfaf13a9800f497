package com.evdevan.comm.utils.system;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen page's content above the soft keyboard: the content view's height follows
 * the window's visible height, so a web page's input field is not hidden under the keyboard.
 */
public class SoftInputUtils {

    private final View content;
    private int usableHeightPrevious;

    private SoftInputUtils(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
        }
    }

    public static void assistActivity(Activity activity) {
        new SoftInputUtils(activity);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
            int fullHeight = content.getRootView().getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            // the keyboard takes more than a quarter of the screen: shrink to what stays visible
            params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
