/*
 * Drives the broker watch page under Robolectric. The test logs in through the splash activity
 * against a local quote server, switches the user to full-tick quotes and seeds six held orders.
 * It then fires a broker row click through MarketViewKTUtils and builds the activity from the
 * intent that click started. The assertions read the search boxes, the counts in the two side
 * headers and the four list rows. The waitFor helpers pump the main looper in short slices until a
 * condition holds or the Waits deadline passes, so socket replies have reached the views before
 * they are read.
 */
package com.ixnelia.quotes.teletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity;
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.MarketRdsStandInServer;

/**
 * The broker watch, as a broker row of the sweep ranking opens it: the broker's number and name in
 * the boxes, and the stocks in whose bid and ask queues the broker's orders stand (the quote
 * server's full-tick orders), the bid side by gear with each gear closed by its mark.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerWatchStrengthenActivityTest {

    @Test
    public void listsTheBrokersStocksInTheQueues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The user name is stored before the splash activity is built, so the login that
            // follows runs with it. The next wait blocks until the socket service reports a login,
            // and fails with an empty message if none comes by the deadline.
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            waitFor(() -> MarketSocketService.getInstance().isLogined());
            // a full-tick user, on the full-tick quote address
            String address = ServerManager.getRdsRealOrDelayAddress(app);
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            ServerManager.setRdsRealOrDelayAddress(app, address);
            // Tencent's bids: 6789 at the best price and two levels down, 1234 between; a deleted
            // 6789 bid; HSBC: 6789 on the ask side
            server.holdOrder("E00700", "1", 1, 388.0, 2000, 0, 0, 0, 6789, 93001);
            server.holdOrder("E00700", "1", 2, 387.8, 1000, 0, 0, 1, 1234, 93002);
            server.holdOrder("E00700", "1", 3, 387.6, 500, 0, 0, 2, 6789, 93003);
            server.holdOrder("E00700", "1", 4, 387.4, 800, 0, 0, 3, 6789, 93004);
            server.holdOrder("E00700", "3", 4, 387.4, 800, 0, 0, 3, 6789, 93005);
            server.holdOrder("E00005", "1", 5, 64.0, 4000, 0, 1, 0, 6789, 93006);

            MarketSHZPRankItem broker = new MarketSHZPRankItem();
            broker.setCode("6789");
            broker.setName("Alpha Securities");
            // With tab argument 1 and stock E00700, the click only starts an activity. The test
            // takes that intent and builds the page from it, so the boxes can only show what the
            // intent carried.
            MarketViewKTUtils.INSTANCE.onStockShzpItemClick(app, 1, new ItemBaseInfo("E00700", "Tencent Holdings", ""), broker);
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(BrokerWatchStrengthenActivity.class.getName(), open.getComponent().getClassName());
            BrokerWatchStrengthenActivity page = Robolectric.buildActivity(BrokerWatchStrengthenActivity.class, open)
                    .setup().visible().get();
            assertEquals("6789", ((TextView) page.findViewById(R.id.code_search)).getText().toString());
            assertEquals("Alpha Securities", ((TextView) page.findViewById(R.id.name_search)).getText().toString());

            TextView bidHead = page.findViewById(R.id.mai_pan1);
            // The bid header counts the two remaining 6789 bids. On timeout the message supplier
            // prints the header text as it stands.
            waitFor(() -> bidHead.getText().toString().endsWith("(2)"), () -> bidHead.getText().toString());
            // The ask header counts the single ask order, the E00005 one.
            assertEquals(app.getString(R.string.teletext_sale_label_pan) + "(1)",
                    ((TextView) page.findViewById(R.id.mai_pan2)).getText().toString());
            // bid side: the best-price order, its gear's mark, the order two levels down, its mark
            ListView list = page.findViewById(R.id.broker_listview);
            // There are four rows: the 388.0 bid, the mark for gear index 0 ("-1S"), the 387.6
            // bid, and the mark for gear index 2 ("-3S"). Each mark is the gear index plus one,
            // signed by side; the ask at index 0 reads "+1S".
            assertEquals(4, list.getAdapter().getCount());
            View first = list.getAdapter().getView(0, null, list);
            assertEquals("00700", ((TextView) first.findViewById(R.id.buy_code)).getText().toString());
            assertEquals("Tencent Holdings", ((TextView) first.findViewById(R.id.buy_name)).getText().toString());
            // Row 0 pairs the first bid with the first ask. Both codes lose their leading letter,
            // so "E00005" shows as "00005".
            assertEquals("00005", ((TextView) first.findViewById(R.id.sell_code)).getText().toString());
            View mark = list.getAdapter().getView(1, null, list);
            assertEquals(View.VISIBLE, mark.findViewById(R.id.buy_grade).getVisibility());
            assertEquals("-1S", ((TextView) mark.findViewById(R.id.buy_grade)).getText().toString());
            assertEquals("+1S", ((TextView) mark.findViewById(R.id.sell_grade)).getText().toString());
            View third = list.getAdapter().getView(2, null, list);
            // Prices show three decimals, so 387.6 reads "387.600".
            assertEquals("387.600", ((TextView) third.findViewById(R.id.buy_price)).getText().toString());
            assertEquals("-3S", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.buy_grade)).getText().toString());
        } finally {
            // The socket is closed before its server stops. Both run in finally, so a failed
            // assertion still shuts them down.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * This form uses an empty failure message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> "");
    }

    /**
     * Each pass runs the main looper's work due within 100 ms, then sleeps 25 ms of real time. The
     * condition is checked once more after the loop, so a condition that turns true on the last
     * pass still passes.
     */
    private static void waitFor(BooleanSupplier done, java.util.function.Supplier<String> what) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue(what.get(), done.getAsBoolean());
    }
}
