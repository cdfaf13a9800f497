/*
 * Adapts AdrPanel to a Kotlin one-argument function: invoking it with a Unit makes the panel
 * redraw from its last stored dynamic response, and it returns null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AdrRefreshCallback implements Function1 {
    public final AdrPanel adrPanel;
    public AdrRefreshCallback(AdrPanel adrPanel) {
        this.adrPanel = adrPanel;
    }
    public Unit invokeRefresh(Unit unit) {
        adrPanel.refresh();
        return null;
    }
    @Override
    public Object invoke(Object o) {
        return invokeRefresh((Unit) o);
    }
}
