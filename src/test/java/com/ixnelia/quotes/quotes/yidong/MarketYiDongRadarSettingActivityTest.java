/*
 * Robolectric tests of the move radar settings screen. They tap its data-binding views directly,
 * press back through the OnBackPressedDispatcher, and then read the JSON saved under the per-user
 * preference key. The first test also checks the intent that intentMe starts and, after saving,
 * asks MarketYiDongHelper which radar types are hidden. The second test checks that a lone dot in
 * a value field is saved as zero and that the page still closes.
 */
package com.ixnelia.quotes.quotes.yidong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketYidongRadarActivitySettingBinding;
import com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MarketYiDongHelper;
import unnamed.RadarType;

/**
 * The move radar's settings, started by intentMe as the radar's title button does for a logged-in user
 * (MarketYiDongHelper.openRadarSettings -> intentMe): a move
 * type switched on opens its threshold; leaving saves the choice, and the radar then hides the
 * types left off (MarketYiDongHelper.isHidden).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketYiDongRadarSettingActivityTest {

    @Test
    public void switchesMoveTypesAndSavesThem() {
        // A bare, set-up Activity acts as the launcher, so the started intent can be read from its
        // shadow without anything actually starting.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MarketYiDongRadarSettingActivity.intentMe(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MarketYiDongRadarSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MarketYiDongRadarSettingActivity> c = Robolectric.buildActivity(MarketYiDongRadarSettingActivity.class, next).setup();
        // mBinding is read straight from the activity, so the test clicks and edits the same views
        // the screen binds.
        MarketYidongRadarActivitySettingBinding b = c.get().mBinding;
        // The field starts at 100 and its panel is collapsed, so the saved 300 can only come from
        // this test's edit after the toggle opens the panel.
        assertEquals("100", b.etDscj.getText().toString());
        assertEquals(View.GONE, b.expandDscj.getVisibility());
        b.tbDscj.performClick();
        assertEquals(View.VISIBLE, b.expandDscj.getVisibility());
        b.etDscj.setText("300");
        // Back goes through the dispatcher, and idling the main looper afterwards lets the posted
        // save and finish run before the asserts.
        c.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();

        assertTrue(c.get().isFinishing());
        // The key is FLAG_USER_YiDongSet followed by the current user id. The substring check
        // requires dscj to be enabled (1) with the edited value 300.
        String saved = JYB_User.getInstance(RuntimeEnvironment.getApplication()).getString("FLAG_USER_YiDongSet" + com.evdevan.comm.utils.AccountUtils.getUserId(RuntimeEnvironment.getApplication()), "");
        assertTrue(saved, saved.contains("\"dscj\":{\"enable\":1,\"value\":300}"));
        // After saving, DSCJ, which was switched on, is shown, while MJCJ, never toggled, stays
        // hidden.
        assertFalse(MarketYiDongHelper.getInstance().isHidden(RadarType.DSCJ.value));
        assertTrue(MarketYiDongHelper.getInstance().isHidden(RadarType.MJCJ.value));
    }

    @Test
    public void leavingWithOnlyADotInTheChangeFieldStillSavesAndCloses() {
        ActivityController<MarketYiDongRadarSettingActivity> c = Robolectric.buildActivity(MarketYiDongRadarSettingActivity.class).setup();
        MarketYidongRadarActivitySettingBinding b = c.get().mBinding;
        b.tbJszd.performClick();
        // A dot alone is not a number, yet the expected saved value is 0, and the page must still
        // finish.
        b.etJszd.setText(".");
        c.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();

        assertTrue(c.get().isFinishing());
        String saved = JYB_User.getInstance(RuntimeEnvironment.getApplication()).getString("FLAG_USER_YiDongSet" + com.evdevan.comm.utils.AccountUtils.getUserId(RuntimeEnvironment.getApplication()), "");
        assertTrue(saved, saved.contains("\"jszd\":{\"enable\":1,\"value\":0"));
    }
}
