package unnamed;

/**
 * Posted when a page wants its enclosing list back at the top (a holdings row tapped on the order
 * page opens the order form above it).
 */
public class ScrollToTopEvent {
}
