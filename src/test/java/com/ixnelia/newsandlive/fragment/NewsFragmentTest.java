/*
 * Drives the news module through a full app start. startMainTabs launches the splash, clicks the
 * positive button of any dialog that shows, and builds MainTabActivity from the intent the splash
 * starts. The news-tab test reads the channel rows, opens a detail page to check its comment count
 * and loaded URL, then switches to the focus tab. The depth tests put categories on the server
 * before opening their pages, and the link test calls the detail page's WebViewClient directly.
 * Each polling loop sleeps, idles the main looper and reads the texts again until its condition
 * holds or Waits.deadline() passes, then asserts once.
 */
package com.ixnelia.newsandlive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.newsService.NewsInList;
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

import standin.MarketStandInServer;

/**
 * The app starts as AppStartTest starts it; the news tab shows the stand-in's channels and their
 * rows; a row opens the news detail (the stand-in's page of the item and its comment count); the
 * focus tab shows every channel's items; the depth title shows the depth page and the search opens
 * the new search.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void newsTabShowsTheStandInsRows() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The address is set before the app starts, so every news request in this run goes to
            // the local server.
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            MainTabActivity main = startMainTabs();

            main.findViewById(R.id.ll_news).performClick();
            String texts = "";
            // The loop waits only for one title; the other channels' texts are checked once it
            // ends.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains("Hang Seng opens higher as tech rebounds"); ) {
                Thread.sleep(50);
                // Idling for a one-second span also moves the looper's clock forward, so delayed
                // posts run as well.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                StringBuilder out = new StringBuilder();
                collectTexts(main.getWindow().getDecorView(), out);
                texts = out.toString();
            }
            System.out.println("News tab: " + texts);
            // NewsFragment is a child of NewsMainFragment, not of the activity, so it is looked up
            // through newsTab's child manager.
            assertTrue(newsTab(main).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment));
            assertTrue(texts.contains("[Headlines]") && texts.contains("[US stocks]"));
            assertTrue(texts.contains("[Hang Seng opens higher as tech rebounds]"));
            assertTrue(texts.contains("[Central bank keeps the policy rate unchanged]") && texts.contains("[Retail sales rise for a third month]"));
            assertTrue(texts.contains("[Tencent buys back shares for the tenth day]"));
            // Request lines are matched by substring because a query string may follow the path.
            assertTrue(server.requests().stream().anyMatch(r -> r.contains("/jybapp/news/channel_news")));

            // A row opens the detail: the stand-in's page of that item and its comment count.
            View row = findText(main.getWindow().getDecorView(), "Hang Seng opens higher as tech rebounds");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // The click goes to the RecyclerView's direct child, which the loop above reaches by
            // walking up from the title's TextView; that row view carries the click handling.
            row.performClick();
            // The row starts the detail from the main activity, so that activity's shadow holds
            // the intent.
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
            TextView count = page.findViewById(R.id.tv_common_number);
            // contentEquals compares the CharSequence directly. The loop ends once the comment
            // count fetched from the server reaches "2".
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"2".contentEquals(count.getText()); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            assertEquals("2", count.getText().toString());
            // The WebView's shadow records the last URL passed to it; that URL must carry the
            // detail page path and the clicked row's id.
            String url = shadowOf((WebView) page.findViewById(R.id.wb_news_main_webview)).getLastLoadedUrl();
            assertTrue(url, url.contains("/News/Detail.html?id=yw1"));
            // The URL is fetched from the local server itself, to check that the page served there
            // is the same item.
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>Hang Seng opens higher as tech rebounds</h1>"));
            }

            // The focus tab: every channel's items (latest) and the hot ones under it.
            View tab = findText(main.getWindow().getDecorView(), "Today's focus");
            ((View) tab.getParent()).performClick();
            // The focus tab is clicked through the parent of its title text. Its texts are then
            // read only from NewsRecommendFragment views inside NewsFragment, so the channel
            // list's rows, which are still attached, are not counted.
            String focus = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(focus.contains("Hang Seng opens") && focus.contains("Tencent buys back")); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                StringBuilder out = new StringBuilder();
                // Fragments whose view is not yet created are filtered out, so collectTexts is
                // never given a null view.
                newsTab(main).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof NewsFragment)
                        .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                        .filter(f -> f instanceof NewsRecommendFragment && f.getView() != null)
                        .forEach(f -> collectTexts(f.getView(), out));
                focus = out.toString();
            }
            System.out.println("Focus tab: " + focus);
            assertTrue(focus.contains("[Hang Seng opens higher as tech rebounds]") && focus.contains("[Tencent buys back shares for the tenth day]"));
            // Here the whole request line must match exactly, so no query string is expected on
            // it.
            assertTrue(server.requests().contains("GET /jybapp/news/hotrecommend_news"));
        } finally {
            server.stop();
        }
    }

    /** The news tab's depth title shows the depth page (the held categories) in place of the news; its search opens the new search. */
    @Test
    public void newsTabsDepthTitleShowsTheDepthPageAndSearchOpensTheNewSearch() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Depth categories are read from the Cloud_Service address, not from news_server.
            ServerManager.getInstance().setString("Cloud_Service", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // The one category and its one item held here are what the depth page must show after
            // the title is clicked.
            server.newsDepth.holdCategory("d4", "shendu", "1", "Property", "");
            server.newsDepth.holdCategoryNews("d4", "n4", "2026-04-01 10:00:00", "Desk", "Home prices hold steady in March");
            MainTabActivity main = startMainTabs();
            main.findViewById(R.id.ll_news).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            NewsMainFragment news = newsTab(main);
            assertNotNull("the news tab is the news main page", news);
            // The title is clicked through the fragment's binding. The loop below reads only
            // llMain, the area where the depth page replaces the news.
            news.binding.tvShenduTitle.performClick();
            String texts = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(texts.contains("[Property]") && texts.contains("[Home prices hold steady in March]")); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                StringBuilder out = new StringBuilder();
                collectTexts(news.binding.llMain, out);
                texts = out.toString();
            }
            assertTrue(texts, texts.contains("[Property]") && texts.contains("[Home prices hold steady in March]"));
            // Every child fragment except NewsDepthFragment must be hidden, and NewsDepthFragment
            // must be shown.
            assertTrue(news.getChildFragmentManager().getFragments().stream().allMatch(f -> f.isHidden() == !(f instanceof NewsDepthFragment)));

            // The search button starts the search from the main activity, so the intent is read
            // from that activity's shadow.
            news.binding.ibSearchBtn.performClick();
            Intent search = shadowOf(main).getNextStartedActivity();
            assertEquals(com.ixnelia.search.activity.NewMainSearchActivity.class.getName(), search.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** In a news detail a link to another site opens in the browser, even one with a news page's path; the app's own news page stays in place. */
    @Test
    public void newsDetailsLinkToAnotherSiteOpensInTheBrowser() {
        // Only the item id is set and no server is started, so this test depends only on how the
        // page's WebViewClient handles URLs.
        NewsInList news = new NewsInList();
        news.m_nid = "yw1";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("NEWS_ITEM", news);
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        while (shadowOf(page).getNextStartedActivity() != null) ; // what the page itself started
        WebView web = page.findViewById(R.id.wb_news_main_webview);

        // false leaves the load to the WebView, so a URL at the local address with the news detail
        // path stays in the page.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/News/Detail.html?id=yw2"));
        // true means the client handled the URL itself. Here that is by starting an ACTION_VIEW
        // intent with the URL as its data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/web/H5News.aspx?id=7"));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/web/H5News.aspx?id=7", browser.getDataString());
    }

    /** The app from its launcher through the splash to the main tabs. */
    private static MainTabActivity startMainTabs() throws Exception {
        // The intent comes from the package manager's launch intent, so the splash starts as it
        // would from the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
        Intent next = null;
        // Each pass idles the looper and clicks the positive button of the latest dialog if it is
        // showing. It then checks whether the splash has started the next activity, and sleeps
        // only when it has not.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        // The test fails here if the splash has started nothing by the deadline.
        assertNotNull(next);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
        // Two seconds of idling let the main tabs' startup posts run before callers click a tab.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return main;
    }

    /** The news tab's page (its titles' pages are its children). */
    static NewsMainFragment newsTab(MainTabActivity main) {
        // Returns null when no NewsMainFragment is attached, which the depth-title test asserts
        // against.
        return (NewsMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsMainFragment).findFirst().orElse(null);
    }

    /** A depth category page, as newInstance starts it: its sub-categories over its own and their news, newest first. */
    @Test
    public void depthCategoryPageShowsItsColumnsAndNews() throws Exception {
        // Category d71 sits under d7, and d8 is a separate category. The page for d7 must show d71
        // as a column, list the news of both d7 and d71, and show nothing from d8.
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("Cloud_Service", "http://127.0.0.1:" + MarketStandInServer.PORT);
            server.newsDepth.holdCategory("d7", "shendu", "1", "Macro", "");
            server.newsDepth.holdCategory("d71", "rates", "d7", "Rate watch", "");
            server.newsDepth.holdCategory("d8", "shendu", "1", "Funds", "");
            server.newsDepth.holdCategoryNews("d71", "n1", "2026-03-02 08:00:00", "Desk", "Yields climb before the auction");
            server.newsDepth.holdCategoryNews("d7", "n2", "2026-03-02 09:00:00", "Desk", "Why the curve keeps flattening");
            server.newsDepth.holdCategoryNews("d8", "n3", "2026-03-02 10:00:00", "Desk", "Fund flows turn to bonds");
            // A plain FragmentActivity hosts the page. commitNow adds it at once, so
            // page.getView() exists from the first pass of the loop.
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
            NewsDepthListFragment page = NewsDepthListFragment.newInstance("shendu", "d7");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            String texts = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(texts.contains("Rate watch") && texts.contains("Yields climb")); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                StringBuilder out = new StringBuilder();
                collectTexts(page.getView(), out);
                texts = out.toString();
            }
            assertTrue(texts, texts.contains("[Rate watch]"));
            // n2's time is one hour after n1's, so with newest first the d7 item must come before
            // the d71 item.
            assertTrue(texts, texts.indexOf("[Why the curve keeps flattening]") >= 0
                    && texts.indexOf("[Why the curve keeps flattening]") < texts.indexOf("[Yields climb before the auction]"));
            assertTrue(texts, !texts.contains("Fund flows turn to bonds") && !texts.contains("[Funds]"));
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given string, or
     * null when none does.
     */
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

    /**
     * The same bracketed, visible-only text walk as in the other news tests.
     */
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
