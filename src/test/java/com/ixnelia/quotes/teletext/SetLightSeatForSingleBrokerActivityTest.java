/*
 * Reaches the single-broker highlight page the way a user does. A broker row click starts the
 * broker watch, and the watch's title-right button starts SetLightSeatForSingleBrokerActivity.
 * Three seats are stored, two sharing the name of broker 6789. The page must list exactly two rows
 * with 6789 first. Tapping one row and then "light all" is checked through lit, which reads every
 * lit seat from the seat table. The local server is started only for the watch page and is stopped
 * in finally.
 */
package com.ixnelia.quotes.teletext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity;
import com.ixnelia.quotes.quotes.teletext.ui.SetLightSeatForSingleBrokerActivity;
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.MarketRdsStandInServer;

/**
 * The broker watch's settings button opens the highlight settings of the broker shown
 * (SetLightSeatForSingleBrokerActivity): the broker's seats; a tapped seat is highlighted, "light
 * all" highlights every seat of the broker and no other broker's.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLightSeatForSingleBrokerActivityTest {

    @Test
    public void listsTheBrokersSeatsAndHighlightsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            StockBrokerageSeatDBService.insertMoneyBrokerList(Arrays.asList(
                    seat("6789", "Alpha Securities"), seat("6790", "Alpha Securities"), seat("7001", "Gamma")));
            MarketSHZPRankItem broker = new MarketSHZPRankItem();
            broker.setCode("6789");
            broker.setName("Alpha Securities");
            MarketViewKTUtils.INSTANCE.onStockShzpItemClick(app, 1, new ItemBaseInfo("E00700", "Tencent Holdings", ""), broker);
            // The watch is built from the intent the row click started on the application.
            BrokerWatchStrengthenActivity watch = Robolectric.buildActivity(BrokerWatchStrengthenActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().visible().get();

            watch.findViewById(R.id.ib_title_right).performClick();
            // The settings intent is taken from the watch's own shadow, because the button starts
            // it from the watch activity.
            Intent open = shadowOf(watch).getNextStartedActivity();
            assertEquals(SetLightSeatForSingleBrokerActivity.class.getName(), open.getComponent().getClassName());
            SetLightSeatForSingleBrokerActivity page = Robolectric.buildActivity(SetLightSeatForSingleBrokerActivity.class, open)
                    .setup().visible().get();
            ListView list = page.findViewById(R.id.light_seat_list);
            // Two of the three stored seats are listed; 7001, whose name differs, is left out.
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("6789", ((MoneyBrokerList) list.getAdapter().getItem(0)).getCode());

            // Tapping position 1 lights 6790 alone; 6789 stays unlit.
            list.performItemClick(null, 1, 1);
            assertEquals(Arrays.asList("6790"), lit());
            page.findViewById(R.id.all_light_ll).performClick();
            // Light all adds 6789 and leaves 7001 unlit, so only the two seats of this broker are
            // lit.
            assertEquals(Arrays.asList("6789", "6790"), lit());
        } finally {
            server.stop();
        }
    }

    /**
     * The codes keep the order in which getBrokerList_by_Alllighted returns the seats.
     */
    private static List<String> lit() {
        List<String> codes = new ArrayList<>();
        for (MoneyBrokerList seat : StockBrokerageSeatDBService.getBrokerList_by_Alllighted()) {
            codes.add(seat.getCode());
        }
        return codes;
    }

    /**
     * The same name fills all three name fields, whichever one the page shows.
     */
    private static MoneyBrokerList seat(String code, String name) {
        MoneyBrokerList seat = new MoneyBrokerList();
        seat.setCode(code);
        seat.setSimpleName(name);
        seat.setTraditonName(name);
        seat.setEnName(name);
        return seat;
    }
}
