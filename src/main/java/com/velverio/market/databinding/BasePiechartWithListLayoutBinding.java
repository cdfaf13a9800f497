/*
 * Declares the binding for R.layout.base_piechart_with_list_layout: fifteen view references
 * covering the two title rows, three icons, the MPAndroidChart PieChart, the slice list with its
 * layouts, and five texts. It also holds a night flag that may be null. The constructor fixes all
 * fifteen views. inflate, with or without a parent, and bind create the binding from the layout
 * id, and a generated subclass supplies setIsNight. The binding stores no chart data, so entries
 * and styling are set on pieChart through the charting library.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/base_piechart_with_list_layout: a titled pie chart beside the list of its slices, with date, tip, share and more controls.
 */
public abstract class BasePiechartWithListLayoutBinding extends ViewDataBinding {

    /**
     * title and topTitle are two separate ConstraintLayouts, each with its own field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topTitle;
    @NonNull
    public final android.widget.ImageView tipIcon;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView lookDetailsView;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    /**
     * This binding gives the RecyclerView no adapter; whoever inflates the layout must attach one.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.RelativeLayout pieAndListLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView headerTitle;
    @NonNull
    public final android.widget.TextView updateTimeText;
    /**
     * selectTime2Text and selectTimeText are separate views; the constructor takes the "2" one
     * first.
     */
    @NonNull
    public final android.widget.TextView selectTime2Text;
    @NonNull
    public final android.widget.TextView selectTimeText;
    @NonNull
    public final android.widget.TextView twoTypeText;
    @NonNull
    public final android.widget.TextView lookDetailsText;

    /**
     * Null until set; setIsNight also accepts null.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Fifteen views come in, each stored in one field, in the same order as the fields above.
     */
    protected BasePiechartWithListLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout title,
            androidx.constraintlayout.widget.ConstraintLayout topTitle,
            android.widget.ImageView tipIcon,
            android.widget.ImageView shareIcon,
            android.widget.ImageView lookDetailsView,
            com.github.mikephil.charting.charts.PieChart pieChart,
            androidx.recyclerview.widget.RecyclerView listView,
            android.widget.RelativeLayout pieAndListLayout,
            android.widget.RelativeLayout rootLayout,
            android.widget.TextView headerTitle,
            android.widget.TextView updateTimeText,
            android.widget.TextView selectTime2Text,
            android.widget.TextView selectTimeText,
            android.widget.TextView twoTypeText,
            android.widget.TextView lookDetailsText) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.topTitle = topTitle;
        this.tipIcon = tipIcon;
        this.shareIcon = shareIcon;
        this.lookDetailsView = lookDetailsView;
        this.pieChart = pieChart;
        this.listView = listView;
        this.pieAndListLayout = pieAndListLayout;
        this.rootLayout = rootLayout;
        this.headerTitle = headerTitle;
        this.updateTimeText = updateTimeText;
        this.selectTime2Text = selectTime2Text;
        this.selectTimeText = selectTimeText;
        this.twoTypeText = twoTypeText;
        this.lookDetailsText = lookDetailsText;
    }

    /**
     * Abstract: getIsNight returns only what the subclass writes into mIsNight.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BasePiechartWithListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_piechart_with_list_layout, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller adds the root to a container itself.
     */
    @NonNull
    public static BasePiechartWithListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.base_piechart_with_list_layout, null, false);
    }

    /**
     * Binds an existing view with the default component and casts the result to this type.
     */
    public static BasePiechartWithListLayoutBinding bind(@NonNull View view) {
        return (BasePiechartWithListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_piechart_with_list_layout);
    }
}
