/*
 * Builds and shows a popup for choosing how many order-book levels to show: 1, 5, 10 or 20, or the
 * all button, which reports 40. showPopup inflates the layout and caches its views in the public
 * fields. It skins them through applySkin and wires the clicks through bindClickListeners. It then
 * runs a chain of visibility and highlight steps keyed on the code's market (isAStock, isHK,
 * market type 11), the DLS type, isAnPan, the stored hkPowerType and full-tick status, with later
 * steps overriding earlier ones. The popup is placed by positionTeletextPopup for DLS and by
 * positionPopup otherwise. Every click handler ends by dismissing the popup, after reporting and
 * storing a level or diverting through handleLevelClick.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DisplayUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.config.BuySellLevelConfig;

/**
 * Pankou level selection popup.
 */
public class LevelSelectPopup {

    /**
     * Called with 1, 5, 10, 20 or 40 from the click handlers; handleLevelClick reports 1 instead
     * of the clicked level when its check is false and isDls is false.
     */
    public interface LevelSelectListener {
        void onLevelSelected(int level);
    }

    public View popLayoutContainer;
    public TextView oneLevelBtn;
    public TextView fiveLevelBtn;
    public TextView tenLevelBtn;
    public TextView twentyLevelBtn;
    public TextView allLevelBtn;
    public ImageView fiveLimitIcon;
    public ImageView tenLimitIcon;
    public ImageView twentyLimitIcon;
    public ImageView allLimitIcon;
    public ImageView bottomArrow;
    public ImageView topArrow;
    public RelativeLayout allLevelLayout;
    public View divider1;
    public View divider2;
    public View divider3;
    public View divider4;
    public LinearLayout popLayout;
    /**
     * Set from the type argument on each showPopup call and read later by the click handlers and
     * saveLevelPreference, so it reflects the most recent showPopup on this instance.
     */
    public boolean isDls;
    /**
     * Read from the user store key "user_hk_powerType" on each showPopup, with 0 when the key is
     * absent. A value of 0 greys the HK 5, 10 and all buttons and shows their limit icons. A value
     * of 1 lets HK 5, 10 and 20 clicks apply directly instead of going through handleLevelClick or
     * being ignored.
     */
    public int hkPowerType;

    public LevelSelectPopup() {}

