/*
 * Binds the option server section of the quote server settings page, a layout with no variables.
 * The constructor maps the tree into ten slots, passes slots 1 to 9 to the base class in its
 * parameter order and clears the root's tag. After that the rebind methods have nothing to
 * compute: nothing is pending, no variable is accepted and executeBindings does no work.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/** Binds the quote-server settings page's option-server section; the page has no variables. */
public class PersonalServiceListBindingImpl extends PersonalServiceListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9 in the order the base constructor takes its views, so renumbering
     * one entry means changing the matching cast below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ods_address_layout, 1);
        sViewsWithIds.put(R.id.ods_divider_top, 2);
        sViewsWithIds.put(R.id.ods_service_listview, 3);
        sViewsWithIds.put(R.id.ods_text, 4);
        sViewsWithIds.put(R.id.ods_title_layout, 5);
        sViewsWithIds.put(R.id.ods_zidong_tv_name, 6);
        sViewsWithIds.put(R.id.ods_divider_bottom, 7);
        sViewsWithIds.put(R.id.ods_xuanzhan_layout, 8);
        sViewsWithIds.put(R.id.ods_zidong_image, 9);
    }

    public PersonalServiceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PersonalServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[2], (ListView) bindings[3],
                (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (View) bindings[7],
                (RelativeLayout) bindings[8], (ImageView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables, so nothing is ever pending and executeBindings stays empty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused with false, since the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
