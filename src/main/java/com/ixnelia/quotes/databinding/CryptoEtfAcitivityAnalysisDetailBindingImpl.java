/*
 * Finds the title bar, refresh layout and container by id, and also sets up the title bar once
 * while constructing: its title text, its share image and whether that share button shows. It has
 * no variables, so nothing changes after construction.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * crypto_etf_acitivity_analysis_detail: the views by id, no variables; puts the page title and the
 * share icon in the title bar. Written: the first commit has no Impl of this layout.
 */
public class CryptoEtfAcitivityAnalysisDetailBindingImpl extends CryptoEtfAcitivityAnalysisDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rank_refresh, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
    }

    public CryptoEtfAcitivityAnalysisDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CryptoEtfAcitivityAnalysisDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.evdevan.comm.view.TopTitleView) bindings[1],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2],
                (android.widget.FrameLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Runs after super has assigned titleBar, so the field is already set here. The title
        // comes from a string resource, not from a bound variable.
        titleBar.tv_title.setText(R.string.crypto_etf_analysis_detail_title);
        titleBar.setRightImage_ChangeSkin_Share();
        // VersionConfigUtils decides the visibility of the right share button, not this binding.
        com.evdevan.versionb.common.VersionConfigUtils.setShareNeedVisibility(titleBar.ib_title_right);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind, but executeBindings is empty, so the title set in the constructor is
        // not touched again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
