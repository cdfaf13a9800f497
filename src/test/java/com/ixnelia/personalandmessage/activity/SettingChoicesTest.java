package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.example.personalandmessage.R;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings' display choices, each opened from the settings page: the dark skin, green up and
 * red down, and the refresh rate on a mobile network are stored and take effect.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingChoicesTest {

    @Test
    public void choicesAreStored() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();

        ChangeSkinActivity skin = open(settings, R.id.rl_change_skin, ChangeSkinActivity.class);
        skin.findViewById(R.id.tv_black_layout).performClick();
        assertTrue(BaseConfig.IS_NIGHT_SKIN);
        assertTrue(skin.isFinishing());
        unnamed.SkinUtils.switchToDay(skin, true); // the day skin again for the tests after this one

        SetShowActivity show = open(settings, R.id.rl_show, SetShowActivity.class);
        show.findViewById(R.id.rl_lzhd).performClick();
        assertTrue(show.isFinishing());
        assertTrue(!AccountUtils.getHZLD(show));

        RefreshRateActivity rate = open(settings, R.id.rl_hz, RefreshRateActivity.class);
        rate.findViewById(R.id.rl_refresh15).performClick();
        assertEquals(15, JPreferences.getInstance(rate).getInt("refresh_2g", -1));
    }

    private static <T extends android.app.Activity> T open(SettingActivity settings, int row, Class<T> page) {
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }
}
