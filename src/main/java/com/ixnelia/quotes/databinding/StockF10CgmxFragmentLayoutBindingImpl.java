/*
 * Binds a header layout: a root LinearLayout whose background, and the text colors of eleven
 * TextViews, switch between day and night colors by isNight. It also holds an empty-state frame, a
 * RecyclerView, a name label and a horizontal scroll view, which are only looked up by id. Each
 * setter stores a variable, sets a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits and applies only the parts those bits cover. Taps go from fixed
 * per-column listeners into onItemClick, which reads the fragment field at tap time, so a fragment
 * change never requires reattaching listeners.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.fragment.F10CMGXItemFragment;
import com.ixnelia.quotes.stock.view.StockCGMXHorizontalScrollView;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

/**
 * Binds the sortable table header. Header texts tvColumn1..tvColumn11 each get a
 * BindingPositionClickListener carrying the same number, and onItemClick passes that number to the
 * fragment's onColumnClick. Day and night colors follow isNight.
 */
public class StockF10CgmxFragmentLayoutBindingImpl extends StockF10CgmxFragmentLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * Null, so mapBindings is told this layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id rather than by binding tag; slots 12 to 15 are
     * filled this way.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root view, the only one given a background color; the base class constructor receives no
     * reference to it, so it is kept here.
     */
    public final LinearLayout mboundView0;

    // Click listeners for the sortable column headers, one per column position
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    // Dirty bits: 0x1 fragment, 0x2 isNight, 0x4 initial bind
    public long ldirtyFlags = -1L;

    static {
        sIncludes = null;
        // These slot numbers must match the casts at indices 12 to 15 in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvname, 12);
        sViewsWithIds.put(R.id.w_hscrollview, 13);
        sViewsWithIds.put(R.id.emptyFrameView, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
    }

    public StockF10CgmxFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0, the eleven TextViews at 1 to 11 and the four id-mapped
        // views at 12 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public StockF10CgmxFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle; the views are passed in the order the base constructor declares, not in slot
        // order.
        super(bindingComponent, root, 0
                , (BaseEmptyFrameView) bindings[14]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (StockCGMXHorizontalScrollView) bindings[13]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings matched on; from here on these views are reached
        // through fields.
        this.mboundView0.setTag(null);
        this.tvColumn1.setTag(null);
        this.tvColumn10.setTag(null);
        this.tvColumn11.setTag(null);
        this.tvColumn2.setTag(null);
        this.tvColumn3.setTag(null);
        this.tvColumn4.setTag(null);
        this.tvColumn5.setTag(null);
        this.tvColumn6.setTag(null);
        this.tvColumn7.setTag(null);
        this.tvColumn8.setTag(null);
        this.tvColumn9.setTag(null);
        // Records this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // Each listener carries a column number from 1 to 11 that onItemClick turns back into a
        // column; the number must match both the case label there and the text the listener is
        // attached to in executeBindings.
        mCallback5 = new BindingPositionClickListener(this, 5);
        mCallback11 = new BindingPositionClickListener(this, 11);
        mCallback6 = new BindingPositionClickListener(this, 6);
        mCallback1 = new BindingPositionClickListener(this, 1);
        mCallback9 = new BindingPositionClickListener(this, 9);
        mCallback10 = new BindingPositionClickListener(this, 10);
        mCallback2 = new BindingPositionClickListener(this, 2);
        mCallback7 = new BindingPositionClickListener(this, 7);
        mCallback3 = new BindingPositionClickListener(this, 3);
        mCallback8 = new BindingPositionClickListener(this, 8);
        mCallback4 = new BindingPositionClickListener(this, 4);

        // Sets the full-bind bit and requests the first bind, so colors and listeners are applied
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int v, View eventView) {
        F10CMGXItemFragment dataBindingFragment = null;
        switch (v) {
            case 5: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 5);
                }
                break;
            }
            case 11: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 11);
                }
                break;
            }
            case 6: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 6);
                }
                break;
            }
            case 1: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 1);
                }
                break;
            }
            case 9: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 9);
                }
                break;
            }
            case 10: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 10);
                }
                break;
            }
            case 2: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 2);
                }
                break;
            }
            case 7: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 7);
                }
                break;
            }
            case 3: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 3);
                }
                break;
            }
            case 8: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 8);
                }
                break;
            }
            case 4: {
                dataBindingFragment = fragment;
                if (dataBindingFragment != null) {
                    dataBindingFragment.onColumnClick(eventView, 4);
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(F10CMGXItemFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            ldirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.isNight = isNight;
        synchronized (this) {
            ldirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (ldirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((F10CMGXItemFragment) value);
        }

        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) value);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            ldirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = ldirtyFlags;
            ldirtyFlags = 0;
        }
        Boolean isNight = this.isNight;

        int colorLocal4 = 0;
        int colorLocal3 = 0;
        int colorLocal5 = 0;
        int colorLocal = 0;
        int colorLocal2 = 0;
        int colorLocal1 = 0;
        int colorLocal6 = 0;
        int colorLocal7 = 0;
        int colorLocal9 = 0;
        int colorLocal8 = 0;
        int colorLocal11 = 0;
        int colorLocal10 = 0;

        boolean isNightJavaLangBooleanFalse = false;
        // Entered on an isNight change or a full bind. Null counts as false, so a first bind with
        // no isNight gives a white background and 333 text, while TRUE gives color_night_bg and
        // ccc.
        if ((dirtyFlags & 0x6L) != 0) {
            if (isNight != null) {
                isNightJavaLangBooleanFalse = isNight;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x5555550L;
                }
                else  {
                        dirtyFlags |= 0x2aaaaa8L;
                }
            }
            colorLocal4 = getColorFromResource(this.tvColumn2, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal3 = getColorFromResource(this.tvColumn5, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal5 = getColorFromResource(this.tvColumn8, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal = getColorFromResource(this.mboundView0, isNightJavaLangBooleanFalse? R.color.color_night_bg :R.color.jyb_base_white);
            colorLocal2 = getColorFromResource(this.tvColumn4, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal1 = getColorFromResource(this.tvColumn10, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal6 = getColorFromResource(this.tvColumn9, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal7 = getColorFromResource(this.tvColumn6, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal9 = getColorFromResource(this.tvColumn3, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal8 = getColorFromResource(this.tvColumn7, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal11 = getColorFromResource(this.tvColumn1, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
            colorLocal10 = getColorFromResource(this.tvColumn11, isNightJavaLangBooleanFalse? R.color.jyb_base_color_ccc :R.color.jyb_base_color_333);
        }
        // Same mask as the block above, so the colors are applied only after being resolved, never
        // as their zero defaults.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorLocal));
            this.tvColumn1.setTextColor(colorLocal11);
            this.tvColumn10.setTextColor(colorLocal1);
            this.tvColumn11.setTextColor(colorLocal10);
            this.tvColumn2.setTextColor(colorLocal4);
            this.tvColumn3.setTextColor(colorLocal9);
            this.tvColumn4.setTextColor(colorLocal2);
            this.tvColumn5.setTextColor(colorLocal3);
            this.tvColumn6.setTextColor(colorLocal7);
            this.tvColumn7.setTextColor(colorLocal8);
            this.tvColumn8.setTextColor(colorLocal5);
            this.tvColumn9.setTextColor(colorLocal6);
        }
        // Listeners are attached only on a full bind: they are final and carry fixed column
        // numbers, so isNight and fragment changes leave nothing to update here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvColumn1.setOnClickListener(this.mCallback1);
            this.tvColumn10.setOnClickListener(this.mCallback10);
            this.tvColumn11.setOnClickListener(this.mCallback11);
            this.tvColumn2.setOnClickListener(this.mCallback2);
            this.tvColumn3.setOnClickListener(this.mCallback3);
            this.tvColumn4.setOnClickListener(this.mCallback4);
            this.tvColumn5.setOnClickListener(this.mCallback5);
            this.tvColumn6.setOnClickListener(this.mCallback6);
            this.tvColumn7.setOnClickListener(this.mCallback7);
            this.tvColumn8.setOnClickListener(this.mCallback8);
            this.tvColumn9.setOnClickListener(this.mCallback9);
        }
    }
}
