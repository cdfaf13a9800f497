/*
 * Checks the US spot page's holdings-change section under Robolectric. Each test holds the six US
 * spot ETFs through CryptoETFMainActivityTest.holdUsSpot, logs in, and opens the page through the
 * home icon router. It then polls the main looper until the section fragment, its view model's
 * reply and the detail list appear. waitForSection searches the fragment tree depth-first, so the
 * section is found however deep the page nests it. open returns the ActivityController rather than
 * the activity, so a test can recreate the page. Each test closes the MarketSocketService
 * singleton and stops both servers in finally.
 */
package com.ixnelia.quotes.cryptoETF.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivity;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivityTest;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFPositionChangeActivity;
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChange;
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFHoldChangeViewModel;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The US spot crypto ETF page's holdings change section (CryptoSpotETFFragment's
 * CryptoETFHoldSharesChangeFragment) as the home icon "cryptocurrencyETFUS" opens it: the six US
 * spot ETFs' day changes (as held) reach the chart; the section's "details" opens the full list
 * (CryptoETFPositionChangeActivity), which lists them by net buying, most bought first. The page
 * made again (a turned screen) brings the section back for the same market.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoETFHoldSharesChangeFragmentTest {

    @Test
    public void usSpotHoldingsChangeAndItsList() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            CryptoETFMainActivityTest.holdUsSpot(http);
            CryptoETFMainActivity screen = open("cryptocurrencyETFUS").get();
            CryptoETFHoldSharesChangeFragment section = waitForSection(screen);
            // A ViewModelProvider built on the section uses that fragment's ViewModelStore, so it
            // reads the section's own model instance rather than creating a separate one.
            CryptoETFHoldChangeViewModel model = new ViewModelProvider(section).get(CryptoETFHoldChangeViewModel.class);
            CryptoETFPositionChange change = null;
            // The model's value stays null until the POST reply is handled, so this polls until it
            // is set.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && change == null; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                change = model.getPositionChangeData_2().getValue();
            }
            assertNotNull("the section's reply", change);
            assertEquals(6, change.getData().getList().size());
            // NIBIT was held first with the largest second figure, 420m, and must head the reply
            // as the integer string "420000000".
            assertEquals("420000000", change.getData().getList().get(0).getNetBuySellValue());
            assertEquals(View.VISIBLE, section.getView().findViewById(R.id.chartview).getVisibility());

            section.getView().findViewWithTag("binding_4").performClick();
            // The started intent is read from the application's queue, where the click records it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CryptoETFPositionChangeActivity.class.getName(), next.getComponent().getClassName());
            CryptoETFPositionChangeActivity page = Robolectric.buildActivity(CryptoETFPositionChangeActivity.class, next).setup().visible().get();
            List<String> texts = new ArrayList<>();
            // The list is complete once its last row, NETHE's name, is visible.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains("Grayscale Ethereum Trust"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                texts.clear();
                collect(page.getWindow().getDecorView(), texts);
            }
            int first = texts.indexOf("iShares Bitcoin Trust"), last = texts.indexOf("Fidelity Wise Origin Bitcoin Fund");
            // The order must follow net buying: NIBIT's 420m comes before NETHA's 50m, and NETHE's
            // -30m comes before NFBTC's -80m, which is the most sold and comes last.
            assertTrue(texts.toString(), first >= 0 && first < texts.indexOf("iShares Ethereum Trust") && texts.indexOf("Grayscale Ethereum Trust") < last);
            // The update time held by holdUsSpot must reappear here with slashes and seconds,
            // straight after the "Updated" label.
            assertTrue(texts.toString(), texts.contains("Updated2026/12/16 09:30:00"));
            assertTrue(http.requests().toString(), http.requests().contains("POST /cryptocurrency/etfPositionChange"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void theSectionComesBackForTheSameMarketWhenThePageIsMadeAgain() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            CryptoETFMainActivityTest.holdUsSpot(http);
            ActivityController<CryptoETFMainActivity> controller = open("cryptocurrencyETFUS");
            // recreate rebuilds the activity and restores its fragments from saved state. The
            // section found afterwards must still report the US market, not fall back to the
            // default.
            assertTrue(waitForSection(controller.get()).isUS());
            controller.recreate(); // e.g. the screen turns
            assertTrue(waitForSection(controller.get()).isUS());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with its subtree, so only visible names count toward the order
        // checks.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /**
     * The section sits inside the page's fragments and appears only after they are created, so it
     * is searched for again on every pass.
     */
    private static CryptoETFHoldSharesChangeFragment waitForSection(CryptoETFMainActivity screen) throws InterruptedException {
        CryptoETFHoldSharesChangeFragment section = null;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && section == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            section = find(screen.getSupportFragmentManager());
        }
        assertNotNull("the holdings change section", section);
        return section;
    }

    private static CryptoETFHoldSharesChangeFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // A section without a view is passed over, so only a created section is returned.
            if (f instanceof CryptoETFHoldSharesChangeFragment && f.getView() != null) return (CryptoETFHoldSharesChangeFragment) f;
            // Child managers are searched only for added fragments, since getChildFragmentManager
            // throws for a fragment not yet attached.
            if (f.isAdded()) {
                CryptoETFHoldSharesChangeFragment found = find(f.getChildFragmentManager());
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in (the account and the market socket), then opens the home icon's page. */
    private static ActivityController<CryptoETFMainActivity> open(String icon) throws Exception {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setString("key_UserName", "demo01");
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        Robolectric.buildActivity(FlashADActivity.class).setup();
        // The loop only waits for the socket login and asserts nothing. A login that never happens
        // shows up later as a missing section reply.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, icon, "", "ETF", "");
        Intent next;
        do {
            // Intents on the application queue are drained until the crypto ETF page's intent
            // turns up. If none is there, the source activity's queue is checked next.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !CryptoETFMainActivity.class.getName().equals(next.getComponent().getClassName()));
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the crypto ETF page", next);
        // The controller is returned unresolved so that a test can call recreate on it; get()
        // gives the live activity.
        return Robolectric.buildActivity(CryptoETFMainActivity.class, next).setup().visible();
    }
}
