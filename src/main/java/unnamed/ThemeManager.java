package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;

/**
 * Day/night skin of the trade pages: colours a view for the skin chosen in the app's settings
 * (BaseConfig.IS_NIGHT_SKIN).
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    private static boolean night() {
        return BaseConfig.IS_NIGHT_SKIN;
    }

    /** The night skin is in use. */
    public static boolean isDarkTheme() {
        return night();
    }

    public static boolean isNightMode() {
        return night();
    }

    public static boolean isNight() {
        return night();
    }

    public void applyDividerColor(View view) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_item_divide_color : R.color.comm_divider_day));
        }
    }

    /** A colour resource on a text view, the same in both skins. */
    public void setTextColor(TextView view, int colorRes) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /** A colour resource on a text view; none (null) gives the skin's text colour (the history orders' summary). */
    public void setTextColor(TextView view, Integer colorRes) {
        if (colorRes == null) {
            applyTextColor(view);
        } else {
            setTextColor(view, colorRes.intValue());
        }
    }

    /** A background drawable per skin: the day one, else the night one. */
    public void applyBackgroundSelector(View view, int dayRes, int nightRes) {
        if (view != null) {
            view.setBackgroundResource(night() ? nightRes : dayRes);
        }
    }

    /** A settings switch: its text in the skin's text colour (its on/off texts are empty). */
    public void applyToggleStyle(android.widget.ToggleButton view) {
        applyTextColor(view);
    }

    public void applyBackground(View view) {
        if (view != null) {
            view.setBackgroundColor(night()
                    ? ContextCompat.getColor(view.getContext(), R.color.night_base_bg) : 0xFFFFFFFF);
        }
    }

    public void applyTextColor(TextView view) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333));
        }
    }

    /** A colour resource the page configured for the view (0: not set, the skin's text colour). */
    public void applyTextColorAttr(TextView view, int colorRes) {
        if (view != null && colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        } else {
            applyTextColor(view);
        }
    }

    public void applyTextStyle(TextView view) {
        applyEditSkin(view);
    }

    public void applyCheckBoxTheme(CheckBox view) {
        applyCheckBoxDrawable(view);
    }

    public void applyIconTheme(TextView view) {
        applySecondaryTextColor(view);
    }

    public void applyHintStyle(TextView view) {
        applySecondaryTextColor(view);
    }

    public void applyTipsTheme(TextView view) {
        applySecondaryTextColor(view);
    }

    /** An input's frame: its hint in the skin's lighter colour. */
    public void applyInputLayoutTheme(com.google.android.material.textfield.TextInputLayout view) {
        if (view != null) {
            view.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999)));
        }
    }

    /** An icon tinted with the skin's lighter text colour. */
    public void applyImageTheme(android.widget.ImageView view) {
        if (view != null) {
            view.setColorFilter(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
        }
    }

    /** The colour resource of the skin's text. */
    public int getTextColorRes() {
        return night() ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333;
    }

    public void applyDividerTheme(View view) {
        applyDividerColor(view);
    }

    public void applyRootTheme(View view) {
        applyBackground(view);
    }

    public void applyFrameBackground(View view) {
        applyBackground(view);
    }

    public void applyBackgroundSkin(View view) {
        applyBackground(view);
    }

    public void applyTextTheme(TextView view) {
        applyTextColor(view);
    }

    public void applyPrimaryTextColor(TextView view) {
        applyTextColor(view);
    }

    /** Lighter text: 666 by day, its night shade by night. */
    public void applySecondaryTextColor(TextView view) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_666));
        }
    }

    /** An input: the text colour of the skin and a lighter hint. */
    public void applyEditSkin(TextView view) {
        if (view != null) {
            applyTextColor(view);
            view.setHintTextColor(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
        }
    }

    public void applyCheckBoxTextColor(CheckBox view) {
        applyTextColor(view);
    }

    /** The check mark in the app's blue. */
    public void applyCheckBoxDrawable(CheckBox view) {
        if (view != null) {
            CompoundButtonCompat.setButtonTintList(view,
                    ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.jyb_base_color_308)));
        }
    }

    public void applyCheckBoxColor(CheckBox view) {
        applyCheckBoxDrawable(view);
    }

    /** The order page's buy button: the rise colour's background of the user's red-up or green-up style. */
    public int getBuyButtonBackground() {
        return new StockColorStyle(com.evdevan.comm.base.BaseApplication.baseContext).upBgRes;
    }

    /** The order page's sell button: the fall colour's background. */
    public int getSellButtonBackground() {
        return new StockColorStyle(com.evdevan.comm.base.BaseApplication.baseContext).downBgRes;
    }

    /** A ratio button (all / half / third / quarter) of the order page: its background per skin. */
    public void setRadioBackground(android.widget.RadioButton view) {
        applyBackgroundSelector(view, R.drawable.arkclloement_radio_bg, R.drawable.arkclloement_radio_night_bg);
    }

    /** A ratio button's text: the accent colour when checked, else the skin's grey. */
    public void setRadioTextColor(android.widget.RadioButton view) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(),
                    night() ? R.color.new_stock_radio_btn_text_color_night : R.color.new_stock_radio_btn_text_color));
        }
    }

    public void applyContentTextColor(TextView view) {
        applyTextColor(view);
    }

    /** colors is {night, day}: the one for the skin in use; none keeps the skin's text colour. */
    public void applyTextColors(TextView view, int[] colors) {
        if (view == null) {
            return;
        }
        if (colors == null || colors.length < 2) {
            applyTextColor(view);
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), night() ? colors[0] : colors[1]));
        }
    }

    public void applyNameSkin(TextView view) {
        applySecondaryTextColor(view);
    }

    public void applyValueSkin(TextView view) {
        applyTextColor(view);
    }

    public void applyTitleColor(TextView view) {
        applyTextColor(view);
    }

    public void applyValueColor(TextView view) {
        applyTextColor(view);
    }

    public void applyDescColor(TextView view) {
        applySecondaryTextColor(view);
    }

    public void applyNormalBackground(View view) {
        applyBackground(view);
    }

    /** A pop-up's background: a little lighter than the page at night. */
    public void applyPopBackground(View view) {
        if (view != null) {
            view.setBackgroundColor(night()
                    ? ContextCompat.getColor(view.getContext(), R.color.night_base_bar) : 0xFFFFFFFF);
        }
    }

    /** The skin is read from BaseConfig at each use, so nothing is kept that a refresh would renew. */
    public void refresh() {
        AppLogger.debug("trade skin night=" + night());
    }

    /** As refresh: nothing of the skin is kept here. */
    public static void resetTheme() {
        INSTANCE.refresh();
    }

    // The trade account pages (change account, change and reset password) under their own names.

    public void setTitleSkin(TextView view) {
        applyTextColor(view);
    }

    public void setDividerSkin(View view) {
        applyDividerColor(view);
    }

    public void setBackgroundSkin(View view) {
        applyBackground(view);
    }

    public void applyRootBackground(View view) {
        applyBackground(view);
    }

    public void applyLabelTextColor(TextView view) {
        applyTextColor(view);
    }

    public void applyInputLayoutStyle(com.google.android.material.textfield.TextInputLayout view) {
        applyInputLayoutTheme(view);
    }

    public void applyInputLayout(com.google.android.material.textfield.TextInputLayout view) {
        applyInputLayoutTheme(view);
    }

    public void applyEditTextStyle(TextView view) {
        applyEditSkin(view);
    }

    public void applyTitleText(TextView view) {
        applyTextColor(view);
    }

    public void applyPrimaryText(TextView view) {
        applyTextColor(view);
    }

    /** The lighter colour for a field's hint (its text keeps its own colour). */
    public void applySecondaryText(TextView view) {
        if (view != null) {
            view.setHintTextColor(ContextCompat.getColor(view.getContext(),
                    night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
        }
    }

    public void applyDivider(View view) {
        applyDividerColor(view);
    }

    /** A link in the app's blue. */
    public void applyLinkText(TextView view) {
        if (view != null) {
            view.setLinkTextColor(ContextCompat.getColor(view.getContext(), R.color.jyb_base_color_308));
        }
    }

    /** The night skin is in use (the assets page's eye and arrow icons). */
    public static boolean isDarkMode() {
        return night();
    }

    /** The colour resource of a value's rise or fall, in the user's red-up or green-up style. */
    public int getColorByValue(float value) {
        return new StockColorStyle(com.evdevan.comm.base.BaseApplication.baseContext).getColorRes(value);
    }

    /** The colour (not its resource) of a value's rise or fall. */
    public int getChangeColor(float value) {
        return ResourceUtils.getColor2(getColorByValue(value));
    }

    /** getColorByValue of the number a text shows ("+12.50", "-3", "0.00"). */
    public int getColorByString(String value) {
        return getColorByValue(NumberUtils.toFloat(value));
    }

    /**
     * The title of a total: the skin's title colour; the style "bold" (a broker's config) also
     * makes it bold.
     */
    public void applyTitleStyle(TextView view, String style) {
        if (view == null) {
            return;
        }
        applyTitleColor(view);
        if ("bold".equalsIgnoreCase(style)) {
            view.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
    }

    /** A tab row's texts: the secondary colour, the selected tab in the skin's text colour. */
    public void applyTabTextColors(com.google.android.material.tabs.TabLayout tabs) {
        if (tabs == null) {
            return;
        }
        int normal = ContextCompat.getColor(tabs.getContext(), night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_666);
        int selected = ContextCompat.getColor(tabs.getContext(), night() ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
        tabs.setTabTextColors(normal, selected);
    }

    /** A tab row's indicator in the app's blue. */
    public void applyTabIndicator(com.google.android.material.tabs.TabLayout tabs) {
        if (tabs != null) {
            tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(tabs.getContext(), R.color.jyb_base_color_308));
        }
    }

    /** The text's left and right drawables (resource ids, 0 for none). */
    public void setTextDrawables(TextView view, int left, int right) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0);
        }
    }

    /** Written (the order page's title): the text's right icon in the skin's version, the day or the night drawable. */
    public void setRightDrawable(TextView view, int dayRes, int nightRes) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, night() ? nightRes : dayRes, 0);
        }
    }

    /** The text's top icon in the skin's version: the day or the night drawable. */
    public void applyDayNightDrawable(TextView view, int dayRes, int nightRes) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, night() ? nightRes : dayRes, 0, 0);
        }
    }

    /** The view's background in the skin's version: the night or the day drawable. */
    public void applySkinBackground(View view, int nightRes, int dayRes) {
        if (view != null) {
            view.setBackgroundResource(night() ? nightRes : dayRes);
        }
    }

    /** The text in the colour resource given; null: the skin's text colour. */
    public void applySkinColor(TextView view, Integer colorRes) {
        if (view == null) {
            return;
        }
        if (colorRes == null) {
            applyTextColor(view);
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /** The skin's colours of order rows (colour resources). */
    public static ThemeManager getTheme() {
        return INSTANCE;
    }

    /** A finished (greyed) row's text. */
    public int getGreyColor() {
        return night() ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999;
    }

    /** A buy: the rise colour of the user's red-up or green-up style. */
    public int getBuyColor() {
        return getColorByValue(1f);
    }

    /** A sell: the fall colour. */
    public int getSellColor() {
        return getColorByValue(-1f);
    }

    /** Written: a triggered condition order's status (the rise colour, as a buy). */
    public int getTriggeredColor() {
        return getColorByValue(1f);
    }

    /** Written: a list row's (or its drop-down's) background drawable the row carries (0: the skin's). */
    public void applyItemBackground(View view, int drawableRes) {
        if (view != null && drawableRes != 0) {
            view.setBackgroundResource(drawableRes);
        } else {
            applyBackground(view);
        }
    }

    /** Written: a row's menu entry answers taps only when the order allows its action. */
    public void applyEnabledStyle(TextView view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
}
