/*
 * Gives one news row's thirteen views as final fields, assigned once by the constructor in the
 * same order as its parameters. inflate goes through DataBindingUtil, which builds the subclass
 * registered for news_list_item1. The night flag is state shared with subclasses: they write it in
 * setIsNight, and getIsNight reads it back.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banner.RoundAngleImageView;
import com.velverio.market.R;

/**
 * Binding of layout/news_list_item1 (fields as NewsListItem1BindingImpl passes them): one news row:
 * title, top tag, picture, source and time with the divider between them, the tag with the first
 * stock named and its change, and the row's divider.
 */
public abstract class NewsListItem1Binding extends ViewDataBinding {

    @NonNull
    public final RoundAngleImageView ivNews;
    /**
     * Typed as a plain View, like bottomDivider, so only View methods apply to it.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout newLittleTitle;
    @NonNull
    public final ConstraintLayout relativeNewsTitle;
    @NonNull
    public final TextView tvNewsSource;
    @NonNull
    public final TextView stockNameNumberZdf;
    @NonNull
    public final TextView tvStockNumber;
    @NonNull
    public final TextView tvZdf;
    @NonNull
    public final TextView tvNewsTitle;
    @NonNull
    public final TextView tvNewsTopTag;
    @NonNull
    public final View bottomDivider;

    /**
     * Null until a subclass's setIsNight stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Takes a boxed Boolean, so null is an accepted argument.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns the last stored value, or null before any set. Reading it neither triggers nor waits
     * for a rebind.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Each view after localFieldCount lands in the field of the same name. Seven of the parameters
     * are TextViews, so swapping two of them would compile and quietly put text in the wrong view.
     */
    protected NewsListItem1Binding(Object bindingComponent, View root, int localFieldCount, RoundAngleImageView ivNews, View dividerView, LinearLayout tagContainer, RelativeLayout rootLayout, LinearLayout newLittleTitle, ConstraintLayout relativeNewsTitle, TextView tvNewsSource, TextView stockNameNumberZdf, TextView tvStockNumber, TextView tvZdf, TextView tvNewsTitle, TextView tvNewsTopTag, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.ivNews = ivNews;
        this.dividerView = dividerView;
        this.tagContainer = tagContainer;
        this.rootLayout = rootLayout;
        this.newLittleTitle = newLittleTitle;
        this.relativeNewsTitle = relativeNewsTitle;
        this.tvNewsSource = tvNewsSource;
        this.stockNameNumberZdf = stockNameNumberZdf;
        this.tvStockNumber = tvStockNumber;
        this.tvZdf = tvZdf;
        this.tvNewsTitle = tvNewsTitle;
        this.tvNewsTopTag = tvNewsTopTag;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Goes through DataBindingUtil by layout id. With attachToRoot true, the row is added to root
     * immediately.
     */
    @NonNull
    public static NewsListItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_list_item1, root, attachToRoot);
    }
}
