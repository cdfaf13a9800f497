/*
 * Abstract binding for one deal entry, laid out in four LinearLayout rows with eleven views in
 * all. The first, third and fourth rows hold left and right texts, and the second holds a single
 * text. A subclass passes them once through the constructor. The nullable night flag has no getter
 * here, so only subclasses read it.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/btrade_order_deal_detail_item (the first commit has no Impl for it): one trade of the order detail page, in four column blocks.
 */
public abstract class BtradeOrderDealDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llRowOne;

    @NonNull
    public final android.widget.TextView tvRowOneLeft;

    @NonNull
    public final android.widget.TextView tvRowOneRight;

    @NonNull
    public final android.widget.LinearLayout llRowTwo;

    @NonNull
    public final android.widget.TextView tvRowTwo;

    @NonNull
    public final android.widget.LinearLayout llRowThree;

    @NonNull
    public final android.widget.TextView tvRowThreeLeft;

    @NonNull
    public final android.widget.TextView tvRowThreeRight;

    @NonNull
    public final android.widget.LinearLayout llRowFour;

    @NonNull
    public final android.widget.TextView tvRowFourLeft;

    @NonNull
    public final android.widget.TextView tvRowFourRight;

    /**
     * Null means unset, distinct from false.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Views are assigned by position. The TextView parameters compile in any order, so only the
     * caller's cast order keeps, for example, tvRowOneLeft and tvRowOneRight apart.
     */
    protected BtradeOrderDealDetailItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llRowOne, android.widget.TextView tvRowOneLeft, android.widget.TextView tvRowOneRight, android.widget.LinearLayout llRowTwo, android.widget.TextView tvRowTwo, android.widget.LinearLayout llRowThree, android.widget.TextView tvRowThreeLeft, android.widget.TextView tvRowThreeRight, android.widget.LinearLayout llRowFour, android.widget.TextView tvRowFourLeft, android.widget.TextView tvRowFourRight) {
        super(bindingComponent, root, localFieldCount);
        this.llRowOne = llRowOne;
        this.tvRowOneLeft = tvRowOneLeft;
        this.tvRowOneRight = tvRowOneRight;
        this.llRowTwo = llRowTwo;
        this.tvRowTwo = tvRowTwo;
        this.llRowThree = llRowThree;
        this.tvRowThreeLeft = tvRowThreeLeft;
        this.tvRowThreeRight = tvRowThreeRight;
        this.llRowFour = llRowFour;
        this.tvRowFourLeft = tvRowFourLeft;
        this.tvRowFourRight = tvRowFourRight;
    }

    /**
     * The nullable parameter lets a null from setVariable be stored without a cast error.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);
}
