package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockCCYDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A stock's holding moves between brokers (the last three years by default) list the stand-in's
 * recent moves, newest first; a tap on a move's broker opens that broker's holding of the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCCYDActivityTest {

    @Test
    public void listsRecentMovesAndOpensTheBroker() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockCCYDActivity.launch(stock, new ItemBaseInfo("E00700", "Tencent", ""), "E00700");
            StockCCYDActivity page = Robolectric.buildActivity(StockCCYDActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
            RecyclerView list = page.findViewById(R.id.recycler_view);
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, list.getAdapter().getItemCount());
            RecyclerView.ViewHolder move = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(move, 0);
            assertEquals("Harbour Securities", text(move.itemView, R.id.tv_ccyd_to_trader));
            assertEquals("Kowloon Brokerage", text(move.itemView, R.id.tv_ccyd_from_trader));
            assertEquals("Transfer in", text(move.itemView, R.id.tv_ccyd_to_type));
            ((View) move.itemView.findViewById(R.id.tv_ccyd_to_trader).getParent()).performClick();
            Intent broker = shadowOf(page).getNextStartedActivity();
            assertEquals("B01234", broker.getStringExtra("brokerCode"));
        } finally {
            server.stop();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
