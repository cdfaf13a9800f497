/*
 * Holds thirteen view handles for the mainland filing layout, plus a night flag, and offers
 * inflate and bind factories. Unlike the sibling bindings, the flag here is a boxed Boolean, so it
 * is null until setIsNight is called, and it can also be set to null. The handles are set once by
 * the constructor in parameter order, and the subclass must follow that order.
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
 * Binding of layout/newstock_fragment_details_domestic_filing: the HK brief's mainland filing section (shown when the brief is opened from quotes)
 */
public abstract class NewstockFragmentDetailsDomesticFilingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView shareView;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    @NonNull
    public final android.widget.TextView tvCompanyEName;
    @NonNull
    public final android.widget.TextView tvDeclarationSubject;
    @NonNull
    public final android.widget.TextView tvDeclarationType;
    @NonNull
    public final android.widget.TextView tvReceivedDate;
    @NonNull
    public final android.widget.TextView tvFilingStatus;
    @NonNull
    public final android.widget.TextView tvFilingCompletionDate;
    @NonNull
    public final android.widget.TextView tvApprovalDuration;
    @NonNull
    public final android.widget.TextView tvListingExchange;
    @NonNull
    public final android.widget.TextView tvDomesticLawyer;
    @NonNull
    public final android.widget.TextView tvUpdateTime;

    /**
     * Null until it is set, in which case getIsNight returns null rather than false. Callers that
     * unbox the result must check for null first.
     */
    protected Boolean mIsNight;

    /**
     * localFieldCount is passed to ViewDataBinding to size its observable-field tracking, and the
     * subclass passes 0.
     */
    protected NewstockFragmentDetailsDomesticFilingBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout contentLayout, android.widget.ImageView shareView, android.widget.TextView tvCompanyName, android.widget.TextView tvCompanyEName, android.widget.TextView tvDeclarationSubject, android.widget.TextView tvDeclarationType, android.widget.TextView tvReceivedDate, android.widget.TextView tvFilingStatus, android.widget.TextView tvFilingCompletionDate, android.widget.TextView tvApprovalDuration, android.widget.TextView tvListingExchange, android.widget.TextView tvDomesticLawyer, android.widget.TextView tvUpdateTime) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.shareView = shareView;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyEName = tvCompanyEName;
        this.tvDeclarationSubject = tvDeclarationSubject;
        this.tvDeclarationType = tvDeclarationType;
        this.tvReceivedDate = tvReceivedDate;
        this.tvFilingStatus = tvFilingStatus;
        this.tvFilingCompletionDate = tvFilingCompletionDate;
        this.tvApprovalDuration = tvApprovalDuration;
        this.tvListingExchange = tvListingExchange;
        this.tvDomesticLawyer = tvDomesticLawyer;
        this.tvUpdateTime = tvUpdateTime;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Goes through DataBindingUtil.inflate with the default component, and the result type is
     * inferred from the return type of this method.
     */
    @NonNull
    public static NewstockFragmentDetailsDomesticFilingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.newstock_fragment_details_domestic_filing, root, attachToRoot);
    }

    /**
     * The cast relies on the view having been inflated from this layout.
     */
    public static NewstockFragmentDetailsDomesticFilingBinding bind(@NonNull View view) {
        return (NewstockFragmentDetailsDomesticFilingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_fragment_details_domestic_filing);
    }
}
