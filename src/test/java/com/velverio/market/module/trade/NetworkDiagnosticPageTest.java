/*
 * Drives the app from a trade log-in, through the trade tab's assets page and the broker personal
 * centre, to the diagnosis page, then runs the diagnosis twice against local market and trade
 * servers. A Wi-Fi network with internet and validated capabilities is set on the active network
 * first, so the device step has a usable network to report on. After the trade server is stopped,
 * the second run must keep step 2 passing while step 3 and the verdict fail. Both servers are
 * stopped in the finally block however the test ends.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.diagnostics.NetworkDiagnosticActivity;
import com.fennoto.module.tradefunction.diagnostics.NetworkDiagnosticAdapter;
import com.fennoto.module.tradefunction.diagnostics.StepStatus;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The broker personal centre's "Network diagnosis" row opens the diagnosis page; a run checks the
 * device's network, the two links (their targets are the settings, the market stand-in here) and
 * the broker's trade server (the trade stand-in): all pass and the page says the network is
 * normal; with the trade server gone, "Diagnose again" fails its step and the verdict is abnormal.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticPageTest {

    /**
     * Robolectric's application for this test; every activity the app starts is read back as an
     * intent from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCentresRowRunsADiagnosisOfTheLinksAndTheTradeServer() throws Exception {
        // The servers start before anything else because both the log-in and the diagnosis steps
        // talk to them.
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The capabilities are attached to the active network through the ConnectivityManager
            // shadow, which is where the diagnosis reads the device's network state.
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            // Home is tapped before trade, and each tap is followed by idle so the trade tab's
            // child fragments are attached before they are searched.
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            // The assets page is picked out of the trade tab's child fragments by type; if none is
            // there, assets stays null and the click below throws.
            CommTradeAccountFragment assets = null;
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
            }
            // The centre button only records a start intent, because Robolectric does not launch
            // activities itself, so the intent is built into a running, visible activity by hand.
            assets.getView().findViewById(com.fennoto.module.tradeassets.R.id.ib_center).performClick();
            CommBrokerPersonalActivity centre = Robolectric.buildActivity(CommBrokerPersonalActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().visible().get();
            idle(0.5);
            // The list is measured and laid out at a fixed 1080 by 4000 pixels so the RecyclerView
            // creates its row views; without a layout it has no children for row() to search.
            RecyclerView list = centre.binding.recyclerView;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // The click records the next started intent, and the assertion checks that it targets
            // the diagnosis page.
            row(list, "Network diagnosis").performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(NetworkDiagnosticActivity.class.getName(), open.getComponent().getClassName());

            NetworkDiagnosticActivity page = Robolectric.buildActivity(NetworkDiagnosticActivity.class, open).setup().visible().get();
            idle(0.5);
            TextView verdict = page.findViewById(R.id.tv_conclusion_status);
            TextView button = page.findViewById(R.id.btn_start);
            // Before any run the button reads 'Start diagnosis'; after a run it must read
            // 'Diagnose again'.
            assertEquals("Start diagnosis", button.getText().toString());
            button.performClick();
            // The run finishes asynchronously, so the test waits for the verdict text before
            // checking it.
            waitFor(() -> "Network normal".contentEquals(verdict.getText()));
            assertEquals("Network normal", verdict.getText().toString());
            NetworkDiagnosticAdapter steps = (NetworkDiagnosticAdapter) ((RecyclerView) page.findViewById(R.id.rv_diagnostic_steps)).getAdapter();
            // Steps 0 to 3 must each be PASS, and the message names the step that fails. A count
            // of four means exactly one trade-server step follows the three layers, so index 3 is
            // that server.
            for (int layer = 0; layer <= 3; layer++) assertEquals("layer " + layer, StepStatus.PASS, steps.getStepStatus(layer));
            assertEquals(4, steps.getItemCount()); // three layers and the broker's one trade server
            assertEquals("Diagnose again", button.getText().toString());

            // With the trade server stopped, the rerun must fail step 3 while step 2 still passes.
            trade.stop();
            button.performClick();
            waitFor(() -> "Network abnormal".contentEquals(verdict.getText()));
            assertEquals("Network abnormal", verdict.getText().toString());
            assertEquals(StepStatus.PASS, steps.getStepStatus(2));
            assertEquals(StepStatus.FAIL, steps.getStepStatus(3));
        } finally {
            // Both servers are stopped here whether the test passes or fails.
            trade.stop();
            market.stop();
        }
    }

    /**
     * Returns the first laid-out child that shows exactly this name somewhere in its view tree, or
     * fails the test. Rows outside the laid-out area are not children and count as missing.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Depth-first search: true if the view is a TextView whose text equals the given string
     * character for character, or if any descendant is. contentEquals also matches styled text by
     * its characters.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
