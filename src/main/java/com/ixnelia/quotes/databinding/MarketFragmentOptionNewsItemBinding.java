/*
 * Holds final, typed references to a news row's views: a rounded image, four texts and a divider
 * line. It also carries a primitive night flag. An instance comes from inflate, with or without a
 * parent, or from bind on a row already inflated from this layout. The concrete binding implements
 * setIsNight, and getIsNight returns the stored value.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_fragment_option_news_item (its first-commit Impl hands over the views): an option news row: title, summary, source, time and picture. */
public abstract class MarketFragmentOptionNewsItemBinding extends ViewDataBinding {
    @NonNull
    public final com.banner.RoundAngleImageView ivnews;
    @NonNull
    public final android.widget.TextView tvNewsFrom;
    @NonNull
    public final android.widget.TextView tvNewsTime;
    @NonNull
    public final android.widget.TextView tvNewsDesc;
    @NonNull
    public final android.widget.TextView tvNewsTitle;
    @NonNull
    public final android.view.View viewline;
    /**
     * A primitive, so it can never be null whatever its annotation says, and it reads false until
     * setIsNight runs.
     */
    @Nullable
    protected boolean mIsNight;

    /**
     * tvNewsFrom, tvNewsTime, tvNewsDesc and tvNewsTitle arrive as four consecutive TextViews, so
     * only the argument order keeps source, time, summary and title each in its own view.
     */
    protected MarketFragmentOptionNewsItemBinding(Object bindingComponent, View root, int localFieldCount, com.banner.RoundAngleImageView ivnews, android.widget.TextView tvNewsFrom, android.widget.TextView tvNewsTime, android.widget.TextView tvNewsDesc, android.widget.TextView tvNewsTitle, android.view.View viewline) {
        super(bindingComponent, root, localFieldCount);
        this.ivnews = ivnews;
        this.tvNewsFrom = tvNewsFrom;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsDesc = tvNewsDesc;
        this.tvNewsTitle = tvNewsTitle;
        this.viewline = viewline;
    }

    public abstract void setIsNight(@Nullable boolean isNight);

    /**
     * Returns the stored primitive, false before any call to setIsNight.
     */
    @Nullable
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentOptionNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows pass attachToRoot false, since RecyclerView adds each row itself; root
        // then only supplies the row's layout params.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_fragment_option_news_item, root, attachToRoot);
    }

    @NonNull
    public static MarketFragmentOptionNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the row's root layout_width and layout_height take effect only once
        // a container supplies layout params.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_fragment_option_news_item, null, false);
    }

    public static MarketFragmentOptionNewsItemBinding bind(@NonNull View view) {
        // The view must come from market_fragment_option_news_item, otherwise the lookup or the
        // cast fails.
        return (MarketFragmentOptionNewsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_fragment_option_news_item);
    }
}
