/*
 * Declares the network diagnosis page's binding: start and feedback buttons, a state area with a
 * Lottie animation, a list of steps, a conclusion text, and the title and three hint texts, plus a
 * night flag. Ten views come from the subclass through the constructor, and five more are looked
 * up by id on the root while the binding is being built. The static methods create or find the
 * binding through the library's default component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of trade_function_network_diagnostic (the network diagnosis page): its views, in the
 * order TradeFunctionNetworkDiagnosticBindingImpl hands them over, and its variable. The page
 * also reads five views that the first commit's Impl doesn't map (the initial hints' block, the
 * result's detail with its tip title and content, the extra info): they are found by id here.
 */
public abstract class TradeFunctionNetworkDiagnosticBinding extends ViewDataBinding {
    public final android.widget.Button btnFeedback;
    public final android.widget.Button btnStart;
    public final android.widget.LinearLayout llDiagnosticState;
    public final com.airbnb.lottie.LottieAnimationView lottieDiagnostic;
    public final androidx.recyclerview.widget.RecyclerView rvDiagnosticSteps;
    public final android.widget.TextView tvConclusionStatus;
    public final android.widget.TextView bottomHintText;
    public final android.widget.TextView middleHintText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView topHintText;
    /**
     * These five are looked up once, in the root's view tree as it stands at construction; views
     * added later under those ids are not picked up.
     */
    public final View initialLayout;
    public final View resultDetailView;
    public final android.widget.TextView resultTipTitle;
    public final android.widget.TextView resultTipContent;
    public final View extraInfoView;

    /**
     * Boxed, so it stays null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    /**
     * The ten view parameters must stay in the order the subclass casts them, with btnFeedback
     * first and topHintText last.
     */
    protected TradeFunctionNetworkDiagnosticBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnFeedback,
            android.widget.Button btnStart,
            android.widget.LinearLayout llDiagnosticState,
            com.airbnb.lottie.LottieAnimationView lottieDiagnostic,
            androidx.recyclerview.widget.RecyclerView rvDiagnosticSteps,
            android.widget.TextView tvConclusionStatus,
            android.widget.TextView bottomHintText,
            android.widget.TextView middleHintText,
            android.widget.TextView titleText,
            android.widget.TextView topHintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeedback = btnFeedback;
        this.btnStart = btnStart;
        this.llDiagnosticState = llDiagnosticState;
        this.lottieDiagnostic = lottieDiagnostic;
        this.rvDiagnosticSteps = rvDiagnosticSteps;
        this.tvConclusionStatus = tvConclusionStatus;
        this.bottomHintText = bottomHintText;
        this.middleHintText = middleHintText;
        this.titleText = titleText;
        this.topHintText = topHintText;
        // findViewById returns null when the layout has no view with that id, so code that uses
        // these five must allow for null.
        this.initialLayout = _root.findViewById(R.id.ll_diagnostic_initial);
        this.resultDetailView = _root.findViewById(R.id.ll_diagnostic_result_detail);
        // The generic findViewById assigns to a TextView with only an implicit cast, so a view of
        // another type under this id throws ClassCastException here.
        this.resultTipTitle = _root.findViewById(R.id.tv_diagnostic_tip_title);
        this.resultTipContent = _root.findViewById(R.id.tv_diagnostic_tip_content);
        // Typed as plain View, so any kind of view under this id fits.
        this.extraInfoView = _root.findViewById(R.id.tv_diagnostic_extra_info);
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * inflateInternal inflates the layout and returns the binding the library builds, so the
     * constructor's id lookups run as part of this call.
     */
    public static TradeFunctionNetworkDiagnosticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradeFunctionNetworkDiagnosticBinding>inflateInternal(inflater, R.layout.trade_function_network_diagnostic, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TradeFunctionNetworkDiagnosticBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view was inflated from this layout.
     */
    public static TradeFunctionNetworkDiagnosticBinding bind(View view) {
        return (TradeFunctionNetworkDiagnosticBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_function_network_diagnostic);
    }
}
