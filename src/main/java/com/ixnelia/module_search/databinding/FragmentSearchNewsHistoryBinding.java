/*
 * Holds the views of the fragment_search_news_history layout: a history block with its title row,
 * list and clear text view; a hot-news card with its header, list, tag and change text; a "more"
 * text view and a divider, all inside a NestedScrollView, plus a night-mode flag. The constructor
 * takes fourteen views and stores each of them. Three of them are also stored under a second name:
 * tvDelete, tvHotNewsTitle and tvMore are the same objects as ivClearHistory, tvChangeHotNews and
 * tvAiNewsMore. Instances come from inflate or bind with the fragment_search_news_history layout
 * id.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_search_news_history (written from its Impl): the news search history and hot news (NewSearchNewsHistoryFragment), under the names the page calls them by (the Impl's tvDelete, tvHotNewsTitle, tvMore).
 */
public abstract class FragmentSearchNewsHistoryBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout hotNewsCard;
    public final android.widget.LinearLayout llHeader;
    public final android.widget.LinearLayout hotNewsLayout;
    public final androidx.recyclerview.widget.RecyclerView rvHotNews;
    public final androidx.recyclerview.widget.RecyclerView rvHistory;
    public final android.widget.RelativeLayout rlTitleLayout;
    public final android.widget.RelativeLayout historyLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Declared as a TextView despite the iv prefix; tvDelete points to this same view.
     */
    public final android.widget.TextView ivClearHistory;
    public final android.widget.TextView tvHistoryItem;
    public final android.widget.TextView tvChangeHotNews;
    public final android.widget.TextView tvHotTag;
    public final android.widget.TextView tvAiNewsMore;
    public final android.view.View divider;
    /**
     * tvDelete, tvHotNewsTitle and tvMore have no parameters; the constructor fills them through
     * chained assignments rather than in declaration order.
     */
    public final android.widget.TextView tvDelete;
    public final android.widget.TextView tvHotNewsTitle;
    public final android.widget.TextView tvMore;

    /**
     * Has no initializer, so it is null until something assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected FragmentSearchNewsHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout hotNewsCard,
            android.widget.LinearLayout llHeader,
            android.widget.LinearLayout hotNewsLayout,
            androidx.recyclerview.widget.RecyclerView rvHotNews,
            androidx.recyclerview.widget.RecyclerView rvHistory,
            android.widget.RelativeLayout rlTitleLayout,
            android.widget.RelativeLayout historyLayout,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView ivClearHistory,
            android.widget.TextView tvHistoryItem,
            android.widget.TextView tvChangeHotNews,
            android.widget.TextView tvHotTag,
            android.widget.TextView tvAiNewsMore,
            android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.hotNewsCard = hotNewsCard;
        this.llHeader = llHeader;
        this.hotNewsLayout = hotNewsLayout;
        this.rvHotNews = rvHotNews;
        this.rvHistory = rvHistory;
        this.rlTitleLayout = rlTitleLayout;
        this.historyLayout = historyLayout;
        this.scrollView = scrollView;
        // Right to left: tvDelete takes the argument first, then this.ivClearHistory gets the same
        // value.
        this.ivClearHistory = tvDelete = ivClearHistory;
        this.tvHistoryItem = tvHistoryItem;
        // tvHotNewsTitle is the same TextView as tvChangeHotNews, so text set through one name
        // shows through the other.
        this.tvChangeHotNews = tvHotNewsTitle = tvChangeHotNews;
        this.tvHotTag = tvHotTag;
        // tvMore and tvAiNewsMore share one view; both fields are final, so the pair never
        // diverges.
        this.tvAiNewsMore = tvMore = tvAiNewsMore;
        // Here divider is a constructor argument, unlike the channel item binding, which finds its
        // divider by id.
        this.divider = divider;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static FragmentSearchNewsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_news_history, root, attachToRoot);
    }

    /**
     * Uses a null parent and does not attach, so the root's layout params are not resolved against
     * a parent.
     */
    public static FragmentSearchNewsHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes a view already inflated from fragment_search_news_history and casts the bound result
     * to this type.
     */
    public static FragmentSearchNewsHistoryBinding bind(View view) {
        return (FragmentSearchNewsHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_news_history);
    }
}
