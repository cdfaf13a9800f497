/*
 * Abstract binding for the margin broker search page, holding each of its fifteen views twice:
 * once under a descriptive field name and once under a one-letter alias. The constructor assigns
 * each argument to both fields in one chained statement, so each pair always refers to the same
 * view object and either name can be used. A subclass supplies the views in the constructor's
 * parameter order and implements setIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.view.LetterView;

/**
 * Binding of layout/margin_broker_search_activity, the margin brokers' search: the views under the
 * names its first-commit Impl gives them and, beside them, under the one-letter names the page reads
 * (a..o in the order the Impl hands them over).
 */
public abstract class MarginBrokerSearchActivityBinding extends ViewDataBinding {
    public final TextView bubbleLetterTv;
    public final RelativeLayout rlSearch;
    public final BaseLoadingEmptyView emptyFrameView;
    public final EditText etSearch;
    public final ImageView ivClose;
    public final ImageView ivSearch;
    public final LetterView letterView;
    public final RecyclerView recycleview;
    public final RelativeLayout recycleviewContainer;
    public final RecyclerView recycleviewSearch;
    public final RelativeLayout rlLetterTop;
    public final RelativeLayout searchView;
    public final TextView tvSearchClear;
    public final TextView tvLetter;
    public final TextView tvStatusBar;

    // the page's names for the same views
    public final TextView a;
    /**
     * The aliases follow the constructor's order, so b is rlSearch, h the main list and j the
     * search results list; reordering the parameters shifts which view each letter names.
     */
    public final RelativeLayout b;
    public final BaseLoadingEmptyView c;
    public final EditText d;
    public final ImageView e;
    public final ImageView f;
    public final LetterView g;
    public final RecyclerView h;
    public final RelativeLayout i;
    public final RecyclerView j;
    public final RelativeLayout k;
    public final RelativeLayout l;
    public final TextView m;
    public final TextView n;
    public final TextView o;

    /**
     * Boxed, so it is null until a value is set; this class has no getter for it.
     */
    protected Boolean mIsNight;

    protected MarginBrokerSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bubbleLetterTv, RelativeLayout rlSearch, BaseLoadingEmptyView emptyFrameView, EditText etSearch,
            ImageView ivClose, ImageView ivSearch, LetterView letterView, RecyclerView recycleview,
            RelativeLayout recycleviewContainer, RecyclerView recycleviewSearch, RelativeLayout rlLetterTop,
            RelativeLayout searchView, TextView tvSearchClear, TextView tvLetter, TextView tvStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Chained assignment: the argument goes to the alias first and then the same reference to
        // the named field, so a here is bubbleLetterTv.
        this.bubbleLetterTv = a = bubbleLetterTv;
        this.rlSearch = b = rlSearch;
        this.emptyFrameView = c = emptyFrameView;
        this.etSearch = d = etSearch;
        this.ivClose = e = ivClose;
        this.ivSearch = f = ivSearch;
        this.letterView = g = letterView;
        this.recycleview = h = recycleview;
        this.recycleviewContainer = i = recycleviewContainer;
        this.recycleviewSearch = j = recycleviewSearch;
        this.rlLetterTop = k = rlLetterTop;
        this.searchView = l = searchView;
        this.tvSearchClear = m = tvSearchClear;
        this.tvLetter = n = tvLetter;
        this.tvStatusBar = o = tvStatusBar;
    }

    /**
     * Takes a boxed Boolean, so a null can reach the subclass.
     */
    public abstract void setIsNight(Boolean isNight);
}
