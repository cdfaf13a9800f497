package unnamed;

import com.pulltorefresh.library.PullToRefreshBase;

/** The pull-to-refresh look the rank pages share: the header shows its refresh state. */
public class PullRefreshStyleUtils {

    public static void applyStyle(PullToRefreshBase refreshView) {
        refreshView.getLoadingLayoutProxy().setIsShowRefresh(true);
    }
}
