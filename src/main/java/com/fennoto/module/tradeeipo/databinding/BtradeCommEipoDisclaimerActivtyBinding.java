/*
 * Gives typed access to the disclaimer page's cancel and confirm buttons, content container, title
 * bar and disclaimer text. inflate creates the page's views from its layout and bind wraps views
 * that already exist; in both cases the concrete binding hands the five views to the constructor.
 * Among the bindings here, only this one also overrides onFieldChange, answering false for every
 * field change.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_disclaimer_activty: its views with ids, in the order BtradeCommEipoDisclaimerActivtyBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommEipoDisclaimerActivtyBinding extends ViewDataBinding {
    public final android.widget.Button btEipoDisclaimerCancel;
    public final android.widget.Button btEipoDisclaimerConfirm;
    public final android.widget.LinearLayout llContent;
    public final android.view.View eipoFillTitleBar;
    public final android.widget.TextView tvDisclaimer;

    /**
     * Boxed, so it starts as null and may be set back to null.
     */
    protected java.lang.Boolean mIsNight;

    protected BtradeCommEipoDisclaimerActivtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btEipoDisclaimerCancel,
            android.widget.Button btEipoDisclaimerConfirm,
            android.widget.LinearLayout llContent,
            android.view.View eipoFillTitleBar,
            android.widget.TextView tvDisclaimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btEipoDisclaimerCancel = btEipoDisclaimerCancel;
        this.btEipoDisclaimerConfirm = btEipoDisclaimerConfirm;
        this.llContent = llContent;
        this.eipoFillTitleBar = eipoFillTitleBar;
        this.tvDisclaimer = tvDisclaimer;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    /** No observable fields are bound here (BtradeCommEipoDisclaimerActivtyBindingImpl names none). */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ViewDataBinding calls this when an observed field reports a change, and it schedules a
        // rebind only when the call returns true. Returning false leaves the bound views as they
        // are.
        return false;
    }

    public static BtradeCommEipoDisclaimerActivtyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoDisclaimerActivtyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommEipoDisclaimerActivtyBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_disclaimer_activty, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoDisclaimerActivtyBinding inflate(LayoutInflater inflater) {
        // Neither parented nor attached, so the caller places getRoot() itself, for instance with
        // setContentView.
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoDisclaimerActivtyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoDisclaimerActivtyBinding bind(View view, Object component) {
        // Wraps a view already inflated from the disclaimer layout; any other view makes the cast
        // fail.
        return (BtradeCommEipoDisclaimerActivtyBinding) bind(component, view, R.layout.btrade_comm_eipo_disclaimer_activty);
    }
}
