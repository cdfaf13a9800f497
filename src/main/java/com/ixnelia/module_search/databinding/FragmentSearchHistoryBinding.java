/*
 * Holds the views of the fragment_search_history layout: a history block with its title row, list
 * and clear text view, a scrolling content area, and a sliding tab strip over a ViewPager, along
 * with a night-mode flag. The constructor stores the eight views it is given. The clear text view
 * is stored twice, under clearHistory and tvDelete. Instances come from inflate or bind through
 * DataBindingUtil with the fragment_search_history layout id.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_search_history (written from its Impl): the stock search history (NewSearchHistoryFragment): the history tags with their clear button, and the hot and sweep/dump lists' pager, under the names the page calls them by (the Impl's tvDelete is clearHistory).
 */
public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
    public final android.widget.LinearLayout historyLayout;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final android.widget.RelativeLayout rlTitleLayout;
    public final androidx.core.widget.NestedScrollView contentLayout;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final android.widget.TextView clearHistory;
    public final android.widget.TextView tvHistoryTitle;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Has no parameter of its own; the constructor sets it to the same TextView as clearHistory,
     * so a listener set through either name acts on one view.
     */
    public final android.widget.TextView tvDelete;

    /**
     * Has no initializer, so it reads as null until assigned.
     */
    protected java.lang.Boolean mIsNight;

    protected FragmentSearchHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout historyLayout,
            androidx.recyclerview.widget.RecyclerView historyList,
            android.widget.RelativeLayout rlTitleLayout,
            androidx.core.widget.NestedScrollView contentLayout,
            com.flyco.tablayout.SlidingTabLayout tabLayout,
            android.widget.TextView clearHistory,
            android.widget.TextView tvHistoryTitle,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.rlTitleLayout = rlTitleLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        // tvDelete is assigned first and this.clearHistory takes the same value; both are final,
        // so they stay equal for the life of the binding.
        this.clearHistory = tvDelete = clearHistory;
        this.tvHistoryTitle = tvHistoryTitle;
        this.viewPager = viewPager;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static FragmentSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from this method's declared type, so no cast is needed.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_history, root, attachToRoot);
    }

    public static FragmentSearchHistoryBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are ignored during inflation.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchHistoryBinding bind(View view) {
        // Takes a view already inflated from fragment_search_history and casts the bound result to
        // this type.
        return (FragmentSearchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_history);
    }
}
