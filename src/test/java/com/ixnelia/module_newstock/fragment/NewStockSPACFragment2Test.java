/*
 * Routes to the common new-stock screen for the HK market and clicks the SPAC button on the HK
 * page. It waits until the SPAC names from the local server appear in the window, then clicks one
 * and checks the intent that opens its details. The static helpers are package-visible and are
 * imported by the other fragment tests. Those tests use them to pump the main looper and to search
 * the view tree by text, so a change here changes those tests too.
 */
package com.ixnelia.module_newstock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.ixnelia.module_newstock.activity.NewStockCommonActivity;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.HeldNewStocks;
import standin.MarketStandInServer;

/**
 * The new-stock screen's HK page, switched to its SPAC tab as the user does (the SPAC button),
 * lists the stand-in's SPACs by stage; a tap on a listed SPAC opens its details page as a SPAC.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockSPACFragment2Test {

    @Test
    public void spacTabListsTheSpacsAndOpensOne() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewStockCommonActivity common = Robolectric.buildActivity(NewStockCommonActivity.class, started).setup().visible().get();
            NewStockHKFragment hk = (NewStockHKFragment) common.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NewStockHKFragment).findFirst().get();
            // The SPAC list is requested only after this click, which is why the next step waits
            // for a name to appear.
            hk.binding.rbSpac.performClick();
            View root = common.getWindow().getDecorView();
            waitFor(() -> texts(root).contains("Harbour Acquisition Corp"));
            List<String> shown = texts(root);
            // The shown texts are the failure message, so a failing run prints what was on screen.
            assertTrue(shown.toString(), shown.containsAll(List.of("Peak Vision SPAC", "Tai Ping Merger Corp", "Sha Tin Capital Acquisition")));

            View row = find(root, "Harbour Acquisition Corp");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            Intent details = shadowOf(common).getNextStartedActivity();
            assertEquals(NewStockDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("E07801", details.getStringExtra("stockCode"));
            // The details activity gets the code and the SPAC flag; the default of false here
            // makes a missing extra fail the check.
            assertTrue(details.getBooleanExtra("isSPAC", false));
        } finally {
            server.stop();
        }
    }

    /**
     * Polls until the condition holds or the deadline from Waits passes. On timeout it returns
     * without failing, so the caller's next assertion reports the problem.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = Waits.deadline();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // the clock moves on, so the frames that lay out the changed lists run
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives background threads, such as the HTTP calls to the local
                // server, time to answer. Idling the looper alone would not run them.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the lambdas and callers that use this
                // need not declare InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Walks the tree depth-first in child order, so texts come out in the order they sit in the
     * layout. Every TextView counts, including subclasses such as buttons. A tree without one
     * gives an empty list.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first TextView, in the same depth-first order, whose whole text equals the
     * argument. A partial match is skipped, and null comes back when nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
