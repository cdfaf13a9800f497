package unnamed;

/**
 * Posted by the holdings presenter when a broker's positions were (re)valued: the market, the
 * answer's state, who asked and the broker; the assets pages update their market value from it.
 */
public class HoldUpdateEvent {
    public String mktType;
    public String data;
    public String source;
    public String brokerKey;

    public HoldUpdateEvent(String mktType, String data, String source, String brokerKey) {
        this.mktType = mktType;
        this.data = data;
        this.source = source;
        this.brokerKey = brokerKey;
    }

    @Override
    public String toString() {
        return "HoldUpdateEvent{" + brokerKey + "," + mktType + "," + data + "," + source + "}";
    }
}
