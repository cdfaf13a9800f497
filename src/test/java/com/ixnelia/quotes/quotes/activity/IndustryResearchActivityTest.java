/*
 * Runs the industry research flow under Robolectric against a local HTTP server: the route starts
 * the main screen, whose two report lists are counted, then the "more" and search screens are
 * built from the intents the clicks produce, and finally a search hit opens the PDF reader, whose
 * downloaded file is read back. Every asynchronous step goes through waitFor, which pumps the main
 * looper until a condition holds or the shared deadline passes. findFirst and textOfRow read views
 * without relying on ids the screens may not expose.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.ixnelia.quotes.R;

import com.evdevan.pdf.ui.PDFNewReadActivity;
import com.evdevan.pdf.utils.PDFUtils;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.MarketStandInServer;

/**
 * The industry research screens as the home icon opens them (BaseRouteConfig
 * .startIndustryResearchActivity): the page shows a page of each report list from the server,
 * "more" shows all reports of one list, the search finds reports by title, and a found report opens
 * in the PDF reader (downloaded from the server).
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryResearchActivityTest {

    @Test
    public void showsTheServersReportsAndFindsThemByTitle() throws Exception {
        // The server must be running before any screen is built so its requests have somewhere to
        // go; stopping it in finally keeps a failed assertion from leaving it up for the next
        // test.
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            BaseRouteConfig.startIndustryResearchActivity();
            // The route starts the screen from the application context, so the intent is taken
            // from the application's shadow rather than from an activity's.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("the route starts the screen", next);
            IndustryResearchActivity page = Robolectric.buildActivity(IndustryResearchActivity.class, next).setup().visible().get();
            RecyclerView newest = page.findViewById(R.id.recyclerView_newest_report);
            RecyclerView depth = page.findViewById(R.id.recyclerView_depth_report);
            // Only the newest list is waited on; its first page holds 4 rows while the "more"
            // screen later shows 5, so the main page shows just part of that list.
            waitFor(() -> newest.getAdapter() != null && newest.getAdapter().getItemCount() > 0);
            assertEquals(4, newest.getAdapter().getItemCount());
            assertEquals(2, depth.getAdapter().getItemCount());
            assertEquals("Semiconductor equipment: orders turn up", textOfRow(newest, 0));

            // The click starts the next activity from the page itself, so the intent comes from
            // the page's shadow; the search click further down reads it the same way.
            page.findViewById(R.id.tv_lookMore_newest_report).performClick();
            Intent more = shadowOf(page).getNextStartedActivity();
            IndustryResearchLookMoreActivity all = Robolectric.buildActivity(IndustryResearchLookMoreActivity.class, more).setup().visible().get();
            RecyclerView allList = all.findViewById(R.id.recyclerView);
            waitFor(() -> allList.getAdapter() != null && allList.getAdapter().getItemCount() > 0);
            assertEquals(5, allList.getAdapter().getItemCount());

            page.findViewById(R.id.ll_search_box).performClick();
            Intent search = shadowOf(page).getNextStartedActivity();
            IndustryResearchSearchActivity find = Robolectric.buildActivity(IndustryResearchSearchActivity.class, search).setup().visible().get();
            RecyclerView found = find.findViewById(R.id.recyclerView);
            // The query field is found as the first EditText in the window's view tree, so the
            // test does not depend on its id.
            findFirst(find.getWindow().getDecorView(), EditText.class).setText("briefing");
            waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
            // The server logs each request as "METHOD path", so the search request must match that
            // exact string.
            assertTrue(server.requests().contains("POST /jybapp/industryResearch/selectReportByName"));

            // a found report opens in the PDF reader, which downloads it from the server
            found.measure(0, 0);
            // Nothing is drawn under Robolectric, so the list is given explicit bounds here;
            // without a layout pass no view holder is bound and findViewHolderForAdapterPosition
            // would return null.
            found.layout(0, 0, 1080, 4000);
            found.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent read = shadowOf(find).getNextStartedActivity();
            assertEquals(PDFNewReadActivity.class.getName(), read.getComponent().getClassName());
            // Building the reader activity from the intent starts the download of the URL the
            // intent carries as its "url" extra.
            Robolectric.buildActivity(PDFNewReadActivity.class, read).setup().visible();
            String url = read.getStringExtra("url");
            // getDownPDFFile gives an empty path until the file is on disk, which is what the wait
            // tests for.
            waitFor(() -> !PDFUtils.getDownPDFFile(url).isEmpty());
            // The file is read as text and searched for a PDF text-show operator carrying the
            // report title, showing the bytes came from the server's answer.
            assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(PDFUtils.getDownPDFFile(url)).toPath()))
                    .contains("(Property developers briefing) Tj"));
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, or null
     * when the tree holds none.
     */
    private static <T> T findFirst(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = findFirst(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Measures with a zero (unspecified) spec, then lays the list out 1080 by 4000 so the rows get
     * bound; a row below that height would have no holder, and the cast below would fail.
     */
    private static String textOfRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Child index 3 is the title only while the item layout keeps its cover, two labels and
        // title in that order.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // the item's children: cover, two labels, title
        return ((TextView) ((android.view.ViewGroup) holder.itemView).getChildAt(3)).getText().toString();
    }

    /**
     * Each round runs 100 ms of main-looper time, then sleeps 25 ms of real time so network
     * threads can post their results; the final assertion checks the condition again, so a
     * condition that turns true right at the deadline still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !condition.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
