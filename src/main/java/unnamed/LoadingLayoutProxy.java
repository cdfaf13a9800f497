/*
 * Forwards the last-updated label and the refresh flag to each loading layout added to it, in the
 * order the layouts were first added.
 */
package unnamed;

import com.pulltorefresh.library.internal.LoadingLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/** Several loading layouts of one pull-to-refresh view, labelled together. */
public class LoadingLayoutProxy {

    /**
     * A LinkedHashSet keeps adding order and holds a layout added twice only once, so each layout
     * is set once per call; null layouts are skipped.
     */
    private final Set<LoadingLayout> layouts = new LinkedHashSet<>();

    public void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    public void setIsShowRefresh(boolean isShowRefresh) {
        for (LoadingLayout layout : layouts) {
            layout.setIsShowRefresh(isShowRefresh);
        }
    }
}
