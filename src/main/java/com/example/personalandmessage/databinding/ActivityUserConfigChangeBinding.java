/*
 * Declares the test-settings screen's nine views as final fields, plus the night flag. It offers
 * three ways to get a binding: inflate into a parent, inflate with no parent, or bind an already
 * inflated view. The views arrive through the constructor from a concrete binding, which
 * DataBindingUtil picks from the layout id.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of activity_user_config_change (the test-settings screen: the host picked, the environment
 * switches, the server list and the exit button), under the names ConfigChangeActivity calls the views.
 */
public abstract class ActivityUserConfigChangeBinding extends ViewDataBinding {
    public final android.widget.Button btnExit;
    public final android.widget.CheckBox checkGray;
    public final android.widget.CheckBox checkNetLog;
    public final android.widget.CheckBox checkProduct;
    public final android.widget.CheckBox checkUat;
    public final android.widget.CheckBox checkUatTrade;
    public final android.widget.CheckBox checkUseLocal;
    public final android.widget.TextView tvHostList;
    public final android.widget.TextView tvSelectedHost;

    protected Boolean mIsNight;

    /**
     * The views must be passed in this order: exit button, six check boxes, host list, selected
     * host. The six CheckBoxes share a type, so a mistake in their order still compiles.
     */
    protected ActivityUserConfigChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnExit, android.widget.CheckBox checkGray, android.widget.CheckBox checkNetLog, android.widget.CheckBox checkProduct, android.widget.CheckBox checkUat, android.widget.CheckBox checkUatTrade, android.widget.CheckBox checkUseLocal, android.widget.TextView tvHostList, android.widget.TextView tvSelectedHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.checkGray = checkGray;
        this.checkNetLog = checkNetLog;
        this.checkProduct = checkProduct;
        this.checkUat = checkUat;
        this.checkUatTrade = checkUatTrade;
        this.checkUseLocal = checkUseLocal;
        this.tvHostList = tvHostList;
        this.tvSelectedHost = tvSelectedHost;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the view
     * itself.
     */
    public static ActivityUserConfigChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_config_change, root, attachToRoot);
    }

    public static ActivityUserConfigChangeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters until it is added to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_config_change, null, false);
    }

    public static ActivityUserConfigChangeBinding bind(View view) {
        // For a view already inflated from this layout; the result type follows the declared
        // return type.
        return DataBindingUtil.bind(view);
    }
}
