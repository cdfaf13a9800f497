/*
 * Gives typed access to fourteen views of the coin brief layout: seven TextViews for rank, market
 * value, supplies, issue date, issue price and brief text, four tip ImageViews and three
 * LinearLayout entries. A nullable night flag sits beside them, set through a subclass's
 * setIsNight. Nothing in this class writes to the views; it stores the ones its subclass passes.
 * The static inflate and bind methods return whichever concrete binding DataBindingUtil creates
 * for this layout, cast to this type.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/crypto_market_brief_fragment.
 */
public abstract class CryptoMarketBriefFragmentBinding extends ViewDataBinding {

    /**
     * Like every view field here, assigned once in the constructor and final, so it keeps pointing
     * at the view found at binding time.
     */
    @NonNull
    public final android.widget.TextView tvCoinRank;
    @NonNull
    public final android.widget.ImageView ivMarketValueTip;
    @NonNull
    public final android.widget.TextView tvMarketValue;
    @NonNull
    public final android.widget.TextView tvCirculatingSupply;
    @NonNull
    public final android.widget.TextView tvMaxSupply;
    @NonNull
    public final android.widget.TextView tvIssueDate;
    @NonNull
    public final android.widget.ImageView ivMarketSiteTip;
    @NonNull
    public final android.widget.TextView tvIssuePrice;
    @NonNull
    public final android.widget.TextView tvBrief;
    /**
     * whitepaperEntry, explorerEntry and websiteEntry are typed LinearLayout, so the layout must
     * use LinearLayouts for those ids or the subclass's cast fails during construction.
     */
    @NonNull
    public final android.widget.LinearLayout whitepaperEntry;
    @NonNull
    public final android.widget.LinearLayout explorerEntry;
    @NonNull
    public final android.widget.ImageView ivSiteTip;
    @NonNull
    public final android.widget.LinearLayout websiteEntry;
    @NonNull
    public final android.widget.ImageView ivWebsiteTip;

    /**
     * Null until a subclass's setIsNight runs; getIsNight hands back whatever was stored,
     * including null.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Parameters follow the field order exactly. A subclass must keep that order, because
     * neighbours of the same type, such as the run of TextViews, would compile when swapped and
     * silently fill the wrong field.
     */
    protected CryptoMarketBriefFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvCoinRank, android.widget.ImageView ivMarketValueTip, android.widget.TextView tvMarketValue, android.widget.TextView tvCirculatingSupply, android.widget.TextView tvMaxSupply, android.widget.TextView tvIssueDate, android.widget.ImageView ivMarketSiteTip, android.widget.TextView tvIssuePrice, android.widget.TextView tvBrief, android.widget.LinearLayout whitepaperEntry, android.widget.LinearLayout explorerEntry, android.widget.ImageView ivSiteTip, android.widget.LinearLayout websiteEntry, android.widget.ImageView ivWebsiteTip) {
        super(bindingComponent, root, localFieldCount);
        this.tvCoinRank = tvCoinRank;
        this.ivMarketValueTip = ivMarketValueTip;
        this.tvMarketValue = tvMarketValue;
        this.tvCirculatingSupply = tvCirculatingSupply;
        this.tvMaxSupply = tvMaxSupply;
        this.tvIssueDate = tvIssueDate;
        this.ivMarketSiteTip = ivMarketSiteTip;
        this.tvIssuePrice = tvIssuePrice;
        this.tvBrief = tvBrief;
        this.whitepaperEntry = whitepaperEntry;
        this.explorerEntry = explorerEntry;
        this.ivSiteTip = ivSiteTip;
        this.websiteEntry = websiteEntry;
        this.ivWebsiteTip = ivWebsiteTip;
    }

    /**
     * Abstract so that the concrete binding decides what storing the flag involves; callers go
     * through this method or through setVariable.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoMarketBriefFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root at once; with false, root only
        // lends layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_market_brief_fragment, root, attachToRoot);
    }

    @NonNull
    public static CryptoMarketBriefFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not applied until the caller
        // adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_market_brief_fragment, null, false);
    }

    public static CryptoMarketBriefFragmentBinding bind(@NonNull View view) {
        // Returns an existing binding if the view already has one; a view from a different layout
        // fails the cast.
        return (CryptoMarketBriefFragmentBinding) DataBindingUtil.bind(view);
    }
}
