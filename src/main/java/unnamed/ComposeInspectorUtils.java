/*
 * Static lookups from a Compose ViewRootForInspector: getRootView and getComposeView forward their
 * argument unchanged to findRootView and findComposeView and return those results, so a change to
 * a find method also changes its getter.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

public abstract class ComposeInspectorUtils {
    public static View getRootView(ViewRootForInspector viewRootForInspector) {
        return findRootView(viewRootForInspector);
    }

    public static AbstractComposeView getComposeView(ViewRootForInspector viewRootForInspector) {
        return findComposeView(viewRootForInspector);
    }

    public static AbstractComposeView findComposeView(ViewRootForInspector viewRootForInspector) {
        return null;
    }

    public static View findRootView(ViewRootForInspector viewRootForInspector) {
        return null;
    }
}
