/*
 * Answers, for a given content view, whether a refresh or a load-more is currently allowed.
 */
package unnamed;

import android.view.View;

public interface LoadRefreshChecker {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
