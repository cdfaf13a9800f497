/*
 * Reaches the broker personal centre the way a user does, from a trade log-in through the trade
 * tab's assets page, then opens the privacy page from its row and walks through it. Each named row
 * must be laid out, and turning the recommendation switch off through its confirm dialog must
 * write false to JPreferences. The policy-summary row must start a web page with a session URL.
 * The permissions page must list notifications and link its tip to the app's details settings. The
 * helpers lay lists out, find rows by their shown text, and click text in a dialog.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.personalcenter.activity.CommBrokerPrivacyGateActivity;
import com.fennoto.module.personalcenter.activity.CommBrokerSystemManageActivity;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The broker personal centre's "Privacy" row opens the privacy page: its groups and rows; the
 * recommendation switch turned off (and confirmed) is stored; a web row opens its page with the
 * user's parameters; "System permissions" opens the permission page, which lists the granted
 * notifications and whose tip links to the app's system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyGatePageTest {

    /**
     * Robolectric's application; every activity the app starts is read back as an intent from its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCentresPrivacyRowOpensThePrivacyAndPermissionPages() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            // Home, then trade, each followed by idle, brings the trade tab up with its child
            // fragments attached.
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            // The assets page is picked out by type; if it is absent, assets stays null and the
            // click below throws.
            CommTradeAccountFragment assets = null;
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
            }
            assets.getView().findViewById(com.fennoto.module.tradeassets.R.id.ib_center).performClick();
            CommBrokerPersonalActivity centre = Robolectric.buildActivity(CommBrokerPersonalActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().visible().get();
            idle(0.5);
            // lay() gives the list a size and a layout so its rows exist as children for row() to
            // search.
            row(lay(centre.binding.recyclerView), "Privacy").performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(CommBrokerPrivacyGateActivity.class.getName(), open.getComponent().getClassName());

            CommBrokerPrivacyGateActivity gate = Robolectric.buildActivity(CommBrokerPrivacyGateActivity.class, open).setup().visible().get();
            idle(0.5);
            RecyclerView rows = lay(gate.binding.recyclerView);
            // Each name must be on a laid-out row; row() throws an AssertionError for any missing
            // name, so the loop itself is the check.
            for (String name : new String[]{"Recommended content", "Personalised recommendations", "Personal information",
                    "System permissions", "Personal information collected", "Privacy statements", "Privacy policy summary",
                    "Information shared with third parties"}) {
                row(rows, name);
            }
            // The switch starts on. Its click opens a confirm dialog, and the stored false is
            // checked only after 'Turn off' is pressed in that dialog.
            ToggleButton recommend = row(rows, "Personalised recommendations").findViewById(R.id.tb_setting_switch);
            assertTrue(recommend.isChecked());
            recommend.performClick();
            // The button is found by its text anywhere in the latest dialog's decor view.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Turn off");
            // Only the stored value under the key 'tbgexinghua' is checked, not the toggle's state
            // after the dialog.
            assertFalse(JPreferences.getInstance(app).getBoolean("tbgexinghua", true));

            row(rows, "Privacy policy summary").performClick();
            Intent web = shadowOf(app).getNextStartedActivity();
            // The web page's URL travels in the key_bundle bundle extra under key_bundle_url. Its
            // start pins the summary path up to the session parameter and its end pins dark=false,
            // so the session value itself is left free.
            String url = web.getBundleExtra("key_bundle").getString("key_bundle_url");
            assertTrue(url, url.startsWith("http://127.0.0.1:8080/css/privacy/summary?session="));
            assertTrue(url, url.endsWith("&dark=false"));

            row(rows, "System permissions").performClick();
            open = shadowOf(app).getNextStartedActivity();
            assertEquals(CommBrokerSystemManageActivity.class.getName(), open.getComponent().getClassName());
            CommBrokerSystemManageActivity system = Robolectric.buildActivity(CommBrokerSystemManageActivity.class, open).setup().visible().get();
            idle(0.5);
            row(lay(system.binding.recyclerView), "Notifications");
            // The subtitle is a Spanned whose first ClickableSpan must cover exactly the words
            // 'system settings'; calling onClick directly fires the link without a touch event.
            Spanned tip = (Spanned) system.binding.tvSubtitle.getText();
            ClickableSpan link = tip.getSpans(0, tip.length(), ClickableSpan.class)[0];
            assertEquals("system settings", tip.subSequence(tip.getSpanStart(link), tip.getSpanEnd(link)).toString());
            link.onClick(system.binding.tvSubtitle);
            Intent settings = shadowOf(app).getNextStartedActivity();
            // The link must start the app-details settings screen for this very package, given as
            // a package: URI.
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 4000 pixels so the RecyclerView creates
     * its row views, then returns the same list for chaining.
     */
    private static RecyclerView lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns the first laid-out child whose tree shows the name, or throws an AssertionError.
     * Rows beyond the laid-out height are not children and are reported as missing.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Clicks the first view, found depth first, that shows exactly the text, and fails the test if
     * there is none.
     */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
    }

    /**
     * Depth-first search that returns the view itself if it is a TextView with exactly this text,
     * otherwise the first matching descendant, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
