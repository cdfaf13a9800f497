package unnamed;

/**
 * Account helpers of the trade module.
 */
public final class AccountUtils2 {

    private AccountUtils2() {
    }

    /** Key of the broker whose trade account is in use. */
    public static String getCurrentKey() {
        return AccountSession2.getCurrentKey();
    }
}
