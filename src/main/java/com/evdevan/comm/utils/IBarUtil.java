/*
 * Styles an Activity's status and navigation bars according to the global night-skin flag
 * BaseConfig.IS_NIGHT_SKIN, and sizes a placeholder status-bar view to
 * BaseConfig.AppStatusBarHeight. Most methods build one settings chain from
 * SystemBarHelper.statusBar(activity) and call apply(). They then start a second chain that sets
 * the navigation bar colour, but only when SystemBarHelper reports that a navigation bar exists.
 * The public theme methods hand off to the dealNightTheme or dealLightThemeWithTitleImg families,
 * which share the same steps: show the placeholder, set its height, then apply the bar flags. Some
 * methods also write BaseConfig.isHasNavigationBar as shared state, and the file can report
 * whether a navigation bar is visible and how tall it is.
 */
package com.evdevan.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.system.DeviceInfoHelper;

import unnamed.BarFlag;
import unnamed.SystemBarHelper;

public class IBarUtil {
    /**
     * Global settings key read by checkNavigationBarShow on MIUI devices; a non-zero value there
     * is taken to mean the navigation bar is shown.
     */
    private static final String XIAOMI_FULLSCREEN_GESTURE = "force_fsg_nav_bar";

    /**
     * The body is empty, so calling this has no effect on the bars.
     */
    public static void destroy(Activity activity) {
    }

