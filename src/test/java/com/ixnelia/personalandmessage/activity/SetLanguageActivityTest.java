/*
 * Goes from the settings page's language row to the language page, taps English, and checks that
 * the page closes, that the stored language type changes and that the main tabs are started. The
 * language is set back afterwards, because the change would otherwise carry over into later tests.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.utils.language.LanguageUtil;
import com.example.personalandmessage.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings' language page: choosing English switches the app's language and restarts the
 * main tabs in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLanguageActivityTest {

    @Test
    public void englishSwitchesTheLanguage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // The language page's intent is read from the settings activity's own shadow.
        settings.findViewById(R.id.rl_changelanguage).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetLanguageActivity.class.getName(), next.getComponent().getClassName());

        SetLanguageActivity page = Robolectric.buildActivity(SetLanguageActivity.class, next).setup().get();
        page.findViewById(R.id.rl_en).performClick();
        assertTrue(page.isFinishing());
        // Read right after the click with no looper idle, so the language switch and finish() have
        // both happened synchronously inside the click.
        assertEquals(1, LanguageUtil.getInstance().getLanguageType());
        // The restart shows up as an intent started from the language page itself.
        assertEquals(MainTabActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        LanguageUtil.getInstance().updateLanguage(page, 2); // simplified Chinese again for the tests after this one
    }
}
