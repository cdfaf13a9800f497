package unnamed;

import android.view.ContentInfo;

/**
 * Creates a platform ContentInfo.Builder that starts from an existing ContentInfo.
 */
public abstract class ContentInfoCopyBuilders {
    /**
     * Requires API level 31 or higher, where ContentInfo exists.
     */
    public static ContentInfo.Builder newBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
