package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ixnelia.module_search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice results page (VoiceResultActivity): its list holds the adapter's twenty rows, pictured
 * and plain by turns; the back button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceResultActivityTest {

    @Test
    public void listsRowsAndBackCloses() {
        VoiceResultActivity page = Robolectric.buildActivity(VoiceResultActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lv_voice_result);
        assertEquals(20, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_news) != null);
        assertTrue(list.getAdapter().getView(1, null, list).findViewById(R.id.iv_news) == null);

        page.findViewById(R.id.ib_voice_result_back).performClick();
        assertTrue(page.isFinishing());
    }
}
