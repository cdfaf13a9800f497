/*
 * Holds the title and rank text views of one hot news row, the rank also reachable as tvNum;
 * inflate and bind create it through the data binding library, and mIsNight carries the night flag
 * for getIsNight.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_hot_news_item (written from its Impl): a hot news row: rank and title.
 */
public abstract class SearchHotNewsItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvRank;
    public final android.widget.TextView tvNum;

    protected java.lang.Boolean mIsNight;

    protected SearchHotNewsItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvTitle,
            android.widget.TextView tvRank) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        // tvNum is not passed in: it is set to the same view as tvRank, so both names address one
        // TextView.
        this.tvRank = tvNum = tvRank;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static SearchHotNewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil, which creates the binding registered for
        // search_hot_news_item.
        return DataBindingUtil.inflate(inflater, R.layout.search_hot_news_item, root, attachToRoot);
    }

    public static SearchHotNewsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHotNewsItemBinding bind(View view) {
        return (SearchHotNewsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hot_news_item);
    }
}
