/*
 * Holds the views of the warrants page's top banner layout (the Banner, its close ImageView and
 * the enclosing RelativeLayout) plus a nullable night flag. The static inflate and bind methods
 * create or attach the binding through DataBindingUtil with this layout's id. A concrete subclass
 * provides setIsNight, and getIsNight only reads the stored flag.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/warrant_top_banner_layout (its first-commit Impl hands over the views): the warrants page's top banner with its close button. */
public abstract class WarrantTopBannerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView ivClosebanner;
    @NonNull
    public final android.widget.RelativeLayout bannerLayout;
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected WarrantTopBannerLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.banner.Banner banner, android.widget.ImageView ivClosebanner, android.widget.RelativeLayout bannerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.ivClosebanner = ivClosebanner;
        this.bannerLayout = bannerLayout;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns the field unchanged. Nothing in this class writes it, so it stays null until a
     * subclass's setter or other code assigns it.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static WarrantTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.warrant_top_banner_layout, root, attachToRoot);
    }

    /**
     * With a null parent and attachToRoot false, the root view comes back unattached, so the
     * caller must add it to a parent itself.
     */
    @NonNull
    public static WarrantTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.warrant_top_banner_layout, null, false);
    }

    public static WarrantTopBannerLayoutBinding bind(@NonNull View view) {
        return (WarrantTopBannerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.warrant_top_banner_layout);
    }
}
