/*
 * Concrete header binding: the constructor looks up the seven views by id under root and passes
 * them to the base constructor in parameter order, then tags the root and schedules a binding
 * pass. That pass writes to no view, so the night flag is only kept for getIsNight.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_header: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInfoFlowHeaderBindingImpl extends HomeInfoFlowHeaderBinding {

    /**
     * Argument order must match the base constructor's parameters or a view lands in the wrong
     * field; an id that is absent leaves its field null.
     */
    public HomeInfoFlowHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_header_title)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_header_logo)
            , (android.widget.ImageView) root.findViewById(R.id.iv_header_flag)
            , (android.widget.ImageView) root.findViewById(R.id.iv_header_logo)
            , (android.widget.TextView) root.findViewById(R.id.tv_header_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_header_follow)
            , (android.widget.TextView) root.findViewById(R.id.tv_header_time)
            );
        // Tags root with this binding so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can be pending, because executeBindings writes to no view.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the night flag cannot be set through setVariable; callers
        // must use setIsNight.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (count 0), so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
