package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/f13_change_item, written from its Impl (argument order kept): the scrolling
 * cells of a row of an institution's 13F holding changes. The views the page sets carry its names
 * (the Impl's tvPercent, tvZhe, tvPriceChange, tvTitle, tvBiandongBg, tvBiandong, tvGsbd, tvZdf,
 * pbProgress, rlState are tvFirst, tvSecond, tvThird, tvQuarter, tvSecondSecond, tvSecondSubSecond,
 * tvFour, tvUpsAndDownsSoFar, progressFirst, layoutSecondSecond: matched by what the page writes
 * into them, a guess where the Impl's names say nothing).
 */
public abstract class F13ChangeItemBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final LinearLayout llBgLayout;
    /** The bar of the share's change, scaled to the page's largest rise / fall. */
    public final ProgressBar progressFirst;
    public final RelativeLayout rlLayout1;
    public final RelativeLayout rlLayout2;
    /** The change cell (kind over percent). */
    public final RelativeLayout layoutSecondSecond;
    /** The shares' change in percent. */
    public final TextView tvSecondSubSecond;
    /** The kind of change. */
    public final TextView tvSecondSecond;
    /** The change of the share of the holdings. */
    public final TextView tvFirst;
    /** Shares changed. */
    public final TextView tvFour;
    /** The share now. */
    public final TextView tvThird;
    /** The reporting month (HK). */
    public final TextView tvQuarter;
    /** The share before. */
    public final TextView tvSecond;
    /** The price change since. */
    public final TextView tvUpsAndDownsSoFar;
    public final View view;

    protected Boolean mIsNight;

    protected F13ChangeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivArrow,
            LinearLayout llBgLayout, ProgressBar progressFirst, RelativeLayout rlLayout1, RelativeLayout rlLayout2,
            RelativeLayout layoutSecondSecond, TextView tvSecondSubSecond, TextView tvSecondSecond, TextView tvFirst,
            TextView tvFour, TextView tvThird, TextView tvQuarter, TextView tvSecond, TextView tvUpsAndDownsSoFar,
            View view) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.llBgLayout = llBgLayout;
        this.progressFirst = progressFirst;
        this.rlLayout1 = rlLayout1;
        this.rlLayout2 = rlLayout2;
        this.layoutSecondSecond = layoutSecondSecond;
        this.tvSecondSubSecond = tvSecondSubSecond;
        this.tvSecondSecond = tvSecondSecond;
        this.tvFirst = tvFirst;
        this.tvFour = tvFour;
        this.tvThird = tvThird;
        this.tvQuarter = tvQuarter;
        this.tvSecond = tvSecond;
        this.tvUpsAndDownsSoFar = tvUpsAndDownsSoFar;
        this.view = view;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
