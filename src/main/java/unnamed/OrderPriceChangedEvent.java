/*
 * Event object carrying an order price as unparsed text in a mutable field.
 */
package unnamed;

public class OrderPriceChangedEvent {
    public String value;

    public OrderPriceChangedEvent(String value) {
        this.value = value;
    }
}
