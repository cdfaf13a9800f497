package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evdevan.comm.R;
import com.evdevan.comm.view.CleanCacheDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The prompt a user who is not a member sees when the watchlist is full: "next time" closes the
 * prompt it was tapped on.
 */
@RunWith(RobolectricTestRunner.class)
public class VipDialogUtilsTest {

    @Test
    public void cancelClosesTheAddStockPromptItWasTappedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipDialogUtils.showCleanCacheDialog(activity, null);
        CleanCacheDialog first = VipDialogUtils.cleanCacheDialog;
        VipDialogUtils.showCleanCacheDialog(activity, null);
        CleanCacheDialog second = VipDialogUtils.cleanCacheDialog;

        first.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }
}
