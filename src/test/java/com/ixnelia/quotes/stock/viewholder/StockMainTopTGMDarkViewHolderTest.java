package com.ixnelia.quotes.stock.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.event.StockChangeAnpanTypeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DarkMarketConfigManager;
import unnamed.MarketTabConfig;

/**
 * The stock page's night-session switch (made by the quote row's ReportViewHolder and the teletext
 * page, both still out): for a logged-in user whose night-session list switches HuiLi off and Futu
 * and TGM on, with no type chosen yet, TGM is chosen and announced with its code; the HuiLi card is
 * greyed and a tap on it does nothing; a tap on Futu chooses it and announces its code as the user's
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMainTopTGMDarkViewHolderTest {

    public static class Events {
        final List<StockChangeAnpanTypeEvent> got = new ArrayList<>();

        @Subscribe
        public void on(StockChangeAnpanTypeEvent event) {
            got.add(event);
        }
    }

    @Test
    public void defaultsToTgmAndSwitchesOnATap() {
        Context context = RuntimeEnvironment.getApplication();
        Events events = new Events();
        EventBus.getDefault().register(events);
        JYB_User.getInstance(context).setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        // as the dark list sets them: HuiLi off, Futu on, TGM on
        DarkMarketConfigManager.darkFlags.clear();
        DarkMarketConfigManager.darkFlags.add(false);
        DarkMarketConfigManager.darkFlags.add(true);
        DarkMarketConfigManager.darkFlags.add(true);
        MarketTabConfig.anpanType = 0;
        View root = LayoutInflater.from(context).inflate(R.layout.stock_main_top_tgm_dark_layout, null);
        ItemReport report = new ItemReport();
        report.stockCode = "E00700";

        new StockMainTopTGMDarkViewHolder(context, root, report, true);

        assertEquals(3, MarketTabConfig.anpanType);
        assertEquals(1, events.got.size());
        assertEquals(3, events.got.get(0).anpanType);
        assertEquals("E9600700", events.got.get(0).anpanCode);
        assertTrue(!events.got.get(0).isFromUser);
        assertEquals(context.getColor(R.color.dark_unclicked_color_day),
                ((TextView) root.findViewById(R.id.tv_huili_title)).getCurrentTextColor());

        root.findViewById(R.id.layout_huili).performClick();
        assertEquals(3, MarketTabConfig.anpanType);
        assertEquals(1, events.got.size());

        root.findViewById(R.id.layout_futu).performClick();
        assertEquals(2, MarketTabConfig.anpanType);
        assertEquals(2, events.got.size());
        assertEquals(2, events.got.get(1).anpanType);
        assertEquals("E9800700", events.got.get(1).anpanCode);
        assertTrue(events.got.get(1).isFromUser);
    }
}
