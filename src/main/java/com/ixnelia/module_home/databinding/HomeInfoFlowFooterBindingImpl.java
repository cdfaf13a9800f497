package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_footer: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInfoFlowFooterBindingImpl extends HomeInfoFlowFooterBinding {

    public HomeInfoFlowFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (android.widget.ImageView) root.findViewById(R.id.iv_comment_icon)
            , (android.widget.ImageView) root.findViewById(R.id.iv_like)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_comment)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_comment_box)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_like)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_share)
            , (android.widget.TextView) root.findViewById(R.id.tv_comment_content1)
            , (android.widget.TextView) root.findViewById(R.id.tv_comment_content2)
            , (android.widget.TextView) root.findViewById(R.id.tv_look_all_comment)
            , (android.widget.TextView) root.findViewById(R.id.tv_comment_name1)
            , (android.widget.TextView) root.findViewById(R.id.tv_comment_name2)
            , (android.widget.TextView) root.findViewById(R.id.tv_like_num)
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
