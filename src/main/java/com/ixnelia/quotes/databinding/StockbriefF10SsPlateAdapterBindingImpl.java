/*
 * Wraps one inflated plate card: the constructor finds every view by id and hands them to the base
 * class, and six boolean variables then decide which views show. Each setter stores its value,
 * raises the single mDirty flag and asks for a rebind. The library later runs executeBindings,
 * which clears the flag and rewrites all nine visibilities from the current values, so several
 * setter calls before a pass cost one pass. No observable fields are tracked, so a new pass
 * follows only a setter or invalidateAll.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stockbrief_f10_ss_plate_adapter (found by id) and applies its variables.
 */
public class StockbriefF10SsPlateAdapterBindingImpl extends StockbriefF10SsPlateAdapterBinding {
    /**
     * One flag covers all variables: any change marks the whole card stale, and hasPendingBindings
     * reports true until executeBindings runs.
     */
    private boolean mDirty;

    public StockbriefF10SsPlateAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The casts must follow the base constructor's parameter order exactly. An id absent from
        // the inflated layout gives null from findViewById. A localFieldCount of 0 means no
        // observable object is watched.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) root.findViewById(R.id.cl_fxzl)
                , (android.widget.TextView) root.findViewById(R.id.tv_issuance_title)
                , (android.widget.TextView) root.findViewById(R.id.tv_issuance_more)
                , (android.widget.ImageView) root.findViewById(R.id.iv_issuance_arrow)
                , (android.widget.RelativeLayout) root.findViewById(R.id.rl_issuance_more)
                , (android.widget.TextView) root.findViewById(R.id.tv_ipo_price)
                , (android.widget.TextView) root.findViewById(R.id.tv_issue_number)
                , (android.widget.TextView) root.findViewById(R.id.tv_issue_number_hk)
                , (android.widget.TextView) root.findViewById(R.id.tv_issue_number_other)
                , (android.widget.TextView) root.findViewById(R.id.tv_prospectus)
                , (android.widget.LinearLayout) root.findViewById(R.id.cl_psjg)
                , (android.widget.TextView) root.findViewById(R.id.tv_placing_title)
                , (android.widget.TextView) root.findViewById(R.id.tv_placing_more)
                , (android.widget.ImageView) root.findViewById(R.id.iv_placing_arrow)
                , (android.widget.RelativeLayout) root.findViewById(R.id.rl_placing_more)
                , (android.widget.TextView) root.findViewById(R.id.tv_placing_num)
                , (android.widget.TextView) root.findViewById(R.id.tv_num_of_grp_b)
                , (android.widget.TextView) root.findViewById(R.id.tv_codes_rate)
                , (android.widget.TextView) root.findViewById(R.id.tv_subscribed)
                , (android.widget.TextView) root.findViewById(R.id.tv_placement_times)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_industry)
                , (android.widget.TextView) root.findViewById(R.id.tv_industry_empty)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_concept)
                , (android.widget.TextView) root.findViewById(R.id.tv_concept_empty)
                , (android.widget.LinearLayout) root.findViewById(R.id.concept_expand_layout)
                , (android.widget.ImageView) root.findViewById(R.id.iv_concept_expand)
                , (android.widget.RelativeLayout) root.findViewById(R.id.report_layout)
                , (android.widget.TextView) root.findViewById(R.id.tv_report_title)
                , (android.widget.LinearLayout) root.findViewById(R.id.entries_layout)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_entries)
                , (android.widget.TextView) root.findViewById(R.id.tv_entries_empty)
                , (android.widget.LinearLayout) root.findViewById(R.id.entries_expand_layout)
                , (android.widget.ImageView) root.findViewById(R.id.iv_entries_expand)
                , (android.widget.LinearLayout) root.findViewById(R.id.plate_content_layout)
                , (android.widget.TextView) root.findViewById(R.id.tv_hidden_content));
        // Tags the root with this binding so the data binding library can find the binding again
        // from the view.
        setRootTag(root);
        // Marks the card dirty so the first pass applies whatever the variables hold at that
        // moment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is raised before the request, so hasPendingBindings already answers true once a
        // pass is scheduled.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    /**
     * Routes a variable id from the generated id table to its setter. It returns true when the id
     * belongs to this layout and false for any other id, so the caller can tell the variable was
     * not taken. The value must be a non-null Boolean: another type fails the cast, and null fails
     * unboxing into the setter's boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.industryEmpty == variableId) {
            setIndustryEmpty((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.conceptEmpty == variableId) {
            setConceptEmpty((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.entriesEmpty == variableId) {
            setEntriesEmpty((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.hideContent == variableId) {
            setHideContent((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.showReport == variableId) {
            setShowReport((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Like the five setters below it, this only stores the value and schedules a pass; no view
     * changes until executeBindings runs.
     */
    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setIndustryEmpty(boolean industryEmpty) {
        mIndustryEmpty = industryEmpty;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setConceptEmpty(boolean conceptEmpty) {
        mConceptEmpty = conceptEmpty;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setEntriesEmpty(boolean entriesEmpty) {
        mEntriesEmpty = entriesEmpty;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setHideContent(boolean hideContent) {
        mHideContent = hideContent;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setShowReport(boolean showReport) {
        mShowReport = showReport;
        mDirty = true;
        requestRebind();
    }

    /**
     * With no observable fields registered there is never a field change to react to, so this
     * always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are touched, so a setter called during the pass
        // marks the card dirty again rather than being lost.
        mDirty = false;
        // Each empty flag swaps a list with its empty-state text, so exactly one of the pair
        // shows. For example, mIndustryEmpty true gives rvIndustry GONE and tvIndustryEmpty
        // VISIBLE, and false gives the reverse. The concept and entries pairs below work the same
        // way.
        rvIndustry.setVisibility(mIndustryEmpty ? View.GONE : View.VISIBLE);
        tvIndustryEmpty.setVisibility(mIndustryEmpty ? View.VISIBLE : View.GONE);
        rvConcept.setVisibility(mConceptEmpty ? View.GONE : View.VISIBLE);
        tvConceptEmpty.setVisibility(mConceptEmpty ? View.VISIBLE : View.GONE);
        rvEntries.setVisibility(mEntriesEmpty ? View.GONE : View.VISIBLE);
        tvEntriesEmpty.setVisibility(mEntriesEmpty ? View.VISIBLE : View.GONE);
        // mHideContent swaps the whole plate content for the hidden-content text in the same way:
        // true hides contentLayout and shows tvHiddenContent.
        contentLayout.setVisibility(mHideContent ? View.GONE : View.VISIBLE);
        tvHiddenContent.setVisibility(mHideContent ? View.VISIBLE : View.GONE);
        // The report block has no partner view: mShowReport true shows it, and false takes it out
        // of the layout with GONE.
        reportLayout.setVisibility(mShowReport ? View.VISIBLE : View.GONE);
    }
}
