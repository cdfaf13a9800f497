package unnamed;

/**
 * Posted when the trade account in use changes; the assets pages reload their account bar for
 * the account (the holdings presenter posts "0" and "-1").
 */
public class AccountChangedEvent {
    public String accountId;

    public AccountChangedEvent(String accountId) {
        this.accountId = accountId;
    }
}
