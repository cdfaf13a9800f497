package unnamed;

import android.view.View;
import android.widget.TextView;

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
}
