/*
 * Declares how a pull-to-refresh header takes its stage labels, last-updated text, loading
 * drawable and whether refresh is shown.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface PullRefreshHeader {
    void setRefreshingLabel(CharSequence text);
    void setReleaseLabel(CharSequence text);
    void setPullLabel(CharSequence text);

    void setLastUpdatedLabel(CharSequence text);
    void setLoadingDrawable(Drawable drawable);
    void setIsShowRefresh(boolean isShow);
}
