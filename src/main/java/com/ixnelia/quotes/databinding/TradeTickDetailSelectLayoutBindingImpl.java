/*
 * Applies a day or night theme to the views of a tick-detail filter sheet. The constructor maps
 * the inflated layout into a 51-slot array, passes most slots to the parent binding and keeps four
 * extra views in fields of its own. setIsNight and invalidateAll only set bits in mDirtyFlags
 * under the instance lock and ask for a rebind. executeBindings later takes and clears those bits,
 * looks up colours and drawables for the current isNight value, and applies them through the
 * ChangeSkinUtils helpers, the data binding adapters and direct hint-colour calls. isNight is the
 * only variable this binding accepts, and every value it applies depends on it.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Every access to mDirtyFlags after construction happens inside a block synchronized on this
 * instance, so the setters and the binding pass can run on different threads without losing bits.
 */
public class TradeTickDetailSelectLayoutBindingImpl extends TradeTickDetailSelectLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and stored at the given index of the bindings
        // array. mapBindings fills the lower slots, 0 to 37, from the layout itself. Each index
        // must stay below the array size of 51 passed to mapBindings, or the lookup cannot store
        // the view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rllayout, 38);
        sViewsWithIds.put(R.id.rlseting, 39);
        sViewsWithIds.put(R.id.rg_layout, 40);
        sViewsWithIds.put(R.id.rltime, 41);
        sViewsWithIds.put(R.id.rlprice, 42);
        sViewsWithIds.put(R.id.rltype, 43);
        sViewsWithIds.put(R.id.recyclerview_type, 44);
        sViewsWithIds.put(R.id.rllayout4, 45);
        sViewsWithIds.put(R.id.rllayout5, 46);
        sViewsWithIds.put(R.id.rllayout6, 47);
        sViewsWithIds.put(R.id.recyclerview_broker, 48);
        sViewsWithIds.put(R.id.emptyFrameView, 49);
        sViewsWithIds.put(R.id.tvok, 50);
    }

    /**
     * mapBindings walks the root view once and returns the filled array, and this constructor then
     * hands it to the array constructor. A new mapped view needs a free index, and 51 must be
     * raised if that index would reach it.
     */
    public TradeTickDetailSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects, in the order of the
     * parent's parameters. A slot holding a view of another class fails here with
     * ClassCastException. The 0 after root is the number of observed local fields, which matches
     * onFieldChange never reporting a change.
     */
    public TradeTickDetailSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[49]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.RadioGroup) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            );
        // Sets the tag to null on each view that executeBindings later updates. Views that are
        // only mapped by id, such as the radio group and the plain layouts, are left as they are.
        this.clSearchPanel.setTag(null);
        this.tvVolumeDash.setTag(null);
        this.tvAmountDash.setTag(null);
        this.tvPriceDash.setTag(null);
        this.tvTimeDash.setTag(null);
        this.llFooter.setTag(null);
        this.rlRoot.setTag(null);
        // These four views belong to this class rather than the parent, so they are read from
        // slots 10, 16, 25 and 3 before their tags are cleared. Being final, each must be assigned
        // exactly once in this constructor.
        this.tvTitle = (android.widget.TextView) bindings[10];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[16];
        this.tvSubtitle.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[25];
        this.tvHint.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[3];
        this.llContainer.setTag(null);
        this.rbOptionMiddle.setTag(null);
        this.rbOptionRight.setTag(null);
        this.rbOptionLeft.setTag(null);
        this.rvSearchResult.setTag(null);
        this.rlDialog.setTag(null);
        this.svContent.setTag(null);
        this.tvTip.setTag(null);
        this.tvCustomUnit.setTag(null);
        this.etSearch.setTag(null);
        this.tvAmountUnit.setTag(null);
        this.tvEndTime.setTag(null);
        this.etCustom.setTag(null);
        this.etPriceMin.setTag(null);
        this.etPriceMax.setTag(null);
        this.tvPriceLabel.setTag(null);
        this.tvFooter.setTag(null);
        this.tvStartTime.setTag(null);
        this.etVolumeMin.setTag(null);
        this.etVolumeMax.setTag(null);
        this.etAmountMin.setTag(null);
        this.etAmountMax.setTag(null);
        this.tvTimeLabel.setTag(null);
        this.tvVolumeLabel.setTag(null);
        this.tvLabel6.setTag(null);
        this.tvBrokerLabel.setTag(null);
        this.tvClear.setTag(null);
        this.tvVolumeSection.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then marks a full rebind,
        // so the first binding pass styles every view even if setIsNight is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them, because bit 0x2 on its own
                // already passes the 0x3 test in executeBindings. A pending 0x1 therefore adds
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones value the field starts with
        // before the constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is handled, and any other id returns false so the caller knows this
        // layout has no such variable. The cast unboxes the value, so a null or a non-Boolean
        // argument throws instead of being stored.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The field is written before the lock is taken, and bit 0x1 makes the next pass apply
        // whatever value is stored when that pass runs. notifyPropertyChanged informs observers of
        // this binding, and requestRebind then schedules the pass.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock. A setter that runs during this
        // pass sets fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.isNight;
        int customHintColor = 0;
        int priceMaxHintColor = 0;
        int priceMinHintColor = 0;
        android.graphics.drawable.Drawable tipDrawable = null;
        android.graphics.drawable.Drawable dialogBackground = null;
        android.graphics.drawable.Drawable clearDrawable = null;
        int searchHintColor = 0;
        int amountMinHintColor = 0;
        int amountMaxHintColor = 0;
        int volumeMaxHintColor = 0;
        int volumeMinHintColor = 0;

        // Either a changed isNight (0x1) or a full rebind (0x2) starts the resource lookup. For
        // example, right after invalidateAll the flags are 0x2, 0x2 & 0x3 is 2, and the colours
        // and drawables are resolved for the current isNight.
        long nightFlags = dirtyFlags & 0x3L;
        if (nightFlags != 0) {
            if(nightFlags != 0) {
                if(isNight) {
                    dirtyFlags |= 0xaaaaa8L;
                } else {
                    dirtyFlags |= 0x555554L;
                }
            }
            // Each EditText hint colour comes from jyb_base_color_666 at night and from
            // txt_color_999 by day, resolved through the view passed in. With isNight false, for
            // instance, etCustom gets the txt_color_999 value.
            customHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etCustom,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            priceMaxHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etPriceMax,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            priceMinHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etPriceMin,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            // The tip icon, the dialog background and the clear icon each switch between a night
            // resource and a day resource. They are loaded through AppCompatResources with the
            // target view's context.
            tipDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvTip.getContext(),
                    isNight ? R.drawable.ic_stock_finance_tip_night : R.drawable.ic_stock_finance_tip_day);
            dialogBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rlDialog.getContext(),
                    isNight ? R.drawable.dialog_bottom_top_round_rect_night : R.drawable.dialog_bottom_top_round_rect);
            clearDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvClear.getContext(),
                    isNight ? R.drawable.search_detele_night : R.drawable.search_detele);
            searchHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etSearch,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            amountMinHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etAmountMin,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            amountMaxHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etAmountMax,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            volumeMaxHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etVolumeMax,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
            volumeMinHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.etVolumeMin,
                    isNight ? R.color.jyb_base_color_666 : R.color.txt_color_999);
        }
        // Uses the same test as the lookup above, so the values applied here are always freshly
        // resolved, never their zero or null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            // The ChangeSkinUtils helpers receive the flag itself and pick their own colours or
            // backgrounds. Only the hint colours and drawables resolved above are passed in as
            // values.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.clSearchPanel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvVolumeDash, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvAmountDash, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvPriceDash, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTimeDash, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llFooter, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSubtitle, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHint, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llContainer, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.rbOptionMiddle, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.rbOptionRight, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.rbOptionLeft, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.rvSearchResult, isNight);
            // rlDialog takes its background from the drawable chosen above rather than from a skin
            // helper.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlDialog, dialogBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.svContent, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTip, isNight);
            // The tip and clear labels get a text colour from a helper plus a right-side drawable
            // picked for the theme.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvTip, tipDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvCustomUnit, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etSearch, isNight);
            // Each input and time field gets its text colour and rounded background from the
            // helpers. An EditText also has its hint colour set directly on the view.
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etSearch, isNight);
            this.etSearch.setHintTextColor(searchHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvAmountUnit, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvEndTime, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.tvEndTime, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etCustom, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etCustom, isNight);
            this.etCustom.setHintTextColor(customHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etPriceMin, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etPriceMin, isNight);
            this.etPriceMin.setHintTextColor(priceMinHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etPriceMax, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etPriceMax, isNight);
            this.etPriceMax.setHintTextColor(priceMaxHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvPriceLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvFooter, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvStartTime, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.tvStartTime, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etVolumeMin, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etVolumeMin, isNight);
            this.etVolumeMin.setHintTextColor(volumeMinHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etVolumeMax, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etVolumeMax, isNight);
            this.etVolumeMax.setHintTextColor(volumeMaxHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etAmountMin, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etAmountMin, isNight);
            this.etAmountMin.setHintTextColor(amountMinHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etAmountMax, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRadius30BgBG(this.etAmountMax, isNight);
            this.etAmountMax.setHintTextColor(amountMaxHintColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTimeLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvVolumeLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvLabel6, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBrokerLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvClear, isNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvClear, clearDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvVolumeSection, isNight);
        }
    }
	/**
	 * These views are non-null once the constructor has finished, since each one is assigned from
	 * the bindings array and then has setTag called on it.
	 */
	public final TextView tvTitle;
	public final TextView tvSubtitle;
	public final TextView tvHint;
	public final LinearLayout llContainer;

    // bit 0x1: isNight changed, bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
