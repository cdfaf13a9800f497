/*
 * Declares handles for a flag-icon popup layout. They cover the header, value and name texts,
 * arrows, market icons, eleven dividers, per-market LinearLayout rows and several text labels,
 * plus two nullable Boolean variables, one for night and one for English. The protected
 * constructor takes forty-one views in field order and stores them. The five tip ImageView fields
 * are not constructor arguments and hold null until something assigns them. Both setters are
 * abstract, while the getters read the protected nightMode and englishMode fields. The static
 * inflate and bind helpers return the concrete binding that DataBindingUtil picks for this layout.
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

/** Binding of layout/stock_pop_flag_icon_layout (its views and variables, as StockPopFlagIconLayoutBindingImpl fills them). */
public abstract class StockPopFlagIconLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHeader;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.ImageView ivAhStockTip;
    @NonNull
    public final android.widget.ImageView ivArrowFirst;
    @NonNull
    public final android.widget.ImageView ivArrowSecond;
    @NonNull
    public final android.widget.ImageView ivMarketCountry;
    @NonNull
    public final android.widget.ImageView ivMarketLevel;
    @NonNull
    public final android.widget.TextView tvCaption;
    /**
     * The dividers are eleven separate fields rather than an array, so code that toggles them must
     * name each one.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    @NonNull
    public final android.view.View divider5;
    @NonNull
    public final android.view.View divider6;
    @NonNull
    public final android.view.View divider7;
    @NonNull
    public final android.view.View divider8;
    @NonNull
    public final android.view.View divider9;
    @NonNull
    public final android.view.View divider10;
    @NonNull
    public final android.view.View divider11;
    /**
     * These rows are all LinearLayout fields, so swapping two of their constructor arguments
     * compiles and leaves a field pointing at another row.
     */
    @NonNull
    public final android.widget.LinearLayout llGukong;
    @NonNull
    public final android.widget.LinearLayout llHgt;
    @NonNull
    public final android.widget.LinearLayout llHkDualCounter;
    @NonNull
    public final android.widget.LinearLayout llJnzJn;
    @NonNull
    public final android.widget.LinearLayout llJnzJw;
    @NonNull
    public final android.widget.LinearLayout llKcb;
    @NonNull
    public final android.widget.LinearLayout llRongZi;
    @NonNull
    public final android.widget.LinearLayout llSgt;
    @NonNull
    public final android.widget.LinearLayout llUs;
    /**
     * The two RelativeLayout fields follow the LinearLayout rows in the constructor list.
     */
    @NonNull
    public final android.widget.RelativeLayout rlAhStock;
    @NonNull
    public final android.widget.RelativeLayout rlMarketLevel;
    @NonNull
    public final android.widget.TextView tvHgtTip;
    /**
     * The underscored names are used exactly as declared, tvH_sgt and tvS_sgt.
     */
    @NonNull
    public final android.widget.TextView tvH_sgt;
    @NonNull
    public final android.widget.TextView tvS_sgt;
    @NonNull
    public final android.widget.TextView tvHksgt;
    @NonNull
    public final android.widget.TextView tvSshk;
    @NonNull
    public final android.widget.TextView tvStamp;
    @NonNull
    public final android.widget.TextView tvBond;
    @NonNull
    public final android.widget.TextView tvInterest;
    @NonNull
    public final android.widget.TextView tvFlagChn;
    /** The five tip icons (set by the Impl, which binds their art). */
    public android.widget.ImageView ivHgtTip, ivSgtTip, ivGuTip, ivRongTip, ivKcbTip;
    /**
     * Backs getIsNight. The field name differs from the property name, so a subclass's setIsNight
     * must write nightMode for the getter to see the value.
     */
    @Nullable
    protected java.lang.Boolean nightMode;
    /**
     * Backs getIsEnglish, so a subclass's setIsEnglish must write it for the getter to return the
     * value.
     */
    @Nullable
    protected java.lang.Boolean englishMode;

    /**
     * Arguments reach fields purely by position. Neighbours of the same type, such as the eleven
     * dividers or the nine rows, can be swapped without a compile error.
     */
    protected StockPopFlagIconLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvHeader, android.widget.LinearLayout llContainer, android.widget.TextView tvValue, android.widget.TextView tvName, android.widget.ImageView ivAhStockTip, android.widget.ImageView ivArrowFirst, android.widget.ImageView ivArrowSecond, android.widget.ImageView ivMarketCountry, android.widget.ImageView ivMarketLevel, android.widget.TextView tvCaption, android.view.View divider1, android.view.View divider2, android.view.View divider3, android.view.View divider4, android.view.View divider5, android.view.View divider6, android.view.View divider7, android.view.View divider8, android.view.View divider9, android.view.View divider10, android.view.View divider11, android.widget.LinearLayout llGukong, android.widget.LinearLayout llHgt, android.widget.LinearLayout llHkDualCounter, android.widget.LinearLayout llJnzJn, android.widget.LinearLayout llJnzJw, android.widget.LinearLayout llKcb, android.widget.LinearLayout llRongZi, android.widget.LinearLayout llSgt, android.widget.LinearLayout llUs, android.widget.RelativeLayout rlAhStock, android.widget.RelativeLayout rlMarketLevel, android.widget.TextView tvHgtTip, android.widget.TextView tvH_sgt, android.widget.TextView tvS_sgt, android.widget.TextView tvHksgt, android.widget.TextView tvSshk, android.widget.TextView tvStamp, android.widget.TextView tvBond, android.widget.TextView tvInterest, android.widget.TextView tvFlagChn) {
        // localFieldCount tells ViewDataBinding how many observable local fields the subclass may
        // register listeners for.
        super(bindingComponent, root, localFieldCount);
        this.tvHeader = tvHeader;
        this.llContainer = llContainer;
        this.tvValue = tvValue;
        this.tvName = tvName;
        this.ivAhStockTip = ivAhStockTip;
        this.ivArrowFirst = ivArrowFirst;
        this.ivArrowSecond = ivArrowSecond;
        this.ivMarketCountry = ivMarketCountry;
        this.ivMarketLevel = ivMarketLevel;
        this.tvCaption = tvCaption;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.llGukong = llGukong;
        this.llHgt = llHgt;
        this.llHkDualCounter = llHkDualCounter;
        this.llJnzJn = llJnzJn;
        this.llJnzJw = llJnzJw;
        this.llKcb = llKcb;
        this.llRongZi = llRongZi;
        this.llSgt = llSgt;
        this.llUs = llUs;
        this.rlAhStock = rlAhStock;
        this.rlMarketLevel = rlMarketLevel;
        this.tvHgtTip = tvHgtTip;
        this.tvH_sgt = tvH_sgt;
        this.tvS_sgt = tvS_sgt;
        this.tvHksgt = tvHksgt;
        this.tvSshk = tvSshk;
        this.tvStamp = tvStamp;
        this.tvBond = tvBond;
        this.tvInterest = tvInterest;
        this.tvFlagChn = tvFlagChn;
    }

    /**
     * The property is exposed under the name isNight, while its storage is the nightMode field.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // Returns null until a subclass's setIsNight has stored a value.
        return nightMode;
    }

    /**
     * Same split as the night flag: exposed as isEnglish, stored in englishMode.
     */
    public abstract void setIsEnglish(@Nullable java.lang.Boolean isEnglish);

    @Nullable
    public java.lang.Boolean getIsEnglish() {
        // Returns null until a subclass's setIsEnglish has stored a value.
        return englishMode;
    }

    @NonNull
    public static StockPopFlagIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the concrete binding registered for this layout id; with
        // attachToRoot true it also adds the root to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.stock_pop_flag_icon_layout, root, attachToRoot);
    }

    @NonNull
    public static StockPopFlagIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not applied until the view is added to
        // a container.
        return DataBindingUtil.inflate(inflater, R.layout.stock_pop_flag_icon_layout, null, false);
    }

    public static StockPopFlagIconLayoutBinding bind(@NonNull View view) {
        // Uses the static ViewDataBinding.bind with the default component and this layout id; the
        // cast expects the resulting binding to be of this class.
        return (StockPopFlagIconLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_pop_flag_icon_layout);
    }
}
