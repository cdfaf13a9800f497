/*
 * Declares the abstract binding for the CCASS share rank list fragment layout. It stores seventeen
 * views handed over by the subclass's constructor and an unannotated Boolean night flag. No
 * factories, setters or getters are declared, so the views and the flag are reached only through
 * the fields themselves.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/share_rank_list_fragment (ShareRankListFragment, the CCASS lists): the share
 * header (source, title, date), the column titles and the list over its background picture. Field
 * names are the ones the fragment reads, in the order of the Impl's constructor: imageTips is the
 * third column's title, hidden with the first value's title.
 */
public abstract class ShareRankListFragmentBinding extends ViewDataBinding {
    public final ImageView imageGkjKid;
    public final ImageView imageGkj;
    public final LinearLayout rootLayout;
    public final LinearLayout llTitle;
    /**
     * A RelativeLayout, unlike the LinearLayout llTitle beside it, so layout parameters set on the
     * two differ in type.
     */
    public final RelativeLayout llTvtext2;
    public final RelativeLayout allRoot;
    public final FrameLayout rlContent;
    public final RelativeLayout utilToolsBackground;
    public final RelativeLayout rlTopLayer;
    /**
     * The list is a RecyclerView, so it needs an adapter and a layout manager from the fragment
     * before it shows rows.
     */
    public final RecyclerView recyclerview;
    public final TextView textUtilToolsUpdateTime;
    public final TextView tvName;
    public final TextView textUtilToolsTitle;
    public final TextView textUtilToolsSource;
    public final TextView text1;
    public final TextView text2;
    /**
     * Typed TextView despite its image-like name, so only text-view calls apply to it.
     */
    public final TextView imageTips;
    /**
     * Boxed and unannotated; it starts null, so unboxing it before a subclass assigns it throws
     * NullPointerException.
     */
    protected Boolean isNight;

    /**
     * The seventeen arguments must come in this order. Same-typed runs, such as the five TextViews
     * from textUtilToolsUpdateTime to text1, compile when swapped but put text in the wrong
     * places.
     */
    protected ShareRankListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageGkjKid, ImageView imageGkj, LinearLayout rootLayout, LinearLayout llTitle,
            RelativeLayout llTvtext2, RelativeLayout allRoot, FrameLayout rlContent,
            RelativeLayout utilToolsBackground, RelativeLayout rlTopLayer, RecyclerView recyclerview,
            TextView textUtilToolsUpdateTime, TextView tvName, TextView textUtilToolsTitle,
            TextView textUtilToolsSource, TextView text1, TextView text2, TextView imageTips) {
        super(bindingComponent, root, localFieldCount);
        this.imageGkjKid = imageGkjKid;
        this.imageGkj = imageGkj;
        this.rootLayout = rootLayout;
        this.llTitle = llTitle;
        this.llTvtext2 = llTvtext2;
        this.allRoot = allRoot;
        this.rlContent = rlContent;
        this.utilToolsBackground = utilToolsBackground;
        this.rlTopLayer = rlTopLayer;
        this.recyclerview = recyclerview;
        this.textUtilToolsUpdateTime = textUtilToolsUpdateTime;
        this.tvName = tvName;
        this.textUtilToolsTitle = textUtilToolsTitle;
        this.textUtilToolsSource = textUtilToolsSource;
        this.text1 = text1;
        this.text2 = text2;
        this.imageTips = imageTips;
    }
}
