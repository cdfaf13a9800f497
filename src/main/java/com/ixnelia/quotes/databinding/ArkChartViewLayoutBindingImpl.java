/*
 * Binds a chart layout to two boolean variables, night mode and English, recolouring its views and
 * resizing its text columns when either one changes. The constructor maps the inflated view tree
 * into a 60-slot array, passes most slots to the parent binding, keeps twelve more as its own
 * fields, and then calls invalidateAll to schedule the first pass. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits, loads colours, drawables and dimensions for the variables that
 * changed, and applies them to the views. Bit 0x4 marks a full rebind and is part of both masks,
 * so it runs both the skin step and the width step.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;



import unnamed.BindingPropertyIds;

/**
 * Concrete binding for the layout: it holds the dirty-bit state and the update logic, while the
 * parent class holds most of the view references that the constructor fills.
 */
public class ArkChartViewLayoutBindingImpl extends ArkChartViewLayoutBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 33 to 59 of the bindings array, so views that have an id but no
     * binding expression still land at known indices. Slots 0 to 32 are left for views tagged for
     * binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once in the static initializer and shared by every instance, because each
        // constructor call passes it to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match the position that the second constructor reads and casts. For
        // example, slot 35 is cast to StockLineBarView2, so moving an id here without moving its
        // cast would cause a ClassCastException or a wrong view.
        sViewsWithIds.put(com.ixnelia.quotes.R.id.srollradiogroup, 33);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_zuixinguimo, 34);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.StockLineBarView, 35);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_guimo_declaration, 36);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_top_line_layer, 37);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view_jiage, 38);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view_chengben, 39);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view_chicangzb, 40);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_bottom_line_layer, 41);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rlchigushuindex, 42);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view_jiehuoliangm, 43);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rlbeidongshenshuindex, 44);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rlviewbeidongshenshu, 45);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.viewbeidongshenshuup, 46);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.viewbeidongshenshudown, 47);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ark_icon_explain, 48);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_qj_layer, 49);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_blank, 50);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tvBlank, 51);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tvtext, 52);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_count_layrt, 53);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_buy_count, 54);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_buy_gs, 55);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_buy_price, 56);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_sell_count, 57);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_sell_gs, 58);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_sell_price, 59);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * These views are bound only in this class, not in the parent. Each is cast from a fixed slot
     * in the constructor and updated in executeBindings.
     */
    public final android.widget.TextView titleText;
    public final android.view.View topDivider;
    public final android.widget.TextView dataTextA;
    public final android.widget.TextView dataTextB;
    public final android.widget.TextView dataTextC;
    public final android.view.View firstDivider;
    public final android.view.View secondDivider;
    public final android.view.View bigDivider;
    public final android.widget.TextView leftValueText;
    public final android.widget.TextView midValueText;
    public final android.widget.TextView rightValueText;

    /**
     * Entry point used when a binding is made from an inflated root view; it delegates to the
     * array-based constructor.
     */
    public ArkChartViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 60 covers slot indices 0 through 59, the highest index that sViewsWithIds uses.
        // A smaller size would leave later casts reading past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-mapped view array. Every index read here must agree with the tags in
     * the layout and with sViewsWithIds.
     */
    public ArkChartViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which agrees with onFieldChange always
        // returning false. The casts after it must stay in the exact order of the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[35]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[46]
            );
        // The inherited views that take part in binding have their binding-marker tags cleared, so
        // that the view's tag is not left holding a marker string.
        this.c.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        this.n.setTag(null);
        // Slot 0 is the outermost view. executeBindings gives it its base background colour.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.topDivider = (android.view.View) bindings[25];
        this.topDivider.setTag(null);
        this.dataTextA = (android.widget.TextView) bindings[26];
        this.dataTextA.setTag(null);
        this.dataTextB = (android.widget.TextView) bindings[27];
        this.dataTextB.setTag(null);
        this.dataTextC = (android.widget.TextView) bindings[28];
        this.dataTextC.setTag(null);
        this.firstDivider = (android.view.View) bindings[29];
        this.firstDivider.setTag(null);
        this.secondDivider = (android.view.View) bindings[31];
        this.secondDivider.setTag(null);
        this.bigDivider = (android.view.View) bindings[32];
        this.bigDivider.setTag(null);
        this.leftValueText = (android.widget.TextView) bindings[5];
        this.leftValueText.setTag(null);
        this.midValueText = (android.widget.TextView) bindings[7];
        this.midValueText.setTag(null);
        this.rightValueText = (android.widget.TextView) bindings[9];
        this.rightValueText.setTag(null);
        // These inherited views have binding expressions too, so they get the same tag clearing as
        // the fields assigned above.
        this.p.setTag(null);
        this.B.setTag(null);
        this.C.setTag(null);
        this.D.setTag(null);
        this.H.setTag(null);
        this.I.setTag(null);
        this.J.setTag(null);
        this.K.setTag(null);
        this.L.setTag(null);
        this.M.setTag(null);
        this.N.setTag(null);
        this.P.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Without this call the views would
        // keep whatever colours and widths the layout inflated with until a setter ran.
        invalidateAll();
    }

    /**
     * Forces both the skin step and the width step to run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it in drops any pending bits. That loses
                // nothing, because 0x4 passes both the 0x5 mask and the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it. The read
     * happens under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter driven by variable ids. It returns false for ids this layout does not
     * declare, so the caller can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast unboxes a Boolean. A null value throws NullPointerException, and a value of
            // another type throws ClassCastException.
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored first and bit 0x1 is then set under the lock, so the next
     * executeBindings reads the new mIsNight.
     */
    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change before the rebind is requested. The views are
        // updated only later, when executeBindings runs.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    /**
     * Works like setIsNight but sets bit 0x2, which feeds the width step through mask 0x6.
     */
    @Override
    public void setIsEnglish(boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    /**
     * No observable objects are watched, so field changes never trigger a rebind. Updates come
     * only through the two setters and invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a requested rebind executes. The skin block uses mask 0x5 (night or full rebind)
     * and the width block uses mask 0x6 (English or full rebind).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and resetting them inside one lock means a setter called while binding
        // is in progress marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        boolean isEnglish = mIsEnglish;
        // 0x5 combines the IsNight bit 0x1 with the full-rebind bit 0x4. For example, after
        // invalidateAll the flags equal 0x4, and 0x4 & 0x5 = 0x4, so the night resources are
        // loaded.
        long isNightFlags = dirtyFlags & 0x5L;
        int dataTextBColor;
        android.graphics.drawable.Drawable arrowDownDrawable;
        android.graphics.drawable.Drawable emptyDataDrawable;
        int textView3Color;
        int txtsPLColor;
        int dataTextAColor;
        int dataTextCColor;
        if (isNightFlags != 0) {
            if (isNightFlags != 0) {
                // OR-ing in these constants only adds bits to the local copy; mDirtyFlags stays
                // cleared.
                dirtyFlags |= isNight ? 4299244864L : 2149622432L;
            }
            // dataTextA, dataTextB, dataTextC and H share one colour pair, color_666B74 at night
            // and color_A6A9B6 by day. Each colour is resolved through its own view, not once for
            // all four.
            dataTextBColor = ViewDataBinding.getColorFromResource(this.dataTextB,
                    isNight ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6);
            // Drawables are loaded from the context of the view that will show them, so the
            // resource is resolved against that view's theme.
            arrowDownDrawable = AppCompatResources.getDrawable(this.D.getContext(),
                    isNight ? com.ixnelia.quotes.R.drawable.ark_arrow_down_night : com.ixnelia.quotes.R.drawable.ark_arrow_down);
            emptyDataDrawable = AppCompatResources.getDrawable(this.g.getContext(),
                    isNight ? com.ixnelia.quotes.R.drawable.base_empty_nodata_dark : com.ixnelia.quotes.R.drawable.base_empty_nodata_light);
            textView3Color = ViewDataBinding.getColorFromResource(this.D,
                    isNight ? com.ixnelia.quotes.R.color.jyb_base_color_ccc : com.ixnelia.quotes.R.color.jyb_base_color_333);
            txtsPLColor = ViewDataBinding.getColorFromResource(this.H,
                    isNight ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6);
            dataTextAColor = ViewDataBinding.getColorFromResource(this.dataTextA,
                    isNight ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6);
            dataTextCColor = ViewDataBinding.getColorFromResource(this.dataTextC,
                    isNight ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6);
        }
        else {
            // Java requires these locals to be assigned on every path before use, so the branch
            // that skips resource loading sets them to zero or null.
            arrowDownDrawable = null;
            dataTextBColor = 0;
            dataTextCColor = 0;
            textView3Color = 0;
            txtsPLColor = 0;
            dataTextAColor = 0;
            emptyDataDrawable = null;
        }
        // 0x6 combines the IsEnglish bit 0x2 with the full-rebind bit 0x4. For example, after
        // setIsEnglish alone the flags equal 0x2, and 0x2 & 0x6 = 0x2, so the widths are loaded.
        long isEnglishFlags = dirtyFlags & 0x6L;
        float uppecWidth;
        float detailViewWidth;
        float downamtWidth;
        float leftValueWidth;
        float titleWidth;
        float midValueWidth;
        float arkBWidth;
        float rightValueWidth;
        if (isEnglishFlags != 0) {
            if (isEnglishFlags != 0) {
                dirtyFlags |= isEnglish ? 1427378192L : 713689096L;
            }
            // Eight views get a width here. Seven of them share long_touch_window_text_width, or
            // its _en variant in English.
            uppecWidth = this.h.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
            rightValueWidth = this.rightValueText.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
            // Only p uses a different pair: long_touch_window_width_en4 in English and
            // long_touch_window_width3 otherwise.
            detailViewWidth = this.p.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_width_en4 : com.ixnelia.quotes.R.dimen.long_touch_window_width3);
            midValueWidth = this.midValueText.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
            leftValueWidth = this.leftValueText.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
            arkBWidth = this.n.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
            downamtWidth = this.d.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
            titleWidth = this.titleText.getResources()
                    .getDimension(isEnglish ? com.ixnelia.quotes.R.dimen.long_touch_window_text_width_en : com.ixnelia.quotes.R.dimen.long_touch_window_text_width);
        }
        else {
            // These zero widths only satisfy definite assignment. They are meant to be applied
            // only through the 0x6 block below.
            downamtWidth = 0.0F;
            titleWidth = 0.0F;
            rightValueWidth = 0.0F;
            arkBWidth = 0.0F;
            midValueWidth = 0.0F;
            leftValueWidth = 0.0F;
            uppecWidth = 0.0F;
            detailViewWidth = 0.0F;
        }
        // Applies the night-dependent styling. Most views get their colour through ChangeSkinUtils
        // from the flag itself. dataTextA, dataTextB, dataTextC, D and H instead receive the
        // colours resolved above.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.c, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.d, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.e, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.f, isNight);
            // Swaps the empty-data image for its dark or light variant, chosen above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.g, emptyDataDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.h, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.i, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.j, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.n, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.titleText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.topDivider, isNight);
            this.dataTextA.setTextColor(dataTextAColor);
            this.dataTextB.setTextColor(dataTextBColor);
            this.dataTextC.setTextColor(dataTextCColor);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.firstDivider, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.secondDivider, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBigDividerColor(this.bigDivider, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.leftValueText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.midValueText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.rightValueText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseChartDetailBackgroudColorBG(this.p, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.B, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.C, isNight);
            // D gets both a down-arrow drawable on its right and a text colour, and both change
            // with night mode.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.D, arrowDownDrawable);
            this.D.setTextColor(textView3Color);
            this.H.setTextColor(txtsPLColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.I, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.J, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.K, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.L, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.M, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.N, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.P, isNight);
        }
        // Applies the widths through BindingUtils.setViewWidth, as float pixel values from
        // getDimension.
        if ((dirtyFlags & 0x6L) != 0) {
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.d, downamtWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.h, uppecWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.n, arkBWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.titleText, titleWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.leftValueText, leftValueWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.midValueText, midValueWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.rightValueText, rightValueWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.p, detailViewWidth);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): IsEnglish
        flag 2 (0x4L): null
    flag mapping end*/
}
