/*
 * Holds the four text views of one ownership concentration row plus a nullable night flag. It
 * gives three ways to get the binding: inflating with a parent, inflating without one, or binding
 * a view that is already inflated. The concrete subclass finds the views and hands them to the
 * protected constructor.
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
 * Binding of layout/item_hk_analysis_ownership_cr_list (no first-commit Impl): a row of the ownership concentration list: the top group's title, its shares, its stake and its concentration.
 */
public abstract class ItemHkAnalysisOwnershipCrListBinding extends ViewDataBinding {
    public final android.widget.TextView tvTopTitle;
    public final android.widget.TextView tvVolume;
    public final android.widget.TextView tvPercent;
    public final android.widget.TextView tvCrPercent;

    /**
     * Null until the subclass's setIsNight stores a value.
     */
    protected Boolean mIsNight;

    protected ItemHkAnalysisOwnershipCrListBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvTopTitle,
            android.widget.TextView tvVolume,
            android.widget.TextView tvPercent,
            android.widget.TextView tvCrPercent) {
        super(bindingComponent, root, localFieldCount);
        this.tvTopTitle = tvTopTitle;
        this.tvVolume = tvVolume;
        this.tvPercent = tvPercent;
        this.tvCrPercent = tvCrPercent;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static ItemHkAnalysisOwnershipCrListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_hk_analysis_ownership_cr_list, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attach. With a null parent the
     * inflater creates no layout params for the root, so its layout_ attributes are dropped.
     */
    @NonNull
    public static ItemHkAnalysisOwnershipCrListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_hk_analysis_ownership_cr_list, null, false);
    }

    /**
     * Unlike the inflate methods, it does not name this layout's id; the library finds the layout
     * from the view's tag.
     */
    public static ItemHkAnalysisOwnershipCrListBinding bind(@NonNull View view) {
        return (ItemHkAnalysisOwnershipCrListBinding) DataBindingUtil.bind(view);
    }
}
