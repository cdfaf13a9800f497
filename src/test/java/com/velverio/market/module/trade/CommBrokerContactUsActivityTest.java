/*
 * Checks that the broker personal centre's "Contact us" row leads to a contact list filled from
 * the broker details that MarketStandInServer holds, and that tapping the e-mail row copies the
 * address and shows a toast. The test logs in, switches to the trade tab, and takes the assets
 * fragment from the "trade" fragment's child fragments. It builds each started activity by hand
 * from the Intent the previous click recorded. Both servers are stopped in the finally block, so a
 * failing assertion still releases them.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.activity.CommBrokerContactUsActivity;
import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The broker personal centre's "Contact us" row opens the contact page (CommBrokerContactUsActivity
 * with ContactUsPresenter), which lists the broker's phones, e-mails and website from the broker
 * details; tapping the e-mail copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommBrokerContactUsActivityTest {

    /**
     * The Robolectric application; its shadow records every activity started, and the
     * ClipboardManager is obtained from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void contactRowOpensTheBrokersContactsAndTheEmailIsCopied() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Must be held before log-in so the contact page later finds these details. The fourth
            // argument is left empty, so the only phone given is "(852) 2000 0000".
            market.holdBrokerDetail("market", "Market Securities", "service@market.example", "ABC123", "", "(852) 2000 0000");
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            // Switching home first and then to trade, with idle between the clicks, gets the trade
            // tab and its child fragments in place before they are searched.
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommTradeAccountFragment assets = null;
            // Keeps the last CommTradeAccountFragment among the trade tab's child fragments;
            // assets stays null if there is none.
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
            }
            // Drops the activities recorded during log-in, so the next getNextStartedActivity
            // returns the one the personal-centre button starts.
            shadowOf(app).clearNextStartedActivities();
            assets.getView().findViewById(com.fennoto.module.tradeassets.R.id.ib_center).performClick();
            CommBrokerPersonalActivity centre = Robolectric.buildActivity(CommBrokerPersonalActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().visible().get();
            // RecyclerView creates row views only once it is measured and laid out, and row only
            // searches attached children.
            layOut(centre.binding.recyclerView);
            row(centre.binding.recyclerView, "Contact us").performClick();

            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(CommBrokerContactUsActivity.class.getName(), open.getComponent().getClassName());
            CommBrokerContactUsActivity contact = Robolectric.buildActivity(CommBrokerContactUsActivity.class, open).setup().visible().get();
            RecyclerView list = contact.binding.recyclerView;
            // The contact rows arrive after the page is built, so this polls until the adapter has
            // at least one item or Waits.deadline() passes; laying out an empty list would leave
            // row nothing to find.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() == 0; ) idle(0.2);
            layOut(list);
            // the phone without an area is the service hotline
            row(list, "Service hotline");
            row(list, "(852) 2000 0000");
            // The e-mail row is the one whose click copies; the next assertions read the
            // clipboard's first item and the latest toast text.
            row(list, "service@market.example").performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("service@market.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Lays the list out at 1080 by 4000 pixels, tall enough for every row here to get a view.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The list's row showing the text (fails when none does). */
    private static View row(RecyclerView list, String text) {
        // Checks only the list's attached children, in order, and returns the first one that shows
        // the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search of the view tree: a TextView matches when its text equals the string
     * exactly (contentEquals also compares styled text), and a ViewGroup matches when any
     * descendant does.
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
