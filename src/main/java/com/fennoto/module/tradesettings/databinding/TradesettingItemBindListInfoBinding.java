/*
 * Holds a bound device row's four views (container, name, code and divider) as public final fields
 * set once at construction. The static inflate creates the row from
 * tradesetting_item_bind_list_info with the default component.
 */
package com.fennoto.module.tradesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Binding of tradesetting_item_bind_list_info (a bound device's row: its name and device code).
 * The module's mapper names its Impl, which no file holds: written from TradeSettingListAdapter
 * and its holder.
 */
public abstract class TradesettingItemBindListInfoBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvDeviceCode;
    public final android.view.View divider;

    /**
     * The two TextView parameters are adjacent, so a subclass that swaps them would still compile
     * but would put the device name and code in each other's fields.
     */
    protected TradesettingItemBindListInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout,
            android.widget.TextView tvDeviceName,
            android.widget.TextView tvDeviceCode,
            android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceCode = tvDeviceCode;
        this.divider = divider;
    }

    /**
     * The type argument to inflateInternal sets the return type. The object actually returned is
     * the binding data binding registers for this layout id.
     */
    public static TradesettingItemBindListInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradesettingItemBindListInfoBinding>inflateInternal(inflater,
                R.layout.tradesetting_item_bind_list_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
