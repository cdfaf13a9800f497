package unnamed;

/** Posted when a cancel has passed the trade verification (the order lists may change). */
public class OrderChangedEvent {
}
