package unnamed;

/**
 * Tells a new stock's brief/margin page the state of its IPO (subscribe) entry: index 3 shows the
 * entry, any other value hides it.
 */
public class IpoButtonEvent {
    public final int index;

    public IpoButtonEvent(int index) {
        this.index = index;
    }
}
