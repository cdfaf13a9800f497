package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_hotlist_firstcolum_item (written from its Impl): a hot-list row's first
 * column: rank, code and name. The page calls them topIndex, fristitem1 (code) and fristitem2
 * (name); the Impl colours the same views as tvCode and tvName.
 */
public abstract class SearchHotlistFirstcolumItemBinding extends ViewDataBinding {
    public final TextView topIndex;
    public final TextView fristitem1;
    public final TextView fristitem2;
    public final TextView tvCode;
    public final TextView tvName;

    protected Boolean mIsNight;

    protected SearchHotlistFirstcolumItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView topIndex, TextView fristitem1, TextView fristitem2) {
        super(bindingComponent, root, localFieldCount);
        this.topIndex = topIndex;
        this.fristitem1 = tvCode = fristitem1;
        this.fristitem2 = tvName = fristitem2;
    }

    public abstract void setIsNight(Boolean isNight);

    public static SearchHotlistFirstcolumItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_hotlist_firstcolum_item, root, attachToRoot);
    }

    public static SearchHotlistFirstcolumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHotlistFirstcolumItemBinding bind(View view) {
        return (SearchHotlistFirstcolumItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hotlist_firstcolum_item);
    }
}
