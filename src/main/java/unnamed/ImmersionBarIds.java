package unnamed;

import com.gyf.immersionbar.R;

/**
 * id相关管理
 */
public abstract class ImmersionBarIds {
    /**
     * Resource id of a statusBar.
     */
    public static final int statusBarViewId = R.id.immersion_status_bar_view;
    /**
     * Resource id of a navigationBar.
     */
    public static final int navigationBarViewId = R.id.immersion_navigation_bar_view;
}
