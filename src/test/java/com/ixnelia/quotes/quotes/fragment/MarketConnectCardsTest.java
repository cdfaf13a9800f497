package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketChangeItemBinding;
import com.ixnelia.quotes.databinding.MarketHoldItemBinding;
import com.ixnelia.quotes.databinding.MarketMoneyFlowItemBinding;
import com.ixnelia.quotes.quotes.activity.MarketChangeActivity;
import com.ixnelia.quotes.quotes.activity.MarketHoldActivity;
import com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity;
import com.ixnelia.quotes.quotes.activity.MarketShareRankActivity;
import com.velverio.market.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The HK Stock Connect list's cards, made as the list makes them (newInstance(false)) for a
 * logged-in user: each lists all southbound stocks from the stand-in (changes by the one-day change,
 * holdings by value held, flows by net inflow, largest first); the changes card's market tab asks
 * again for southbound Shanghai; each card's "more" opens its full page for its market.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketConnectCardsTest {

    private MarketStandInServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = MarketStandInServer.start();
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        // The login state is stored before any card exists, so every card is created for a
        // logged-in user.
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changesCardSwitchesMarketAndOpensTheChangePage() throws Exception {
        MarketChangeFragment card = show(MarketChangeFragment.newInstance(false));
        // Rows come back sorted by change, largest first, from +0.045% down to -0.032%.
        await(card.binding.recyclerView, "HSBC Holdings +0.045%", "Tencent +0.021%", "Xiaomi +0.008%", "China Mobile -0.013%", "Meituan -0.032%");

        // The rbHgt tab asks again for the other market; three of the five stocks remain, still in
        // change order.
        card.binding.topTabLayout.binding.rbHgt.performClick();
        await(card.binding.recyclerView, "HSBC Holdings +0.045%", "Tencent +0.021%", "China Mobile -0.013%");

        card.binding.tvMore.performClick();
        // The started activity is read from the application's shadow and is not launched.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MarketChangeActivity.class.getName(), next.getComponent().getClassName());
        // After the tab switch, the change page is asked for type 2; the holdings and flows cards,
        // left on their first tab, pass 1.
        assertEquals(2, next.getIntExtra("northSouthType", 0));
    }

    @Test
    public void changesCardSharesRightAfterSwitchingMarket() throws Exception {
        MarketChangeFragment card = show(MarketChangeFragment.newInstance(false));
        await(card.binding.recyclerView, "HSBC Holdings +0.045%", "Tencent +0.021%", "Xiaomi +0.008%", "China Mobile -0.013%", "Meituan -0.032%");

        // share tapped before the other market's list has come back
        card.binding.topTabLayout.binding.rbHgt.performClick();
        // Share is tapped before the switched list has arrived. The loop below therefore waits for
        // any started activity, not for a row state.
        card.binding.topTabLayout.binding.ivShare.performClick();
        Intent next = null;
        // getNextStartedActivity removes the intent it returns, so the loop stops at the first one
        // and keeps it in next.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MarketShareRankActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void holdingsCardListsAndOpensTheHoldingsPage() throws Exception {
        MarketHoldFragment card = show(MarketHoldFragment.newInstance(false));
        // The holdings list is found by id under the card's view, and the card's binding is
        // reached below through DataBindingUtil.
        RecyclerView list = card.getView().findViewById(com.ixnelia.quotes.R.id.change_recycler_view);
        await(list, "Tencent 8.51%", "HSBC Holdings 9.87%", "China Mobile 6.24%", "Meituan 12.30%");

        DataBindingUtil.<com.ixnelia.quotes.databinding.MarketHoldLayoutBinding>getBinding(card.getView()).moreButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MarketHoldActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("northSouthType", 0));
    }

    @Test
    public void flowsCardListsAndOpensTheFlowsPage() throws Exception {
        MarketMoneyFlowFragment card = show(MarketMoneyFlowFragment.newInstance(false, 1));
        await(card.binding.recyclerView, "Tencent 12.76%", "HSBC Holdings 16.36%", "Xiaomi 6.61%", "Meituan 4.89%", "China Mobile 14.76%");

        card.binding.tvMore.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MarketMoneyFlowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("northSouthType", 0));
    }

    private <T extends Fragment> T show(T card) {
        // commitNow adds the card synchronously, so its view and binding exist as soon as show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return card;
    }

    /**
     * Polls until the laid-out rows equal the expected strings or the deadline passes, then
     * asserts, so a timeout fails with both lists in the message.
     */
    private static void await(RecyclerView list, String... rows) throws InterruptedException {
        List<String> expected = Arrays.asList(rows);
        List<String> shown = new ArrayList<>();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shown.equals(expected); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            shown = rows(list);
        }
        assertEquals(expected, shown);
    }

    /** Each row as its name and its figure (the change, the share held, the inflow's share). */
    private static List<String> rows(RecyclerView list) {
        // A 4000-pixel height leaves room for all the rows checked here to be created as children,
        // since only laid-out rows exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are told apart by their binding class. A child with any other binding adds
            // nothing, so an unexpected view type shows up as a shorter list.
            Object row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof MarketChangeItemBinding) {
                rows.add(((MarketChangeItemBinding) row).tvName.getText() + " " + ((MarketChangeItemBinding) row).tvHoldPercentChange.getText());
            } else if (row instanceof MarketHoldItemBinding) {
                rows.add(((MarketHoldItemBinding) row).h.getText() + " " + ((MarketHoldItemBinding) row).i.getText());
            } else if (row instanceof MarketMoneyFlowItemBinding) {
                rows.add(((MarketMoneyFlowItemBinding) row).tvName.getText() + " " + ((MarketMoneyFlowItemBinding) row).tvNetInPercent.getText());
            }
        }
        return rows;
    }
}
