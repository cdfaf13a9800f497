/*
 * Holds the two views of one legend entry, a line View and a TextView, plus a nullable Boolean
 * isNight that subclasses store. The static factories inflate the layout or bind an existing view
 * through DataBindingUtil, which builds the concrete binding registered for this layout.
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
 * Binding of layout/stock_ownership_cr_list_target_view (no first-commit Impl): a legend entry of the ownership concentration chart: its colour mark and its name.
 */
public abstract class StockOwnershipCrListTargetViewBinding extends ViewDataBinding {
    public final android.view.View vLine;
    public final android.widget.TextView tvTarget;

    protected Boolean mIsNight;

    protected StockOwnershipCrListTargetViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View vLine,
            android.widget.TextView tvTarget) {
        super(bindingComponent, root, localFieldCount);
        this.vLine = vLine;
        this.tvTarget = tvTarget;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static StockOwnershipCrListTargetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the returned binding's
        // root is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.stock_ownership_cr_list_target_view, root, attachToRoot);
    }

    @NonNull
    public static StockOwnershipCrListTargetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not applied until a container adds the
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.stock_ownership_cr_list_target_view, null, false);
    }

    public static StockOwnershipCrListTargetViewBinding bind(@NonNull View view) {
        // The cast passes a null from DataBindingUtil.bind straight through. A view already bound
        // to another layout's binding makes the cast throw.
        return (StockOwnershipCrListTargetViewBinding) DataBindingUtil.bind(view);
    }
}
