/*
 * Builds one news row with NewStockNewsAdapter on a live activity and binds a story marked as
 * read. It then compares the title's current text color with a color resource.
 */
package com.ixnelia.module_newstock.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixnelia.module_newstock.response.ResponseNewStockNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new stock's news row: a story already read shows its title in the read grey. */
@RunWith(RobolectricTestRunner.class)
public class NewStockNewsAdapterTest {

    @Test
    public void aReadStoryShowsAGreyTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseNewStockNews.DataBean.ListBean story = new ResponseNewStockNews.DataBean.ListBean();
        story.title = "Harbour Robotics sets its offer price";
        story.source = "HK Daily";
        story.time = "2024-05-02 09:30:00";
        // The other fields are filled so that bind gets a complete story; the assertion looks only
        // at the title color that isReaded selects.
        story.views = "120";
        story.isReaded = true;
        NewStockNewsAdapter row = new NewStockNewsAdapter(activity);
        // bind with position 0 sets the row's views from the story; the newstock_news_title field
        // is then read directly.
        row.bind(story, 0);
        // getColor resolves the resource to the same packed ARGB int that getCurrentTextColor
        // returns, so the two compare as plain ints.
        assertEquals(activity.getResources().getColor(com.ixnelia.module_newstock.R.color.jyb_base_color_999),
                row.newstock_news_title.getCurrentTextColor());
    }
}
