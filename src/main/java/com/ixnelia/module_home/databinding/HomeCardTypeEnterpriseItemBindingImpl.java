/*
 * Concrete enterprise card binding: the root itself serves as the card container, and the title,
 * logo, name and content views are found by id and handed to the base constructor in that
 * parameter order. Nothing is bound from data; setIsNight records the flag and requests a rebind
 * that executeBindings turns into no work.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_card_type_enterprise_item: it binds no expressions, only hands over its views (found by id).
 */
public class HomeCardTypeEnterpriseItemBindingImpl extends HomeCardTypeEnterpriseItemBinding {

    public HomeCardTypeEnterpriseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast directly to ConstraintLayout, so using this class on a layout whose top
        // element is another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (android.widget.TextView) root.findViewById(R.id.tv_title)
            , (android.widget.ImageView) root.findViewById(R.id.iv_enterprise_logo)
            , (android.widget.TextView) root.findViewById(R.id.tv_enterprise_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_enterprise_content)
            );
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
