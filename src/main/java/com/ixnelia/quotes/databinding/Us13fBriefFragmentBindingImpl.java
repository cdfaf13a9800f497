/*
 * Binds a layout of institution brief details to three inputs: an overview response object, a
 * night-mode flag and an English-language flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the view groups whose inputs changed. The night flag drives backgrounds,
 * icons and text colours, the English flag drives title widths and a checkbox margin, and the
 * overview supplies eight text values. The constructor maps the inflated views into fields and
 * ends with invalidateAll, so the first pass binds every group.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.BrieData;
import com.ixnelia.quotes.stock.view.StockLineBarView2;

import unnamed.BindingPropertyIds;

public class Us13fBriefFragmentBindingImpl extends Us13fBriefFragmentBinding {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views found by id rather than by a
        // binding tag; these ids land in slots 41 to 48, which the constructor casts and passes to
        // the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 41);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 42);
        sViewsWithIds.put(R.id.rl_tit6, 43);
        sViewsWithIds.put(R.id.rl_connect_website, 44);
        sViewsWithIds.put(R.id.line, 45);
        sViewsWithIds.put(R.id.view_jingZhi, 46);
        sViewsWithIds.put(R.id.view_guiMo, 47);
        sViewsWithIds.put(R.id.emptyFrameView, 48);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * These two views are held only by this class, from slots 37 and 38; they get night-mode text
     * colours but no data.
     */
    public final TextView headerColumnSecond;
    public final TextView headerColumnThird;

    public Us13fBriefFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Scans the root hierarchy into a 49-entry array (slots 0 to 48) using the id table above,
        // then hands it to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the position the layout gives that view; a mismatch yields a
     * ClassCastException or the wrong view in a base field. The zero is the number of observable
     * fields tracked, which is why onFieldChange never has work to do.
     */
    public Us13fBriefFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (CheckBox) bindings[18]
            , (CollapsingToolbarLayout) bindings[42]
            , (CoordinatorLayout) bindings[1]
            , (BaseLoadingEmptyView) bindings[48]
            , (ImageView) bindings[25]
            , (ImageView) bindings[24]
            , (View) bindings[45]
            , (LinearLayout) bindings[35]
            , (RecyclerView) bindings[40]
            , (RelativeLayout) bindings[44]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[43]
            , (SmartRefreshLayout) bindings[41]
            , (StockLineBarView2) bindings[26]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[34]
            , (TextView) bindings[36]
            , (TextView) bindings[33]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[23]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[39]
            , (View) bindings[47]
            , (View) bindings[21]
            , (View) bindings[46]
            );
        // Clearing the tags removes the binding markers that were used to find each view during
        // mapping.
        this.appBarLayout.setTag(null);
        this.cbExpand.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.ivShare.setTag(null);
        this.ivTip.setTag(null);
        this.llContainer.setTag(null);
        // rootLayout is declared in this class rather than the base, so it is cast from slot 0
        // only after super returns.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerColumnSecond = (TextView) bindings[37];
        this.headerColumnSecond.setTag(null);
        this.headerColumnThird = (TextView) bindings[38];
        this.headerColumnThird.setTag(null);
        this.recyclerView.setTag(null);
        this.layoutDetail.setTag(null);
        this.rlSection.setTag(null);
        this.stockLineBarView.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNameCn.setTag(null);
        this.tvNameEn.setTag(null);
        this.tvType.setTag(null);
        this.tvRegistPlace.setTag(null);
        this.tvPhone.setTag(null);
        this.tvFundUrl.setTag(null);
        this.tvDetailDate.setTag(null);
        this.tvListSubtitle.setTag(null);
        this.tvDateTitle.setTag(null);
        this.tvListTitle.setTag(null);
        this.tvDetailValue.setTag(null);
        this.tvDetailCost.setTag(null);
        this.tvDetailValueTitle.setTag(null);
        this.tvDetailCostTitle.setTag(null);
        this.tvSectionTitle.setTag(null);
        this.tvHeaderTitle.setTag(null);
        this.tvNameEnTitle.setTag(null);
        this.tvNameCnTitle.setTag(null);
        this.tvTypeTitle.setTag(null);
        this.tvRegistPlaceTitle.setTag(null);
        this.tvPhoneTitle.setTag(null);
        this.tvAddressTitle.setTag(null);
        this.tvIntroTitle.setTag(null);
        this.tvFundUrlTitle.setTag(null);
        this.tvFourthTitle.setTag(null);
        this.dividerView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view;
        // invalidateAll then sets the full-refresh bit so the first pass binds every group even if
        // no setter has run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 lies in all three masks used by
                // executeBindings (0x9, 0xa, 0xc), so it alone forces every group to bind and any
                // other pending bit adds nothing.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once, so
        // several setter calls in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, counts as pending; executeBindings is
            // the only method here that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by property id to the matching setter and returns false for ids this layout
        // does not declare. A value of the wrong type for a known id throws ClassCastException at
        // the cast, while null passes through to the setter.
        if (BindingPropertyIds.overview == variableId) {
            setOverview((BrieData.OverviewVoResp) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverview(BrieData.OverviewVoResp Overview) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // sees the bit reads the new value. Null is accepted: the next pass then writes null into
        // all eight text views.
        this.mOverview = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.overview);
        super.requestRebind();
    }
    public void setIsNight(Boolean IsNight) {
        // Sets bit 0x2, which the 0xa mask picks up; a null value behaves as day mode because
        // safeUnbox turns null into false.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    public void setIsEnglish(Boolean isEnglish) {
        // Sets bit 0x4, which the 0xc mask picks up; null counts as false, so the titles get the
        // dimension without the _en suffix.
        this.mIsEnglish = isEnglish;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because no observable fields are tracked; changes inside the
        // overview object reach the views only when setOverview is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The inputs are read after the lock is released; a value set meanwhile may show up in
        // this pass, and its own bit still schedules the next one.
        BrieData.OverviewVoResp overview = mOverview;
        Boolean isNight = mIsNight;
        Boolean isEnglish = mIsEnglish;
        String institutionPhone;
        String institutionFundurl;
        String institutionRegistpalce;
        String institutionTyp;
        String institutionAddress;
        String nameCn;
        String nameEn;
        String institutionIntro;

        // Overview group, mask 0x9 (overview bit or full refresh). Example: after only setIsNight
        // the flags are 0x2, and 0x2 & 0x9 is 0, so the text stays as it was. With a null overview
        // the else branch supplies nulls instead.
        if ((dirtyFlags & 0x9L) != 0L && overview != null) {
            // read overview.MInstitutionAddress
            institutionAddress = overview.getMInstitutionAddress();
            // read overview.mNameEn
            nameEn = overview.getMNameEn();
            // read overview.MInstitutionIntro
            institutionIntro = overview.getMInstitutionIntro();
            // read overview.MInstitutionRegistpalce
            institutionRegistpalce = overview.getMInstitutionRegistpalce();
            // read overview.mNameCn
            nameCn = overview.getMNameCn();
            // read overview.MInstitutionFundurl
            institutionFundurl = overview.getMInstitutionFundurl();
            // read overview.MInstitutionTyp
            institutionTyp = overview.getMInstitutionTyp();
            // read overview.MInstitutionPhone
            institutionPhone = overview.getMInstitutionPhone();
        } else {
            // These nulls also hold the locals for Java's definite-assignment rule when the 0x9
            // bits are clear.
            institutionPhone = null;
            institutionFundurl = null;
            institutionTyp = null;
            institutionAddress = null;
            nameEn = null;
            institutionIntro = null;
            institutionRegistpalce = null;
            nameCn = null;
        }

        // Theme group, mask 0xa (night bit or full refresh). Example: flags 0x2 give 0x2 & 0xa =
        // 0x2, so every colour and drawable is resolved again.
        long nightDirtyFlags = dirtyFlags & 0xaL;
        int legendFirstColor;
        Drawable tipDrawable;
        Drawable shareDrawable;
        int appBarBackgroundColor;
        int legendFourthColor;
        boolean night;
        int legendThirdColor;
        int coordinatorBackgroundColor;
        int chartCaptionColor;
        Drawable borderBoxBackground;
        int legendSecondColor;
        if (nightDirtyFlags != 0L) {
            // safeUnbox maps a null Boolean to false, so an unset flag behaves as day mode.
            night = ViewDataBinding.safeUnbox(isNight);
            // ORs one of two constants, picked by the mode, into the local copy only; mDirtyFlags
            // itself is not changed here.
            dirtyFlags = nightDirtyFlags != 0L ? dirtyFlags | (night ? 586439237792L : 293219618896L) : dirtyFlags;
            // read isNight ? @color/color_night_bg : @color/jyb_base_white
            coordinatorBackgroundColor = ViewDataBinding.getColorFromResource(coordinatorLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            // read isNight ? @color/color_night_bg : @color/jyb_base_white
            appBarBackgroundColor = ViewDataBinding.getColorFromResource(appBarLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
            legendThirdColor = ViewDataBinding.getColorFromResource(tvDetailCostTitle,
                    night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            // read isNight ? @drawable/jgcg_long_rect_bg_night : @drawable/jgcg_long_rect_bg
            borderBoxBackground = AppCompatResources.getDrawable(layoutDetail.getContext(),
                    night ? R.drawable.jgcg_long_rect_bg_night : R.drawable.jgcg_long_rect_bg);
            // read isNight ? @drawable/ic_stock_track_share_night : @drawable/ic_stock_track_share
            if (night) {
                // Icons are loaded through AppCompatResources with each ImageView's own context,
                // so vector drawables load on older platform versions too.
                shareDrawable = AppCompatResources.getDrawable(ivShare.getContext(), R.drawable.ic_stock_track_share_night);
            } else {
                shareDrawable = AppCompatResources.getDrawable(ivShare.getContext(), R.drawable.ic_stock_track_share);
            }
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_666
            chartCaptionColor = ViewDataBinding.getColorFromResource(tvDetailDate,
                    night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            // read isNight ? @drawable/icon_ts_night : @drawable/icon_ts
            if (night) {
                tipDrawable = AppCompatResources.getDrawable(ivTip.getContext(), R.drawable.icon_ts_night);
            } else {
                tipDrawable = AppCompatResources.getDrawable(ivTip.getContext(), R.drawable.icon_ts);
            }
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
            legendFourthColor = ViewDataBinding.getColorFromResource(tvDetailCost,
                    night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
            legendSecondColor = ViewDataBinding.getColorFromResource(tvDetailValue,
                    night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
            // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
            legendFirstColor = ViewDataBinding.getColorFromResource(tvDetailValueTitle,
                    night ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_333);
        } else {
            // These zero colours and null drawables only satisfy Java's definite-assignment rule
            // for the locals.
            legendThirdColor = 0;
            legendFirstColor = 0;
            night = false;
            chartCaptionColor = 0;
            legendFourthColor = 0;
            coordinatorBackgroundColor = 0;
            appBarBackgroundColor = 0;
            tipDrawable = null;
            shareDrawable = null;
            borderBoxBackground = null;
            legendSecondColor = 0;
        }

        // Language group, mask 0xc (English bit or full refresh). All nine values come from the
        // same two dimension resources, each read through its own view's Resources, so in English
        // mode every title width and the checkbox margin take the _en dimension together.
        long englishDirtyFlags = dirtyFlags & 0xcL;
        float typeTitleWidth;
        float checkBoxMarginStart;
        float nameCnTitleWidth;
        float addressTitleWidth;
        float nameEnTitleWidth;
        float introTitleWidth;
        float fundUrlTitleWidth;
        float phoneTitleWidth;
        float registPlaceTitleWidth;
        if (englishDirtyFlags != 0L) {
            // As with the night flag, a null value counts as false.
            boolean english = ViewDataBinding.safeUnbox(isEnglish);
            if (englishDirtyFlags != 0L) {
                // As in the theme block, the chosen constant goes into the local copy, not into
                // mDirtyFlags.
                dirtyFlags |= english ? 2345591769600L : 1172795884800L;
            }
            // read isEnglish ? @dimen/ins_brief_title_width_en : @dimen/ins_brief_title_width
            if (english) {
                phoneTitleWidth = tvPhoneTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                phoneTitleWidth = tvPhoneTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                nameCnTitleWidth = tvNameCnTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                nameCnTitleWidth = tvNameCnTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                // The checkbox's start margin uses the same dimension as the title widths, so the
                // margin and the widths always change together.
                checkBoxMarginStart = cbExpand.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                checkBoxMarginStart = cbExpand.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                addressTitleWidth = tvAddressTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                addressTitleWidth = tvAddressTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                nameEnTitleWidth = tvNameEnTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                nameEnTitleWidth = tvNameEnTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                introTitleWidth = tvIntroTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                introTitleWidth = tvIntroTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                fundUrlTitleWidth = tvFundUrlTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                fundUrlTitleWidth = tvFundUrlTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                registPlaceTitleWidth = tvRegistPlaceTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                registPlaceTitleWidth = tvRegistPlaceTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
            if (english) {
                typeTitleWidth = tvTypeTitle.getResources().getDimension(R.dimen.ins_brief_title_width_en);
            } else {
                typeTitleWidth = tvTypeTitle.getResources().getDimension(R.dimen.ins_brief_title_width);
            }
        } else {
            // Zero defaults only satisfy definite assignment for the locals.
            checkBoxMarginStart = 0.0F;
            nameEnTitleWidth = 0.0F;
            addressTitleWidth = 0.0F;
            introTitleWidth = 0.0F;
            fundUrlTitleWidth = 0.0F;
            phoneTitleWidth = 0.0F;
            nameCnTitleWidth = 0.0F;
            registPlaceTitleWidth = 0.0F;
            typeTitleWidth = 0.0F;
        }

        // Applies the theme values. Views with a resolved colour or drawable get it directly,
        // while the rest pass the boolean to ChangeSkinUtils helpers that choose the colour
        // themselves.
        if ((dirtyFlags & 0xaL) != 0L) {
            // Colour ints are wrapped by Converters.convertColorToDrawable into a ColorDrawable so
            // they can serve as backgrounds.
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(appBarBackgroundColor));
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(coordinatorBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.ivShare, shareDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivTip, tipDrawable);
            // The containers, list, chart and text views below take the night boolean rather than
            // a resolved value.
            ChangeSkinUtils.setBaseBackgroundCl(this.llContainer, night);
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, night);
            ChangeSkinUtils.setBase666(this.headerColumnSecond, night);
            ChangeSkinUtils.setBase666(this.headerColumnThird, night);
            ChangeSkinUtils.setBaseBackgroundCl(this.recyclerView, night);
            ViewBindingAdapter.setBackground(this.layoutDetail, borderBoxBackground);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlSection, night);
            ChangeSkinUtils.setBaseBackgroundCl(this.stockLineBarView, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvAddress, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvDescription, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvNameCn, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvNameEn, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvType, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvRegistPlace, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvPhone, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvFundUrl, night);
            // The detail date and the four detail value and cost views use the colours resolved
            // above rather than a ChangeSkinUtils helper.
            this.tvDetailDate.setTextColor(chartCaptionColor);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvListSubtitle, night);
            ChangeSkinUtils.setBase666(this.tvDateTitle, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvListTitle, night);
            this.tvDetailValue.setTextColor(legendSecondColor);
            this.tvDetailCost.setTextColor(legendFourthColor);
            this.tvDetailValueTitle.setTextColor(legendFirstColor);
            this.tvDetailCostTitle.setTextColor(legendThirdColor);
            ChangeSkinUtils.setBase333ToC(this.tvSectionTitle, night);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvHeaderTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvNameEnTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvNameCnTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvTypeTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvRegistPlaceTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvPhoneTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvAddressTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvIntroTitle, night);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvFundUrlTitle, night);
            ChangeSkinUtils.setBase666(this.tvFourthTitle, night);
            // The divider's background colour also follows the night boolean, through its own
            // ChangeSkinUtils helper.
            ChangeSkinUtils.setBackgroudColor0f131dTof9f9f9(this.dividerView, night);
        }
        // Applies the widths and the margin through BindingUtils; getDimension returned these as
        // pixel values, already scaled for the screen density.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingUtils.setMarginStart(this.cbExpand, checkBoxMarginStart);
            BindingUtils.setViewWidth(this.tvNameEnTitle, nameEnTitleWidth);
            BindingUtils.setViewWidth(this.tvNameCnTitle, nameCnTitleWidth);
            BindingUtils.setViewWidth(this.tvTypeTitle, typeTitleWidth);
            BindingUtils.setViewWidth(this.tvRegistPlaceTitle, registPlaceTitleWidth);
            BindingUtils.setViewWidth(this.tvPhoneTitle, phoneTitleWidth);
            BindingUtils.setViewWidth(this.tvAddressTitle, addressTitleWidth);
            BindingUtils.setViewWidth(this.tvIntroTitle, introTitleWidth);
            BindingUtils.setViewWidth(this.tvFundUrlTitle, fundUrlTitleWidth);
        }
        // Writes the eight overview strings; TextViewBindingAdapter.setText skips the write when
        // the new text equals what the view already shows, so a full refresh does not reset
        // unchanged text.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAddress, institutionAddress);
            TextViewBindingAdapter.setText(this.tvDescription, institutionIntro);
            TextViewBindingAdapter.setText(this.tvNameCn, nameCn);
            TextViewBindingAdapter.setText(this.tvNameEn, nameEn);
            TextViewBindingAdapter.setText(this.tvType, institutionTyp);
            TextViewBindingAdapter.setText(this.tvRegistPlace, institutionRegistpalce);
            TextViewBindingAdapter.setText(this.tvPhone, institutionPhone);
            TextViewBindingAdapter.setText(this.tvFundUrl, institutionFundurl);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): overview
        flag 1 (0x2L): isNight
        flag 2 (0x4L): isEnglish
        flag 3 (0x8L): null
    flag mapping end*/
}
