package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketTenDealsItemBinding;
import com.ixnelia.quotes.databinding.MarketUpBangItemBinding;
import com.ixnelia.quotes.quotes.activity.MarketUpBangActivity;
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
 * The HK Stock Connect list's ranking cards, made as the list makes them (newInstance(false)) for a
 * logged-in user. The change ranking: southbound-through-Shanghai stocks from the stand-in by the
 * day's change, then by the connect's turnover when that title is tapped; "more" opens the full
 * ranking, whose Shenzhen tab asks again for the other channel. The ten biggest deals: the latest
 * trading day's most traded stocks with their net inflow, then Shenzhen's.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketConnectRankCardsTest {

    private MarketStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = MarketStandInServer.start();
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardSortsAndItsMorePageSwitchesChannel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MarketUpBangFragment card = MarketUpBangFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // The first order is by the day's change, from +1.60% down to -0.48%.
        await(card.binding.recyclerView, "Tencent +1.60%", "HSBC Holdings +0.80%", "China Mobile -0.48%");

        // Tapping sortFirstText re-sorts the same three rows by another key, so HSBC Holdings
        // drops below China Mobile while the change figures stay the same.
        card.binding.sortFirstText.performClick();
        await(card.binding.recyclerView, "Tencent +1.60%", "China Mobile -0.48%", "HSBC Holdings +0.80%");

        card.binding.moreText.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MarketUpBangActivity.class.getName(), next.getComponent().getClassName());
        // The card's more link asks for northSouthType 2.
        assertEquals(2, next.getIntExtra("northSouthType", 0));

        // Robolectric does not launch the captured intent, so the full ranking page is built from
        // it; its list opens with the same three rows as the card.
        MarketUpBangActivity page = Robolectric.buildActivity(MarketUpBangActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(com.ixnelia.quotes.R.id.change_recycler_view);
        await(list, "Tencent +1.60%", "HSBC Holdings +0.80%", "China Mobile -0.48%");
        ((View) page.findViewById(com.ixnelia.quotes.R.id.tv_shen).getParent()).performClick();
        // The click above goes to tv_shen's parent view; after it, the list holds only the two
        // Shenzhen-channel stocks.
        await(list, "Xiaomi +2.31%", "Meituan -1.35%");
    }

    @Test
    public void tenDealsCardListsTheDaysMostTradedStocks() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MarketTenDealsFragment card = MarketTenDealsFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // Deals rows show the signed net inflow in units of 100M.
        await(card.binding.recyclerView, "Tencent +12.50×100M", "China Mobile -3.10×100M", "HSBC Holdings +5.40×100M");
        assertEquals("2026/12/14", card.binding.tvSelectDate.getText().toString());

        // rbSgt switches to the other channel, whose list holds the other two stocks.
        card.binding.topTabLayout.binding.rbSgt.performClick();
        await(card.binding.recyclerView, "Xiaomi +4.10×100M", "Meituan -2.20×100M");
    }

    /**
     * Lays out and reads the rows until they equal the expected list or Waits.deadline() passes,
     * then asserts.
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

    /**
     * Lays the list out 4000 pixels tall so each row becomes a child, then reads the name and
     * change from whichever of the two item bindings the row has; other rows are skipped.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof MarketUpBangItemBinding) {
                rows.add(((MarketUpBangItemBinding) row).tvName.getText() + " " + ((MarketUpBangItemBinding) row).tvChange.getText());
            } else if (row instanceof MarketTenDealsItemBinding) {
                rows.add(((MarketTenDealsItemBinding) row).tvName.getText() + " " + ((MarketTenDealsItemBinding) row).tvChange.getText());
            }
        }
        return rows;
    }
}
