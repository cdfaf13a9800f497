/*
 * Binds the buy-back web page layout: one web view field, a night flag held as a primitive
 * boolean, and static methods that either inflate the layout or attach to an already inflated
 * root.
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

/** Binding of layout/stock_gufenhuigou_fragment_webview (its views and variables, as StockGufenhuigouFragmentWebviewBindingImpl fills them). */
public abstract class StockGufenhuigouFragmentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.stock.view.ViewPagerWebView webView;
    /**
     * The flag is primitive, so it starts false, and getIsNight returns false rather than null
     * before any skin is set.
     */
    @Nullable
    protected boolean mIsNight;

    protected StockGufenhuigouFragmentWebviewBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.stock.view.ViewPagerWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockGufenhuigouFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root gives the layout parameters; attachToRoot also adds the view to root when true.
        return DataBindingUtil.inflate(inflater, R.layout.stock_gufenhuigou_fragment_webview, root, attachToRoot);
    }

    @NonNull
    public static StockGufenhuigouFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, for callers that add the view themselves.
        return DataBindingUtil.inflate(inflater, R.layout.stock_gufenhuigou_fragment_webview, null, false);
    }

    public static StockGufenhuigouFragmentWebviewBinding bind(@NonNull View view) {
        // The view must come from this layout, because the result is cast to this binding type.
        return (StockGufenhuigouFragmentWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_gufenhuigou_fragment_webview);
    }
}
