package unnamed;

/**
 * A failed network request: the response it got (null when none came, e.g. no network) or the
 * cause it failed with.
 */
public class BaseItemHolder extends Exception {
    public final ItemContext response;

    public BaseItemHolder() {
        this.response = null;
    }

    public BaseItemHolder(ItemContext response) {
        this.response = response;
    }

    public BaseItemHolder(Throwable cause) {
        super(cause);
        this.response = null;
    }
}
