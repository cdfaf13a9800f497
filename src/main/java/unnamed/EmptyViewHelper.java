package unnamed;

/**
 * Market codes used by the market pages.
 */
public final class EmptyViewHelper {
    /** US stock options. */
    public static final String marketUsOption = "option_us";
    /** Shanghai/Shenzhen A shares. */
    public static final String marketHs = "mkt_hs";
    /** Stock Connect (Shanghai/Shenzhen to Hong Kong). */
    public static final String marketZht = "mkt_zht";

    private EmptyViewHelper() {
    }
}
