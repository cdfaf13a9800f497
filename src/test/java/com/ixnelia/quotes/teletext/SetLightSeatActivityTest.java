/*
 * Tests the highlighted-seat settings page against the seat table behind
 * StockBrokerageSeatDBService. Each test seeds seats, marks some with light tag 1, builds
 * SetLightSeatActivity and reads its list through codes, which returns the seat codes in adapter
 * order. Deletion is a fixed sequence: an item click checks a row, delete_all opens the delete
 * bar's popup, its confirm button commits, and the main looper is idled before the list or table
 * is read. The second test pauses and resumes the activity to show that a resume picks up a seat
 * that was lit again in the table.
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

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.teletext.ui.BrokerSeatSelectActivity;
import com.ixnelia.quotes.quotes.teletext.ui.SetLightSeatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The highlighted brokers' settings, as the teletext page's broker queue opens them: the seats the
 * user highlighted are listed; a checked one is deleted after the confirmation and is no longer
 * highlighted; "add broker" opens the seat picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLightSeatActivityTest {

    @Test
    public void listsTheHighlightedSeatsAndDeletesACheckedOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Three seats are stored but only two are tagged. Seat 7001 must not be listed, which
        // shows the page lists lit seats, not all seats.
        StockBrokerageSeatDBService.insertMoneyBrokerList(Arrays.asList(seat("2345", "Beta"), seat("6789", "Alpha"), seat("7001", "Gamma")));
        StockBrokerageSeatDBService.updata_lightTag("2345", 1);
        StockBrokerageSeatDBService.updata_lightTag("6789", 1);

        SetLightSeatActivity page = Robolectric.buildActivity(SetLightSeatActivity.class,
                new Intent(app, SetLightSeatActivity.class)).setup().visible().get();
        ListView list = page.findViewById(R.id.light_seat_list);
        assertEquals(Arrays.asList("2345", "6789"), codes(list));
        TextView delete = page.findViewById(R.id.text_delete);
        assertEquals(app.getString(R.string.base_delete), delete.getText().toString());

        // check the second seat and delete it
        list.performItemClick(null, 1, 1);
        assertEquals(app.getString(R.string.base_delete) + "(1)", delete.getText().toString());
        page.findViewById(R.id.delete_all).performClick();
        // The popup and its confirm button are read straight from the activity's deleteBar field.
        assertTrue(page.deleteBar.popupWindow.isShowing());
        page.deleteBar.confirmButton.performClick();
        // The main looper is idled so the work posted by the confirm reaches the list before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("2345"), codes(list));
        List<String> lit = new ArrayList<>();
        // Reading the table as well as the list shows that the deleted seat also lost its light
        // tag, while 2345 keeps its tag.
        for (MoneyBrokerList seat : StockBrokerageSeatDBService.getBrokerList_by_Alllighted()) {
            lit.add(seat.getCode());
        }
        assertEquals(Arrays.asList("2345"), lit);

        page.findViewById(R.id.add_seat_layout).performClick();
        // The picker is read from the for-result queue, so it must be started with
        // startActivityForResult.
        assertEquals(BrokerSeatSelectActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theColumnHeaderComesBackWhenASeatIsHighlightedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        StockBrokerageSeatDBService.insertMoneyBrokerList(Arrays.asList(seat("2345", "Beta")));
        StockBrokerageSeatDBService.updata_lightTag("2345", 1);
        ActivityController<SetLightSeatActivity> controller = Robolectric.buildActivity(SetLightSeatActivity.class,
                new Intent(app, SetLightSeatActivity.class)).setup().visible();
        SetLightSeatActivity page = controller.get();
        View header = page.findViewById(R.id.column_layout);
        assertEquals(View.VISIBLE, header.getVisibility());

        // delete the only seat: the header goes with it
        ((ListView) page.findViewById(R.id.light_seat_list)).performItemClick(null, 0, 0);
        page.findViewById(R.id.delete_all).performClick();
        page.deleteBar.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        // An empty list hides the column header as GONE, not INVISIBLE.
        assertEquals(View.GONE, header.getVisibility());

        // a seat highlighted in the picker, and back on this page
        StockBrokerageSeatDBService.updata_lightTag("2345", 1);
        // The pause and resume mimic coming back from the picker. The list and the header
        // visibility must both follow the table's new state.
        controller.pause().resume();
        assertEquals(Arrays.asList("2345"), codes(page.findViewById(R.id.light_seat_list)));
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    /**
     * Each adapter item is cast to MoneyBrokerList, so the adapter must hold seat beans.
     */
    private static List<String> codes(ListView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            codes.add(((MoneyBrokerList) list.getAdapter().getItem(i)).getCode());
        }
        return codes;
    }

    /**
     * The same name goes into all three name fields, so the seat carries it whichever of them the
     * page reads.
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
