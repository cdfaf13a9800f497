/*
 * Wires the included title-bar binding as a contained binding. This binding's own part has nothing
 * to bind, so its pending state and executeBindings simply pass through to the included binding.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_adapter_hotnews: it binds no expressions, only hands over its views (found by id).
 */
public class HomeAdapterHotnewsBindingImpl extends HomeAdapterHotnewsBinding {

    public HomeAdapterHotnewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , HomeHotNewsLayoutBinding.bind(root.findViewById(R.id.hot_news_layout))
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.news_recycler)
            , (android.view.View) root.findViewById(R.id.bottom_space_view)
            );
        // Links the included binding as a child of this one, which executeBindingsOn below relies
        // on.
        setContainedBinding(this.hotNewsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists only in the included binding.
        return hotNewsLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        // The stored value is not passed on to hotNewsLayout here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Running this binding runs any pending bindings of the included title bar.
        executeBindingsOn(hotNewsLayout);
    }
}
