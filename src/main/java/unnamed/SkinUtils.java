package unnamed;

import android.content.Context;

import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import org.greenrobot.eventbus.EventBus;

/**
 * Day / night quote skin: kept under "is_night_skin" in the user preferences.
 */
public final class SkinUtils {
    private static final String KEY_NIGHT_SKIN = "is_night_skin";

    private SkinUtils() {
    }

    public static boolean isNightSkin(Context context) {
        return JYB_User.getInstance(context).getBoolean(KEY_NIGHT_SKIN, false);
    }

    public static void setNightSkin(Context context, boolean night) {
        JYB_User.getInstance(context).setBoolean(KEY_NIGHT_SKIN, night);
    }

    /** Stores the night skin (dayMode must be false), updates the flags and tells the pages. */
    public static void switchToNight(Context context, boolean dayMode) {
        apply(context, !dayMode);
    }

    /** Stores the day skin (dayMode must be true), updates the flags and tells the pages. */
    public static void switchToDay(Context context, boolean dayMode) {
        apply(context, !dayMode);
    }

    private static void apply(Context context, boolean night) {
        setNightSkin(context, night);
        MarketTabConfig.isNightSkin = night;
        BaseConfig.IS_NIGHT_SKIN = night;
        AppConfig.setNightSkin(night);
        EventBus.getDefault().postSticky(new ChangeSkinEvent(night));
    }
}
