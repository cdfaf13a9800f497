// Stand-in for BGARefreshLayout's normal refresh view holder (cn.bingoogolapple:bga-refreshlayout, not
// served; shrunk into the app under this name), written from the app's calls: it says whether the
// layout may load more at the list's end. BGARefreshLayout puts a classic header over the list.
package unnamed;

import android.content.Context;

public class RefreshViewHolder {
    private final boolean loadingMoreEnabled;

    public RefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }
}
