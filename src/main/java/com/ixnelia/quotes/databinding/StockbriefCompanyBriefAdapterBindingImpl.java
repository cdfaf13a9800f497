/*
 * Finds the twelve company section views by id and passes them to the parent, then runs the
 * dirty-flag cycle. Setting the variable or invalidating marks the binding dirty and asks for a
 * rebind, and executeBindings clears the flag. mDirty is read and written under the instance lock,
 * so hasPendingBindings sees a consistent value across threads.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stockbrief_company_brief_adapter (found by id) and applies its variables.
 */
public class StockbriefCompanyBriefAdapterBindingImpl extends StockbriefCompanyBriefAdapterBinding {

    /**
     * True while a rebind is pending; the constructor's invalidateAll sets it straight away.
     */
    private boolean mDirty = false;

    public StockbriefCompanyBriefAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById gives null for an id the layout lacks, and that null is stored in the
        // parent's field. The localFieldCount of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.TextView) root.findViewById(R.id.company_brief_title)
                , (android.widget.TextView) root.findViewById(R.id.tv_look_all_brief)
                , (android.widget.TextView) root.findViewById(R.id.tv_company_name)
                , (android.widget.TextView) root.findViewById(R.id.company_name)
                , (android.widget.TextView) root.findViewById(R.id.tv_cite_name)
                , (android.widget.TextView) root.findViewById(R.id.tv_company_code)
                , (android.widget.TextView) root.findViewById(R.id.market_name)
                , (android.widget.TextView) root.findViewById(R.id.tv_boss)
                , (android.widget.TextView) root.findViewById(R.id.tv_date)
                , (android.widget.TextView) root.findViewById(R.id.tv_brief_introduction)
                , (android.widget.CheckBox) root.findViewById(R.id.see_more)
                , (android.widget.TextView) root.findViewById(R.id.tv_look_all_company));
        // Tags the root with this binding so that later bind or getBinding calls on the view
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        // requestRebind runs outside the lock, so scheduling the rebind does not hold this
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted. The cast and the unboxing into setIsNight throw on a
        // non-Boolean or null value, and any other id returns false so the caller knows this
        // layout lacks that variable.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        synchronized (this) {
            mIsNight = isNight;
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }
}
