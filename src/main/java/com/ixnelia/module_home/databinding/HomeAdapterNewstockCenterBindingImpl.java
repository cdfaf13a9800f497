/*
 * Concrete binding for the new-stock center row: the constructor looks up each child view by id
 * once and passes them to the base class, which keeps them as final fields. The isNight setter
 * stores the value and asks for a rebind, but executeBindings is empty, so a rebind changes
 * nothing on screen and the views keep whatever other code gives them.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_adapter_newstock_center: it binds no expressions, only hands over its views (found by id).
 */
public class HomeAdapterNewstockCenterBindingImpl extends HomeAdapterNewstockCenterBinding {

    /**
     * Zero local fields means no observable is watched; if an id is absent from the inflated
     * layout, findViewById yields null and that field is simply null.
     */
    public HomeAdapterNewstockCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.new_stock_center_layout)
            , (android.widget.ImageView) root.findViewById(R.id.iv_new_stock_center)
            , (android.widget.TextView) root.findViewById(R.id.tv_today_apply_count)
            , (android.widget.TextView) root.findViewById(R.id.tv_dai_shang_shi_count)
            , (android.widget.TextView) root.findViewById(R.id.tv_result_count)
            , (android.widget.TextView) root.findViewById(R.id.tv_today_anpan_count)
            , (android.widget.TextView) root.findViewById(R.id.tv_today_list_count)
            );
        // Tags the root with this binding so that a later DataBindingUtil.getBinding(root) on the
        // same view returns this instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
