package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockPopFlagIconLayoutBinding;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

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

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.StockDetailStandIn;

/**
 * The flag popup, opened from the quote tab's label icons on stock pages opened from the app's start,
 * shows the badges the stock's report and the row's flags call for: for a Shanghai-connect A-share
 * whose H-share counterpart is no longer valid, the connect badge and the A/H row with the
 * counterpart's name, its arrow hidden (the quote stand-in's static flags, the counterpart from
 * getStockInfo); a US stock's caption names its exchange; an HK inline warrant whose underlying's pushed
 * price lies outside its strikes gets the limits tag, whose tap shows the outside-the-limits row.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFlagPopupTest {

    @Test
    public void showsTheBadgesTheReportCallsFor() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("B600000", "Test A", "CNY", 100, 10.0, 10.1, 10.5, 9.9, 10.3, 500000L));
            rds.holdFlags("B600000", 19991110, 1, null);
            StockDetailStandIn.holdAhCounterpart("B600000", "06000", "Test H", true, 7);
            rds.hold(new MarketRdsStandInServer.Stock("NAAPL", "Test Apple", "USD", 1, 190.0, 191.0, 193.0, 189.0, 192.5, 1000000L));
            rds.holdFlags("NAAPL", 19801212, 0, "1");
            // an HK inline warrant on Tencent (held at 388) whose strikes, 300 to 370, Tencent's price lies outside
            rds.holdInlineWarrant(new MarketRdsStandInServer.Stock("E47002", "Test Inline", "HKD", 10000, 0.50, 0.50, 0.52, 0.48, 0.51, 200000L),
                    "E00700", 300, 370, 20270330);
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            user.setString("flag_market_country", "CN"); // a user in the mainland, who is shown A-shares
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext

            StockPopFlagIconLayoutBinding a = popupOf(open("B600000", "Test A"), R.id.iv_hgt, true);
            assertEquals(View.VISIBLE, a.llHgt.getVisibility());
            assertEquals(View.GONE, a.llGukong.getVisibility());
            assertEquals(View.GONE, a.llJnzJn.getVisibility());
            assertEquals(View.VISIBLE, a.rlAhStock.getVisibility());
            assertEquals("Test H" + RuntimeEnvironment.getApplication().getString(R.string.linshi), a.tvName.getText().toString());
            assertEquals(View.GONE, a.ivArrowSecond.getVisibility());

            StockPopFlagIconLayoutBinding us = popupOf(open("NAAPL", "Test Apple"), R.id.iv_us, false);
            assertEquals(View.VISIBLE, us.llUs.getVisibility());
            assertEquals(View.GONE, us.rlAhStock.getVisibility());
            assertEquals("US: a stock listed on Nasdaq.",
                    ((TextView) us.getRoot().findViewById(R.id.us_tv)).getText().toString());

            // the inline warrant's limits tag, set by its underlying's push, opens the popup on the outside-the-limits row
            StockMainFragment inline = open("E47002", "Test Inline");
            TextView tag = inline.recyclerView.getChildAt(0).findViewById(R.id.tv_jnztag);
            String outside = RuntimeEnvironment.getApplication().getString(R.string.jnz_jw);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(tag.isShown() && outside.contentEquals(tag.getText())
                    && inline.lastReport.limited_price_up != 0 && inline.lastReport.limited_price_down != 0); ) idle();
            assertEquals(370f, inline.lastReport.limited_price_up, 0.001f); // the strikes, from its static data
            assertEquals(300f, inline.lastReport.limited_price_down, 0.001f);
            assertEquals(outside, tag.getText().toString());
            StockPopFlagIconLayoutBinding jnz = tapped(tag);
            assertEquals(View.VISIBLE, jnz.llJnzJw.getVisibility());
            assertEquals(View.GONE, jnz.llJnzJn.getVisibility());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    /** The stock's page from the route the app's lists use; its quote tab once the tab has the stock's report (a US stock's has no last price for this user). */
    private static StockMainFragment open(String code, String name) throws Exception {
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0,
                new ArrayList<>(Arrays.asList(new ItemBaseInfo(code, name, ""))), false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        StockMainFragment tab = null;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.lastReport == null || tab.lastReport.m_prevclose == 0); ) {
            idle();
            tab = find(page.getSupportFragmentManager().getFragments());
        }
        assertNotNull(tab);
        return tab;
    }

    /**
     * The label row with the stock's flag icon (and the A/H icon when asked): the tab's header row
     * takes the report only once it is made, so a report that came before it is taken again by a
     * pull to refresh; a tap on the row opens the popup, whose views are given.
     */
    private static StockPopFlagIconLayoutBinding popupOf(StockMainFragment tab, int flagIcon, boolean withAh) throws Exception {
        View header = tab.recyclerView.getChildAt(0);
        View flag = header.findViewById(flagIcon);
        View ah = header.findViewById(R.id.iv_ah_stock);
        tab.refreshLayout.autoRefresh();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (!flag.isShown() || (withAh && !ah.isShown())); ) idle();
        assertEquals(View.VISIBLE, flag.getVisibility());
        return tapped(header.findViewById(R.id.ll_label_icon));
    }

    /** The popup a tap on the view opens, its views given. */
    private static StockPopFlagIconLayoutBinding tapped(View view) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view.performClick();
        PopupWindow popup = before;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && popup == before; ) {
            idle();
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertNotNull(popup);
        return DataBindingUtil.getBinding(popup.getContentView());
    }

    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment && f.isAdded()) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
