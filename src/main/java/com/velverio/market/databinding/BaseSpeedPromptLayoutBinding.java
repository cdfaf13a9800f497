/*
 * Declares the binding for R.layout.base_speed_prompt_layout with its three views and no
 * variables, so it has no night flag and no setter. inflate creates it from a new view, and bind
 * creates it from an existing one. BaseSpeedPromptLayoutBindingImpl supplies the concrete hooks.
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
 * Binding of layout/base_speed_prompt_layout: the quote-line prompt of the HK stock page (its
 * text, the switch link and the close icon).
 */
public abstract class BaseSpeedPromptLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView hkManuaSpeedText;
    @NonNull
    public final android.widget.ImageView hkManualSpeedPromptClsoe;
    @NonNull
    public final android.widget.TextView hkManualSpeedPromptText;

    /**
     * The three views are stored by name in parameter order: the text, the close icon, then the
     * prompt text.
     */
    protected BaseSpeedPromptLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView hkManuaSpeedText, android.widget.ImageView hkManualSpeedPromptClsoe,
            android.widget.TextView hkManualSpeedPromptText) {
        super(bindingComponent, root, localFieldCount);
        this.hkManuaSpeedText = hkManuaSpeedText;
        this.hkManualSpeedPromptClsoe = hkManualSpeedPromptClsoe;
        this.hkManualSpeedPromptText = hkManualSpeedPromptText;
    }

    /**
     * Returns the binding of a newly inflated view, which is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static BaseSpeedPromptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_speed_prompt_layout, root, attachToRoot);
    }

    /**
     * Passes the layout id explicitly with the default component; the cast narrows the base type
     * to this one.
     */
    public static BaseSpeedPromptLayoutBinding bind(@NonNull View view) {
        return (BaseSpeedPromptLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_speed_prompt_layout);
    }
}
