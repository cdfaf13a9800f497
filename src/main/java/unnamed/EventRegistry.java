package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the default EventBus once; a second register of the same object is
 * skipped.
 */
public final class EventRegistry {
    private static final EventRegistry INSTANCE = new EventRegistry();

    private EventRegistry() {
    }

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }
}
