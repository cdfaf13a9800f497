/*
 * Abstract holder for the option chain page's views: the constructor stores ten views, one of them
 * an included layout's binding, in public final fields whose order must match the slots the
 * generated subclass passes. inflate creates the tree and binding from
 * layout/option_chain_fragment, and bind ties a binding to a tree inflated from it. The night flag
 * sits in mIsNight, null until the subclass's setIsNight stores it.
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
 * Binding of layout/option_chain_fragment: the option chain page: the chain (included option_chain_layout), the all/Call/Put tabs with their pager, the settings and landscape buttons, the delayed-quote notice.
 */
public abstract class OptionChainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.LinearLayout e;
    @NonNull
    public final com.ixnelia.quotes.databinding.OptionChainLayoutBinding f;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final androidx.viewpager.widget.ViewPager j;
    /**
     * Null until set; getIsNight returns it as is, so callers must handle null.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Two ImageViews, two LinearLayouts and two TextViews share a type pairwise, so a swap within
     * a pair compiles but binds the wrong views.
     */
    protected OptionChainFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.view.View a, android.widget.ImageView b, android.widget.ImageView c, android.widget.LinearLayout d, android.widget.LinearLayout e, com.ixnelia.quotes.databinding.OptionChainLayoutBinding f, com.flyco.tablayout.SlidingTabLayout g, android.widget.TextView h, android.widget.TextView i, androidx.viewpager.widget.ViewPager j) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static OptionChainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.option_chain_fragment, root, attachToRoot);
    }

    @NonNull
    public static OptionChainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_chain_fragment, null, false);
    }

    public static OptionChainFragmentBinding bind(@NonNull View view) {
        // Unlike DataBindingUtil.bind(view), this names the layout id outright instead of reading
        // it from the view's tag.
        return (OptionChainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_chain_fragment);
    }
}
