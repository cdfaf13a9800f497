package com.velverio.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velverio.market.module.base.ui.IntroductionActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first-start guide, opened as the splash opens it: the user taps "start now" on its start
 * page, which opens the main tabs and closes the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Test
    public void lastPageStartsTheMainTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroductionActivity.class)
                .putExtra("isAboutJYB", false);
        IntroductionActivity guide = Robolectric.buildActivity(IntroductionActivity.class, intent).setup().visible().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        int pages = pager.getAdapter().getCount();
        assertTrue(pages > 1);

        // The guide's start button stands on its fourth page. (Paging there plays that page's Lottie
        // animation from the assets, which the resource APK does not hold yet, so the page is
        // taken from the guide's adapter.)
        View page = (View) pager.getAdapter().instantiateItem(pager, 3);
        ShadowLooper.idleMainLooper();
        View start = page.findViewById(R.id.btn_start_now);
        assertNotNull(start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
