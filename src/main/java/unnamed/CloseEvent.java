package unnamed;

/**
 * Posted (sticky) when the broker's trade log-in ends, so that the open trade pages close: why,
 * and for which broker.
 */
public class CloseEvent {
    public enum Reason { PERSONALCENTER, ACCOUNTSECURITY, ChangePwd, OTHER }

    public final Reason reason;
    public final String brokerKey;

    public CloseEvent(Reason reason, String brokerKey) {
        this.reason = reason;
        this.brokerKey = brokerKey;
    }
}
