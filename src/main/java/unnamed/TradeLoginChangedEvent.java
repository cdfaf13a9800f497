/*
 * Event carrying two public string fields, both set by its constructor.
 */
package unnamed;

public class TradeLoginChangedEvent {
    public String first;
    public String second;

    public TradeLoginChangedEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
