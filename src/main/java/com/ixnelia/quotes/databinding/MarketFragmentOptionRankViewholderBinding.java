/*
 * Abstract data-binding class for the option rank view holder layout, whose five views include a
 * ComposeView, an ImageView and two RelativeLayouts. The concrete subclass returned by
 * DataBindingUtil fills the fields through the constructor and implements setIsNight. The static
 * inflate and bind methods are how callers get an instance.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_fragment_option_rank_viewholder.
 */
public abstract class MarketFragmentOptionRankViewholderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.RelativeLayout d;
    @NonNull
    public final android.widget.TextView e;
    /**
     * Backs getIsNight and stays false until a value is stored, since it is a primitive.
     */
    protected boolean mIsNight;

    protected MarketFragmentOptionRankViewholderBinding(Object bindingComponent, View root, int localFieldCount, androidx.compose.ui.platform.ComposeView a, android.widget.ImageView b, android.widget.RelativeLayout c, android.widget.RelativeLayout d, android.widget.TextView e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentOptionRankViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks the layout id up to build the matching subclass. A non-null root
        // with attachToRoot true also adds the new view to root.
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_rank_viewholder, root, attachToRoot);
    }

    @NonNull
    public static MarketFragmentOptionRankViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_rank_viewholder, null, false);
    }

    public static MarketFragmentOptionRankViewholderBinding bind(@NonNull View view) {
        return (MarketFragmentOptionRankViewholderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_option_rank_viewholder);
    }
}
