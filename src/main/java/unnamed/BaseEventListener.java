package unnamed;

/** Base of the app's event-listener interfaces (ExpandListener); declares no member of its own. */
public interface BaseEventListener {
}
