/*
 * Declares the related-indices bar's four views and its isNight variable, with static inflate and
 * bind methods that both use the default binding component from DataBindingUtil. The subclass's
 * constructor gives each view to the constructor here, which keeps it in a final field.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.velverio.market.view.marqueeview.MarqueeView;

/**
 * Binding of layout/stock_jyb_indexlist_layout, the quote tab's related-indices bar. Written: the first commit has
 * neither this class nor its Impl; the fields are the ones StockJYBIndexListViewHolder uses.
 */
public abstract class StockJybIndexlistLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutIndexTip;
    @NonNull
    public final MarqueeView marqueeView;

    /**
     * Null until the subclass's setIsNight runs; getIsNight returns it unchanged.
     */
    protected Boolean mIsNight;

    protected StockJybIndexlistLayoutBinding(Object bindingComponent, View root, int localFieldCount, View divider,
            ImageView ivClose, LinearLayout layoutIndexTip, MarqueeView marqueeView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.ivClose = ivClose;
        this.layoutIndexTip = layoutIndexTip;
        this.marqueeView = marqueeView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockJybIndexlistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal takes the layout id and the default component, which is null unless one
        // was set through DataBindingUtil.setDefaultComponent.
        return ViewDataBinding.<StockJybIndexlistLayoutBinding>inflateInternal(inflater, R.layout.stock_jyb_indexlist_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StockJybIndexlistLayoutBinding bind(@NonNull View view) {
        // Binds an existing root view of this layout with the default component; the cast assumes
        // the view came from this layout id.
        return (StockJybIndexlistLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_jyb_indexlist_layout);
    }
}
