package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_card_type_yanbao_activity_item: it binds no expressions, only hands over its views (found by id).
 */
public class HomeCardTypeYanbaoActivityItemBindingImpl extends HomeCardTypeYanbaoActivityItemBinding {

    public HomeCardTypeYanbaoActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (android.widget.TextView) root.findViewById(R.id.tv_title)
            , (android.widget.TextView) root.findViewById(R.id.tv_yanbao_type)
            , (android.widget.TextView) root.findViewById(R.id.tv_yanbao_content)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_lottie)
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
