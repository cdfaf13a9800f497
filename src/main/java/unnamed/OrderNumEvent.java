package unnamed;

/**
 * Posted by the holdings presenter with the number of positions it lists for a broker and market;
 * the assets page shows it in its holdings tab's title.
 */
public class OrderNumEvent {
    public int count;
    public String brokerKey;
    public String mktType;

    public OrderNumEvent(int count, String brokerKey, String mktType) {
        this.count = count;
        this.brokerKey = brokerKey;
        this.mktType = mktType;
    }
}
