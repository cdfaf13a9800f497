package unnamed;

/**
 * Posted when an order was changed or cancelled: what answered (e.g. "ModifyOrderResponse") and
 * the account; the assets, order and holding pages reload on it.
 */
public class EditOrderOkEvent {
    public String message;
    public String account;
    /** The reload shows its loading dialog. */
    public boolean success;

    public EditOrderOkEvent(String message, String account) {
        this.message = message;
        this.account = account;
    }
}
