/*
 * Builds the header straight from the application and gives it two state changes in the order a
 * pull makes them: None to PullDownToRefresh, then to Refreshing. After each change it reads the
 * status text and the visibility of the arrow and the spinner. The refresh layout argument is
 * passed as null.
 */
package com.evdevan.comm.view.refresh;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RefreshState;

/**
 * The app's pull-to-refresh header follows the refresh layout's states: the pull prompt with the
 * arrow while pulling, the refreshing text with the spinner while refreshing.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshHeaderViewTest {

    @Test
    public void showsThePullPromptThenTheSpinnerWhileRefreshing() {
        Application app = RuntimeEnvironment.getApplication();
        SmartRefreshHeaderView header = new SmartRefreshHeaderView(app);
        TextView status = header.findViewById(R.id.tv_normal_refresh_header_status);
        View arrow = header.findViewById(R.id.iv_normal_refresh_header_arrow);
        // All three views are looked up once, and the same instances are checked after each
        // change.
        View spinner = header.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);

        header.onStateChanged(null, RefreshState.None, RefreshState.PullDownToRefresh);
        assertEquals(app.getString(R.string.pull_to_refresh_pull_label), status.getText().toString());
        assertEquals(View.VISIBLE, arrow.getVisibility());

        // The old state given is the new state of the previous call, in the same sequence the
        // refresh layout reports.
        header.onStateChanged(null, RefreshState.PullDownToRefresh, RefreshState.Refreshing);
        assertEquals(app.getString(R.string.pull_to_refresh_refreshing_label), status.getText().toString());
        assertEquals(View.GONE, arrow.getVisibility());
        // The spinner is checked only after the second change, once the arrow has gone.
        assertEquals(View.VISIBLE, spinner.getVisibility());
    }
}
