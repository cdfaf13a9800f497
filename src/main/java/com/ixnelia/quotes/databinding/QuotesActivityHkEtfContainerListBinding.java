/*
 * Declares the abstract data-binding class for the HK ETF container page layout. It holds final
 * references to eight views of that layout, a night-mode flag and static factories that inflate or
 * bind the layout through DataBindingUtil. The concrete subclass hands the views to the
 * constructor and implements setIsNight, and callers get an instance from inflate or bind.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/quotes_activity_hk_etf_container_list (ETFHKListContainerActivity), under the
 * letters the page calls: back button a, tab group b with its tabs d and e, market tip c, title
 * bar f, status bar g and pager h.
 */
public abstract class QuotesActivityHkEtfContainerListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton a;
    @NonNull
    public final android.widget.RadioGroup b;
    @NonNull
    public final android.view.View c;
    @NonNull
    public final android.widget.RadioButton d;
    @NonNull
    public final android.widget.RadioButton e;
    @NonNull
    public final android.widget.RelativeLayout f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final com.velverio.market.view.viewpager.NoScrollViewPager h;
    /**
     * Primitive, so getIsNight returns false until the subclass's setIsNight assigns it; the
     * abstract setter declared here stores nothing itself.
     */
    @Nullable
    protected boolean isNight;

    /**
     * Each view argument is stored unchanged in the field with the same letter. Two arguments
     * share the RadioButton type, so swapping d and e still compiles but wires the wrong tabs.
     */
    protected QuotesActivityHkEtfContainerListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton a, android.widget.RadioGroup b, android.view.View c, android.widget.RadioButton d, android.widget.RadioButton e, android.widget.RelativeLayout f, android.widget.TextView g, com.velverio.market.view.viewpager.NoScrollViewPager h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static QuotesActivityHkEtfContainerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and lets DataBindingUtil build the matching binding class; when
        // attachToRoot is false, root only supplies layout parameters for the inflated root.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.quotes_activity_hk_etf_container_list, root, attachToRoot);
    }

    @NonNull
    public static QuotesActivityHkEtfContainerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to resolve against, and the
        // view comes back unattached.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.quotes_activity_hk_etf_container_list, null, false);
    }

    public static QuotesActivityHkEtfContainerListBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this same layout; the default binding
        // component is passed through.
        return (QuotesActivityHkEtfContainerListBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.quotes_activity_hk_etf_container_list);
    }
}
