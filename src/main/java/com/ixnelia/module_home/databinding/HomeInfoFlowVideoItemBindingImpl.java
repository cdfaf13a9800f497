/*
 * Concrete video-row binding: the constructor finds the plain views by id, wraps the included
 * header and footer in their own bindings and registers them as contained, then tags the root and
 * schedules a pass. The pass only runs the nested bindings' pending work, header first.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_video_item: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInfoFlowVideoItemBindingImpl extends HomeInfoFlowVideoItemBinding {

    /**
     * The include ids must point at the included roots, since the header and footer bindings are
     * built by bind on those views.
     */
    public HomeInfoFlowVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.view.View) root.findViewById(R.id.item_divier)
            , HomeInfoFlowHeaderBinding.bind(root.findViewById(R.id.header_layout))
            , (android.widget.LinearLayout) root.findViewById(R.id.view_center)
            , (com.view.text.view.TagTextView) root.findViewById(R.id.tv_message_title)
            , (android.widget.TextView) root.findViewById(R.id.tv_message_summary)
            , (android.widget.ImageView) root.findViewById(R.id.iv_big_img)
            , HomeInfoFlowFooterBinding.bind(root.findViewById(R.id.footer_layout))
            );
        // After this, a rebind request from the header is forwarded to this row, so one pass of
        // the row also serves the header.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True as soon as either nested binding has work pending; the row itself never has any.
        return headerLayout.hasPendingBindings() || footerLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so callers must use setIsNight directly.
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
        // Runs the pending work of each nested binding in turn, header before footer.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
}
