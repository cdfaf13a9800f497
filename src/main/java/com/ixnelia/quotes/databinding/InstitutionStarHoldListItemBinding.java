/*
 * Holds the views of one star-institution row under two sets of names. The constructor receives
 * fourteen views and stores each under a name matching its layout id. It then assigns nine of them
 * again to alias fields, so tvAdd and tvChiZhuText, for example, refer to the same TextView. A
 * change made through one name shows through the other, and reordering the constructor arguments
 * moves both names at once. rootLayout holds the row's root view, the one entry found without an
 * id.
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
 * Binding of layout/institution_star_hold_list_item: one star institution: report date and name, the increased/decreased counts with their bar, the core and the added holdings.
 * InstitutionMySubscriptionsUS13fFragment names the same views otherwise (tvAdd, tvSub, tvAddNum,
 * tvSubNum, riseFallRatioView, llCoreStar/llCoreStarStock, llIncreaseStar/llAddStockStock) and
 * adds the subscribe star and the row's root.
 */
public abstract class InstitutionStarHoldListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llAdditionally;
    @NonNull
    public final android.widget.LinearLayout llCoreHolding;
    @NonNull
    public final android.widget.RelativeLayout rlAdditionally;
    @NonNull
    public final android.widget.RelativeLayout rlCoreHolding;
    @NonNull
    public final android.widget.TextView tvChiZhuText;
    @NonNull
    public final android.widget.TextView tvJianChiText;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvValueZengJia;
    @NonNull
    public final android.view.View viewBottomLine;
    /**
     * Also reachable as riseFallRatioView.
     */
    @NonNull
    public final com.ixnelia.quotes.institution.view.InstitutionRiseFallBarView viewProgress;
    @NonNull
    public final android.view.View viewSpace;
    /**
     * Has no alias; the star view is reached only by this name.
     */
    @NonNull
    public final android.widget.ImageView imageStar;
    /**
     * The row's root, slot 0 of the mapped views, typed only as View.
     */
    @NonNull
    public final android.view.View rootLayout;
    /**
     * Same object as tvChiZhuText.
     */
    @NonNull
    public final android.widget.TextView tvAdd;
    /**
     * Same object as tvJianChiText.
     */
    @NonNull
    public final android.widget.TextView tvSub;
    /**
     * Same object as tvValueZengJia.
     */
    @NonNull
    public final android.widget.TextView tvAddNum;
    /**
     * Same object as tvValue; the add count is tvValueZengJia, not tvValue.
     */
    @NonNull
    public final android.widget.TextView tvSubNum;
    @NonNull
    public final com.ixnelia.quotes.institution.view.InstitutionRiseFallBarView riseFallRatioView;
    /**
     * Holds rlCoreHolding, a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout llCoreStar;
    /**
     * Holds llCoreHolding.
     */
    @NonNull
    public final android.widget.LinearLayout llCoreStarStock;
    /**
     * Holds rlAdditionally, a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout llIncreaseStar;
    /**
     * Holds llAdditionally.
     */
    @NonNull
    public final android.widget.LinearLayout llAddStockStock;

    /**
     * Null until setIsNight runs; getIsNight returns it unchanged.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Parameters follow the slot order of the mapped array, 1 to 13, with slot 0, the root, last
     * as rootLayout.
     */
    protected InstitutionStarHoldListItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llAdditionally, android.widget.LinearLayout llCoreHolding, android.widget.RelativeLayout rlAdditionally, android.widget.RelativeLayout rlCoreHolding, android.widget.TextView tvChiZhuText, android.widget.TextView tvJianChiText, android.widget.TextView tvName, android.widget.TextView tvValue, android.widget.TextView tvValueZengJia, android.view.View viewBottomLine, com.ixnelia.quotes.institution.view.InstitutionRiseFallBarView viewProgress, android.view.View viewSpace, android.widget.ImageView imageStar, android.view.View rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.llAdditionally = llAdditionally;
        this.llCoreHolding = llCoreHolding;
        this.rlAdditionally = rlAdditionally;
        this.rlCoreHolding = rlCoreHolding;
        this.tvChiZhuText = tvChiZhuText;
        this.tvJianChiText = tvJianChiText;
        this.tvName = tvName;
        this.tvValue = tvValue;
        this.tvValueZengJia = tvValueZengJia;
        this.viewBottomLine = viewBottomLine;
        this.viewProgress = viewProgress;
        this.viewSpace = viewSpace;
        this.imageStar = imageStar;
        this.rootLayout = rootLayout;
        // From here on, each alias takes a reference already stored above; no new view is created,
        // and as all fields are final the pairs stay fixed for the binding's life.
        this.tvAdd = tvChiZhuText;
        this.tvSub = tvJianChiText;
        this.tvAddNum = tvValueZengJia;
        this.tvSubNum = tvValue;
        this.riseFallRatioView = viewProgress;
        this.llCoreStar = rlCoreHolding;
        this.llCoreStarStock = llCoreHolding;
        this.llIncreaseStar = rlAdditionally;
        this.llAddStockStock = llAdditionally;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionStarHoldListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_star_hold_list_item, root, attachToRoot);
    }

    @NonNull
    public static InstitutionStarHoldListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, for the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.institution_star_hold_list_item, null, false);
    }

    public static InstitutionStarHoldListItemBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (InstitutionStarHoldListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_star_hold_list_item);
    }
}
