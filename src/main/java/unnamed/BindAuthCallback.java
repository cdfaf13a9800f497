package unnamed;

/**
 * Told how a third-party log-in (or binding) on a platform goes: started, done, or failed with a
 * message.
 */
public interface BindAuthCallback {
    void onStart(SharePlatform platform);

    void onComplete(SharePlatform platform);

    void onError(SharePlatform platform, String message);
}
