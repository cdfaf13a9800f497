/*
 * Seeds the cache with two price alerts, oldest first, then opens the message centre through the
 * router and its price alert row. It checks that the alerts page shows them newest first, then
 * long-presses the top row and taps delete in the popup. The last checks cover both the list on
 * screen and what is left in the cache. shown lays out the list and reads each alert row as
 * "name|detail"; firstRow picks the first child that is an alert row.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelix.PullToRefreshSwipeListView;
import com.evdevan.comm.utils.ACache;
import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.bean.BeanJPushStockPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouterUtils;

/**
 * The trade account's bell route opens the message centre, whose price alert row opens the alerts
 * received (kept oldest first in the cache), newest first; deleting one by a long press takes it
 * off the page and out of the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalStockPriceNoticeActivityTest {

    @Test
    public void priceAlertRowListsNewestFirstAndDeletesOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored oldest first (10:00, then 11:00), so showing Alibaba above Tencent proves the
        // page reverses the order.
        ArrayList<BeanJPushStockPrice> cached = new ArrayList<>();
        // The detail holds the name and the text separated by a comma; the assertions expect the
        // part before the comma in tv_name and the part after it in tv_sm.
        cached.add(alert("00700", "Tencent,Rose above 400.00", "12-16 10:00"));
        cached.add(alert("09988", "Alibaba,Fell below 80.00", "12-16 11:00"));
        // The key has to match the one the page reads; under any other key the page would show
        // nothing.
        ACache.get(app).put("beanJPushStockPriceArrayList", cached);

        RouterUtils.navigate("/user/MessageNoticeCenterActivity"); // the trade account's bell
        Intent centreOpen = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), centreOpen.getComponent().getClassName());
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, centreOpen).setup().get();
        centre.binding.rlGjtx.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalStockPriceNoticeActivity.class.getName(), open.getComponent().getClassName());
        // visible() attaches the page to a window, which the list needs before it creates row
        // views.
        PersonalStockPriceNoticeActivity page = Robolectric.buildActivity(PersonalStockPriceNoticeActivity.class, open).setup().visible().get();
        ListView list = ((PullToRefreshSwipeListView) page.findViewById(R.id.rtfl_lv)).getRefreshableView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Alibaba|Fell below 80.00", "Tencent|Rose above 400.00"), shown(list));

        // The top alert row is Alibaba, the newest alert, so deleting it must leave Tencent both
        // on screen and in the cache.
        View row = firstRow(list);
        int position = list.getPositionForView(row);
        // The listener is called directly with the position from getPositionForView, so header
        // rows of the pull-to-refresh list are counted the same way a real tap would count them.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.personal_collection_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Tencent|Rose above 400.00"), shown(list));
        // The cache keeps its oldest-first order, so the only entry left is the 00700 alert.
        List<?> left = (List<?>) ACache.get(app).getAsObject("beanJPushStockPriceArrayList");
        assertEquals("00700", ((BeanJPushStockPrice) left.get(0)).code);
        assertEquals(1, left.size());
    }

    private static BeanJPushStockPrice alert(String code, String detail, String time) {
        BeanJPushStockPrice bean = new BeanJPushStockPrice();
        bean.code = code;
        bean.detail = detail;
        bean.time = time;
        return bean;
    }

    /**
     * Skips children without tv_name, such as refresh headers; returns null if the list has no
     * alert row.
     */
    private static View firstRow(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static List<String> shown(ListView list) {
        // Measuring and laying out at 1080x1920 makes the list rebuild its children from the
        // adapter's current data, so rows removed by a delete disappear from getChildCount.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                rows.add(name.getText() + "|" + ((TextView) list.getChildAt(i).findViewById(R.id.tv_sm)).getText());
            }
        }
        return rows;
    }
}
