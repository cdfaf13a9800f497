/*
 * Checks that the assets page's personal-centre button starts CommBrokerPersonalActivity and that
 * the centre's rows lead where expected. After log-in and switching to the trade tab, the test
 * finds the assets fragment, clears recorded starts, and builds the centre from the Intent the
 * button produced. It lays out the menu list, requires the Settings and Contact us rows, then
 * clicks Notifications and Disclaimer. It checks each Intent those clicks record: the message
 * centre for Notifications, and for Disclaimer the web page class with its URL and title in a
 * bundle.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.ixnelia.personalandmessage.activity.MessageCenterActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The assets page's personal-centre button opens the broker personal centre
 * (CommBrokerPersonalActivity with PersonalCenterMenu), which lists the broker's menu; its
 * notifications row opens the message centre and its disclaimer row the broker's disclaimer page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommBrokerPersonalActivityTest {

    /**
     * The shadow of this application records the activity starts that each click produces.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void assetsPageOpensThePersonalCentreWhoseRowsOpenTheirPages() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Log-in runs before the tabs are touched, because the trade tab's assets page is only
            // searched after it.
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommTradeAccountFragment assets = null;
            // The last CommTradeAccountFragment among the trade tab's child fragments is kept.
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
            }
            assertNotNull("the tab shows the assets page", assets);
            // Without this, getNextStartedActivity could return an activity started during log-in
            // instead of the one the button starts.
            shadowOf(app).clearNextStartedActivities();

            assets.getView().findViewById(com.fennoto.module.tradeassets.R.id.ib_center).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(CommBrokerPersonalActivity.class.getName(), open.getComponent().getClassName());
            CommBrokerPersonalActivity centre = Robolectric.buildActivity(CommBrokerPersonalActivity.class, open).setup().visible().get();
            // Gives the menu time to fill before the list is measured.
            idle(0.5);
            RecyclerView list = centre.binding.recyclerView;
            // The list is measured and laid out at 1080 by 4000 pixels so its rows get views that
            // row can search.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);

            row(list, "Settings");
            row(list, "Contact us");
            // The recorded Intent is read straight after the click; a row that started nothing
            // would make getComponent fail on null.
            row(list, "Notifications").performClick();
            assertEquals(MessageCenterActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            row(list, "Disclaimer").performClick();
            Intent web = shadowOf(app).getNextStartedActivity();
            // The web page is checked by class name string; the URL and title travel in a Bundle
            // under "key_bundle", with the URL equal to the css_disclaimer_address string
            // resource.
            assertEquals("com.fennoto.module.tradebase.activity.CommWebViewActivity", web.getComponent().getClassName());
            assertEquals(app.getString(com.fennoto.css.R.string.css_disclaimer_address),
                    web.getBundleExtra("key_bundle").getString("key_bundle_url"));
            assertEquals("Disclaimer", web.getBundleExtra("key_bundle").getString("key_bundle_title"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The list's row showing the name (fails when none does). */
    private static View row(RecyclerView list, String name) {
        // Only attached children are searched, and the first whose view tree shows the name is
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * A TextView matches only on exactly equal text; a ViewGroup matches when any descendant does,
     * searched depth first.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
