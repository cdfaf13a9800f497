package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The trade pages' loading dialog (AutoDismissLoadingDialog): it cannot be cancelled by the user, so its
 * 12-second countdown closes it when no answer closes it first.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDismissLoadingDialogTest {

    @Test
    public void theLoadingDialogClosesWhenItsCountdownEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoDismissLoadingDialog dialog = new AutoDismissLoadingDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());

        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }
}