    /**
     * The status bar colour is not set here. In night skin isSetStatusBarLight is ignored: the
     * light-navigation flag is forced off and the bar gets the deep night background. In day skin
     * the argument picks the light-navigation flag, and the bar gets the skin base background.
     */
    public static void changeMainActivityStatusBar(Activity activity, boolean isSetStatusBarLight) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.statusBar(activity).setFitsSystemWindows(false).setNavigationBarTranslucent(false).setLightNavigationBar(false).apply();
            if (SystemBarHelper.hasNavigationBar(activity)) {
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_deep_bg).apply();
            }
        } else {
            if (isSetStatusBarLight) {
                SystemBarHelper.statusBar(activity).setFitsSystemWindows(false).setNavigationBarTranslucent(false).setLightNavigationBar(true).apply();
            } else {
                SystemBarHelper.statusBar(activity).setFitsSystemWindows(false).setNavigationBarTranslucent(false).setLightNavigationBar(false).apply();
            }
            if (SystemBarHelper.hasNavigationBar(activity)) {
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.skin_base_bg).apply();
            }
        }
    }

    /**
     * Ignores the night-skin flag and always gives a light status bar over a transparent colour,
     * dark-style navigation (light flag false) and the skin base navigation colour.
     */
    public static void changeAiTradeSeekBarStyle(Activity activity) {
        SystemBarHelper.statusBar(activity).setFitsSystemWindows(false).setLightStatusBar(true).setNavigationBarTranslucent(false)
                .setStatusBarColor(R.color.jyb_base_color_transparent).setLightNavigationBar(false).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.skin_base_bg).apply();

        }

    }

    /**
     * tvStatusBar must be non-null because its layout params are read before any check. The height
     * is written only when positive, so a zero value keeps the layout's own height. Night skin
     * uses the night background with a non-light navigation bar, and day skin uses the white light
     * theme.
     */
    public static void changeStatusBarTheme(Activity activity, TextView tvStatusBar) {
        if (BaseConfig.AppStatusBarHeight > 0)
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        if (BaseConfig.IS_NIGHT_SKIN) {
            dealNightTheme(activity, R.color.color_night_bg, tvStatusBar, false);
        } else {
            dealLightThemeWithTitleImg(activity, tvStatusBar);
        }

    }

    /**
     * This variant accepts a null tvStatusBar and also passes KeyboardModel to setSoftInputMode. A
     * single skin check picks one colour resource, which is used for the placeholder, the status
     * bar and the navigation bar alike.
     */
    public static void changeStatusBarThemeKeyboard(Activity activity, TextView tvStatusBar, int KeyboardModel) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
            tvStatusBar.setBackgroundColor(ContextCompat.getColor(activity, BaseConfig.IS_NIGHT_SKIN ? R.color.color_night_bg : R.color.jyb_base_white));
            if (BaseConfig.AppStatusBarHeight > 0)
                tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        }
        int statusBarColor;
        boolean isLightNavigationBar;
        if (BaseConfig.IS_NIGHT_SKIN) {
            statusBarColor = R.color.color_night_bg;
            isLightNavigationBar = false;
        } else {
            statusBarColor = R.color.jyb_base_white;
            isLightNavigationBar = true;
        }
        // isLightNavigationBar also feeds setLightStatusBar, so the status and navigation icon
        // styles always match: both light in day skin, both off at night.
        SystemBarHelper.statusBar(activity).setStatusBarColor(statusBarColor).setFitsSystemWindows(false).setNavigationBarTranslucent(false).setLightNavigationBar(isLightNavigationBar).setLightStatusBar(isLightNavigationBar).setSoftInputMode(KeyboardModel).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(statusBarColor).apply();
        }
    }


    /**
     * The caller's statusColor is used only in night skin; in day skin it is ignored and the white
     * light theme is applied.
     */
    public static void changeStatusBarTheme(Activity activity, TextView tvStatusBar, int statusColor) {
        if (BaseConfig.AppStatusBarHeight > 0)
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        if (BaseConfig.IS_NIGHT_SKIN) {
            dealNightTheme(activity, statusColor, tvStatusBar);
        } else {
            dealLightThemeWithTitleImg(activity, tvStatusBar);
        }

    }

    /**
     * statusColor is a colour resource id, not an ARGB value, since it goes through
     * ContextCompat.getColor. The status bar always gets the light-status flag and never the
     * light-navigation flag, and the navigation bar gets the night item-click colour.
     */
    public static void dealNightTheme(Activity activity, int statusColor, View tvStatusBar) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
            tvStatusBar.setBackgroundColor(ContextCompat.getColor(activity, statusColor));
        }
        // The brace-less outer if wraps the inner one, so the height is written only when it is
        // positive and the view is non-null.
        if (BaseConfig.AppStatusBarHeight > 0)
            if (tvStatusBar != null) {
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        }
        SystemBarHelper.statusBar(activity).setStatusBarColor(statusColor)
                .setFitsSystemWindows(false).setNavigationBarTranslucent(false).setLightNavigationBar(false)
                .setLightStatusBar(true).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_item_click_color).apply();
        }

    }

    /**
     * Same steps as the three-argument overload, except the caller chooses the light-navigation
     * flag.
     */
    public static void dealNightTheme(Activity activity, int statusColor, View tvStatusBar, boolean isLightNavigationBar) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
            tvStatusBar.setBackgroundColor(ContextCompat.getColor(activity, statusColor));
        }
        if (BaseConfig.AppStatusBarHeight > 0)
            if (tvStatusBar != null) {
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        }
        SystemBarHelper.statusBar(activity).setStatusBarColor(statusColor).setFitsSystemWindows(false).setNavigationBarTranslucent(false).setLightNavigationBar(isLightNavigationBar).setLightStatusBar(true).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_item_click_color).apply();
        }

    }

    /**
     * Differs from the other night variants in two ways: the light-status flag is false rather
     * than true, and KeyboardModel is passed as the soft-input mode.
     */
    public static void dealNightThemeKeyboard(Activity activity, int statusColor, View tvStatusBar, boolean isLightNavigationBar,
                                              int KeyboardModel) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
            tvStatusBar.setBackgroundColor(ContextCompat.getColor(activity, statusColor));
        }
        if (BaseConfig.AppStatusBarHeight > 0)
            if (tvStatusBar != null) {
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        }
        SystemBarHelper.statusBar(activity).setStatusBarColor(statusColor).setFitsSystemWindows(false).setNavigationBarTranslucent(false)
                .setLightNavigationBar(isLightNavigationBar).setLightStatusBar(false)
                .setSoftInputMode(KeyboardModel).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_item_click_color).apply();
        }

    }

    /**
     * Tints the placeholder white, then delegates with both light flags true. The delegate sets
     * visibility again, which changes nothing.
     */
    public static void dealLightThemeWithTitleImg(Activity activity, View tvStatusBar) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
            tvStatusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
        }
        dealLightThemeWithTitleImg(activity, tvStatusBar, true, true);
    }

    /**
     * Does not set the placeholder background, so a view already tinted by the caller keeps its
     * colour. The status bar colour is always the white resource, and the navigation bar gets the
     * skin base colour.
     */
    public static void dealLightThemeWithTitleImg(Activity activity, View tvStatusBar, boolean isLightStatusBar, boolean isLightNavigationBar) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
        }
        if (BaseConfig.AppStatusBarHeight > 0)
            if (tvStatusBar != null) {
                tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
            }
        SystemBarHelper.statusBar(activity).setFitsSystemWindows(false).setLightStatusBar(isLightStatusBar).setNavigationBarTranslucent(false)
                .setStatusBarColor(R.color.jyb_base_white).setLightNavigationBar(isLightNavigationBar).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.skin_base_bg).apply();

        }

    }

    /**
     * Same as the four-argument dealLightThemeWithTitleImg, plus setSoftInputMode(KeyboardModel)
     * in the same chain.
     */
    public static void dealLightThemeWithTitleImgkeyboard(Activity activity, View tvStatusBar, boolean isLightStatusBar,
                                                          boolean isLightNavigationBar, int KeyboardModel) {
        if (tvStatusBar != null) {
            tvStatusBar.setVisibility(View.VISIBLE);
        }
        if (BaseConfig.AppStatusBarHeight > 0)
            if (tvStatusBar != null) {
                tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
            }
        SystemBarHelper.statusBar(activity).setFitsSystemWindows(false).setLightStatusBar(isLightStatusBar).setSoftInputMode(KeyboardModel).setNavigationBarTranslucent(false)
                .setStatusBarColor(R.color.jyb_base_white).setLightNavigationBar(isLightNavigationBar).apply();
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.skin_base_bg).apply();

        }

    }


    /**
     * Makes the status bar transparent while keeping the navigation bar opaque, and leaves the
     * light flags as they were. The two skins differ only in the navigation colour. Both skins
     * refresh BaseConfig.isHasNavigationBar from the current device on every call.
     */
    public static void changeFullTransparentStatusBar(Activity activity) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.statusBar(activity).setStatusBarTransparent().setNavigationBarTranslucent(false).apply();
            if (SystemBarHelper.hasNavigationBar(activity)) {
                BaseConfig.isHasNavigationBar = true;
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_deep_bg).apply();
            } else {
                BaseConfig.isHasNavigationBar = false;
            }
        } else {
            SystemBarHelper.statusBar(activity).setStatusBarTransparent().setNavigationBarTranslucent(false).
                    apply();
            if (SystemBarHelper.hasNavigationBar(activity)) {
                BaseConfig.isHasNavigationBar = true;
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.skin_base_bg).apply();
            } else {
                BaseConfig.isHasNavigationBar = false;
            }
        }
    }

    /**
     * Unlike the other methods, this builds all settings on one helper instance and applies them
     * once at the end. Night skin ignores isSetStuckDetailStatusBarLight. Both branches record
     * whether a navigation bar exists in BaseConfig.isHasNavigationBar.
     */
    public static void changeStockDetailActivityStatusBar(Activity activity, boolean isSetStuckDetailStatusBarLight) {
        SystemBarHelper helper = SystemBarHelper.statusBar(activity);
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (SystemBarHelper.hasNavigationBar(activity)) {
                BaseConfig.isHasNavigationBar = true;
                helper.setNavigationBarColor(R.color.night_base_item_click_color);
            } else {
                BaseConfig.isHasNavigationBar = false;
            }
        } else {
            helper.setLightNavigationBar(isSetStuckDetailStatusBarLight);
            if (SystemBarHelper.hasNavigationBar(activity)) {
                BaseConfig.isHasNavigationBar = true;
                helper.setNavigationBarColor(R.color.skin_base_bg);
            } else {
                BaseConfig.isHasNavigationBar = false;
            }
        }
        helper.apply();
    }

    /**
     * titleStatusView must be non-null; when the stored height is zero or less, the view is left
     * untouched.
     */
    public static void setStatusBarHeight(TextView titleStatusView) {
        if (BaseConfig.AppStatusBarHeight > 0)
            titleStatusView.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
    }

    /**
     * Only recolours the navigation bar and leaves the status bar alone; on a device without a
     * navigation bar it does nothing.
     */
    public static void changeLoginPageTitleBarStyle(Activity activity) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (SystemBarHelper.hasNavigationBar(activity)) {
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_deep_bg).apply();
            }
        } else {
            if (SystemBarHelper.hasNavigationBar(activity)) {
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.skin_base_bg).apply();
            }
        }

    }

    /**
     * Passes false, so in day skin the light-navigation flag is turned off. The placeholder height
     * is set after the bars are applied.
     */
    public static void changeStockDetailActivityStatusBarAndSetStatusHeight(Activity activity, TextView tvTitleBar) {
        changeStockDetailActivityStatusBar(activity, false);
        setStatusBarHeight(tvTitleBar);

    }

    /**
     * Lays content under a transparent status bar in both skins; tvStatusBar must be non-null.
     * Only night skin with a navigation bar recolours that bar, so day skin keeps whatever
     * navigation colour was set before.
     */
    public static void setStatusBarOnlyDayTheme(Activity activity, TextView tvStatusBar) {
        if (BaseConfig.AppStatusBarHeight > 0)
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        SystemBarHelper.statusBar(activity).setLayoutFullScreen().setStatusBarTransparent().setFitsSystemWindows(false).setNavigationBarTranslucent(false)
                .apply();
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (SystemBarHelper.hasNavigationBar(activity)) {
                SystemBarHelper.statusBar(activity).setNavigationBarColor(R.color.night_base_item_click_color).apply();
            }
        }

    }

    /**
     * Accepts a null view and always asks for light status-bar icons, whatever the skin.
     */
    public static void setStatusBarOnlyDayThemeWithSoftInput(Activity activity, TextView tvStatusBar) {
        if (BaseConfig.AppStatusBarHeight > 0 && tvStatusBar != null)
            tvStatusBar.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        SystemBarHelper.statusBar(activity).setStatusBarTransparent().setLightStatusBar(true).setNavigationBarTranslucent(false).apply();

    }

    /**
     * On MIUI, reads the fullscreen-gesture global setting with default 0 and reports shown when
     * it is non-zero. Elsewhere, compares the real screen size with what the window shows; needs a
     * laid-out window. In landscape the bar sits at a side: real width 2340 against content width
     * 2208 gives true. In portrait, a visible frame bottom of 2214 against real height 2340 gives
     * true.
     */
    public static boolean checkNavigationBarShow(Context context, Window window) {
        boolean show;
        if (DeviceInfoHelper.isMIUI()) {
            // MIUI 通过全局设置项标记全面屏手势
            show = Settings.Global.getInt(context.getContentResolver(), XIAOMI_FULLSCREEN_GESTURE, 0) != 0;
        } else {
            //  获取屏幕的分辨
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            View decorView = window.getDecorView();
            int orientation = context.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                View contentView = decorView.findViewById(android.R.id.content);
                show = size.x != contentView.getWidth();
            } else {
                Rect rect = new Rect();
                //  去掉装饰窗口显示的大小
                decorView.getWindowVisibleDisplayFrame(rect);
                show = rect.bottom != size.y;
            }
        }
        return show;
    }

    /**
     * Any Context that is not an Activity returns false without asking SystemBarHelper.
     */
    public static boolean isNavigationBarShow(Context context) {
        if (context instanceof Activity) {
            return SystemBarHelper.hasNavigationBar((Activity) context);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 when no navigation bar is reported, so callers can add the result to offsets
     * without a separate check.
     */
    public static int getNavigationoBarHeight(Activity activity) {
        int navigationoHeight = 0;
        if (SystemBarHelper.hasNavigationBar(activity)) {
            navigationoHeight = SystemBarHelper.getNavigationBarHeight(activity);
        }
        return navigationoHeight;
    }

    /**
     * Sets the hide-navigation system UI flag, only when a navigation bar is present.
     */
    public static void hindNavigationBar(Activity activity) {
        if (SystemBarHelper.hasNavigationBar(activity)) {
            SystemBarHelper.statusBar(activity).setSystemUiFlags(BarFlag.FLAG_HIDE_NAVIGATION_BAR).apply();
        }
    }
}
