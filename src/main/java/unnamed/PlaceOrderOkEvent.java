package unnamed;

/**
 * Posted when an order was placed (or its placing failed): what answered, the order, and the
 * account; the order pages reload on it.
 */
public class PlaceOrderOkEvent {
    public String message;
    public PlaceOrderData placeData;
    public String brokerKey;
    /** The reload shows its loading dialog. */
    public boolean success;

    public PlaceOrderOkEvent(String message, PlaceOrderData placeData, String brokerKey) {
        this.message = message;
        this.placeData = placeData;
        this.brokerKey = brokerKey;
    }
}
