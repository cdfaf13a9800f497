package unnamed;

import java.util.Map;

/**
 * Outcome of a third-party authorization (or of removing it) on a platform.
 */
public interface OauthListener {
    void onComplete(SharePlatform platform, Map<String, String> data);

    void onError(SharePlatform platform, Throwable error);

    void onCancel(SharePlatform platform);
}
