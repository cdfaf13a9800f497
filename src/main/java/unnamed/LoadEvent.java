package unnamed;

/**
 * Asks the trade pages of a broker to load their lists again (posted by the assets page when it
 * loads): message tells where from, success whether the load shows its loading dialog.
 */
public class LoadEvent {
    public String message;
    public boolean success;
    public String brokerKey;
    /** The market the order lists reload for (the order page sets it). */
    public String mktType;

    public LoadEvent(String message, boolean success, String brokerKey) {
        this.message = message;
        this.success = success;
        this.brokerKey = brokerKey;
    }
}
