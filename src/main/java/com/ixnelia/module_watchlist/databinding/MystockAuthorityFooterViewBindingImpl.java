/*
 * Concrete binding for the authority footer. The constructor finds the five views by id, passes
 * them to the base class and tags the root. Nothing is bound from data, and every binding hook
 * either does nothing or returns false.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_authority_footer_view: it binds no expressions, only hands over its views (found by id).
 */
public class MystockAuthorityFooterViewBindingImpl extends MystockAuthorityFooterViewBinding {

    /**
     * Each id lookup runs once, here; a missing id leaves that field null.
     */
    public MystockAuthorityFooterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.view.View) root.findViewById(R.id.line_hktips)
            , (android.widget.TextView) root.findViewById(R.id.mkt_self_hk_prompt)
            , (android.widget.LinearLayout) root.findViewById(R.id.mkt_self_hk_prompt_layout)
            , (android.widget.TextView) root.findViewById(R.id.mkt_self_us_option_prompt)
            , (android.widget.TextView) root.findViewById(R.id.mkt_self_us_prompt)
            );
        // Marks the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind pass, which has nothing to do because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
