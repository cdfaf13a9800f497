/*
 * Logs in as the demo user and starts the personal centre through BaseRouteConfig, then follows
 * its comments row to MyCommentActivity. The page's visible text is collected by texts(), which
 * flattens every visible TextView into one '|'-separated string. On the news tab that string must
 * contain the comment and its item. After switching the ViewPager to the stock tab, the test
 * checks row order, the stock name, the absence of the theme discussion and the server's request
 * log. Last, it finds the stock tab's fragment and clicks its first row, which must start
 * StockDetailsViewPagerActivity. waitFor both runs the looper and forces a layout pass, so rows
 * exist to be read and clicked.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.fragment.MyCommentFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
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
import unnamed.AccountManager;

/**
 * "My comments", as the personal centre opens it for a logged-in user: the news tab lists the
 * user's news comments with the item each is on; the stock tab lists the user's stock discussions
 * (newest first, not those on themes), and a row opens the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    @Test
    public void listsTheUsersNewsCommentsAndStockDiscussions() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            // A null page makes waitFor skip the layout pass, since no activity exists yet.
            waitFor(null, () -> reply[0] != null);

            // startPersonalActivity takes no context, so the intent it starts is read from the
            // application's shadow rather than an activity's.
            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
            personal.findViewById(R.id.tv_my_comment).performClick();
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertNotNull("the comments row opens a page", next);
            assertEquals(MyCommentActivity.class.getName(), next.getComponent().getClassName());

            // visible() attaches the window, which gives waitFor a decor view to measure and lay
            // out.
            MyCommentActivity page = Robolectric.buildActivity(MyCommentActivity.class, next).setup().visible().get();
            // texts() appends '|' after each TextView, so the trailing '|' makes the match end at
            // a view boundary. A view reading "Tech names lead the open again. More" would not
            // match.
            waitFor(page, () -> texts(page.binding.viewPager).contains("Tech names lead the open again.|"));
            String news = texts(page.binding.viewPager);
            assertTrue(news, news.contains("Hang Seng opens higher as tech rebounds|"));

            page.binding.viewPager.setCurrentItem(1);
            // The stock tab loads on its own, so the test waits again instead of reading the
            // string at once.
            waitFor(page, () -> texts(page.binding.viewPager).contains("Buybacks keep a floor"));
            String stocks = texts(page.binding.viewPager);
            // indexOf follows the depth-first walk, which is on-screen row order here. The wait
            // guarantees "Buybacks keep a floor" is present. If "Cloud margins…" were missing, its
            // -1 would make the comparison fail.
            assertTrue(stocks, stocks.indexOf("Buybacks keep a floor") < stocks.indexOf("Cloud margins are the number to watch."));
            // "Tencent Holdings(00700" is a prefix, so any text following the code in that view
            // still matches.
            assertTrue(stocks, stocks.contains("Tencent Holdings(00700") && !stocks.contains("The theme runs ahead"));
            // requests() holds entries such as "POST /path"; its toString serves as the failure
            // message.
            assertTrue(server.requests().toString(), server.requests().contains("POST /jybapp/StockDiscussService/QueryMyDiscussList"));

            // Both tabs can hold a MyCommentFragment, so the stock tab's list is picked by its
            // content. If several match, the last one found wins.
            RecyclerView list = null;
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyCommentFragment && texts(f.getView()).contains("Buybacks keep a floor")) {
                    list = f.getView().findViewById(R.id.recyclerView);
                }
            }
            assertNotNull("the stock tab's list", list);
            // findViewHolderForAdapterPosition returns null for a row that has not been laid out;
            // the layout pass in waitFor is what makes row 0 available.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent stock = shadowOf(page).getNextStartedActivity();
            // The start may be recorded on the activity or on the application, depending on which
            // context the click used, so both are checked.
            if (stock == null) stock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("a discussion opens its stock", stock);
            assertEquals(StockDetailsViewPagerActivity.class.getName(), stock.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Each pass idles the main looper for up to 100 ms of scheduled time and sleeps 25 ms. With a
     * page, it then measures and lays out the decor view at exactly 1080×2000, giving the
     * ViewPager and RecyclerView a size to create rows in.
     */
    private static void waitFor(MyCommentActivity page, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            if (page == null) continue;
            View root = page.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the visible text of the tree in depth-first order. For example, a row holding the
     * texts "A" and "B" gives "A|B|".
     */
    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        texts(view, b);
        return b.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped along with its whole subtree, so pages that
        // are not shown add no text.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass, such as a Button, counts too.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
