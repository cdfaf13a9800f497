package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.view.ScrollingTextView;

/**
 * Binding of layout/stock_option_doomsday_tip, the quote tab's bar for a US option that expires today. Written: the
 * first commit has neither this class nor its Impl; the fields are the ones StockOptionDoomsdayViewHolder uses
 * (its letters {@code d}, {@code e} as second names, {@code c} = {@link #bind}).
 */
public abstract class StockOptionDoomsdayTipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ScrollingTextView tvTip;
    /** {@link #ivClose}. */
    @NonNull
    public final ImageView d;
    /** {@link #tvTip}. */
    @NonNull
    public final ScrollingTextView e;

    protected Boolean mIsNight;

    protected StockOptionDoomsdayTipBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose,
            ScrollingTextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvTip = tvTip;
        this.d = ivClose;
        this.e = tvTip;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockOptionDoomsdayTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StockOptionDoomsdayTipBinding>inflateInternal(inflater, R.layout.stock_option_doomsday_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StockOptionDoomsdayTipBinding bind(@NonNull View view) {
        return (StockOptionDoomsdayTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_option_doomsday_tip);
    }

    public static StockOptionDoomsdayTipBinding c(@NonNull View view) {
        return bind(view);
    }
}
