/*
 * Binds a day/night flag to the code-search popup layout and recolors its title, subtitle, search
 * field, clear icon, rounded container, two dividers, root and history and empty texts. setIsNight
 * or setVariable stores the flag and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings takes and clears the bits under the object lock and turns the
 * flag into false when it is null. It then resolves six theme-dependent drawables and colors and
 * applies them, together with ChangeSkinUtils calls, to each bound view. The list view and the
 * view found as bg_view only receive their tags from the mapping and no theme values.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

public class TradeorderPopwindSearchcodeBindingImpl extends TradeorderPopwindSearchcodeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // historyList takes slot 11 and bg_view slot 12. Both are found by id and get no values in
        // executeBindings.
        sViewsWithIds.put(R.id.historyList, 11);
        sViewsWithIds.put(R.id.bg_view, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View dividerView2;

    public TradeorderPopwindSearchcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the bindings array for slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TradeorderPopwindSearchcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout. The base class receives ten views in a fixed slot
        // order, and changing a slot number here without changing the mapping would cast the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ListView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.searchEditText.setTag(null);
        this.clearImageView.setTag(null);
        // This class keeps the LinearLayout in slot 2 and the dividers in slots 5 and 8 in its own
        // fields. These are the views given resolved colors and backgrounds below.
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.dividerView2 = (android.view.View) bindings[8];
        this.dividerView2.setTag(null);
        this.listView.setTag(null);
        this.rootLayout.setTag(null);
        this.historyTextView.setTag(null);
        this.emptyTextView.setTag(null);
        // Tags on all bound views are cleared before the root tag is set.
        setRootTag(root);
        // Replaces the field initializer's all-ones value with 0x2, so the first pass applies all
        // six resolved values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, since 0x2 already covers a pending flag change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the isNight id. Other ids change nothing and return false, and a
        // non-Boolean value throws ClassCastException at the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The value is stored before bit 0x1 is set, so the next pass reads it.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified, then the rebind request schedules executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock lets a flag change during this pass set new
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // The six resolved values start as false, 0 or null. They are filled only inside the 0x3
        // block and applied only in the matching block below, so these defaults never reach a
        // view.
        boolean isNightJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable clearImageViewAndroidStringIsNightTradecommDelceceNightTradecommDelceceDay = null;
        int searchEditTextAndroidColorIsNightColor666B74Color666B74Color0xffA6A9B6 = 0;
        int dividerView2AndroidColorIsNightColorTradecommDivelin1pxNightColorTradecommDivelin1pxDay = 0;
        int dividerViewAndroidColorIsNightColorTradecommDivelin1pxNightColorTradecommDivelin1pxDay = 0;
        android.graphics.drawable.Drawable emptyTextViewAndroidStringIsNightBaseEmptyNodataDarkNightBaseEmptyNodataLightAndroidStringIsNightBaseEmptyNodataDarkNightBaseEmptyNodataLight = null;
        android.graphics.drawable.Drawable linearLayoutAndroidStringIsNightTradeorderShapeRecRadiusEeeNightTradeorderShapeRecRadiusEeeDay = null;

        // Mask 0x3 matches either bit 0x1 or bit 0x2, so a single flag change reloads all six
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null flag skips safeUnbox and stays false. For example, the hint color then
                // resolves to color_A6A9B6 and the empty icon to base_empty_nodata_light.
                if (isNight != null) {
                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isNightJavaLangBooleanFalse) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isNightJavaLangBooleanFalse) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isNightJavaLangBooleanFalse) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
            }


                // read isNight ? @drawable/tradecomm_delece_night : @drawable/tradecomm_delece_day
                clearImageViewAndroidStringIsNightTradecommDelceceNightTradecommDelceceDay = ((isNightJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(clearImageView.getContext(), R.drawable.tradecomm_delece_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(clearImageView.getContext(), R.drawable.tradecomm_delece_day)));
                // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                searchEditTextAndroidColorIsNightColor666B74Color666B74Color0xffA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(searchEditText, isNightJavaLangBooleanFalse ? R.color.color_666B74 : R.color.color_A6A9B6);
                // read isNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                dividerView2AndroidColorIsNightColorTradecommDivelin1pxNightColorTradecommDivelin1pxDay = androidx.databinding.ViewDataBinding.getColorFromResource(dividerView2, isNightJavaLangBooleanFalse ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                // read isNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                dividerViewAndroidColorIsNightColorTradecommDivelin1pxNightColorTradecommDivelin1pxDay = androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, isNightJavaLangBooleanFalse ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                // read isNight ? @drawable/base_empty_nodata_dark : @drawable/base_empty_nodata_light
                emptyTextViewAndroidStringIsNightBaseEmptyNodataDarkNightBaseEmptyNodataLightAndroidStringIsNightBaseEmptyNodataDarkNightBaseEmptyNodataLight = ((isNightJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyTextView.getContext(), R.drawable.base_empty_nodata_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(emptyTextView.getContext(), R.drawable.base_empty_nodata_light)));
                // read isNight ? @drawable/tradeorder_shape_rec_radius_eee_night : @drawable/tradeorder_shape_rec_radius_eee_day
                linearLayoutAndroidStringIsNightTradeorderShapeRecRadiusEeeNightTradeorderShapeRecRadiusEeeDay = ((isNightJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(linearLayout.getContext(), R.drawable.tradeorder_shape_rec_radius_eee_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(linearLayout.getContext(), R.drawable.tradeorder_shape_rec_radius_eee_day)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title and the search text share one ChangeSkinUtils color call, while the
            // subtitle, history and empty texts share another.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.titleView, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.subtitleView, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.searchEditText, isNightJavaLangBooleanFalse);
            // The hint color is set directly on the EditText from the resolved color resource,
            // separately from the text color set above.
            this.searchEditText.setHintTextColor(searchEditTextAndroidColorIsNightColor666B74Color666B74Color0xffA6A9B6);
            // The clear icon is swapped between the night and day delete drawables loaded with
            // clearImageView's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clearImageView, clearImageViewAndroidStringIsNightTradecommDelceceNightTradecommDelceceDay);
            // The rounded container background is the drawable loaded with linearLayout's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayout, linearLayoutAndroidStringIsNightTradeorderShapeRecRadiusEeeNightTradeorderShapeRecRadiusEeeDay);
            // Both dividers use the same pair of color resources, but each color is resolved
            // against its own view and wrapped as a color drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerViewAndroidColorIsNightColorTradecommDivelin1pxNightColorTradecommDivelin1pxDay));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView2, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerView2AndroidColorIsNightColorTradecommDivelin1pxNightColorTradecommDivelin1pxDay));
            // The root layout's background color comes from ChangeSkinUtils and not from a value
            // resolved in this method.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.historyTextView, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.emptyTextView, isNightJavaLangBooleanFalse);
            // setDrawableTop puts the night or day empty-state image above the empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.emptyTextView, emptyTextViewAndroidStringIsNightBaseEmptyNodataDarkNightBaseEmptyNodataLightAndroidStringIsNightBaseEmptyNodataDarkNightBaseEmptyNodataLight);
        }
    }
    // dirty flag
    // 0x1: isNight changed, 0x2: everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
