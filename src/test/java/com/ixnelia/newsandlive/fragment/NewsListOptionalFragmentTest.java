/*
 * Saves a login for user 30011, holds a watchlist for that user on the local server, and starts a
 * second server for the market socket. It then runs the app start inline, as NewsFragmentTest's
 * startMainTabs does, and opens the news tab. The poll loop clicks the "Watchlist" tab, gathers
 * texts from NewsListOptionalFragment and keeps its RecyclerView, and stops once a watchlist title
 * and the socket's change value both show. The assertions check watchlist items with their stock
 * names, exclude items for other stocks, and require a row to start NewsDetailActivity carrying
 * the item id "gg1".
 */
package com.ixnelia.newsandlive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The news tab's watchlist channel (WDZX, NewsListOptionalFragment) for a logged-in user: it lists
 * the news about the stocks in the user's watchlist (held by the stand-in), not the others, each
 * row with its stock's name and the change the market socket gives; a row opens the news item.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListOptionalFragmentTest {

    @Test
    public void watchlistChannelShowsTheWatchlistStocksNews() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // An anonymous ResponseLogin subclass sets the user id and session in an instance
            // initializer, before saveLoginInfo stores them.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(new ResponseLogin() {{
                m_userId = "30011";
                m_session = "s-30011";
            }});
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // The watchlist is held for the same uid as the saved login, so the channel's request
            // for this user returns these three codes.
            server.holdMyStocks("30011", "GS0001", "E00700", "NTSLA");

            // The app's start: the splash (which connects the market socket) goes on to the main tabs.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            // The splash connects the market socket before moving on. This loop waits for its next
            // intent and accepts any dialog that shows along the way.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            main.findViewById(R.id.ll_news).performClick();
            String texts = "";
            View list = null;
            // Both conditions must hold: the news rows come from the news server, while the change
            // value arrives later over the socket.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(texts.contains("Tencent buys back") && texts.contains("2.11")); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                StringBuilder out = new StringBuilder();
                for (androidx.fragment.app.Fragment f : NewsFragmentTest.newsTab(main).getChildFragmentManager().getFragments()) {
                    if (!(f instanceof NewsFragment) || f.getView() == null) continue;
                    View tab = findText(f.getView(), "Watchlist");
                    // The tab is clicked on each pass until the watchlist fragment's RecyclerView
                    // is found, so a click made before the tab strip was ready is simply repeated.
                    if (list == null && tab != null) ((View) tab.getParent()).performClick();
                    for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (child instanceof NewsListOptionalFragment && child.getView() != null) {
                            // The RecyclerView is kept so the row can be found after the loop
                            // ends.
                            list = child.getView().findViewById(R.id.news_zx_recyclerView);
                            collectTexts(child.getView(), out);
                        }
                    }
                }
                texts = out.toString();
            }
            System.out.println("Watchlist channel: " + texts);
            assertTrue(texts, texts.contains("[Tencent buys back shares for the tenth day]") && texts.contains("[Tencent Holdings]"));
            assertTrue(texts, texts.contains("[ARK funds add Tesla and trim Zoom]") && texts.contains("[Tesla Inc]"));
            assertTrue(texts, texts.contains("2.11"));
            // These items concern stocks outside the watchlist, so the channel must not show them.
            assertFalse(texts, texts.contains("Banks lead the close") || texts.contains("Hang Seng opens"));

            // A row opens its news item.
            View row = findText(list, "Tencent buys back shares for the tenth day");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // The clicked view is the RecyclerView's direct child, reached by walking up from the
            // title text.
            row.performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The NEWS_ITEM extra carries the serialized NewsInList, whose id must match the
            // clicked row's item.
            assertEquals("gg1", ((NewsInList) detail.getSerializableExtra("NEWS_ITEM")).m_nid);
        } finally {
            // The socket server is stopped before the HTTP server, and both stops run even when an
            // assertion fails.
            rds.stop();
            server.stop();
        }
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
