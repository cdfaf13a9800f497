/*
 * Hands the pull-to-refresh base an ExpandableListView built from the same context and attributes
 * as this view, so the pull header wraps an expandable list.
 */
package com.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** Pull-to-refresh around an ExpandableListView; the layout's list attributes apply to it. */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView listView = new ExpandableListView(context, attrs);
        // The standard list id lets lookups by android.R.id.list reach this inner list.
        listView.setId(android.R.id.list);
        return listView;
    }
}
