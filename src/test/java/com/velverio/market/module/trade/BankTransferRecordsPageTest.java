/*
 * Opens the records page from the trade menu and checks its list twice: first for the last week,
 * then for the last year after picking the fifth span in the date picker. texts lays the view out
 * at a fixed size and gathers every TextView's text in tree order. amounts keeps only the
 * direction and signed amount rows, and find searches a view tree by class and, optionally, by
 * text.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradecashio.activity.CommBSTRecordActivity;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstRecordActivityBinding;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * Bank-securities transfer records: the trade function "transfer records" (toBSTRecord) opens the
 * records page; it lists the trade server's transfers of the chosen span by month.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferRecordsPageTest {

    @Test
    public void listsTheTransfersOfTheChosenSpan() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toBSTRecord;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, logIn("80001234", "trade123"));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the records page is started", started);
            CommBSTRecordActivity activity = Robolectric.buildActivity(CommBSTRecordActivity.class, started).setup().visible().get();
            BtradeCommBstRecordActivityBinding page = DataBindingUtil.getBinding(
                    ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

            // The last week (the page's first span): the deposit of three days ago.
            waitFor(() -> texts(page.recyclerView).contains("+20,000.00"));
            assertEquals(List.of("Bank to broker", "+20,000.00"), amounts(page.recyclerView));

            // The last year also holds the withdrawal of forty days ago, in its own month.
            page.tvFilterDate.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // Value 4 is the fifth entry, which the next check shows to be the last year. find
            // with a null text returns the first NumberPicker.
            find(picker.getWindow().getDecorView(), NumberPicker.class, null).setValue(4);
            find(picker.getWindow().getDecorView(), TextView.class, "Done").performClick();
            assertEquals("Last year", page.tvFilterDate.getText().toString());
            waitFor(() -> texts(page.recyclerView).contains("-3,500.00"));
            // The wait only proves that the withdrawal is shown, so extra idle time is given
            // before the whole list is compared in order.
            idle(0.5);
            // Month headers drop out through amounts, so each transfer gives its direction and
            // then its signed amount. The three-day-old deposit comes before the forty-day-old
            // withdrawal.
            assertEquals(List.of("Bank to broker", "+20,000.00", "Broker to bank", "-3,500.00"), amounts(page.recyclerView));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The rows' directions and amounts, top to bottom. */
    private static List<String> amounts(View list) {
        List<String> shown = new ArrayList<>();
        for (String text : texts(list)) {
            // Signed amounts start with + or -, and directions start with "Bank to" or "Broker
            // to". Any other text, such as a month header, is dropped.
            if (text.startsWith("+") || text.startsWith("-") || text.startsWith("Bank to") || text.startsWith("Broker to")) {
                shown.add(text);
            }
        }
        return shown;
    }

    /**
     * Measures and lays the view out at 1080 by 4000 pixels before reading it, so a RecyclerView
     * creates and binds its rows as child views. Texts are returned depth first, with a parent's
     * text before its children's.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first view, depth first, that is of type and, when text is non-null, shows
     * exactly text. A null text matches on class alone.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // With a non-null text, the cast to TextView needs type to be TextView or a subclass. The
        // callers here pass TextView with a text and NumberPicker with null.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
