package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/search_people_fragment, a page of the sponsor search: the parties' list, the letter index and its tip.
 */
public abstract class SearchPeopleFragmentBinding extends ViewDataBinding {
    public final com.pulltorefresh.library.PullToRefreshListView refreshView;
    public final com.evdevan.comm.view.LetterView letterView;
    public final android.widget.TextView tipView;

    protected boolean mIsNight;

    protected SearchPeopleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        refreshView = _root.findViewById(R.id.refresh_view);
        letterView = _root.findViewById(R.id.letter_view);
        tipView = _root.findViewById(R.id.tip_view);
    }

    public abstract void setIsNight(boolean isNight);
}
