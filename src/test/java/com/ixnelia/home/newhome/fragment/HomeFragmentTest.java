/*
 * Robolectric tests of the home tab, run against the local HTTP server that MarketStandInServer
 * starts. openHome launches the app from its launcher intent into FlashADActivity, confirms any
 * dialog shown, follows the intent it starts to MainTabActivity and waits until the last home
 * row's text appears; textsOnScreen then flattens the visible texts into one string the tests
 * search. Each server is stopped in a finally block, so a failed assertion still frees it. The
 * last two tests bind the ad and notice adapters directly, with no activity or server.
 */
package com.ixnelia.home.newhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.ixnelia.home.newhome.delegateadapter.HomeADAdapter;
import com.ixnelia.home.newhome.delegateadapter.HomeMarqueeNoticesAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velverio.market.Waits;

import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.HomeMarqueeBean;

/**
 * The app starts as AppStartTest starts it (on a tall screen, so the whole recommend list is laid
 * out); the home tab (the first) shows the stand-in's menus, notices and recommend rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeFragmentTest {

    @Test
    public void homeTabShowsTheStandInsRows() throws Exception {
        // The server is started and given its stocks before the app opens, since the home fetches
        // its rows while opening.
        MarketStandInServer server = MarketStandInServer.start();
        // a Hong Kong new stock listing today, one listed five days ago
        server.holdNewStock("mkt_hk", "E02504", "Tsing Yi Logistics", "主板", "5.50", "6.00", "3030.24",
                "Victoria Capital", "Kowloon Securities", -4, -1, 0, 3.2, 6.84);
        server.holdNewStock("mkt_hk", "E02505", "Sai Kung Foods", "主板", "1.80", "1.80", "3636.29",
                "Peak Capital", "Victoria Securities", -9, -6, -5, 48.1, 1.52);
        try {
            MainTabActivity main = openHomeTab();
            String texts = textsOnScreen(main);
            // The printed texts show what the screen held when an assertion below fails.
            System.out.println("Home tab: " + texts);
            // The home tab's fragment must be among the activity's top-level fragments.
            assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
            // menus, a notice, the recommend page's new-stock card, hot news and info-flow rows
            assertTrue(texts.contains("[Rankings]") && texts.contains("[Market closes early on Christmas Eve]"));
            assertTrue(texts.contains("[Recommended]") && texts.contains("[Subscribing]") && texts.contains("[Fed holds rates steady]"));
            assertTrue(texts.contains("[HKEX opens a new trading link]") && texts.contains("[Tencent buys back shares again]"));
            // a broker's post (a dynamic row: its title and text)
            assertTrue(texts.contains("[Morning call: watch the banks]") && texts.contains("[Three banks report this week.]"));
            // requests() records each request as its method and path, so this checks that the home
            // asked for the dynamic summary with a POST.
            assertTrue(server.requests().contains("POST /jybapp/news/HomeDynamicSummaryNew"));
            // the new-stock card's "listing today" counts the listed stock whose listing day is today
            assertEquals("1", ((TextView) main.findViewById(com.ixnelia.module_home.R.id.tv_today_list_count)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A next page that can't be fetched (the server is gone) ends the list's load-more; the rows stay. */
    @Test
    public void aFailedNextPageEndsTheLoadMore() throws Exception {
        // The server is stopped as soon as the home has opened, so the rows already loaded stay
        // and any later request fails.
        MarketStandInServer server = MarketStandInServer.start();
        MainTabActivity main;
        try {
            main = openHomeTab();
        } finally {
            server.stop();
        }
        // The suggest fragment sits inside other fragments' child managers, so findFragment walks
        // them depth first.
        HomeSuggestFragment suggest = (HomeSuggestFragment) findFragment(main.getSupportFragmentManager());
        SmartRefreshLayout list = findRefreshLayout(suggest.requireView());
        // Clearing the no-more-data flag lets the list load more even if the first page ended it.
        list.setNoMoreData(false);
        // A load must start here; a false return fails the test before the wait.
        assertTrue(list.autoLoadMore());
        boolean pulled = false;
        // The loop ends once the state has left None and come back to it, or at the Waits
        // deadline; waiting only for None would end before the load began.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(pulled && list.getState() == RefreshState.None); ) {
            pulled |= list.getState() != RefreshState.None;
            // The sleep gives the request's thread time; idling the main looper then runs the
            // callbacks it posted.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(pulled);
        assertEquals(RefreshState.None, list.getState());
        // A row from the first page is still on screen after the failed load.
        assertTrue(textsOnScreen(main).contains("[HKEX opens a new trading link]"));
    }

    /** The new-user gift label beside the head shows until the user logs in, and is gone on the home after the log-in. */
    @Test
    public void theNewUserLabelShowsUntilTheUserLogsIn() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The controller is kept, not just the activity, so the activity can be paused and
            // resumed later.
            ActivityController<MainTabActivity> home = openHome();
            Fragment homeTab = home.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get();
            View label = homeTab.requireView().findViewById(com.ixnelia.module_home.R.id.tvTitleLqlb);
            // Idling lets the label's posted updates run before its visibility is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, label.getVisibility());

            // putSession fills the request's session fields and returns it as a wider type, hence
            // the cast back.
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            // A one-element array lets the lambdas store the reply, since they cannot assign a
            // local variable.
            Response[] reply = new Response[1];
            // The same lambda serves both callbacks, so a failure also ends the wait; the m_result
            // check of 1 then tells a logged-in reply from a failed one.
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "",
                    response -> reply[0] = response, response -> reply[0] = response);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(1, reply[0].m_result);
            // Pausing then resuming replays the return to the home, which is when the label is
            // checked again.
            home.pause().resume(); // back from the log-in page
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // label was looked up before the log-in, so this reads the same view.
            assertEquals(View.GONE, label.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** The ad banner, bound again after its ad list was replaced, pages through the new list's ads. */
    @Test
    public void theAdBannerShowsAReplacedAdList() {
        HomeADAdapter adapter = new HomeADAdapter();
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.adList = new ArrayList<>(Arrays.asList(ad("http://127.0.0.1:8080/ad1.png")));
        HomeADAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 1);
        adapter.onBindViewHolder(holder, 0);
        // Replacing the list and binding the same holder again must rebuild the banner's pages
        // from the new list.
        adapter.adList = new ArrayList<>(Arrays.asList(ad("http://127.0.0.1:8080/ad2.png"), ad("http://127.0.0.1:8080/ad3.png")));
        adapter.onBindViewHolder(holder, 0);
        // The banner's first child is its ViewPager; two pages match the two ads in the new list.
        assertEquals(2, ((ViewPager) holder.banner.getChildAt(0)).getAdapter().getCount());
    }

    /** The notices strip, bound with two notices, gives its marquee one row per notice, in type order. */
    @Test
    public void theNoticesStripShowsEachNotice() {
        HomeMarqueeNoticesAdapter adapter = new HomeMarqueeNoticesAdapter();
        adapter.context = RuntimeEnvironment.getApplication();
        // The notices are given type 2 first and type 1 second, so the order check below tells
        // type order from list order.
        adapter.marqueeBeans = new ArrayList<>(Arrays.asList(notice(2, "Market closes early"), notice(1, "A new listing today")));
        HomeMarqueeNoticesAdapter.NoticesViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 70);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(2, holder.marqueeView.getChildCount());
        // The first marquee row holds the type-1 notice, though it came second in the list.
        assertEquals("A new listing today", ((TextView) holder.marqueeView.getChildAt(0)
                .findViewById(com.ixnelia.module_home.R.id.tv_content)).getText().toString());
    }

    /**
     * Builds a notice with only its type and content set.
     */
    private static HomeMarqueeBean notice(int type, String text) {
        HomeMarqueeBean notice = new HomeMarqueeBean();
        notice.setType(type);
        notice.setContent(text);
        return notice;
    }

    /**
     * Builds an ad with only its image address set.
     */
    private static ResponseAdlist.DataBean ad(String imageUrl) {
        ResponseAdlist.DataBean ad = new ResponseAdlist.DataBean();
        ad.setResourceurl(imageUrl);
        return ad;
    }

    private static MainTabActivity openHomeTab() throws Exception {
        return openHome().get();
    }

    /**
     * The first loop idles the main looper a second at a time, taps the positive button of any
     * dialog the splash shows, and stops when the splash starts its next activity or the Waits
     * deadline passes.
     */
    private static ActivityController<MainTabActivity> openHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
        Intent next = null;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // getLatestAlertDialog returns the last dialog created; isShowing skips one already
            // dismissed.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        // The controller is returned, not the activity, so callers can drive its lifecycle.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible();
        // "[Three banks report this week.]" is the dynamic row's text; once it is on screen the
        // summary's reply has been shown, and at the deadline the loop stops quietly and the
        // callers' checks decide.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !textsOnScreen(main.get()).contains("[Three banks report this week.]"); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return main;
    }

    /**
     * Texts come from the whole window, title bar and tabs included, not only the home fragment.
     */
    private static String textsOnScreen(MainTabActivity main) {
        StringBuilder out = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks each fragment's child manager depth first and returns the first HomeSuggestFragment
     * found, or null when none is.
     */
    private static Fragment findFragment(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof HomeSuggestFragment) return f;
            Fragment inner = findFragment(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for the first SmartRefreshLayout; null when there is
     * none.
     */
    private static SmartRefreshLayout findRefreshLayout(View v) {
        if (v instanceof SmartRefreshLayout) return (SmartRefreshLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SmartRefreshLayout found = findRefreshLayout(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View v, StringBuilder out) {
        // A view that isn't VISIBLE is skipped with its whole subtree, so hidden texts never reach
        // the string.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Each text is wrapped as "[text] ", for example a TextView showing Rankings adds
            // "[Rankings] ", so the bracketed searches match whole texts only.
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
