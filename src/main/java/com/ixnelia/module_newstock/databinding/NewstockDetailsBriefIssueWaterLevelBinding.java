/*
 * Holds the issue water level section as a dashboard view and three text views in final fields,
 * plus two flags, night mode and English. Each flag has an abstract setter that the subclass
 * implements. Instances come from DataBindingUtil.inflate for a fresh layout or from bind on an
 * existing view. The views arrive through the constructor from the subclass's tag map.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_issue_water_level: the HK brief's issue water level (offer price and water level against the range, as a dashboard)
 */
public abstract class NewstockDetailsBriefIssueWaterLevelBinding extends ViewDataBinding {

    @NonNull
    public final com.ixnelia.module_newstock.view.DashboardView a;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;

    protected boolean mIsNight;

    /**
     * Set only through c and, unlike mIsNight, has no getter here.
     */
    protected boolean mIsEn;

    /**
     * The four views arrive already cast by the subclass in the order a, d, e, f, and stay fixed
     * for the life of the binding.
     */
    protected NewstockDetailsBriefIssueWaterLevelBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.module_newstock.view.DashboardView a, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public abstract void c(boolean isEn);

    @NonNull
    public static NewstockDetailsBriefIssueWaterLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.newstock_details_brief_issue_water_level, root, attachToRoot);
    }

    public static NewstockDetailsBriefIssueWaterLevelBinding bind(@NonNull View view) {
        return (NewstockDetailsBriefIssueWaterLevelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_issue_water_level);
    }
}
