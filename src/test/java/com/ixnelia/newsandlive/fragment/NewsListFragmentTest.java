/*
 * Logs a user in by writing login fields into JYB_User, routes the home icon "ArkTrace" to
 * ARKMainActivity, and selects pager page 2, where newsFragment must be a NewsListFragment. The
 * first test polls the list until a title arrives, forcing measure and layout on each pass so the
 * ListView creates its rows. It then checks order and exclusion, finds the item with id "mg1" and
 * clicks its row to start NewsDetailActivity. The second test points the news server at another
 * address and waits for the fail image and the network-error text. texts joins visible texts with
 * '|' after each one, so a match can include the end of a title.
 */
package com.ixnelia.newsandlive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.ixnelia.quotes.ark.activity.ARKMainActivity;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The ARK page's news tab (NewsListFragment, the tag "ARK"'s news) lists the stand-in's items
 * with that tag, newest first, and a row opens the item's detail page; with the server out of
 * reach it tells of the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Test
    public void arkNewsTabListsTheTagsItemsAndOpensOne() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            // The login state, uid and session are in place before the home icon is handled, so
            // the ARK page and its requests see a logged-in user.
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "ArkTrace", "", "ARK", "");
            // The route starts the ARK page; the application's shadow returns the intent whichever
            // context started it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the home icon starts the ARK page", next);
            ARKMainActivity ark = Robolectric.buildActivity(ARKMainActivity.class, next).setup().visible().get();
            assertTrue(String.valueOf(ark.newsFragment), ark.newsFragment instanceof NewsListFragment);
            // Page 2 is where newsFragment sits, as the assertion above requires it to be the
            // NewsListFragment.
            ark.binding.viewPager.setCurrentItem(2);
            NewsListFragment news = (NewsListFragment) ark.newsFragment;
            String texts = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains("Nasdaq closes"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                View root = news.getView();
                // The fragment's view can still be null right after the page switch; that pass is
                // skipped and the loop tries again.
                if (root == null) continue;
                // A ListView creates its row views only during layout. An exact 1080×2000 measure
                // and layout give it room outside a real window, so the rows exist to be read.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 2000);
                StringBuilder b = new StringBuilder();
                texts(root, b);
                texts = b.toString();
            }
            // The trailing '|' makes each check end where the title ends. The index comparison
            // requires the newer item above the older one.
            assertTrue(texts, texts.indexOf("ARK funds add Tesla and trim Zoom|") >= 0
                    && texts.indexOf("ARK funds add Tesla") < texts.indexOf("Nasdaq closes at a record on chip gains|"));
            assertTrue(texts, !texts.contains("Treasury yields"));
            assertTrue(http.requests().toString(), http.requests().contains("GET /jybapp/news/tag_news"));

            ListView list = news.listView;
            int row = -1;
            // Items that are not NewsInList are skipped, and if more than one item has this id the
            // last one wins.
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                Object item = list.getAdapter().getItem(p);
                if (item instanceof NewsInList && "mg1".equals(((NewsInList) item).m_nid)) row = p;
            }
            assertTrue("the Nasdaq row is listed", row >= 0);
            // The click passes the adapter's own item id for that row, as a real tap would.
            list.performItemClick(null, row, list.getAdapter().getItemId(row));
            Intent detail = shadowOf(ark).getNextStartedActivity();
            // When the ARK activity's shadow has no intent, the application's shadow is checked,
            // so the test does not depend on which context starts the detail.
            if (detail == null) detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("a row opens the news item", detail);
            assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        } finally {
            http.stop();
        }
    }

    /** With the news server out of reach, the tab shows the no-signal picture and the network error text. */
    @Test
    public void arkNewsTabTellsOfANetworkError() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            // The news server is pointed at an address other than the started server's, so the
            // tab's request is expected to fail.
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:9");
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "ArkTrace", "", "ARK", "");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ARKMainActivity ark = Robolectric.buildActivity(ARKMainActivity.class, next).setup().visible().get();
            ark.binding.viewPager.setCurrentItem(2);
            NewsListFragment news = (NewsListFragment) ark.newsFragment;
            // failImage is checked for null first because the fragment's views may not exist yet
            // when the loop starts.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (news.failImage == null || news.failImage.getVisibility() != View.VISIBLE); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals(View.VISIBLE, news.failImage.getVisibility());
            // The blank image stays gone, which tells the network-error state apart from an empty
            // result.
            assertEquals(View.GONE, news.blankImage.getVisibility());
            // The expected text is read from LanguageTransferUtils, so it matches the app's
            // current language.
            assertEquals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3,
                    news.contentText.getText().toString());
        } finally {
            http.stop();
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Unlike the walks in the other tests, empty texts are appended too and no brackets are
        // used.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
