/*
 * Concrete binding for the crypto edit page. The constructor looks up the select icon, the select
 * row, the list and the delete text by id, tags the root and requests a first rebind. Besides the
 * views, its only state is the night flag that setIsNight stores. Since executeBindings is empty,
 * changing the flag alters no view.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_edit_crypto_activity: it binds no expressions (the page colors itself from
 * the skin), only hands over its views (found by id).
 */
public class MystockEditCryptoActivityBindingImpl extends MystockEditCryptoActivityBinding {

    /**
     * A field comes out null when the inflated layout lacks its id.
     */
    public MystockEditCryptoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) root.findViewById(R.id.iv_select)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_select)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view)
            , (android.widget.TextView) root.findViewById(R.id.text_delete)
            );
        // Lets the binding be found later from the root view.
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
        // Returns false for every id, including the night flag's; only the typed setter stores the
        // flag.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The flag is stored before the rebind request, so getIsNight returns the new value at
        // once.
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
