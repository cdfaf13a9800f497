/*
 * Applies one expression: the container's background from the night flag. A single boolean flag
 * marks pending work. invalidateAll and setIsNight set it and schedule a rebind, and
 * executeBindings clears it and then sets the background.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_adapter_layout_guess: it hands over its views (found by id) and gives the
 * container the day or night background.
 */
public class HomeAdapterLayoutGuessBindingImpl extends HomeAdapterLayoutGuessBinding {

    /**
     * One flag suffices, since there is only one variable.
     */
    private boolean mDirty;

    public HomeAdapterLayoutGuessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.guess_container)
            , (com.velverio.market.view.marqueeview.CommMarqueeView) root.findViewById(R.id.guess_marquee_view)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id of unnamed.BindingPropertyIds is accepted; any other id returns
        // false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // A value that is not a Boolean throws ClassCastException here.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // safeUnbox turns null into false, so an unset flag gives the day background.
        com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(guessContainer, safeUnbox(mIsNight));
    }
}
