/*
 * Wires click handling for a list-editing layout to a PersonEditPriceListActivity. setActivity
 * raises bit 0x2 and invalidateAll sets 0x4. When either bit is present, executeBindings points
 * one reused PriceListClickListener at the activity and attaches it to bottomLayout and
 * deleteText. When the activity is null, it removes the listener from both views instead.
 * setVariable also accepts isNight, whose setter stores the value.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalEditPriceListActivityBindingImpl extends PersonalEditPriceListActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These eight views take slots 4 to 11 and are found by id alone.
        sViewsWithIds.put(R.id.emptyview, 4);
        sViewsWithIds.put(R.id.top_titleview, 5);
        sViewsWithIds.put(R.id.bottom_ll, 6);
        sViewsWithIds.put(R.id.text_select, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.text_delete, 9);
        sViewsWithIds.put(R.id.horizontal_divider, 10);
        sViewsWithIds.put(R.id.list_delete, 11);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout footerLayout;
    // listeners
    @Nullable
    public PriceListClickListener clickListener;

    public PersonalEditPriceListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, the highest being list_delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PersonalEditPriceListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ListView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.evdevan.comm.view.TopTitleView) bindings[5]
            );
        this.bottomLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is held as a field and its tag cleared, but executeBindings does not touch it.
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.deleteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies the 0x6 mask, so the first pass attaches the listeners once an
                // activity is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.activity == variableId) {
            setActivity((com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
    }
    @Override
    public void setActivity(@Nullable com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity Activity = mActivity;
        PriceListClickListener activityOnClick = null;

        // The listener is created only once and later binds just repoint it, so both views keep
        // sharing one instance.
        if ((dirtyFlags & 0x6L) != 0 && Activity != null) {
            // one listener instance is reused and pointed at the current activity
            PriceListClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new PriceListClickListener();
                this.clickListener = listener;
            }
            activityOnClick = listener.setValue(Activity);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs even when Activity is null, which is how the two views lose their handler.
            this.bottomLayout.setOnClickListener(activityOnClick);
            this.deleteText.setOnClickListener(activityOnClick);
        }
    }
    // Listener Stub Implementations
    public static class PriceListClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; setValue assigns it before the listener is
         * attached.
         */
        public com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity value;
        /**
         * Returning null for a null activity lets the caller attach the result directly, so no
         * listener without a target is installed.
         */
        public PriceListClickListener setValue(com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's lowercase onclick method, so
            // bottomLayout and deleteText share one handler.
            this.value.onclick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