    /**
     * Show the level-selection popup.
     */
    public void showPopup(final Activity mContext, final View anchor, final boolean isAnPan,
                          String type, final ItemBaseInfo itemBaseInfo,
                          final LevelSelectListener listener) {
        // The popup is built and applied before any of its views are looked up, since every
        // findViewById below reads from it.
        SimpleLoginFragment fragment_pop = SimpleLoginFragment
                .create()
                .setContentView(anchor.getContext(), R.layout.buysell_level_popwind)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .apply();

        popLayoutContainer = fragment_pop.findViewById(R.id.pop_layout_container);
        oneLevelBtn = fragment_pop.findViewById(R.id.oneLevel);
        fiveLevelBtn = fragment_pop.findViewById(R.id.fiveLevel);
        tenLevelBtn = fragment_pop.findViewById(R.id.tenLevel);
        twentyLevelBtn = fragment_pop.findViewById(R.id.twentyLevel);
        allLevelBtn = fragment_pop.findViewById(R.id.allLevel);
        fiveLimitIcon = fragment_pop.findViewById(R.id.iv_five_limit);
        tenLimitIcon = fragment_pop.findViewById(R.id.iv_tent_limit);
        bottomArrow = fragment_pop.findViewById(R.id.b_sanjiao);
        topArrow = fragment_pop.findViewById(R.id.t_sanjiao);
        twentyLimitIcon = fragment_pop.findViewById(R.id.iv_twenty_limit);
        allLimitIcon = fragment_pop.findViewById(R.id.iv_all_limit);
        allLevelLayout = fragment_pop.findViewById(R.id.rlAllLevel);

        // Must run before the market steps below: divider1 to divider4 and popLayout are assigned
        // inside applySkin, and the divider visibility calls that follow would hit null fields
        // otherwise.
        applySkin(anchor, fragment_pop);

        hkPowerType = JYB_User.getInstance(anchor.getContext()).getInt("user_hk_powerType", 0);
        // Exact, case-sensitive match; a null type gives false.
        isDls = TextUtils.equals(type, "DLS");

        // The listeners capture isAnPan, itemBaseInfo and listener now, but read isDls and
        // hkPowerType from the fields at click time, which is why those two are set first.
        bindClickListeners(mContext, isAnPan, itemBaseInfo, listener, fragment_pop);

        // Hidden by default; only the HK non-full-tick branch and the hkPowerType 0 step below can
        // show it again.
        allLimitIcon.setVisibility(View.GONE);
        // isAStock codes keep only the 1 and 5 buttons with the first divider; Level_HS picks the
        // highlight, 1 for one level and any other value for five.
        if (ReportBase.isAStock(itemBaseInfo.m_itemcode)) {
            tenLevelBtn.setVisibility(View.GONE);
            twentyLevelBtn.setVisibility(View.GONE);
            allLevelBtn.setVisibility(View.GONE);

            divider2.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);

            int level_HS = BuySellLevelConfig.Level_HS();
            if (level_HS == 1) {
                ChangeSkinUtils.getInstance().setBaseBlue308Color(oneLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            } else {
                ChangeSkinUtils.getInstance().setBaseBlue308Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            }
        }

        // For HK codes, level_HK comes from the DLS level when isDls is true and from the normal
        // HK level otherwise; only the branch that is neither type 11 nor isAnPan reads it.
        if (ReportBase.isHK(itemBaseInfo.m_itemcode)) {
            int level_HK = 0;
            if (isDls) {
                level_HK = BuySellLevelConfig.Level_HK_Telet();
            } else {
                level_HK = BuySellLevelConfig.Level_HK();
            }
            // Market type 11 uses Level_HKF: 5 or more highlights five and anything lower
            // highlights one. When isNotInChina is true, the five button and its divider are
            // hidden too, leaving only one.
            if (MarketsConstants.getStockAndMarketType(itemBaseInfo) == 11) {
                int level_HKF = BuySellLevelConfig.Level_HKF();
                if (MarketDataAuthorityControl.isNotInChina()) {
                    fiveLevelBtn.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
                tenLevelBtn.setVisibility(View.GONE);
                twentyLevelBtn.setVisibility(View.GONE);
                allLevelBtn.setVisibility(View.GONE);

                divider3.setVisibility(View.GONE);
                divider4.setVisibility(View.GONE);

                if (level_HKF >= 5) {
                    ChangeSkinUtils.getInstance().setBaseBlue308Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                } else {
                    ChangeSkinUtils.getInstance().setBaseBlue308Color(oneLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                }
            } else {
                // isAnPan offers 1, 5 and 10 with no ten limit icon. The highlight comes from the
                // DLS level when isDls is true, otherwise from Level_HKF_AnPan, where only 1 and 5
                // highlight anything. For non-DLS codes the isAnPan step at the end hides ten
                // again.
                if (isAnPan) {
                    tenLevelBtn.setVisibility(View.VISIBLE);

                    tenLimitIcon.setVisibility(View.GONE);
                    twentyLevelBtn.setVisibility(View.GONE);
                    allLevelBtn.setVisibility(View.GONE);

                    divider2.setVisibility(View.VISIBLE);
                    divider3.setVisibility(View.GONE);
                    divider4.setVisibility(View.GONE);
                    if (isDls) {
                        int levelTeletHK = BuySellLevelConfig.Level_HK_Telet();
                        if (levelTeletHK == 1) {
                            ChangeSkinUtils.getInstance().setBaseBlue308Color(oneLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                        } else if (levelTeletHK == 5) {
                            ChangeSkinUtils.getInstance().setBaseBlue308Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                        } else if (levelTeletHK == 10) {
                            ChangeSkinUtils.getInstance().setBaseBlue308Color(tenLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                        }
                    } else {
                        int levelHKfAnPan = BuySellLevelConfig.Level_HKF_AnPan();
                        if (levelHKfAnPan == 1) {
                            ChangeSkinUtils.getInstance().setBaseBlue308Color(oneLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                        } else if (levelHKfAnPan == 5) {
                            ChangeSkinUtils.getInstance().setBaseBlue308Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                        }
                    }
                } else {
                    tenLevelBtn.setVisibility(View.VISIBLE);
                    allLevelBtn.setVisibility(View.VISIBLE);
                    divider3.setVisibility(View.VISIBLE);
                    divider4.setVisibility(View.VISIBLE);

                    // With full tick, twenty is shown and the all button has no limit icon;
                    // without it, twenty is hidden and the all limit icon is shown.
                    if (FullTickConfig.isFullTick()) {
                        twentyLevelBtn.setVisibility(View.VISIBLE);
                        allLimitIcon.setVisibility(View.GONE);
                    } else {
                        twentyLevelBtn.setVisibility(View.GONE);
                        allLimitIcon.setVisibility(View.VISIBLE);
                    }
                    // Any level_HK other than 1, 5, 10 or 20 highlights the all button.
                    if (level_HK == 1) {
                        ChangeSkinUtils.getInstance().setBaseBlue308Color(oneLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                    } else if (level_HK == 5) {
                        ChangeSkinUtils.getInstance().setBaseBlue308Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                    } else if (level_HK == 10) {
                        ChangeSkinUtils.getInstance().setBaseBlue308Color(tenLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                    } else if (level_HK == 20) {
                        ChangeSkinUtils.getInstance().setBaseBlue308Color(twentyLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                    } else {
                        ChangeSkinUtils.getInstance().setBaseBlue308Color(allLevelBtn, BaseConfig.IS_NIGHT_SKIN);
                    }
                }
            }
        }

        // Runs after the highlights, so for hkPowerType 0 on a non-DLS HK code the five, ten and
        // all buttons take the 777 colour even if one of them was just highlighted. The limit
        // icons shown here are then trimmed: type 11 drops the ten icon and the all row, and
        // isAnPan drops the five icon and the all row.
        if (hkPowerType == 0
                && ReportBase.isHK(itemBaseInfo.m_itemcode) && !isDls) {
            ChangeSkinUtils.getInstance().setBase777Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase777Color(tenLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase777Color(allLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            fiveLimitIcon.setVisibility(View.VISIBLE);
            tenLimitIcon.setVisibility(View.VISIBLE);
            allLimitIcon.setVisibility(View.VISIBLE);
            allLevelLayout.setVisibility(View.VISIBLE);
            if (MarketsConstants.getStockAndMarketType(itemBaseInfo) == 11) {
                tenLimitIcon.setVisibility(View.GONE);
                allLevelLayout.setVisibility(View.GONE);
            }
            if (isDls) {
                fiveLimitIcon.setVisibility(View.GONE);
            }
            if (isAnPan) {
                fiveLimitIcon.setVisibility(View.GONE);
                allLevelLayout.setVisibility(View.GONE);
            }
        } else {
            // In every other case the five and ten limit icons are hidden.
            fiveLimitIcon.setVisibility(View.GONE);
            tenLimitIcon.setVisibility(View.GONE);
        }

        // Last visibility step for isAnPan without DLS: whatever the branches above did, only one
        // and five stay visible, all limit icons are hidden, and the highlight is redone from
        // Level_HKF_AnPan (1 or 5; any other value adds no highlight).
        if (isAnPan && !isDls) {
            tenLevelBtn.setVisibility(View.GONE);
            twentyLevelBtn.setVisibility(View.GONE);
            allLevelBtn.setVisibility(View.GONE);
            fiveLimitIcon.setVisibility(View.GONE);
            tenLimitIcon.setVisibility(View.GONE);
            twentyLimitIcon.setVisibility(View.GONE);
            allLimitIcon.setVisibility(View.GONE);

            divider2.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
            int levelHKfAnPan = BuySellLevelConfig.Level_HKF_AnPan();
            if (levelHKfAnPan == 1) {
                ChangeSkinUtils.getInstance().setBaseBlue308Color(oneLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            } else if (levelHKfAnPan == 5) {
                ChangeSkinUtils.getInstance().setBaseBlue308Color(fiveLevelBtn, BaseConfig.IS_NIGHT_SKIN);
            }
        }

        // Display PopList
        if (isDls) {
            // DLS placement uses fixed offsets rather than the anchor's screen position.
            positionTeletextPopup(anchor, isAnPan, fragment_pop);
        } else {
            // Placement measures which buttons are now GONE, so it must come after every
            // visibility step above.
            positionPopup(mContext, anchor, fragment_pop, itemBaseInfo);
        }

    }

    /**
     * Apply day/night skin to the popup's buttons, arrow, background and dividers.
     */
    public final void applySkin(View anchor, SimpleLoginFragment fragment_pop) {
        // Backgrounds follow BaseConfig.IS_NIGHT_SKIN as read at call time. Only the top arrow is
        // skinned here; the bottom arrow gets its image in positionPopup when it is shown.
        oneLevelBtn.setBackground(BaseConfig.IS_NIGHT_SKIN ?
                anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg_night) : anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg));
        fiveLevelBtn.setBackground(BaseConfig.IS_NIGHT_SKIN ?
                anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg_night) : anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg));
        tenLevelBtn.setBackground(BaseConfig.IS_NIGHT_SKIN ?
                anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg_night) : anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg));
        twentyLevelBtn.setBackground(BaseConfig.IS_NIGHT_SKIN ?
                anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg_night) : anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg));
        allLevelBtn.setBackground(BaseConfig.IS_NIGHT_SKIN ?
                anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg_night) : anchor.getContext().getResources().getDrawable(R.drawable.buysell_btn_bg));
        topArrow.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_pie_arrow_top : R.drawable.pie_arrow_top);
        popLayout = fragment_pop.findViewById(R.id.popLayout);
        popLayout.setBackground(BaseConfig.IS_NIGHT_SKIN ? anchor.getContext().getResources().getDrawable(R.drawable.base_corners_14126_bg_drak) : anchor.getContext().getResources().getDrawable(R.drawable.base_corners_14px_bg));

        divider1 = fragment_pop.findViewById(R.id.item_divier1);
        divider2 = fragment_pop.findViewById(R.id.item_divier2);
        divider3 = fragment_pop.findViewById(R.id.item_divier3);
        divider4 = fragment_pop.findViewById(R.id.item_divier4);
        divider1.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? anchor.getContext().getResources().getColor(R.color.pankou_itemdiver_night)
                : anchor.getContext().getResources().getColor(R.color.pankou_itemdiver));
        divider2.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? anchor.getContext().getResources().getColor(R.color.pankou_itemdiver_night)
                : anchor.getContext().getResources().getColor(R.color.pankou_itemdiver));
        divider3.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? anchor.getContext().getResources().getColor(R.color.pankou_itemdiver_night)
                : anchor.getContext().getResources().getColor(R.color.pankou_itemdiver));
        divider4.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? anchor.getContext().getResources().getColor(R.color.pankou_itemdiver_night)
                : anchor.getContext().getResources().getColor(R.color.pankou_itemdiver));
    }

    /**
     * Attach the click handlers of the level buttons.
     */
    public final void bindClickListeners(final Activity mContext, final boolean isAnPan,
                                         final ItemBaseInfo itemBaseInfo,
                                         final LevelSelectListener listener,
                                         final SimpleLoginFragment fragment_pop) {
        // The one-level choice always applies directly: report, save under the key
        // saveLevelPreference picks, then dismiss.
        oneLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onLevelSelected(1);
                saveLevelPreference(1, itemBaseInfo);
                fragment_pop.dismiss();
            }
        });

        fiveLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five is diverted to handleLevelClick only for a non-DLS, non-isAnPan HK code
                // whose hkPowerType is not 1, and that path stores no preference. Otherwise 5 is
                // reported and saved.
                if (!isDls && hkPowerType != 1
                        && ReportBase.isHK(itemBaseInfo.m_itemcode) && !isAnPan) {
                    handleLevelClick(v, listener, 5, isDls);
                } else {
                    if (listener != null) listener.onLevelSelected(5);
                    saveLevelPreference(5, itemBaseInfo);
                }
                fragment_pop.dismiss();
            }
        });

        tenLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both isAnPan and isDls, 10 goes straight to the DLS key, the same key
                // saveLevelPreference would choose. Otherwise ten applies directly for hkPowerType
                // 1 or a non-HK code. Other HK cases go through handleLevelClick, where isDls can
                // be true and the 10 then passes through.
                if (isAnPan && isDls) {
                    if (listener != null) listener.onLevelSelected(10);
                    JPreferences.getInstance(BaseApplication.baseContext).setInt("flag_prefer_teletext_pl_hk", 10);
                } else {
                    if (hkPowerType == 1
                            || !ReportBase.isHK(itemBaseInfo.m_itemcode)) {
                        if (listener != null) listener.onLevelSelected(10);
                        saveLevelPreference(10, itemBaseInfo);
                    } else {
                        handleLevelClick(v, listener, 10, isDls);
                    }
                }
                fragment_pop.dismiss();
            }
        });

        twentyLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Twenty takes effect only for hkPowerType 1 or a non-HK code; any other HK click
                // just dismisses. It is stored only for HK codes, under the normal HK key whatever
                // isDls is.
                if (hkPowerType == 1
                        || !ReportBase.isHK(itemBaseInfo.m_itemcode)) {
                    if (listener != null) listener.onLevelSelected(20);
                    if (ReportBase.isHK(itemBaseInfo.m_itemcode))
                        JPreferences.getInstance(BaseApplication.baseContext).setInt("flag_prefer_pl_hk", 20);
                }
                fragment_pop.dismiss();
            }
        });

        allLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With full tick, the all choice is reported as 40 and, for non-DLS HK codes,
                // stored as 40. Without full tick no level is reported, and
                // BaseRouteService.MyAddValueServiceActivityIntentByFullTick is started instead.
                if (FullTickConfig.isFullTick()) {
                    if (listener != null) listener.onLevelSelected(40);
                    if (!isDls && ReportBase.isHK(itemBaseInfo.m_itemcode))
                        JPreferences.getInstance(BaseApplication.baseContext).setInt("flag_prefer_pl_hk", 40);
                } else {
                    BaseRouteService.MyAddValueServiceActivityIntentByFullTick(mContext, v.getContext());
                }
                fragment_pop.dismiss();
            }
        });
    }

    /**
     * When isCanGoToBuyMarket is true, it starts goToLevel2 and reports nothing. Otherwise it
     * reports the clicked level for DLS and 1 for everything else. No preference is written on
     * either path.
     */
    public static void handleLevelClick(View v, LevelSelectListener listener, int level, boolean isDls) {
        boolean canGoToBuyMarket = MarketAuthorityUtils.isCanGoToBuyMarket();
        if (canGoToBuyMarket) {
            MarketActivityStartUtils.goToLevel2(v.getContext());
        } else {
            if (listener != null) {
                listener.onLevelSelected(isDls ? level : 1);
            }
        }
    }

    /**
     * Save the selected level to preferences.
     */
    public final void saveLevelPreference(int level, ItemBaseInfo item) {
        // Key precedence is isDls first, then HK codes, then the A key for all others; for
        // example, a DLS HK code picking 5 writes flag_prefer_teletext_pl_hk = 5.
        if (isDls) {
            JPreferences.getInstance(BaseApplication.baseContext)
                    .setInt("flag_prefer_teletext_pl_hk", level);
        } else if (ReportBase.isHK(item.m_itemcode)) {
            JPreferences.getInstance(BaseApplication.baseContext)
                    .setInt("flag_prefer_pl_hk", level);
        } else {
            JPreferences.getInstance(BaseApplication.baseContext)
                    .setInt("flag_prefer_pl_a", level);
        }
    }

    /**
     * Position the level popup for teletext (DLS) HK stocks.
     */
    public final void positionTeletextPopup(View anchor, boolean isAnPan, SimpleLoginFragment fragment_pop) {
        // Twenty and divider3 are hidden for every DLS popup, after showPopup's own visibility
        // steps.
        twentyLevelBtn.setVisibility(View.GONE);
        divider3.setVisibility(View.GONE);
        int levelTeletHK = BuySellLevelConfig.Level_HK_Telet();
        int xOffset = 5;
        int yOff = 0;
        // Offsets are fixed dp values. A stored DLS level of 1 uses the smaller set (104 or 130,
        // or 144 with isAnPan), and any other level uses the larger set (180 or 206, or 220).
        // isRealHKPT takes the smaller value of each pair; for example, level 5, not isAnPan and
        // not isRealHKPT gives yOff = dip2px(206).
        if (levelTeletHK == 1) {
            if (isAnPan) {
                yOff = DensityUtil.dip2px(anchor.getContext(), 144);
            } else {
                if (AccountUtils.isRealHKPT()) {
                    yOff = DensityUtil.dip2px(anchor.getContext(), 104);
                } else {
                    yOff = DensityUtil.dip2px(anchor.getContext(), 130);
                }
            }
        } else {
            if (isAnPan) {
                yOff = DensityUtil.dip2px(anchor.getContext(), 220);
            } else {
                if (AccountUtils.isRealHKPT()) {
                    yOff = DensityUtil.dip2px(anchor.getContext(), 180);
                } else {
                    yOff = DensityUtil.dip2px(anchor.getContext(), 206);
                }
            }
        }
        // The popup is placed by the TOP | END gravity with a 5dp x offset and yOff, not as a
        // drop-down from the anchor.
        fragment_pop.showAtLocation(anchor, Gravity.TOP | Gravity.END, CommUtilsKtKt.getDp(xOffset), yOff);
    }

    /**
     * Position the normal level popup relative to the anchor view.
     */
    public final void positionPopup(Activity mContext, View anchor, SimpleLoginFragment fragment_pop,
                                    ItemBaseInfo itemBaseInfo) {
        int[] location = new int[2];
        int screenHeight = DisplayUtil.getScreenHeight(mContext);
        int popHeight = fragment_pop.getHeight();
        // k records the direction: 1 opens upward with the bottom arrow, and 0 drops down with the
        // top arrow.
        int k = 1;
        int xOffset = 0;
        anchor.getLocationOnScreen(location);
        int anchorHeight = anchor.getHeight();
        int anchorY = location[1];
        int goneOffset = 0;
        int dp40 = CommUtilsKtKt.getDp(40);
        // Each of ten, twenty and all that is GONE takes 40dp off the reported popup height. For
        // example, an isAStock code hides all three, so at 3x density popHeight 600 minus 3 × 120
        // gives a popTrueHeight of 240.
        if (tenLevelBtn.getVisibility() == View.GONE) {
            goneOffset += dp40;
        }
        if (twentyLevelBtn.getVisibility() == View.GONE) {
            goneOffset += dp40;
        }
        if (allLevelBtn.getVisibility() == View.GONE) {
            goneOffset += dp40;
        }
        int popTrueHeight = popHeight - goneOffset;
        // Not enough room below the anchor: show the bottom arrow and open upwards
        if (anchorY + popTrueHeight + anchorHeight > screenHeight) {
            // For example, anchorY 1500, popTrueHeight 240 and anchorHeight 60 on a 1700 screen
            // sum to 1800, which is over 1700, so k = 1.
            bottomArrow.setVisibility(View.VISIBLE);
            topArrow.setVisibility(View.GONE);
            bottomArrow.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_pie_arrow_bottom : R.drawable.pie_arrow_bottom);
            k = 1;
        } else {
            bottomArrow.setVisibility(View.GONE);
            topArrow.setVisibility(View.VISIBLE);
            k = 0;
        }
        // Both offsets here are in dp and pass through getDp when shown.
        xOffset = -40;
        int yOff = 0;

        int dp8 = CommUtilsKtKt.getDp(8);
        // yOff lifts the popup above the anchor and is used only when opening upward. HK without
        // full tick uses the visible height plus 19dp, HK with full tick the visible height plus
        // the anchor height minus 8dp, and isAStock codes the visible height minus 8dp; other
        // codes keep 0. For example, HK with full tick, popTrueHeight 240, anchorHeight 60 and dp8
        // 24 gives -240 - 60 + 24 = -276.
        if (ReportBase.isHK(itemBaseInfo.m_itemcode)) {
            if (!FullTickConfig.isFullTick()) {
                yOff = -popTrueHeight - CommUtilsKtKt.getDp(19);
            } else {
                yOff = -popTrueHeight - anchorHeight + dp8;
            }
        } else if (ReportBase.isAStock(itemBaseInfo.m_itemcode)) {
            yOff = -popTrueHeight + dp8;
        }

        LogUtils.d("anchorYHeight:" + (anchorY + popTrueHeight + anchorHeight) + "  anchorY:" + anchorY + "  popTrueHeight:" + popTrueHeight + "  screenHeight:" + screenHeight + "  anchorHeight:" + anchorHeight + "  goneHeight:" + goneOffset + "  offsetYTop:" + yOff);
        // Dropping downward (k 0) ignores yOff and opens directly under the anchor.
        if (k != 0) {
            fragment_pop.showAsDropDown(anchor, CommUtilsKtKt.getDp(xOffset), yOff);
        } else {
            fragment_pop.showAsDropDown(anchor, CommUtilsKtKt.getDp(xOffset), 0);
        }

    }
}
