/*
 * Holds the single WebView of the beginners' zone layout and the static inflate and bind entry
 * points, each using this layout's resource id. Unlike the other bindings here it declares no
 * night flag or variables.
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
 * Binding of layout/us_option_novice_zone_fragment (written: no first-commit Impl; the view as
 * OptionNoviceZoneFragment uses it): the option beginners' zone, one web page.
 */
public abstract class UsOptionNoviceZoneFragmentBinding extends ViewDataBinding {
    /**
     * Filled once from slot 1 of the mapped array, id us_option_novice_zone_web.
     */
    @NonNull
    public final android.webkit.WebView a;

    /**
     * Takes the one mapped view and stores it in the final field.
     */
    protected UsOptionNoviceZoneFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.webkit.WebView a) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
    }

    @NonNull
    public static UsOptionNoviceZoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_novice_zone_fragment, root, attachToRoot);
    }

    @NonNull
    public static UsOptionNoviceZoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_novice_zone_fragment, null, false);
    }

    /**
     * The view must be this layout's root, or the library's tag check throws.
     */
    public static UsOptionNoviceZoneFragmentBinding bind(@NonNull View view) {
        return (UsOptionNoviceZoneFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_novice_zone_fragment);
    }
}
