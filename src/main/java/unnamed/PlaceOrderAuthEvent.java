package unnamed;

/** Posted when the trade password (or fingerprint) was verified for an order action. */
public class PlaceOrderAuthEvent {
}
