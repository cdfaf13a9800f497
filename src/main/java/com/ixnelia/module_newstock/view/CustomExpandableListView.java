package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evdevan.comm.view.MyExpandableListView;

/**
 * The full-height expandable list of the SPAC page's blocks, whose analysis switch opens or
 * closes every row at once.
 */
public class CustomExpandableListView extends MyExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expandAllGroups() {
        if (getExpandableListAdapter() == null) {
            return;
        }
        for (int i = 0; i < getExpandableListAdapter().getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    public void collapseAllGroups() {
        if (getExpandableListAdapter() == null) {
            return;
        }
        for (int i = 0; i < getExpandableListAdapter().getGroupCount(); i++) {
            collapseGroup(i);
        }
    }
}
