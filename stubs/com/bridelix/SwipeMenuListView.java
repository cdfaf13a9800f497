package com.bridelix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the swipe-menu list view (a third-party ListView whose rows slide aside to show a
 * menu; no registry serves it and the first commit lacks it). The pages in the build use it as
 * their pull-to-refresh list's plain list, so it is a ListView; the swipe menu
 * (setMenuCreator, setOnMenuItemClickListener) is not written, as no page in the build sets one.
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
