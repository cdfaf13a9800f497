/*
 * Declares the abstract binding for a share rank list row. It holds the five text views the
 * subclass passes in and a nullable night flag with no accessor here.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/share_rank_item (ShareRankAdapter's row from the fourth rank on): rank number,
 * name, code and the two values.
 */
public abstract class ShareRankItemBinding extends ViewDataBinding {
    /**
     * Four fields are AppCompatTextView, and positionTv alone is a plain TextView, so it cannot go
     * where the AppCompat type is required.
     */
    public final AppCompatTextView itemCodeTv;
    public final TextView positionTv;
    public final AppCompatTextView content1Tv;
    public final AppCompatTextView tvName;
    public final AppCompatTextView content2Tv;
    /**
     * Null until a subclass assigns it.
     */
    @Nullable
    protected Boolean mIsNight;

    protected ShareRankItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView itemCodeTv, TextView positionTv, AppCompatTextView content1Tv,
            AppCompatTextView tvName, AppCompatTextView content2Tv) {
        super(bindingComponent, root, localFieldCount);
        this.itemCodeTv = itemCodeTv;
        this.positionTv = positionTv;
        this.content1Tv = content1Tv;
        this.tvName = tvName;
        this.content2Tv = content2Tv;
    }
}
