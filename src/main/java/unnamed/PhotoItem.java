package unnamed;

import android.net.Uri;

/**
 * One tile of the cash-in page's deposit-slip grid: a picked picture (uri) or, with no uri, the
 * add-a-picture tile (a drawable).
 */
public class PhotoItem {
    public Uri uri;
    public int resId;
}
