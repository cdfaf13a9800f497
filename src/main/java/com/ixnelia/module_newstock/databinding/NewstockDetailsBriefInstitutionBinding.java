/*
 * Holds the company information section. Unlike the item bindings, it looks up its own views
 * inside the abstract constructor instead of receiving them from the subclass. It exposes the two
 * extra rows, the telephone label and the night flag. inflate goes through
 * DataBindingUtil.inflate, while bind uses the default component.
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
 * Binding of layout/newstock_details_brief_institution: the HK brief's company information section
 */
public abstract class NewstockDetailsBriefInstitutionBinding extends ViewDataBinding {


    /** The two rows that a SPAC's brief hides (filing information and its "more"). */
    public final View extraInfoRowFirst;

    /**
     * Found under tv_beianxinxi_more by the constructor below.
     */
    public final View extraInfoRowSecond;

    public final android.widget.TextView tvTelephoneLabel;

    protected boolean mIsNight;

    protected NewstockDetailsBriefInstitutionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById returns null when the layout lacks an id, so each of these three fields may
        // be null and a caller reading them must allow for that.
        this.extraInfoRowFirst = root.findViewById(R.id.rl_baxx);
        this.extraInfoRowSecond = root.findViewById(R.id.tv_beianxinxi_more);
        this.tvTelephoneLabel = root.findViewById(R.id.tv_telephone_label);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static NewstockDetailsBriefInstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.newstock_details_brief_institution, root, attachToRoot);
    }

    public static NewstockDetailsBriefInstitutionBinding bind(@NonNull View view) {
        return (NewstockDetailsBriefInstitutionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_institution);
    }
}
