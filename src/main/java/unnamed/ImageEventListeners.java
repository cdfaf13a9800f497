/*
 * Returns Coil's no-op EventListener for any image request, whatever the request holds.
 */
package unnamed;

import coil3.EventListener;
import coil3.request.ImageRequest;

public abstract class ImageEventListeners {
    public static final EventListener listenerFor(final ImageRequest $this$listenerFor) {
        return EventListener.NONE;
    }
}
