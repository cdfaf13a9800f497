package com.evdevan.comm.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;

/**
 * Day/night colours of text, dividers and backgrounds.
 */
public class ChangeSkinUtils {

    private static ChangeSkinUtils instance;

    private ChangeSkinUtils() {
    }

    /** A helper for the context's views; it holds no state, so it works as the shared one does. */
    public ChangeSkinUtils(Context context) {
    }

    public static synchronized ChangeSkinUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ChangeSkinUtils();
        }
        return instance;
    }

    public static ChangeSkinUtils getInstance() {
        return getInstance(BaseApplication.baseContext);
    }

    private static int color(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    private static void text(TextView view, boolean night, int day, int nightColor) {
        if (view != null) {
            view.setTextColor(color(view.getContext(), night ? nightColor : day));
        }
    }

    private static void background(View view, boolean night, int day, int nightColor) {
        if (view != null) {
            view.setBackgroundColor(color(view.getContext(), night ? nightColor : day));
        }
    }

    // ---- static forms ----

    public static void setBase333(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_333, R.color.night_base_text_color_333);
    }

    /** 333 by day, light grey (CCC) by night. */
    /** Text 666 by day, 8E8E92 at night. */
    public static void setBase666To8E8E92Colorbg(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.base_8e8e92);
    }

    /** A K-line indicator choice: blue when checked, else 666 by day and 8E8E92 at night. */
    public static void setKlineTextColorSelectorBg(TextView view, boolean night) {
        if (view == null) {
            return;
        }
        int normal = androidx.core.content.ContextCompat.getColor(view.getContext(),
                night ? R.color.base_8e8e92 : R.color.jyb_base_color_666);
        view.setTextColor(new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFF308EFF, normal}));
    }

    public static void setBase333ToC(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_333, R.color.comm_text_c_night);
    }

    public static void setBase666(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.night_base_text_color_666);
    }

    /** The brief page's industry box: the light bar colour by day, the night bar by night. */
    public static void setStockHyBgColor(View view, boolean night) {
        getInstance().setBaseBarColor(view, night);
    }

    /** Binding adapter: 333 by day, light grey (CCC) by night. */
    public static void set333ToCCCColorBA(TextView view, boolean night) {
        setBase333ToC(view, night);
    }

    /** Binding adapter: 666 by day, light grey (CCC) by night. */
    public static void setBase666ToCCCColorBa(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.comm_text_c_night);
    }

    /** The stock page's bottom bar texts: 666 by day, light grey (CCC) by night. */
    public static void setBase666ToCCCColorTG8(TextView view, boolean night) {
        setBase666ToCCCColorBa(view, night);
    }

    /** Binding adapter: 999 grey by day, dark grey (666B74) by night. */
    public static void set999ToNightColorBA(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_999, R.color.comm_text_666b74_night);
    }

    /** Binding adapter: the hint colour of a search box, light grey by day, dark grey by night. */
    public static void setEditTextHintColorBG(TextView view, boolean night) {
        if (view != null) {
            view.setHintTextColor(color(view.getContext(), night ? R.color.comm_text_666b74_night : R.color.comm_text_a6a9b6_day));
        }
    }

    /** Binding adapter: 666 by day, grey-blue (858B96) by night. */
    public static void setBase666To858B96ColorBA(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.jyb_base_color_night_858B96);
    }

    /** Binding adapter: light grey (A6A9B6) by day, dark grey (666B74) by night. */
    /** Binding adapter: 999 grey by day, dark grey (666B74) by night; a null night is day. */
    public static void set999To666B74Color(TextView view, Boolean night) {
        text(view, night != null && night, R.color.jyb_base_color_999, R.color.comm_text_666b74_night);
    }

    /** 333 by day, light grey (CCC) by night. */
    public static void setBase333CCC(TextView view, boolean night) {
        setBase333ToC(view, night);
    }

    public static void setA6A9B6To666B74Color(TextView view, boolean night) {
        text(view, night, R.color.comm_text_a6a9b6_day, R.color.comm_text_666b74_night);
    }

    public void setQusIconBg(View view, boolean night) {
        setQusIconBgBG(view, night);
    }

    /** Binding adapter: background of the question-mark icons. */
    public static void setQusIconBgBG(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** Binding adapter: background of the share icons (as the question-mark icons'). */
    public static void setShareIconBgBG(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** Binding adapter: the box a chart shows over itself for the touched point (the ARK trace charts), as setBaseChartDetailBackgroudColor. */
    public static void setBaseChartDetailBackgroudColorBG(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.comm_1c222e_night);
    }

    /** Binding adapter: light grey (A6A9B6) by day, grey-blue (858B96) by night. */
    public static void setBaseA6A9B6(TextView view, boolean night) {
        text(view, night, R.color.comm_text_a6a9b6_day, R.color.jyb_base_color_night_858B96);
    }

    /** Binding adapter: #777777 by day, the night grey at night. */
    public static void setBase777ColorBA(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_777, R.color.jyb_base_color_night_858B96);
    }

    /** Binding adapter: the right arrow of a row, in the day or night art. */
    public static void setRightArrowBA(ImageView view, boolean night) {
        if (view != null) {
            view.setImageResource(night ? R.drawable.comm_right_arrow_night : R.drawable.comm_right_arrow_day);
        }
    }

    /** The right arrow of a row, in the day or night art. */
    public void setRightArrow(ImageView view, boolean night) {
        setRightArrowBA(view, night);
    }

    /** Binding adapter: black by day, the night text colour by night. */
    public static void setBase000(TextView view, boolean night) {
        text(view, night, R.color.comm_text_000_day, R.color.night_base_text_color_333);
    }

    /** Grey by day, the page background at night. */
    public void setBGColorNightAndGrayDay(View view, boolean night) {
        background(view, night, R.color.color_F9F9F9, R.color.night_base_bg);
    }

    /** A list's background: grey by day, the page background at night. */
    public void setBGList(View view, boolean night) {
        background(view, night, R.color.color_F9F9F9, R.color.night_base_bg);
    }

    /** White by day, the page background at night. */
    public void setBgColorFromWhite(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.night_base_bg);
    }

    /** Binding adapter: page background. */
    public static void setBaseBackgroundCl(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.night_base_bg);
    }

    /** Binding adapter: a summary block's background, light grey by day, dark blue by night. */
    public static void setf9f9f9To1d2332BG(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.color_1d2332);
    }

    /** Binding adapter: a bar's (a list row's) background, the page's base colour by day and night. */
    public static void setBaseBarCl(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.night_base_bg);
    }

    /** Binding adapter: background #F9F9F9 by day, #0F131D at night (a section divider). */
    public static void setBackgroudColor0f131dTof9f9f9(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.comm_bg_0f131d);
    }

    /** Binding adapter: background #F9F9F9 by day, #040910 at night (a list's letter header). */
    public static void setF9F9F9To040910Color(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.comm_divider_040910_night);
    }

    /** Binding adapter: background of the share panels. */
    public static void setShareBgBG(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** Binding adapter: the fully rounded (30) field background, light grey by day, dark by night. */
    public static void setRadius30BgBG(View view, boolean night) {
        if (view != null) {
            view.setBackgroundResource(night ? R.drawable.radius30_1d2332_bg : R.drawable.radius30_f9f9f9_bg);
        }
    }

    /** Binding adapter: the rounded background of a search bar. */
    public static void setRoundBgBG(View view, boolean night) {
        if (view != null) {
            view.setBackgroundResource(night ? R.drawable.base_search_institution_round_bg_night : R.drawable.base_search_institution_round_bg_day);
        }
    }

    /** Binding adapter: a light grey line (D0D0D0) by day, the night divider colour by night. */
    public static void setD0D0D0(View view, boolean night) {
        background(view, night, R.color.jyb_base_color_D0D0D0, R.color.night_base_item_divide_color);
    }

    public static void setDividerColor(View view, boolean night) {
        background(view, night, R.color.comm_divider_day, R.color.night_base_item_divide_color);
    }

    /** Binding adapter: a pop-up menu's divider (the minute-period pop-up), the divider colours. */
    public static void setPopDividerColor(View view, boolean night) {
        setDividerColor(view, night);
    }

    /** Binding adapter: the line under a "more" list's header (the F10 buy-back/change page), the divider colours. */
    public static void setListItemMoreBg(View view, boolean night) {
        setDividerColor(view, night);
    }

    /** Binding adapter: the thick divider between groups (the deep page background). */
    public static void setBigDividerColor(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** Binding adapter: the colour-block chart's legend mark for bought blocks, in the rise colour of the user's style (both skins). */
    public static void setColorBlockLineRedColor(TextView view, boolean night) {
        if (view != null) {
            view.setTextColor(new com.evdevan.comm.mapper.StockChgStyle(view.getContext()).getColor(1f));
        }
    }

    /** Binding adapter: the legend mark for sold blocks, in the fall colour of the user's style (both skins). */
    public static void setColorBlockLineGreenColor(TextView view, boolean night) {
        if (view != null) {
            view.setTextColor(new com.evdevan.comm.mapper.StockChgStyle(view.getContext()).getColor(-1f));
        }
    }

    // ---- text ----

    public void setBase333Color(TextView view, boolean night) {
        setBase333(view, night);
    }

    /** setBase333Color for each TextView of the list, in the current skin. */
    public static void setBase333Color(java.util.List<?> views) {
        for (Object v : views) getInstance().setBase333Color((TextView) v, BaseConfig.IS_NIGHT_SKIN);
    }

    /** CCC by night, 333 by day (the broker watch's bid/ask heads). */
    public void setCCC333Color(TextView view, boolean night) {
        setBase333ToC(view, night);
    }

    /** 333 by day, CCC by night. */
    public void setBase333_CCCColor(TextView view, boolean night) {
        setBase333ToC(view, night);
    }

    /** 666 by day, CCC by night (an entry that can be tapped). */
    public void setBase666ToCCCColor(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.jyb_base_color_ccc);
    }

    /** D0D0D0 by day, 666B74 by night (an entry that can't be tapped). */
    public void setD0D0D0To666B74Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_D0D0D0, R.color.comm_text_666b74_night);
    }

    /** D0D0D0 by day, 45484E by night (a zero or empty value). */
    public void setD0D0D0To45484EColor(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_D0D0D0, R.color.jyb_base_color_45484E);
    }

    public void set333ToCCCColor(TextView view, boolean night) {
        setBase333ToC(view, night);
    }

    public void setBase333ToCCC(TextView view, boolean night) {
        setBase333ToC(view, night);
    }

    public void setBaseA6A9B6Color(TextView view, boolean night) {
        text(view, night, R.color.comm_text_a6a9b6_day, R.color.jyb_base_color_night_858B96);
    }

    public void setBase666Color(TextView view, boolean night) {
        setBase666(view, night);
    }

    /** setBase666Color for each TextView of the list, in the current skin. */
    public static void setBase666Color(java.util.List<?> views) {
        for (Object v : views) getInstance().setBase666Color((TextView) v, BaseConfig.IS_NIGHT_SKIN);
    }

    /** #777777 by day, the night grey at night. */
    public void setBase777Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_777, R.color.jyb_base_color_night_858B96);
    }

    /** The stock code under a name in lists: the 999 grey. */
    public void setBaseListCodeColor(TextView view, boolean night) {
        setBase999Color(view, night);
    }

    /** Section titles of the warrant/CBBC filter dialog: 666 by day, CCC at night. */
    public void setCCC666TitleColor(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.color_CCCCCC_or_EAEAEA);
    }

    /** Titles of the home page's sections: 333 by day, CCC at night. */
    public void setHomeTitleColor(TextView view, boolean night) {
        setBase333_CCCColor(view, night);
    }

    public void setBase999Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_999, R.color.jyb_base_color_night_858B96);
    }

    /** The 999 grey, as layouts' bindings call it (the broker position changes' column titles). */
    public static void setBase999(TextView view, boolean night) {
        getInstance().setBase999Color(view, night);
    }

    /** The 999 grey by day, 666 at night (the news flash's channel flags). */
    public void setBase999666Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_999, R.color.jyb_base_color_666);
    }

    public void setBase666To858B96Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_666, R.color.jyb_base_color_night_858B96);
    }

    // ---- backgrounds ----

    /** The chosen option of a pop-up (the order book's level pop-up): 308 blue in both skins. */
    public void setBaseBlue308Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_308, R.color.jyb_base_color_308);
    }

    /** Home card titles: 233A68 by day, 308 by night. */
    public void set233a68To308Color(TextView view, boolean night) {
        text(view, night, R.color.color_233a68, R.color.jyb_base_color_308);
    }

    /** The thick divider between the home page's sections, in the current skin. */
    public void setHomeDivideColor(View view) {
        background(view, com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN, R.color.home_divide_day, R.color.home_divide_night);
    }

    public void setBaseDividerColor(View view, boolean night) {
        setDividerColor(view, night);
    }

    /** A pop-up menu's divider (the broker holding pop-up, HoldingPopup), for the current skin. */
    public void setPopDivider(View view) {
        setDividerColor(view, com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN);
    }

    /** Divider that is almost black (040910) by night. */
    public void setBaseDividerColor_040910(View view, boolean night) {
        background(view, night, R.color.comm_divider_day, R.color.comm_divider_040910_night);
    }

    /** Divider F5F6F7 by day, 040910 by night. */
    public void setBaseDividerColor_F5F6F7to040910(View view, boolean night) {
        background(view, night, R.color.comm_divider_f5f6f7_day, R.color.comm_divider_040910_night);
    }

    /** A pinned watchlist row: tinted background that darkens while pressed. */
    public void setItemClickBGStickTop(View view, boolean night) {
        if (view == null) {
            return;
        }
        Context c = view.getContext();
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(color(c, night ? R.color.night_base_item_click_color : R.color.comm_item_click_day)));
        states.addState(new int[]{}, new ColorDrawable(color(c, night ? R.color.color_1d2331 : R.color.color_F9F9F9)));
        view.setBackground(states);
    }

    /** The background of the picked row of a list (the crypto currency drawer's current pair). */
    public void setItemClickSelectedBG(View view, boolean night) {
        background(view, night, R.color.crypto_item_selected_day, R.color.crypto_item_selected_night);
    }

    public void setBaseBackgroudColor(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.night_base_bg);
    }

    /** #F9F9F9 by day, #1C222E at night (list group headers). */
    public void setf9f9f9To1c222eColor(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.comm_1c222e_night);
    }

    /** The box that a chart shows over itself for the touched point (the margin charts): #F9F9F9 by day, #1C222E at night. */
    public void setBaseChartDetailBackgroudColor(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.comm_1c222e_night);
    }

    /** The thick divider between groups: the deep page background. */
    public void setBaseBigDividerColor(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** #F9F9F9 by day, #141A26 at night (page backgrounds). */
    public void setViewF9F9F9To141A26(View view, boolean night) {
        background(view, night, R.color.comm_f9f9f9_day, R.color.crypto_bg_night_141A26);
    }

    /** White by day, #141A26 at night. */
    public void setFFFFFFTo141A26(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.crypto_bg_night_141A26);
    }

    public void setBaseBackgroudColor_0f131d(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.comm_bg_0f131d);
    }

    public void setBaseDeepBackgroundColor(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** Bar background: white by day, #141926 at night. */
    public void setBaseBarColorFF141926(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.comm_bar_141926_night);
    }

    public void setBaseBarColor(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.night_base_bar);
    }

    /** Bar background: white by day, the base night background at night. */
    public void setBaseBarColorWhiteNightBg(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.night_base_bg);
    }

    /** Title bar in the current skin: status-bar spacer and bar backgrounds, title text; null views are skipped. */
    public void changeTitleBar(View statusBar, TextView title, View titleBar, View back) {
        setBaseBarColor(statusBar, BaseConfig.IS_NIGHT_SKIN);
        setBaseBarColor(titleBar, BaseConfig.IS_NIGHT_SKIN);
        setBaseBarColor(back, BaseConfig.IS_NIGHT_SKIN);
        setBase333Color(title, BaseConfig.IS_NIGHT_SKIN);
    }

    /** A title bar's back button in the current skin. */
    public void changeTitleBar_Back(View back) {
        setBaseBarColor(back, BaseConfig.IS_NIGHT_SKIN);
    }

    /** A settings list's divider (the thin rows between items), for layouts' bindings. */
    public static void setPanKouDividerbg(View view, boolean night) {
        getInstance().setBaseDividerColor_040910(view, night);
    }

    /** The quote panel's row dividers (the stock page's price rows), as setPanKouDividerbg. */
    public void setPanKouDivider(View view, boolean night) {
        setBaseDividerColor_040910(view, night);
    }

    /** Static form of setBaseBackgroundItemClickDrawable, for layouts' bindings. */
    public static void setBaseBackgroundItemClickCL(View view, boolean night) {
        getInstance().setBaseBackgroundItemClickDrawable(view, night);
    }

    /** The news flash's channel flag: the divider colour as its background. */
    public void setNewsTelegraphFlagDrawable(View view, boolean night) {
        setDividerColor(view, night);
    }

    /** The news tabs' buttons (news / notices / reports): item background that darkens while pressed. */
    public static void setNewsBackgroundDrawable(View view, boolean night) {
        getInstance().setBaseBackgroundItemClickDrawable(view, night);
    }

    /** Background that darkens while pressed. */
    public void setBaseBackgroundItemClickDrawable(View view, boolean night) {
        if (view == null) {
            return;
        }
        Context c = view.getContext();
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(color(c, night ? R.color.night_base_item_click_color : R.color.comm_item_click_day)));
        states.addState(new int[]{}, new ColorDrawable(color(c, night ? R.color.night_base_bg : R.color.jyb_base_white)));
        view.setBackground(states);
    }

    // ---- special views ----

    /** Empty-list images and text in the current skin. */
    public void changeBlankViewSkin(ImageView blankImage, ImageView failImage, TextView message) {
        int image = BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_empty_nodata_dark : R.drawable.base_empty_nodata_light;
        if (blankImage != null) {
            blankImage.setImageResource(image);
        }
        if (failImage != null) {
            failImage.setImageResource(image);
        }
        setBase999Color(message, BaseConfig.IS_NIGHT_SKIN);
    }

    /** Link-style text of the market-right prompts. */
    /** Market-data prompt in the current skin: a text gets the prompt colour, a prompt panel its background. */
    public void changeMarketPromptSkin(View prompt) {
        if (prompt instanceof TextView) {
            ((TextView) prompt).setTextColor(color(prompt.getContext(), R.color.jyb_base_color_308));
        } else {
            setBaseDeepBackgroundColor(prompt, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /** Explanation (tips) button of a title bar in the current skin. */
    public void changeTitleBarShuoMing(ImageView shuoMing) {
        if (shuoMing != null) {
            shuoMing.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.icon_adr_shuoming_night : R.drawable.icon_adr_shuoming);
        }
    }

    /** The share icon of a section in the day or night art. */
    public void setShareIconBg(ImageView view, boolean night) {
        if (view != null) {
            view.setImageResource(night ? R.drawable.night_stock_share_icon : R.drawable.stock_share_icon);
        }
    }

    /** Light grey (A6A9B6) text by day, the night background's dark blue (1C222E) by night. */
    public void setA6A9B6To1c222e(TextView view, boolean night) {
        text(view, night, R.color.comm_text_a6a9b6_day, R.color.comm_1c222e_night);
    }

    public void changeTitleBar_Share(ImageView share) {
        if (share != null) {
            share.setImageResource(R.drawable.ixnelia_share_icon);
        }
    }

    /** Settings button of the personal centre's title bar in the current skin. */
    public void changeNewTopTitle_Setting(ImageView setting) {
        if (setting != null) {
            setting.setVisibility(View.VISIBLE);
            setting.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.personal_setting_night : R.drawable.personal_setting_day);
        }
    }

    /** A personal-centre row: item background that darkens while pressed. */
    public void setPersonalCenterBackgroundItemClickDrawable(View view, boolean night) {
        setBaseBackgroundItemClickDrawable(view, night);
    }

    /** Customer service button of a title bar in the current skin. */
    public void changeHomeTitleBar_KeFuHome(ImageView kefu) {
        if (kefu != null) {
            kefu.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.home_title_kefu_night : R.drawable.home_title_kefu_day);
        }
    }

    /** Search icon of the home page's title bar in the current skin. */
    public void changeHomeTitleBar_SearchOnlyHome(ImageView search) {
        if (search != null) {
            search.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_tab_search_icon : R.drawable.home_title_search_day);
        }
    }

    /** Message icon of the home page's title bar in the current skin. */
    public void changeHomeTitleBar_NoticeForOnlyHome(ImageView message) {
        if (message != null) {
            message.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.home_title_message_night : R.drawable.home_title_message_forhome_day);
        }
    }

    /** Placeholder of the user's head image. */
    public int getHeadIconIMG() {
        return R.drawable.comm_default_head_icon;
    }

    // ---- home-style title bars (market tab) ----

    /**
     * Status-bar strip and title bar of a main tab, in the current skin: white by day (the tabs' titles
     * are dark, theme text 333), unlike the home's blue top band.
     */
    public void changeHomeTitleBar(View statusBar, View titleBar, ImageView userIcon) {
        int bg = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_bar : R.color.jyb_base_white;
        if (statusBar != null) {
            statusBar.setBackgroundColor(color(statusBar.getContext(), bg));
        }
        if (titleBar != null) {
            titleBar.setBackgroundColor(color(titleBar.getContext(), bg));
        }
    }

    public void changeHomeTitleBar_Search(ImageView search) {
        if (search != null) {
            search.setImageResource(R.drawable.market_tab_search_icon);
        }
    }

    public void changeHomeTitleBar_KeFu(ImageView keFu) {
        if (keFu != null) {
            keFu.setImageResource(R.drawable.market_tab_kefu_icon);
        }
    }

    /** The 999 grey by day, 666B74 at night. */
    public void setBase999To666B74Color(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_999, R.color.color_666B74);
    }

    /** The light grey of a wide section divider (a note's background) by day, the night one at night. */
    /** The close icon of a landscape (full-screen chart) page, by day or by night. */
    public void SetLandscapeActivityClose(android.widget.ImageView view, boolean night) {
        view.setImageResource(night ? R.drawable.night_stock_close_icon : R.drawable.stock_close_icon);
    }

    public void setBaseBigDividerColor2(View view, boolean night) {
        background(view, night, R.color.comm_deep_bg_day, R.color.night_base_deep_bg);
    }

    /** A divider line in the current skin. */
    public void setNewDividerColor(View view, boolean night) {
        setDividerColor(view, night);
    }

    /** The background of a market page's bottom/menu bar. */
    public void setStockBottomBarBgColor(View view, boolean night) {
        setBaseBarColor(view, night);
    }

    /** A top index's card: tinted by its change (rise, fall or none) in the skin's shade. */
    public void setIndexBg(View view, double change, boolean night) {
        int up = AccountUtils.getHZLD(view.getContext()) ? R.color.market_index_bg_red : R.color.market_index_bg_green;
        int down = up == R.color.market_index_bg_red ? R.color.market_index_bg_green : R.color.market_index_bg_red;
        int color = change > 0 ? up : change < 0 ? down : (night ? R.color.night_base_deep_bg : R.color.comm_deep_bg_day);
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), color));
    }

    /** The chart's long-press value labels: a dark box by day, a light one at night. */
    public void setPaintLongPressValueBGColor(Paint paint) {
        paint.setColor(color(BaseApplication.baseContext, BaseConfig.IS_NIGHT_SKIN ? R.color.color_ECEEF0 : R.color.color_1d2332));
    }

    /** The text on the long-press value labels, set off against their box. */
    public void setPaintLongPressValueTextColor(Paint paint) {
        paint.setColor(color(BaseApplication.baseContext, BaseConfig.IS_NIGHT_SKIN ? R.color.color_040910 : R.color.color_F6F6F6));
    }

    /** Tab text: the checked tab in the app's blue, the others in the skin's text colour. */
    public void setTextColorSelector(TextView view, boolean night) {
        if (view == null) {
            return;
        }
        int normal = color(view.getContext(), night ? R.color.color_F6F6F6 : R.color.color_1d2332);
        view.setTextColor(new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{0xFF308FFF, normal}));
    }

    /** Search button of the stock page's title bar in the current skin. */
    public void changeMainStock_Search(ImageView search) {
        if (search != null) {
            search.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_tab_search_icon : R.drawable.home_title_search_day);
        }
    }

    /** Binding adapter: F9F9F9 background by day, 1C222E by night. */
    public static void setf9f9f9To1c222eBG(View view, boolean night) {
        background(view, night, R.color.color_F9F9F9, R.color.skin_main_toptitle_color);
    }

    /** Text on a card: #333 by day, white at night. */
    public void setBaseFFFColor(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_333, R.color.jyb_base_color_fff);
    }

    /** The rise colour (bull bar); the same in both skins. */
    /** Text in the rise colour; the same in both skins. */
    public void setBaseRedColor(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_red, R.color.jyb_base_color_red);
    }

    /** Text in the fall colour; the same in both skins. */
    public void setBaseGreenColor(TextView view, boolean night) {
        text(view, night, R.color.jyb_base_color_green, R.color.jyb_base_color_green);
    }

    public void setBaseRed(View view, boolean night) {
        background(view, night, R.color.jyb_base_color_red, R.color.jyb_base_color_red);
    }

    /** The fall colour (bear bar); the same in both skins. */
    public void setBaseGreen(View view, boolean night) {
        background(view, night, R.color.jyb_base_color_green, R.color.jyb_base_color_green);
    }

    /** Section title bar: white by day, #141A26 at night. */
    public void setBaseNewBar141A26(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.color_141A26_or_161616);
    }

    /** Binding adapter: a section title bar, white by day, #141A26 at night. */
    public static void setBaseNewBar(View view, boolean night) {
        background(view, night, R.color.jyb_base_white, R.color.color_141A26_or_161616);
    }

    /** The street distribution tab's call/bull value text: the rise red (the same by night). */
    public static void setSpaceHDTextRedTG8(TextView view, boolean night) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.jyb_base_color_red));
    }

    /** The street distribution tab's put/bear value text: the fall green (the same by night). */
    public static void setSpaceHDTextGreenTG8(TextView view, boolean night) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.jyb_base_color_green));
    }

    /** The street distribution tab's call/bull bar: the rise red. */
    public static void setSpaceHDViewRedTG8(View view, boolean night) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.jyb_base_color_red));
    }

    /** The street distribution tab's put/bear bar: the fall green. */
    public static void setSpaceHDViewGreenTG8(View view, boolean night) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.jyb_base_color_green));
    }

    /** The dividers of a list, for the current skin (the teletext's left column). */
    public static void setBaseDividerColor(java.util.List<? extends View> views) {
        for (View view : views) {
            getInstance().setBaseDividerColor(view, com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN);
        }
    }
}
