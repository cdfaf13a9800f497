/*
 * Static map of pending callbacks keyed by event name. dispatchResult removes the callback for
 * that name and hands it to UnimplementedTypeCheck.release.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PendingResults {
    public final static Map pendingCallbacks = new ConcurrentHashMap();
    public static long lastRequestTime = -1L;

    public static void dispatchResult(String eventName, int status, String message, Bundle bundle) {
        UnimplementedTypeCheck.release(pendingCallbacks.remove(eventName));
    }


}
