/*
 * Maps a layout with a LinearLayout root, several image and text rows, and a RecyclerView into
 * typed fields, and binds no expressions. setIsNight and setActivity only store their values:
 * neither sets a dirty bit nor requests a rebind. invalidateAll sets bit 0x4 and requests a
 * rebind, and executeBindings only clears the bits. So hasPendingBindings turns false after the
 * first pass, and the two variables never change anything on screen. Any text, image or adapter in
 * these views has to be set through the fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.IndustryListActivity;

import unnamed.BindingPropertyIds;

public class ShareRankFragmentBindingImpl extends ShareRankFragmentBinding {

    /**
     * Null means no included sub-layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids take slots 1 to 27; slot 0 is the root, which the constructor untags.
        sViewsWithIds.put(R.id.llShare, 1);
        sViewsWithIds.put(R.id.rl_top_bg, 2);
        sViewsWithIds.put(R.id.iv_kid_icon, 3);
        sViewsWithIds.put(R.id.tv_title_content, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.iv_rank_icon2, 7);
        sViewsWithIds.put(R.id.tv_name2, 8);
        sViewsWithIds.put(R.id.tv_code2, 9);
        sViewsWithIds.put(R.id.iv_rank_icon1, 10);
        sViewsWithIds.put(R.id.tv_name1, 11);
        sViewsWithIds.put(R.id.tv_code1, 12);
        sViewsWithIds.put(R.id.iv_rank_icon3, 13);
        sViewsWithIds.put(R.id.tv_name3, 14);
        sViewsWithIds.put(R.id.tv_code3, 15);
        sViewsWithIds.put(R.id.tv_price2, 16);
        sViewsWithIds.put(R.id.tv_zb2, 17);
        sViewsWithIds.put(R.id.tv_price1, 18);
        sViewsWithIds.put(R.id.tv_zb1, 19);
        sViewsWithIds.put(R.id.tv_price3, 20);
        sViewsWithIds.put(R.id.tv_zb3, 21);
        sViewsWithIds.put(R.id.tv_index, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.ll_jlr, 24);
        sViewsWithIds.put(R.id.tv_jlr, 25);
        sViewsWithIds.put(R.id.tv_zb, 26);
        sViewsWithIds.put(R.id.share_recycler_view, 27);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ShareRankFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 28 has to exceed the highest slot number, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ShareRankFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange returns false. The
        // casts must match the base constructor's parameter order, or inflation throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit only marks a pass as pending; executeBindings does not test it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so a caller can tell that the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else if (BindingPropertyIds.activity == variableId) {
            // A value that is not an IndustryListActivity throws ClassCastException; null is
            // accepted.
            setActivity((IndustryListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With no dirty bit and no rebind, the stored flag is never read by this class.
     */
    public void setIsNight(@Nullable Boolean Night) {
        this.mIsNight = Night;
    }
    public void setActivity(@Nullable IndustryListActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass, since no view takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
