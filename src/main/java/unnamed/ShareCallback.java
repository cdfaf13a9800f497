package unnamed;

/**
 * Told how a share on the given platform goes: started, done, failed or cancelled.
 */
public interface ShareCallback {
    /** The share to platform starts. */
    default void onStart(SharePlatform platform) {
    }

    /** The share to platform went through (result: the platform's answer). */
    default void onResult(SharePlatform platform, Object result) {
    }

    /** The share to platform failed. */
    default void onError(SharePlatform platform, Throwable throwable) {
    }

    void onCancel(SharePlatform platform);
}
