package unnamed;

/**
 * Told when the user cancels a share on the given platform.
 */
public interface ShareCallback {
    void onCancel(SharePlatform platform);
}
