/*
 * Tests the theme-alerts page, which reads its list from ACache with no server. The test stores
 * two alerts under the cache key and opens the page. It checks that the rows show the later-stored
 * alert first. A tap on a title must start SubjectActivity. Deleting through the long-press popup
 * must leave one row on the page and only the other alert in the cache. The helpers read the
 * list's laid-out children, so the main looper is idled before each read.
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
import com.ixnelia.personalandmessage.bean.BeanJPushSubject;
import com.velverio.market.module.stockselection.activity.SubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme alerts received (nothing in the build starts the page: opened by intent): the cached
 * alerts newest first; a title opens its theme; a long press deletes an alert from the page and
 * the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectAlertActivityTest {

    @Test
    public void listsCachedAlertsNewestFirstOpensAndDeletesOne() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<BeanJPushSubject> cached = new ArrayList<>();
        cached.add(alert("S1", "Robotics", "Two robotics names hit new highs"));
        cached.add(alert("S2", "Gold miners", "Gold above 2,700 lifts the miners"));
        // The list is stored oldest first, S1 then S2, so the page must reverse the stored order
        // to show the newest first.
        ACache.get(app).put("beanJPushSubjectArrayList", cached);

        // The page is also made visible, since the checks read the list's laid-out child rows.
        SubjectAlertActivity page = Robolectric.buildActivity(SubjectAlertActivity.class,
                new Intent(app, SubjectAlertActivity.class)).setup().visible().get();
        ListView list = ((PullToRefreshSwipeListView) page.findViewById(R.id.rtfl_lv)).getRefreshableView();
        // Runs the work the page posted during setup, so the rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Gold miners", "Robotics"), shown(list));

        View row = firstRow(list);
        // The theme page is started through the application context, so its intent is read from
        // the application's shadow, not the page's.
        row.findViewById(R.id.tv_name).performClick();
        Intent theme = shadowOf(app).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), theme.getComponent().getClassName());

        int position = list.getPositionForView(row);
        // The long-press listener is called directly with the row's adapter position and id, which
        // makes the page show its popup.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.personal_collection_del).performClick();
        // Runs the posted list update before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Robotics"), shown(list));
        // The cache must now hold only S1, showing that the page wrote the deletion back under the
        // same key.
        List<?> left = (List<?>) ACache.get(app).getAsObject("beanJPushSubjectArrayList");
        assertEquals(1, left.size());
        assertEquals("S1", ((BeanJPushSubject) left.get(0)).id);
    }

    private static BeanJPushSubject alert(String id, String title, String content) {
        BeanJPushSubject bean = new BeanJPushSubject();
        bean.id = id;
        bean.title = title;
        // Both alerts get the same time, so the order checked above is not decided by time.
        bean.time = "12-16 10:00";
        bean.content = content;
        return bean;
    }

    private static View firstRow(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child holding tv_sm marks an alert row, and other children, such as a header, are
            // passed over.
            if (list.getChildAt(i).findViewById(R.id.tv_sm) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static List<String> shown(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // A title counts only when its row also holds tv_sm, so rows without that view are
            // left out of the list of titles.
            if (name != null && list.getChildAt(i).findViewById(R.id.tv_sm) != null) titles.add(name.getText().toString());
        }
        return titles;
    }
}
