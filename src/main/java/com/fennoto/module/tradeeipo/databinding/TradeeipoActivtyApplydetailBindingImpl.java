/*
 * Styles a scrollable layout of TextViews, an EditText, a RecyclerView and a Button for day or
 * night mode, driven by one primitive isNight flag. The constructor maps 42 view slots, passes
 * them to the superclass and calls invalidateAll so the first pass styles everything. setIsNight
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings clears the
 * bits under the lock and restyles when either was set. That pass loads one root color and four
 * bordered drawables for the current mode, then passes isNight to ChangeSkinUtils helpers for the
 * text and background colors of the remaining tagged views.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class TradeeipoActivtyApplydetailBindingImpl extends TradeeipoActivtyApplydetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen views found by id take slots 27 to 41; slots 0 to 26 have no entry and are filled
     * from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 27);
        sViewsWithIds.put(R.id.scroll_view, 28);
        sViewsWithIds.put(R.id.eipo_account, 29);
        sViewsWithIds.put(R.id.divide1, 30);
        sViewsWithIds.put(R.id.ll_extra, 31);
        sViewsWithIds.put(R.id.eipo_margin_rate_remind, 32);
        sViewsWithIds.put(R.id.view1, 33);
        sViewsWithIds.put(R.id.ll_margin_rate, 34);
        sViewsWithIds.put(R.id.ll_client_asset_container, 35);
        sViewsWithIds.put(R.id.view2, 36);
        sViewsWithIds.put(R.id.divide2, 37);
        sViewsWithIds.put(R.id.rc_detailList, 38);
        sViewsWithIds.put(R.id.tipsbackground, 39);
        sViewsWithIds.put(R.id.eipo_deposit_fund_tips, 40);
        sViewsWithIds.put(R.id.eipo_apply_ensure, 41);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;

    public TradeeipoActivtyApplydetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count: highest index 41 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public TradeeipoActivtyApplydetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (the 0); every slot is cast by position, so an index
        // that does not match the superclass parameter order throws ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[37]
            , (com.fennoto.module.tradebase.view.MultipleAccountBarView) bindings[29]
            , (android.widget.Button) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.ScrollView) bindings[28]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            );
        // These 25 tagged views plus rootLayout and secondaryLayout below make up slots 0 to 26,
        // and each gives back the tag mapBindings used.
        this.lowerInputBox.setTag(null);
        this.summaryText.setTag(null);
        this.hintText.setTag(null);
        this.extraTitleView.setTag(null);
        this.extraValueView.setTag(null);
        this.applyCashTitle.setTag(null);
        this.inputEdit.setTag(null);
        this.upperInputLabel.setTag(null);
        this.lowerInputLabel.setTag(null);
        this.marginTypeText.setTag(null);
        this.marginNumText.setTag(null);
        this.marginRateText.setTag(null);
        this.text11.setTag(null);
        this.text20.setTag(null);
        this.text21.setTag(null);
        this.text18.setTag(null);
        this.text19.setTag(null);
        this.text9.setTag(null);
        this.text3.setTag(null);
        this.text2.setTag(null);
        this.text4.setTag(null);
        this.stockCodeText.setTag(null);
        this.stockNameText.setTag(null);
        this.stockPriceText.setTag(null);
        this.text22.setTag(null);
        // Slots 0 and 1 are held only by this subclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, since that bit alone restyles every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setIsNight call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than isNight.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast is to primitive boolean, so a null variable throws NullPointerException on
            // unboxing and a non-Boolean throws ClassCastException.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // A primitive flag has no null state; false selects day resources.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the isNight property are told before the rebind is requested.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change made during this pass marks new work instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass sees the same mode.
        boolean isNight = mIsNight;
        // Defaults never reach the views, because the applying block below tests the same 0x3
        // mask.
        int rootLayoutBackgroundColor = 0;
        android.graphics.drawable.Drawable fourthValueBackground = null;
        android.graphics.drawable.Drawable inputEditBackground = null;
        android.graphics.drawable.Drawable thirdValueBackground = null;
        android.graphics.drawable.Drawable fifthValueBackground = null;

        // After construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the first pass loads
        // resources for whatever isNight holds at that moment.
        if ((dirtyFlags & 0x3L) != 0) {
            if(isNight) {
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= 0xaa8L;
                }
                // Each resource is resolved with the context of the view it will decorate.
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.night_base_bg);
                fourthValueBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.text21.getContext(), R.drawable.tradecomm_shape_rec_rad2_5484);
                inputEditBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.inputEdit.getContext(), R.drawable.tradecomm_shape_rec_rad2_5484);
                thirdValueBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.marginRateText.getContext(), R.drawable.tradecomm_shape_rec_rad2_5484);
                fifthValueBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.marginTypeText.getContext(), R.drawable.tradecomm_shape_rec_rad2_5484);
            }
            else {
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= 0x554L;
                }
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.skin_base_bg);
                fourthValueBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.text21.getContext(), R.drawable.tradecomm_shape_rec_rad2_d0d0);
                inputEditBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.inputEdit.getContext(), R.drawable.tradecomm_shape_rec_rad2_d0d0);
                thirdValueBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.marginRateText.getContext(), R.drawable.tradecomm_shape_rec_rad2_d0d0);
                fifthValueBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.marginTypeText.getContext(), R.drawable.tradecomm_shape_rec_rad2_d0d0);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // ChangeSkinUtils calls get the flag itself, so they need none of the values chosen in
            // the branch above.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.lowerInputBox, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.summaryText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.hintText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.extraTitleView, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.extraValueView, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.applyCashTitle, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.inputEdit, isNight);

            // Runs after the ChangeSkinUtils call on inputEdit, so if that call also sets a
            // background, this drawable is the one that stays.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputEdit, inputEditBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.upperInputLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.lowerInputLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.marginTypeText, isNight);

            // Same order as for inputEdit: the explicit background comes after the skin call on
            // marginTypeText.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.marginTypeText, fifthValueBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.marginNumText, isNight);

            // marginRateText and text21 get only a background here, with no ChangeSkinUtils call.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.marginRateText, thirdValueBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.text11, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.text20, isNight);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.text21, fourthValueBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.text18, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.text19, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.text9, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.text3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.text2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.text4, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.stockCodeText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.stockNameText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.stockPriceText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.text22, isNight);

            // The root color is wrapped in a ColorDrawable; secondaryLayout instead gets its
            // background from ChangeSkinUtils with the raw flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.secondaryLayout, isNight);
        }
    }
    // dirty flag: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
