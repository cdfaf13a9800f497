package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_hot_news_layout: it binds no expressions, only hands over its views (found by id).
 */
public class HomeHotNewsLayoutBindingImpl extends HomeHotNewsLayoutBinding {

    public HomeHotNewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.view.View) root.findViewById(R.id.spaceview)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_title_container)
            , (android.widget.TextView) root.findViewById(R.id.tv_hot_title)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_more)
            , (android.widget.ImageView) root.findViewById(R.id.iv_more_icon)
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
