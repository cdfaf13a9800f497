/*
 * Declares typed handles to the ownership concentration layout's views and the static inflate and
 * bind methods that return them. DataBindingUtil builds the concrete subclass for this layout.
 * That subclass finds the views and passes them to the protected constructor, which stores each
 * one in a final field. The night flag lives in mIsNight, which getIsNight reads and the
 * subclass's setIsNight writes.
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
 * Binding of layout/fragment_stock_analysis_ownership_cr (no first-commit Impl): the analysis tab's ownership concentration section (StockAnalysisFragmentOwnershipCRViewHolder): the chart block (include_charts), the top 5/10/20 switch, the list's column titles, its rows and the no-data block; views under the holder's names.
 */
public abstract class FragmentStockAnalysisOwnershipCrBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and never reassigned, so callers read views from
     * here instead of looking them up by id.
     */
    public final android.widget.LinearLayout shareArea;
    public final android.widget.RadioGroup rgTop;
    public final android.widget.RadioButton rbTop5;
    public final android.widget.RadioButton rbTop10;
    public final android.widget.RadioButton rbTop20;
    public final android.widget.TextView tvListTitle;
    public final android.widget.TextView tvListRatioTitle;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final android.widget.FrameLayout blankFrame;
    public final android.widget.FrameLayout chartsFrame;
    /**
     * These hold the bindings of the two included layouts, so the included views and variables can
     * be reached through this one binding.
     */
    public final IncludeChartsBinding includeCharts;
    public final SkinBaseBlankLayoutBinding includeBlank;

    /**
     * It is boxed, so it stays null until a value is set, and getIsNight returns that null.
     */
    protected Boolean mIsNight;

    protected FragmentStockAnalysisOwnershipCrBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout shareArea,
            android.widget.RadioGroup rgTop,
            android.widget.RadioButton rbTop5,
            android.widget.RadioButton rbTop10,
            android.widget.RadioButton rbTop20,
            android.widget.TextView tvListTitle,
            android.widget.TextView tvListRatioTitle,
            androidx.recyclerview.widget.RecyclerView rvList,
            android.widget.FrameLayout blankFrame,
            android.widget.FrameLayout chartsFrame,
            IncludeChartsBinding includeCharts,
            SkinBaseBlankLayoutBinding includeBlank) {
        super(bindingComponent, root, localFieldCount);
        this.shareArea = shareArea;
        this.rgTop = rgTop;
        this.rbTop5 = rbTop5;
        this.rbTop10 = rbTop10;
        this.rbTop20 = rbTop20;
        this.tvListTitle = tvListTitle;
        this.tvListRatioTitle = tvListRatioTitle;
        this.rvList = rvList;
        this.blankFrame = blankFrame;
        this.chartsFrame = chartsFrame;
        this.includeCharts = includeCharts;
        this.includeBlank = includeBlank;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static FragmentStockAnalysisOwnershipCrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_ownership_cr, root, attachToRoot);
    }

    @NonNull
    public static FragmentStockAnalysisOwnershipCrBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root view has no parent layout parameters until it is
        // added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_ownership_cr, null, false);
    }

    public static FragmentStockAnalysisOwnershipCrBinding bind(@NonNull View view) {
        // Returns the binding already tagged on view or builds one from the view's layout tag; the
        // cast throws if view belongs to another layout's binding.
        return (FragmentStockAnalysisOwnershipCrBinding) DataBindingUtil.bind(view);
    }
}
