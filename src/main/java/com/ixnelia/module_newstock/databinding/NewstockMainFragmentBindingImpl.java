/*
 * Builds the main fragment binding by looking up each plain view by id under the root, and by
 * wrapping each included layout with its own binding's bind method. The layout has no binding
 * expressions, so executeBindings does nothing and no dirty state is kept. The only live variable
 * is isNight, which setIsNight stores and passes down to the five nested bindings.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_main_fragment by id (its included layouts bound by their own bindings); the layout has no binding expressions.
 */
public class NewstockMainFragmentBindingImpl extends NewstockMainFragmentBinding {

    public NewstockMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (com.pulltorefresh.library.PullToRefreshScrollView) root.findViewById(R.id.pull_refresh_scroll_view),
                root.findViewById(R.id.prompt_container),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.menu_recycler_view),
                (android.widget.LinearLayout) root.findViewById(R.id.indicator_container),
                NewstockHkShengouViewholderBinding.bind(root.findViewById(R.id.hk_shen_gou_layout)),
                NewstockHkDaishangshiViewholderBinding.bind(root.findViewById(R.id.hk_dai_shang_shi_layout)),
                NewstockHkTableViewholderBinding.bind(root.findViewById(R.id.hk_di_biao_layout)),
                NewstockHkYishangshiViewholderBinding.bind(root.findViewById(R.id.hk_yi_shang_shi_layout)),
                NewstockHkGangbianViewholderBinding.bind(root.findViewById(R.id.gang_bian_layout)));
        // Tags the root view with this binding so that later bind calls on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there is nothing for executeBindings to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the isNight id is taken: any other id returns false, and a null value fails when
        // unboxed to boolean.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Kept for the code, which paints by skin itself.
        this.mIsNight = isNight;
        // Each nested binding gets the same flag and handles its own repainting.
        hkShenGouLayout.setIsNight(isNight);
        hkDaiShangShiLayout.setIsNight(isNight);
        hkDiBiaoLayout.setIsNight(isNight);
        hkYiShangShiLayout.setIsNight(isNight);
        gangBianLayout.setIsNight(isNight);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
