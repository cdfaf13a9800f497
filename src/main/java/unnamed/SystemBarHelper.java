/*
 * Styles a window's status and navigation bars in two stages. A static with() picks the window and
 * context. Chained setters, each returning this and many reachable under several names, only
 * record choices in fields. apply(), or init(), which just calls it, then writes all the choices
 * to the window in one pass. The static helpers read bar heights from the platform's dimension
 * resources and compare display sizes, independent of any instance. Nothing changes on screen
 * until apply runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Status and navigation bar styling for an activity or a dialog window. The setters only
 * collect the wanted state; init() / apply() write it to the window.
 */
public class SystemBarHelper {

    /**
     * May be null, for a DialogFragment with no dialog window and no activity; apply then returns
     * at once.
     */
    private final Window window;
    private final Context context;

    private boolean darkFont;
    private boolean lightNavigationBar;
    private boolean fitsSystemWindows;
    private boolean transparentStatusBar;
    private boolean layoutFullScreen;
    private boolean navigationBarTranslucent;
    /**
     * Boxed, so null means "not chosen" and apply leaves that window property as it is.
     */
    private Integer statusBarColorRes;
    private Integer navigationBarColorRes;
    private Integer softInputMode;
    /**
     * Null adds no hide flags.
     */
    private BarFlag barFlag;

    private SystemBarHelper(Context context, Window window) {
        this.context = context;
        this.window = window;
    }

    public static SystemBarHelper with(Activity activity) {
        return new SystemBarHelper(activity, activity.getWindow());
    }

    public static SystemBarHelper with(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        // Before the dialog or its window exists, this falls back to the activity's window, so the
        // activity's bars are styled and not the dialog's.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null && fragment.getActivity() != null) {
            window = fragment.getActivity().getWindow();
        }
        // requireContext throws IllegalStateException for a fragment that is not attached, even
        // when a window was found.
        return new SystemBarHelper(fragment.requireContext(), window);
    }

    /** A page inside an activity or a dialog: the window of the fragment's activity. */
    public static SystemBarHelper with(androidx.fragment.app.Fragment fragment) {
        return new SystemBarHelper(fragment.requireContext(), fragment.requireActivity().getWindow());
    }

    public static SystemBarHelper statusBar(Activity activity) {
        return with(activity);
    }

    /** Whether the device shows a navigation bar (its height resource is non-zero and it is not hidden). */
    public static boolean hasNavigationBar(Activity activity) {
        return getNavigationBarHeight(activity) > 0 && isNavigationBarVisible(activity);
    }

    public static boolean isNavigationBarVisible(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        // getRealSize counts the system decorations and getSize leaves them out. For example, real
        // 1080x2340 against usable 1080x2214 differ, so the bar counts as shown.
        display.getRealSize(real);
        display.getSize(usable);
        return real.y != usable.y || real.x != usable.x;
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform has no such resource, and the height is then reported as
        // 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public SystemBarHelper statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    public SystemBarHelper darkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public SystemBarHelper setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public SystemBarHelper setLightStatusBar(boolean light) {
        // A light status bar needs dark icons, so this sets the same field as statusBarDarkFont.
        return statusBarDarkFont(light);
    }

    public SystemBarHelper setLightNavigationBar(boolean light) {
        this.lightNavigationBar = light;
        return this;
    }

    public SystemBarHelper fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public SystemBarHelper setFitsWindow(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public SystemBarHelper setFitsSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    /**
     * No setter turns this back off on the same helper.
     */
    public SystemBarHelper transparentStatusBar() {
        this.transparentStatusBar = true;
        return this;
    }

    public SystemBarHelper setStatusBarTransparent() {
        return transparentStatusBar();
    }

    public SystemBarHelper setLayoutFullScreen() {
        this.layoutFullScreen = true;
        return this;
    }

    public SystemBarHelper statusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    public SystemBarHelper setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public SystemBarHelper setNavigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    public SystemBarHelper setNavigationBarTranslucent(boolean translucent) {
        this.navigationBarTranslucent = translucent;
        return this;
    }

    public SystemBarHelper setSoftInputMode(int mode) {
        this.softInputMode = mode;
        return this;
    }

    public SystemBarHelper hideBar(BarFlag flag) {
        this.barFlag = flag;
        return this;
    }

    public SystemBarHelper navigationFlag(BarFlag flag) {
        return hideBar(flag);
    }

    public SystemBarHelper setSystemUiFlags(BarFlag flag) {
        return hideBar(flag);
    }

    public void init() {
        apply();
    }

    public void apply() {
        if (window == null) {
            return;
        }
        // Without this flag the window ignores the status and navigation bar colours set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparentStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs after the transparent step, so an explicit colour wins when both are set.
        if (statusBarColorRes != null) {
            window.setStatusBarColor(ContextCompat.getColor(context, statusBarColorRes));
        }
        // The flag is cleared when not wanted, which also removes one the window got elsewhere.
        if (navigationBarTranslucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (navigationBarColorRes != null) {
            window.setNavigationBarColor(ContextCompat.getColor(context, navigationBarColorRes));
        }
        if (softInputMode != null) {
            window.setSoftInputMode(softInputMode);
        }

        View decor = window.getDecorView();
        // Built from scratch each time, so setSystemUiVisibility below drops any flag not set
        // here.
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Content is laid out under the status bar unless fitsSystemWindows is on and neither
        // transparent nor full screen was asked for. With the defaults (fits false) the layout
        // goes full screen.
        if (!fitsSystemWindows || transparentStatusBar || layoutFullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // The light status bar flag exists from API 23 and the light navigation bar flag from API
        // 26; on older versions these choices are skipped.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (lightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (barFlag != null) {
            // FLAG_HIDE_BAR combines the flags of the two single cases.
            switch (barFlag) {
                case FLAG_HIDE_STATUS_BAR:
                    ui |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                    break;
                case FLAG_HIDE_NAVIGATION_BAR:
                    ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                    break;
                case FLAG_HIDE_BAR:
                    ui |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                    break;
                default:
                    break;
            }
        }
        decor.setSystemUiVisibility(ui);

        View content = decor.findViewById(android.R.id.content);
        // Sets fitsSystemWindows on the first child of the content frame, the page's own layout.
        // When apply runs before that layout is added, this step is skipped.
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            ((ViewGroup) content).getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
