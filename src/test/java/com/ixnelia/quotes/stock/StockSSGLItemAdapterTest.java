/*
 * Checks the concept-block adapter from a plain Robolectric activity. It feeds twelve concepts and
 * confirms the rows are capped at ten until updataListSize(true) shows them all. It then binds
 * rows into one reused holder and taps them. Row 0 carries EmptyViewHelper.firstGaiNianMarket, so
 * its tap must start MarketBlockGaiNianListActivity with that market and EmptyViewHelper.marketUs
 * as the market parameter. Row 1 carries "mkt_hk" and must start BlockDetailActivity, whose
 * sortInfo holds the row's code but "mkt_us" as market, so the block page's market is not taken
 * from the row.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.quotes.activity.MarketBlockGaiNianListActivity;
import com.ixnelia.quotes.stock.adapter.StockSSGLItemAdapter;
import com.velverio.market.service.market.response.BriefConceptBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyViewHelper;

/**
 * A stock's concept blocks (the list the brief page's block tag names): ten rows until expanded; a tapped concept of
 * the featured/concept block markets opens the concept list with the stock's market parameter, any other the block
 * page in the stock's market.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSSGLItemAdapterTest {

    @Test
    public void tappedConceptOpensTheConceptListOrTheBlockPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<BriefConceptBean.Conceptbean> items = new ArrayList<>();
        // Only index 0 gets the featured-block market and the other eleven get "mkt_hk"; twelve
        // items overshoot the ten-row cap by two.
        for (int i = 0; i < 12; i++) items.add(concept("BK" + i, i == 0 ? EmptyViewHelper.firstGaiNianMarket : "mkt_hk", "-1.5"));
        StockSSGLItemAdapter adapter = new StockSSGLItemAdapter(page, false, items, false);
        assertEquals(10, adapter.getItemCount());
        // Expanding lifts the cap, so all 12 items become 12 rows.
        adapter.updataListSize(true);
        assertEquals(12, adapter.getItemCount());

        // A throwaway FrameLayout is the parent and view type 0 is passed directly; this one
        // holder is rebound for both taps below.
        StockSSGLItemAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(page), 0);
        adapter.onBindViewHolder(row, 0);
        // The change text is zdf with a percent sign appended, so "-1.5" shows as "-1.5%".
        assertEquals("-1.5%", row.getBinding().b.getText().toString());
        row.itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the later read sees only the
        // intent from the second tap.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(MarketBlockGaiNianListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(EmptyViewHelper.firstGaiNianMarket, opened.getStringExtra("market"));
        assertEquals(EmptyViewHelper.marketUs, opened.getStringExtra("marketParam"));

        // Rebinding the same holder to position 1 means the next click must act on BK1 rather than
        // BK0.
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        opened = shadowOf(page).getNextStartedActivity();
        assertEquals(BlockDetailActivity.class.getName(), opened.getComponent().getClassName());
        RequestBlockSortInfo info = (RequestBlockSortInfo) opened.getSerializableExtra("sortInfo");
        assertEquals("BK1", info.m_code);
        assertEquals("mkt_us", info.m_market);
    }

    /**
     * Fills only code, a derived name, market and zdf, which are the fields the adapter's text and
     * tap routing are checked against; other fields keep their defaults.
     */
    private static BriefConceptBean.Conceptbean concept(String code, String market, String zdf) {
        BriefConceptBean.Conceptbean concept = new BriefConceptBean.Conceptbean();
        concept.code = code;
        concept.name = "Concept " + code;
        concept.market = market;
        concept.zdf = zdf;
        return concept;
    }
}
