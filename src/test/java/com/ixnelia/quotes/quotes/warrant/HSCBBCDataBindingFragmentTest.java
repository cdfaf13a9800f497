/*
 * Walks the user's path from app start to the CBBC distribution tab. The splash runs with the
 * launch intent, and its next intent starts the main tabs. The test opens the market tab and
 * clicks the Hong Kong fragment's bull/bear entry. The intent that entry records must carry
 * jump_index 3, and it builds the warrants page, whose distribution view is polled until it has
 * three rows.
 */
package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.fragment.HSCBBCDataBindingFragment;
import com.ixnelia.quotes.quotes.fragment.MarketListHKFragment1;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The Hong Kong page's bull/bear card (HotPlateHkHolder) opens the warrants page on its CBBC
 * distribution tab (HSCBBCDataBindingFragment, jump 3): the index's CBBCs outstanding by call
 * price band (/stockData/GetCBBCOutstandingProfiling, WarrantCbbcStandIn), bears first, and the
 * bull/bear split of the totals.
 */
@RunWith(RobolectricTestRunner.class)
public class HSCBBCDataBindingFragmentTest {

    @Test
    public void hongKongCardShowsTheIndexCbbcDistribution() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            // Each pass idles the main looper for up to a second and accepts any showing alert
            // with its positive button so the splash can go on. It then checks for the next
            // started activity, sleeping 50 ms between passes until the shared deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            assertNotNull(next);
            // The main tabs are built from the splash's own intent, so any extras it set carry
            // over. The two-second idle lets the tabs settle before the click.
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            main.findViewById(R.id.ll_market).performClick();
            // A one-slot array lets the lambda below store the found fragment, since a lambda can
            // only capture effectively final locals.
            MarketListHKFragment1[] hk = new MarketListHKFragment1[1];
            // The && chain reads the panel only once the fragment is found. A null field in
            // between would throw, and waitFor counts that as false.
            WarrantPages.waitFor(() -> (hk[0] = find(main.getSupportFragmentManager(), MarketListHKFragment1.class)) != null
                    && hk[0].hotBlockPanel != null && hk[0].hotBlockPanel.niuxiongEntrance != null);
            hk[0].hotBlockPanel.niuxiongEntrance.findViewById(com.ixnelia.quotes.R.id.niuxiong_part).performClick();
            // Robolectric records started activities instead of launching them, so the intent is
            // taken from the shadow and built by hand.
            Intent card = shadowOf(main).getNextStartedActivity();
            assertNotNull("the card starts the warrants page", card);
            // The default is -1, so a missing extra fails here instead of opening some other tab.
            assertEquals(3, card.getIntExtra("jump_index", -1));
            WarrantCBBCActivity page = Robolectric.buildActivity(WarrantCBBCActivity.class, card).setup().visible().get();

            WarrantPages.waitFor(() -> page.cbbcFragment.hscbbcFragment != null && page.cbbcFragment.hscbbcFragment.binding != null
                    && page.cbbcFragment.hscbbcFragment.binding.hscbbcView.drawView.getRows().size() == 3);
            HSCBBCDataBindingFragment tab = page.cbbcFragment.hscbbcFragment;
            List<String> bands = new ArrayList<>();
            for (ResponseCBBCData.DataBean band : tab.binding.hscbbcView.drawView.getRows()) {
                bands.add((band.isniu ? "bull " : "bear ") + band.jl);
            }
            // bears first: HSI BEAR H (call 21100, 45M); bulls HSI BULL G (19100, 60M) and I (19850, 70M)
            assertEquals(Arrays.asList("bear 21100.0-21200.0", "bull 19100.0-19200.0", "bull 19800.0-19900.0"), bands);
            // 130M bulls against 45M bears
            assertEquals("74%", tab.binding.hscbbcView.niuzhengPercent.getText().toString());
            // 45 / (130 + 45) ≈ 25.7% shows as 26%, and 130 / 175 ≈ 74.3% shows as 74%, so the two
            // shares add to 100.
            assertEquals("26%", tab.binding.hscbbcView.xiongzhengPercent.getText().toString());
        } finally {
            // This sits in finally so that a failed assertion still closes the singleton socket
            // and stops both servers.
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * Searches depth-first over each fragment and its child manager. It returns the first instance
     * of type found, or null when none is attached yet.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
