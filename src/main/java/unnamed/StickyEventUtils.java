package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Sticky events that are handled once: consuming one removes it from the bus. */
public final class StickyEventUtils {

    private StickyEventUtils() {
    }

    public static void consume(Object event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
