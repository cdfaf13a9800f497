/*
 * Gives typed access to the views of one row in the ticker search results, plus a night flag.
 * Instances come from inflate or bind. The night setter is abstract, so the concrete subclass
 * decides how the flag reaches the views, while getIsNight reads the protected field.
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

/** Binding of layout/trade_ticker_select_search_item (its views and variables, as TradeTickerSelectSearchItemBindingImpl fills them). */
public abstract class TradeTickerSelectSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout ll;
    @NonNull
    public final android.widget.TextView searchItemLine;
    @NonNull
    public final android.widget.ImageView selectedImage;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView textCode;
    @NonNull
    public final android.widget.TextView textName;
    /**
     * Unlike the broker row's flag, this is a primitive, so it starts as false and can never hold
     * null.
     */
    @Nullable
    protected boolean isNight;

    protected TradeTickerSelectSearchItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout ll, android.widget.TextView searchItemLine, android.widget.ImageView selectedImage, android.widget.RelativeLayout rlRoot, android.widget.TextView textCode, android.widget.TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.ll = ll;
        this.searchItemLine = searchItemLine;
        this.selectedImage = selectedImage;
        this.rlRoot = rlRoot;
        this.textCode = textCode;
        this.textName = textName;
    }

    /**
     * A caller that passes a Boolean here gets it unboxed at the call, so passing a null Boolean
     * fails before the subclass runs.
     */
    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static TradeTickerSelectSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id alone decides which binding class DataBindingUtil builds, so the result is
        // this type only if that layout's binding is registered for it.
        return DataBindingUtil.inflate(inflater, R.layout.trade_ticker_select_search_item, root, attachToRoot);
    }

    @NonNull
    public static TradeTickerSelectSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_ticker_select_search_item, null, false);
    }

    /**
     * The view must be the root of this layout, because the base bind result is cast to this type.
     */
    public static TradeTickerSelectSearchItemBinding bind(@NonNull View view) {
        return (TradeTickerSelectSearchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_ticker_select_search_item);
    }
}
