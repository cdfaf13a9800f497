/*
 * Base binding of the socket test page, holding eight buttons found by id under single-letter
 * field names, plus the night flag. inflate goes through DataBindingUtil with the test layout and
 * returns its generated implementation, which fills the fields in the order of the constructor's
 * arguments. bind returns the binding of a view already inflated from that layout.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of test_cds_layout (the crypto socket test page: one button per socket or view-model
 * action), under the short names TestCDSActivity calls the buttons.
 */
public abstract class TestCdsLayoutBinding extends ViewDataBinding {
    public final android.widget.Button b;
    public final android.widget.Button c;
    public final android.widget.Button e;
    public final android.widget.Button f;
    public final android.widget.Button g;
    public final android.widget.Button h;
    public final android.widget.Button i;
    public final android.widget.Button j;

    /**
     * Written by the implementation's setIsNight; unlike the other bindings in this package, it
     * has no getter.
     */
    protected Boolean mIsNight;

    protected TestCdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button b, android.widget.Button c, android.widget.Button e, android.widget.Button f, android.widget.Button g, android.widget.Button h, android.widget.Button i, android.widget.Button j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public abstract void setIsNight(Boolean isNight);

    public static TestCdsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates under root and adds the page to it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.test_cds_layout, root, attachToRoot);
    }

    public static TestCdsLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.test_cds_layout, null, false);
    }

    public static TestCdsLayoutBinding bind(View view) {
        // Returns the binding attached to a view that was inflated from the test layout.
        return DataBindingUtil.bind(view);
    }
}
