/*
 * Holds the cornerstone investors section. It exposes no views, only the night flag with its
 * getter and an abstract setter. Instances come either from inflating the layout with
 * DataBindingUtil.inflate or from binding to an existing view with the default component.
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
 * Binding of layout/newstock_details_brief_investor_introduce: the HK brief's cornerstone investors section
 */
public abstract class NewstockDetailsBriefInvestorIntroduceBinding extends ViewDataBinding {


    /**
     * Written only by the subclass's setIsNight and read back by getIsNight; nothing here redraws
     * when it changes.
     */
    protected boolean mIsNight;

    protected NewstockDetailsBriefInvestorIntroduceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static NewstockDetailsBriefInvestorIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.newstock_details_brief_investor_introduce, root, attachToRoot);
    }

    public static NewstockDetailsBriefInvestorIntroduceBinding bind(@NonNull View view) {
        return (NewstockDetailsBriefInvestorIntroduceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_investor_introduce);
    }
}
