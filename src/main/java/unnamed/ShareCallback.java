package unnamed;

/**
 * Told how a share on the given platform goes: started, done (with the platform's result), failed
 * or cancelled. Only the cancel must be handled; the others are heard by those who need them.
 */
public interface ShareCallback {
    void onCancel(SharePlatform platform);

    default void onStart(SharePlatform platform) {
    }

    default void onResult(SharePlatform platform, Object result) {
    }

    default void onError(SharePlatform platform, Throwable t) {
    }
}
