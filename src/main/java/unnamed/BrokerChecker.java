package unnamed;

/**
 * Which kind of broker an org is.
 */
public final class BrokerChecker {

    /**
     * The org is a broker with its own trade module (it registered its account settings), whose
     * users log in under their own user name; other orgs log in under the current user name.
     */
    public static boolean isBroker(String org) {
        return BrokerAccountSession.isRegistered(org);
    }

    /**
     * Written: the broker's condition orders carry their own trigger status (trigger_status), which
     * their lists show; this build's trade server sends it for every broker.
     */
    public static boolean useTriggerStatus(String brokerKey) {
        return true;
    }
}
